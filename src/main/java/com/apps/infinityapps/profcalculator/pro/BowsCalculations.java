/*
 * Evaluates the LinearLayout at child index 1 of the given view through CalculateLine and returns
 * that value unchanged.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BowsCalculations
{
    public BowsCalculations()
    {

    }
    public double Calculate(View MyBow,String State,double MyANS,ArrayList Storage)
    {
        // The view itself must be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout InnerLayout = (LinearLayout) ((LinearLayout) MyBow).getChildAt(1);
        CalculateLine CalculateBow=new CalculateLine();
        return CalculateBow.Calculate(InnerLayout,State,MyANS,Storage);
    }
}
