/*
 * Evaluates the LinearLayout at child index 1 of the given view through CalculateLine and returns
 * the magnitude of that value.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AbsoluteCalculations
{
    public double Calculate(View MyAbsolute,String State ,double MyANS,ArrayList Storage)
    {
        LinearLayout BaseLayout=(LinearLayout)((LinearLayout)MyAbsolute).getChildAt(1);

        CalculateLine CalculateFunction=new CalculateLine();
        double AbsoluteResult=CalculateFunction.Calculate(BaseLayout,State,MyANS,Storage);

        // -3.5 becomes 3.5, and a NaN result stays NaN.
        return Math.abs(AbsoluteResult);
    }
}
