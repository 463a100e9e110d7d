/*
 * Evaluates the hyperbolic sine of an expression from child 2 of the given layout via
 * CalculateLine. State is passed only to that evaluation, and no degree conversion touches the
 * sinh argument or result.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SinhCalculations extends MainActivity {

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

    public double CalculateSinh(View MySinh, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MySinh).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        // Math.sinh is odd, so -1 gives about -1.175, and it overflows to Infinity for large
        // inputs such as 1000.
        return Math.sinh(FunctionResult);
    }

}
