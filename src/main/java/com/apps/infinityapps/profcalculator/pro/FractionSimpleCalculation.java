/*
 * Divides the value of the row at child 0 by the value of the row at child 2; child 1 is not read.
 * Each row goes through the same pipeline as CalculateLine: "0" slots, then PutFinalNumber.Put,
 * then FinalCalculations.Calculate.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FractionSimpleCalculation
{
    public FractionSimpleCalculation()
    {

    }

    public double CalculateFractionMain(View FractionSimple,String State,double MyANS,ArrayList Storage)
    {

        LinearLayout FractionLayout=(LinearLayout)FractionSimple;
        LinearLayout AboveLayout=(LinearLayout)FractionLayout.getChildAt(0);
        LinearLayout BelowLayout=(LinearLayout)FractionLayout.getChildAt(2);

        int CountAbove=AboveLayout.getChildCount();
        int CountBelow=BelowLayout.getChildCount();

        double AboveResult=CalculateLineMain(AboveLayout,CountAbove,State,MyANS,Storage);
        double BelowResult=CalculateLineMain(BelowLayout,CountBelow,State,MyANS,Storage);
        // This is plain double division, so a denominator of 0 gives Infinity, or NaN when the
        // numerator is also 0, instead of an exception.
        double FinalFractionResult=AboveResult/BelowResult;

        return FinalFractionResult;
    }

    /**
     * ChildCount comes from the caller rather than from TheLine. It sets how many "0" slots are
     * created and is passed on as Calculate's count.
     */
    public static double CalculateLineMain(LinearLayout TheLine,int ChildCount,String State,double MyANS,ArrayList Storage)
    {
        ArrayList<String> LineArrayList=new ArrayList<String>();
        LineArrayList.clear();
        for(int i=0;i<ChildCount;i++)
        {
            LineArrayList.add(String.valueOf(0));
        }
        PutFinalNumber PutNumbers=new PutFinalNumber();
        ArrayList<String> MyArrayList=PutNumbers.Put(TheLine,LineArrayList,ChildCount,State,MyANS,Storage);
        FinalCalculations MyCalculation=new FinalCalculations();
        return MyCalculation.Calculate(MyArrayList,ChildCount,MyANS,Storage);
    }
}
