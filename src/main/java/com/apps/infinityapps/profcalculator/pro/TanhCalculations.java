/*
 * Evaluates the hyperbolic tangent of an expression from child 2 of the given layout through
 * CalculateLine, with no degree or radian conversion applied.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TanhCalculations extends MainActivity {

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

    public double CalculateTanh(View MyTanh, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyTanh).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);

        // The result stays within -1 to 1 for any non-NaN input: tanh(0.5) is about 0.462, and
        // inputs of size beyond about 20 already round to exactly ±1.0.
        return Math.tanh(FunctionResult);
    }

}
