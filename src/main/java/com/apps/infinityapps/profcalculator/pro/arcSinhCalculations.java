package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Evaluates an inverse hyperbolic sine view. The argument line is child 2, and the result is never
 * converted to degrees.
 */
public class arcSinhCalculations extends MainActivity {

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

    public double CalculateSinhInverse(View MySinhInverse, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MySinhInverse).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        return asinh(FunctionResult);
    }

    /**
     * Computes ln(|x| + sqrt(x² + 1)) with the sign of x, as asinh is odd; a negative x would
     * otherwise lose its digits to cancellation. asinh(0) is 0. x*x can overflow.
     */
    public static double asinh(double x) {
        return Math.signum(x) * (Math.log(Math.sqrt(x * x + 1) + Math.abs(x)));
    }

}
