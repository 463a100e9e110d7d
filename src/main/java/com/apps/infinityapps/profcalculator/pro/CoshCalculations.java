/*
 * Evaluates the argument row at child index 2 of the given view and returns Math.cosh of it. State
 * only passes through to the row evaluation, so no degree conversion is applied here.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CoshCalculations extends MainActivity
{
    public double RadORDegInput(double FunctionResult,String State)
    {

        if(State.contains("DEG"))
        {
            return Math.toRadians(FunctionResult);
        }
        else
            return FunctionResult;
    }
    public double RadORDegOutput(double FunctionResult,String State)
    {

        if(State.contains("DEG"))
        {
            return Math.toDegrees(FunctionResult);
        }
        else
            return FunctionResult;
    }

    public double CalculateCosh(View MyCosh,String State,double MyANS,ArrayList Storage)
    {

        LinearLayout BaseLayout=(LinearLayout)((LinearLayout)MyCosh).getChildAt(2);

        CalculateLine CalculateFunction=new CalculateLine();
        double FunctionResult=CalculateFunction.Calculate(BaseLayout,State,MyANS,Storage);

        // cosh is even and never below 1, so 0 gives 1, and both 2 and -2 give about 3.762.
        return Math.cosh(FunctionResult);

    }
}
