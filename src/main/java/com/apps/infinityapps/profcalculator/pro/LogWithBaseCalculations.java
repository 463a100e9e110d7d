/*
 * Computes a logarithm to a typed base by the change-of-base rule, reading the base from an
 * EditText at child 1 and evaluating the number's expression layout at child 3 through
 * CalculateLine.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LogWithBaseCalculations {
    public double Calculate (View MyLog, String State, double MyANS, ArrayList Storage) {
        LinearLayout LogLayout = (LinearLayout)MyLog;
        LinearLayout BaseLayout = (LinearLayout)LogLayout.getChildAt(3);
        EditText BaseText = (EditText)LogLayout.getChildAt(1);
        // Empty or non-numeric base text makes parseDouble throw NumberFormatException.
        double Base = Double.parseDouble(BaseText.getText().toString());
        CalculateLine CalculateFunction = new CalculateLine();
        double Number = CalculateFunction.Calculate(BaseLayout,State,MyANS,Storage);

        // Example: base 2 and number 8 give ln 8 / ln 2 = 3; base 1 divides by ln 1 = 0, giving an
        // infinity or NaN.
        return Math.log(Number)/Math.log(Base);
    }

}
