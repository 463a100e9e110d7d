/*
 * Evaluates the inverse cosine of an expression from child 2 of the given layout. The input ratio
 * is used as is, and only the angle result is converted to degrees when State contains DEG.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class arcCosCalculations extends MainActivity {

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

    public double CalculateCosInverse(View MyCosInverse, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) MyCosInverse).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double FunctionResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        // Math.acos returns NaN outside -1..1; acos(0) is π/2, which DEG state turns into 90, and
        // acos(-1) gives about 180.
        return RadORDegOutput(Math.acos(FunctionResult), State);
    }

}
