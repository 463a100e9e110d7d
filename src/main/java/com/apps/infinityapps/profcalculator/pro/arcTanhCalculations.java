/*
 * Evaluates the inverse hyperbolic tangent of an expression from child 2 of the given layout
 * through the logarithmic formula in atanh. No degree or radian conversion is applied to the input
 * or the result.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class arcTanhCalculations extends MainActivity {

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

    public double CalculateTanhInverse(View MyTanhInverse, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyTanhInverse).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        return atanh(FunctionResult);
    }

    /**
     * Uses 0.5·ln((1+x)/(1-x)). An input of 0.5 gives about 0.549, and x = 1 divides by zero,
     * giving Infinity. x = -1 gives ln 0 = -Infinity, and |x| > 1 makes the ratio negative, so the
     * result is NaN.
     */
    public static double atanh(double x) {
        return 0.5 * (Math.log((1 + x) / (1 - x)));
    }

}
