/*
 * Runs the same pipeline as Calculate.CalculateResult for one row. There is one "0" slot per
 * child, PutFinalNumber.Put fills the slots, and FinalCalculations.Calculate reduces them with the
 * same answer and storage values.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.widget.LinearLayout;

import java.util.ArrayList;

public class CalculateLine
{
    public double Calculate(LinearLayout LineLayout,String State,double MyANS,ArrayList Storage)
    {
        int CountLineLayout=LineLayout.getChildCount();
        ArrayList<String> LineArrayList=new ArrayList<String>();
        LineArrayList.clear();
        for(int i=0;i<CountLineLayout;i++)
        {
            LineArrayList.add(String.valueOf(0));
        }
        PutFinalNumber PutLineLayoutNumbers=new PutFinalNumber();
        LineArrayList=PutLineLayoutNumbers.Put(LineLayout,LineArrayList,CountLineLayout,State,MyANS,Storage);

        FinalCalculations CalculateMyArrayList=new FinalCalculations();
        // The child count read before Put is passed as the count, not the list's size after Put.
        return CalculateMyArrayList.Calculate(LineArrayList,CountLineLayout,MyANS,Storage);
    }
}
