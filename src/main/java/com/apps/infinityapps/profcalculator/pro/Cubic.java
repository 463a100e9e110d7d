package com.apps.infinityapps.profcalculator.pro;

import java.util.ArrayList;
import java.util.Arrays;

public class Cubic
{
    /**
     * Solves a·x³+b·x²+c·x+d=0 and returns x1, x2, x3 as strings. Real roots come first, from
     * smallest to largest, each as String.valueOf of its double. A root that is not real is the text
     * "Not real value", which the caller finds with contains("Not"). For example, x³-6x²+11x-6
     * gives "1.0", "2.0", "3.0", and x³+x gives "0.0", "Not real value", "Not real value". A
     * double root is listed twice. The caller only passes a nonzero a.
     */
    public ArrayList<String> GetResult(double a, double b, double c, double d)
    {
        ArrayList<String> Roots = new ArrayList<>();

        //Normal form x³+B·x²+C·x+D=0
        double B = b / a;
        double C = c / a;
        double D = d / a;

        // x=t-Shift removes the x² term and leaves t³+p·t+q=0. For example, x³-6x²+11x-6 gives
        // Shift=-2, p=-1 and q=0.
        double Shift = B / 3;
        double p = C - B * B / 3;
        double q = 2 * B * B * B / 27 - B * C / 3 + D;

        double HalfQ = q / 2;
        double ThirdP = p / 3;

        // Above 0 there is one real root, below 0 three different real roots, and at 0 a
        // repeated root.
        double Discriminant = HalfQ * HalfQ + ThirdP * ThirdP * ThirdP;

        // p and q carry round-off from the terms they are built from, so a repeated root can
        // leave Discriminant a little off 0, and a slightly positive value would turn a real
        // double root into a pair of non-real ones. Values within that round-off count as 0.
        double pTerms = Math.abs(C) + B * B / 3;
        double qTerms = Math.abs(2 * B * B * B / 27) + Math.abs(B * C / 3) + Math.abs(D);
        double Tolerance = 1e-14 * (Math.abs(HalfQ) * qTerms + ThirdP * ThirdP * pTerms);

        double[] RealRoots;

        if (Math.abs(Discriminant) <= Tolerance)
        {
            // Repeated root. With u=∛(-q/2) the roots are 2u once and -u twice, and p=q=0 gives
            // the triple root 0. For example, x³-3x²+3x-1 gives Shift=-1, u=0 and x=1 three times.
            double u = Math.cbrt(-HalfQ);

            RealRoots = new double[] {2 * u - Shift, -u - Shift, -u - Shift};
        }
        else if (Discriminant < 0)
        {
            // Three different real roots, so p is below 0. Trigonometric form:
            // t=2·√(-p/3)·cos(θ/3-2πk/3) with cos(θ)=(3q/2p)·√(-3/p), for k=0,1,2.
            double m = 2 * Math.sqrt(-ThirdP);
            double CosTheta = (3 * q / (2 * p)) * Math.sqrt(-3 / p);

            // Round-off can push the cosine just past ±1, where acos gives NaN.
            CosTheta = Math.max(-1.0, Math.min(1.0, CosTheta));
            double Theta = Math.acos(CosTheta) / 3;

            RealRoots = new double[] {
                    m * Math.cos(Theta) - Shift,
                    m * Math.cos(Theta - 2 * Math.PI / 3) - Shift,
                    m * Math.cos(Theta - 4 * Math.PI / 3) - Shift};
        }
        else
        {
            // One real root, by Cardano: t=u+v with u=∛(-q/2±√Discriminant) and u·v=-p/3. The sign
            // is chosen to match -q/2, so u is the larger cube root and nothing cancels, and v is
            // taken as -p/(3u). For example, x³+x gives p=1, q=0, u=-√(1/3), v=√(1/3) and t=0.
            double SqrtDiscriminant = Math.sqrt(Discriminant);
            double u;
            if (HalfQ > 0)
            {
                u = Math.cbrt(-HalfQ - SqrtDiscriminant);
            }
            else
            {
                u = Math.cbrt(-HalfQ + SqrtDiscriminant);
            }

            // u is 0 only when p and q are both 0, which the repeated root case takes.
            double v = -ThirdP / u;

            RealRoots = new double[] {u + v - Shift};
        }

        //Polish and order real roots
        for (int i = 0; i < RealRoots.length; i++)
        {
            RealRoots[i] = Polish(a, b, c, d, RealRoots[i]);
        }
        Arrays.sort(RealRoots);

        for (int i = 0; i < RealRoots.length; i++)
        {
            Roots.add(String.valueOf(RealRoots[i]));
        }

        //Not real roots
        while (Roots.size() < 3)
        {
            Roots.add("Not real value");
        }

        return Roots;
    }

    /**
     * Newton steps on the original coefficients: x-f(x)/f'(x), kept only while |f(x)| falls, at
     * most four times. This clears round-off from the closed forms, so that 2.9999999999999996 for
     * x³-6x²+11x-6 comes back as 3.0. A whole number within 1e-9 of x replaces it when its |f| is no
     * larger. Non-finite x is returned as it is.
     */
    private double Polish(double a, double b, double c, double d, double x)
    {
        if (Double.isNaN(x) || Double.isInfinite(x))
        {
            return x;
        }

        double fx = Value(a, b, c, d, x);

        for (int Step = 0; Step < 4 && fx != 0; Step++)
        {
            //Derivative 3a·x²+2b·x+c
            double Slope = (3 * a * x + 2 * b) * x + c;
            if (Slope == 0)
            {
                break;
            }

            double NewX = x - fx / Slope;
            double NewFx = Value(a, b, c, d, NewX);

            if (!(Math.abs(NewFx) < Math.abs(fx)))
            {
                break;
            }

            x = NewX;
            fx = NewFx;
        }

        // Rounding inside f can make it exactly 0 a few units from a whole-number root, where
        // Newton stops, so the whole number is tried as well.
        double Whole = Math.rint(x);
        if (Whole != x && Math.abs(Whole - x) <= 1e-9 * Math.max(1.0, Math.abs(x))
                && Math.abs(Value(a, b, c, d, Whole)) <= Math.abs(fx))
        {
            x = Whole;
        }

        // Adding 0.0 turns -0.0 into 0.0, so a zero root never shows a minus sign.
        return x + 0.0;
    }

    /**
     * a·x³+b·x²+c·x+d by Horner's rule.
     */
    private double Value(double a, double b, double c, double d, double x)
    {
        return ((a * x + b) * x + c) * x + d;
    }
}
