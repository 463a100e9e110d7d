/*
 * Evaluates the sine of an expression from child 2 of the given layout, converting the value from
 * degrees to radians first when State contains DEG.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SinCalculations extends MainActivity {

    /**
     * Example: in DEG state 90 becomes π/2; in any other state the value passes through unchanged.
     */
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

    public double CalculateSin(View MySin, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MySin).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        double Result = RadORDegInput(FunctionResult, State);
        // Only an angle exactly equal to Math.PI returns 0, because Math.sin(Math.PI) yields about
        // 1.22e-16; other multiples of π go to Math.sin.
        if (Result == Math.PI) {
            return 0;
        } else {
            return Math.sin(Result);
        }
    }

}
