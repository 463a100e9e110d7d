/*
 * Computes the base-10 logarithm of an expression held in a nested line layout. The expression is
 * evaluated by CalculateLine with the caller's State, MyANS and Storage, and its result goes
 * straight to Math.log10, so the degree or radian state never changes the logarithm.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Log10Calculations extends MainActivity {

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

    public double CalculateLogarithm(View MyLogarithm, String State, double MyANS, ArrayList Storage) {
        // The expression layout must be child 2 of the passed LinearLayout; either cast throws
        // ClassCastException otherwise.
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyLogarithm).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);

        // Math.log10 gives -Infinity for 0 and NaN for negatives, while 1000 gives 3.
        return Math.log10(FunctionResult);
    }

}
