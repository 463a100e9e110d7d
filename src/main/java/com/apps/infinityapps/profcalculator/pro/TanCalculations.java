/*
 * Evaluates the tangent of an expression from child 2 of the given layout, converting it from
 * degrees to radians when State contains DEG.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TanCalculations extends MainActivity {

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

    public double CalculateTan(View MyTan, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyTan).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        double Result = RadORDegInput(FunctionResult, State);
        // Comparisons are exact: only Math.PI maps to 0 and only Math.PI / 2 to positive infinity,
        // where Math.tan would give about -1.22e-16 and 1.63e16. Angles merely near these values
        // go to Math.tan.
        if (Result == Math.PI) {
            return 0;
        } else {
            if (Result == Math.PI / 2) {
                return Double.POSITIVE_INFINITY;
            } else {
                return Math.tan(Result);
            }
        }
    }

}
