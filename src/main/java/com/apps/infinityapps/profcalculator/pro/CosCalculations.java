/*
 * Evaluates the argument row at child index 2 of the given view and returns its cosine. The
 * argument is converted from degrees to radians first when State contains "DEG".
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CosCalculations extends MainActivity
{
    /**
     * Any State containing the substring "DEG" counts as degree mode, so an input of 90 becomes
     * about 1.5708.
     */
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

    public double CalculateCos(View MyCos,String State,double MyANS,ArrayList Storage)
    {

        LinearLayout BaseLayout=(LinearLayout)((LinearLayout)MyCos).getChildAt(2);

        CalculateLine CalculateFunction=new CalculateLine();
        double FunctionResult=CalculateFunction.Calculate(BaseLayout,State,MyANS,Storage);

        double Result=RadORDegInput(FunctionResult,State);
        // Exact equality with PI/2 returns 0 where Math.cos would give a tiny nonzero value near
        // 6.1e-17. Values merely close to PI/2 are not caught.
        if(Result==Math.PI/2 )
        {
            return 0;
        }
        return Math.cos(Result);

    }
}
