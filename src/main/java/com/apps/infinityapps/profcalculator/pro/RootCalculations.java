/*
 * Takes the n-th root of an expression. The radicand layout sits two levels down in child 2 and is
 * evaluated by CalculateLine, and the index comes from a nested EditText in child 0, defaulting to
 * 2.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RootCalculations {

    public double Calculate(View MyRoot, String State, double MyANS, ArrayList Storage) {
        LinearLayout Root = (LinearLayout) MyRoot;
        LinearLayout BaseLayout = (LinearLayout) ((LinearLayout) Root.getChildAt(2)).getChildAt(1);
        // Will get Line Results
        CalculateLine CalculateFunction = new CalculateLine();
        double LineResult = CalculateFunction.Calculate(BaseLayout, State, MyANS, Storage);
        // Get Power
        double Power = 2;
        // Any failure here, such as empty or non-numeric text or a child of the wrong type, leaves
        // the index at 2, so a blank index means square root.
        try {
            EditText PowerText = (EditText) ((LinearLayout) ((LinearLayout) Root.getChildAt(0)).getChildAt(0)).getChildAt(0);
            Power = Double.parseDouble(PowerText.getText().toString());
        } catch (Exception e) {
            Power = 2;
        }

        // Will get Root Result
        double rootResult = Math.pow(LineResult, 1 / Power);
        // Power is a double, so 1 / Power is 0.5 for 2 rather than integer 0. A radicand of 27
        // with index 3 gives about 3, while a negative radicand gives NaN because the exponent is
        // fractional.
        return rootResult;
    }

}
