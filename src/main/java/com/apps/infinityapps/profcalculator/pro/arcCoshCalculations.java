/*
 * Evaluates the inverse hyperbolic cosine of an expression from child 2 of the given layout using
 * the logarithmic formula in acosh, with no angle conversion.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class arcCoshCalculations extends MainActivity {

    public double RadORDegInput(double FunctionResult, String State) {
        if (State.contains("DEG")) {
            return Math.toRadians(FunctionResult);
        } else {
            return FunctionResult;
        }
    }

    public double RadORDegOutput(double FunctionResult, String State) {
        if (State.contains("DEG")) {
            return Math.toDegrees(FunctionResult);
        } else {
            return FunctionResult;
        }
    }

    public double CalculateCoshInverse(View MyCoshInverse, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyCoshInverse).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        // Arc cosh through its logarithmic formula
        return acosh(FunctionResult);
    }

    /**
     * Defined for x ≥ 1: acosh(1) is 0 and acosh(2) = ln(2 + √3) ≈ 1.317. Below 1 the square root
     * or the logarithm gets a negative argument and the result is NaN, and x*x overflows to
     * Infinity above about 1.3e154.
     */
    public static double acosh(double x) {
        return (Math.log(Math.sqrt((x * x) - 1) + x));
    }

}
