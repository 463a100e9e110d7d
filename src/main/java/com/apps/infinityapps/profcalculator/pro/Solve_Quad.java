package com.apps.infinityapps.profcalculator.pro;

import java.util.ArrayList;

public class Solve_Quad
{
    /**
     * Solves a·x²+b·x+c=0 and returns x1 then x2, where x1=(-b+√D)/(2a), x2=(-b-√D)/(2a) and
     * D=b²-4ac. For example, x²-5x+6 gives x1=3 and x2=2. With D below 0 there is no real root and
     * both entries are NaN, which the caller shows as "Not real value". The caller only passes a
     * nonzero a.
     */
    public ArrayList<Double> Solve_Quad_Cubic_Equation(double a, double b, double c)
    {
        ArrayList<Double> Roots = new ArrayList<>();

        double x1, x2;

        //Discriminant
        double Discriminant = b * b - 4 * a * c;

        if (Discriminant < 0 || Double.isNaN(Discriminant))
        {
            //No real roots
            x1 = Double.NaN;
            x2 = Double.NaN;
        }
        else
        {
            double SqrtD = Math.sqrt(Discriminant);

            // -b and ±√D are only added when they share a sign, so no digits are lost to
            // cancellation. Q is that sum over 2, one root is Q/a and the other is c/Q, because the
            // product of the roots is c/a. For example, x²-5x+6 gives Q=3, Q/a=3 and c/Q=2.
            double Q;
            if (b >= 0)
            {
                Q = -(b + SqrtD) / 2;
            }
            else
            {
                Q = -(b - SqrtD) / 2;
            }

            if (Q == 0)
            {
                // Only b=0 and D=0 reach here, so c=0 and a·x²=0 has the double root 0.
                x1 = 0.0;
                x2 = 0.0;
            }
            else if (b >= 0)
            {
                // Q=-(b+√D)/2, so Q/a is the root with -√D.
                x1 = c / Q;
                x2 = Q / a;
            }
            else
            {
                // Q=(-b+√D)/2, so Q/a is the root with +√D.
                x1 = Q / a;
                x2 = c / Q;
            }
        }

        // Adding 0.0 turns -0.0 into 0.0, so a zero root never shows a minus sign.
        Roots.add(x1 + 0.0);
        Roots.add(x2 + 0.0);

        return Roots;
    }
}
