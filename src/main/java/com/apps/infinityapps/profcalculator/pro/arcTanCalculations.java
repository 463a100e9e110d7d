/*
 * Evaluates the inverse tangent of an expression from child 2 of the given layout. The input is
 * used as is, and only the angle result is converted to degrees when State contains DEG.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class arcTanCalculations extends MainActivity {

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

    public double CalculateTanInverse(View MyTanInverse, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyTanInverse).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        // Math.atan accepts any real number and returns between -π/2 and π/2, so DEG results stay
        // within -90 to 90; atan(1) gives 45 in DEG state.
        return RadORDegOutput(Math.atan(FunctionResult), State);
    }

}
