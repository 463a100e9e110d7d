/*
 * Raises the value of a base expression (child 0) to the value of an exponent expression (child
 * 1). Both nested layouts are evaluated with CalculateLine under the same State, MyANS and
 * Storage.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PowerCalculations {

    public double Calculate(View MyPower, String State, double MyANS, ArrayList Storage) {
        LinearLayout PowerLayout = (LinearLayout) MyPower;
        LinearLayout BaseLayout = (LinearLayout) PowerLayout.getChildAt(0);
        LinearLayout PowerTextLayout = (LinearLayout) PowerLayout.getChildAt(1);
        // Will get Line Results
        CalculateLine CalculateBase = new CalculateLine();
        double LineResult = CalculateBase.Calculate(BaseLayout, State, MyANS, Storage);

        CalculateLine CalculatePower = new CalculateLine();
        // The exponent layout is evaluated before its emptiness is checked, so CalculateLine runs
        // on it even when the box is empty.
        double Power = CalculatePower.Calculate(PowerTextLayout, State, MyANS, Storage);

        EditText PowerText = (EditText) PowerTextLayout.getChildAt(0);

        double Result;

        // The emptiness test reads the first child of the exponent layout as an EditText; for
        // example, base 2 and exponent text 3 give Math.pow(2, 3) = 8.0.
        if (PowerText.length() != 0) {
            Result = Math.pow(LineResult, Power);
        } else {
            // Parsing the text Nothing throws NumberFormatException, so an empty exponent box ends
            // the call with that exception instead of a value.
            Result = Double.parseDouble("Nothing");
        }

        return Result;
    }

}
