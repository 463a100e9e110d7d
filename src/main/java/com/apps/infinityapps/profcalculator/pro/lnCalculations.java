/*
 * Returns the natural logarithm of an expression from child 2 of the given layout, evaluated
 * through CalculateLine; 0 gives -Infinity, negatives give NaN, and e gives 1.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class lnCalculations {

    public double Calculate(View Myln, String State, double MyANS, ArrayList Storage) {
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) Myln).getChildAt(2);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double lnResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        return Math.log(lnResult);
    }

}
