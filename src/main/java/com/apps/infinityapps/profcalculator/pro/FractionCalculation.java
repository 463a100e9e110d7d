/*
 * Adds the value of the row at child 0 to the fraction at child 1. CalculateLine evaluates the row
 * and FractionSimpleCalculation evaluates the fraction, so a row of 2 and a fraction of 3/4 give
 * 2.75, and -2 with 3/4 gives -1.25.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FractionCalculation
{
    public double CalculateFraction(View Fraction,String State,double MyANS,ArrayList Storage)
    {
        LinearLayout FractionLayout=(LinearLayout)Fraction;
        LinearLayout BaseLayout=(LinearLayout)FractionLayout.getChildAt(0);
        LinearLayout FractionSimpleLayout=(LinearLayout) FractionLayout.getChildAt(1);
        FractionSimpleCalculation CalculateMySimpleFraction=new FractionSimpleCalculation();
        double FractionSimpleResult=CalculateMySimpleFraction.CalculateFractionMain(FractionSimpleLayout,State,MyANS,Storage);

        CalculateLine CalculateBaseLayout=new CalculateLine();
        double BaseResult=CalculateBaseLayout.Calculate(BaseLayout,State,MyANS,Storage);
        return BaseResult+FractionSimpleResult;
    }
}
