/*
 * Turns a layout's children into one number. A list of "0" strings sized to the child count is
 * filled by PutFinalNumber.Put, and FinalCalculations.Calculate then reduces it to a double.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.widget.LinearLayout;

import java.util.ArrayList;

public class Calculate
{
    public double CalculateResult(LinearLayout BasicLayout,String State,double MyANS,ArrayList Storage)
    {
        int CountBasicLayout=BasicLayout.getChildCount();
        ArrayList<String> BasicArrayList=new ArrayList<String>();
        BasicArrayList.clear();
        for(int i=0;i<CountBasicLayout;i++)
        {
            // One slot per child exists before Put runs, so the list lines up with the children by
            // index.
            BasicArrayList.add(String.valueOf(0));
        }
        PutFinalNumber PutNumbers=new PutFinalNumber();
        BasicArrayList=PutNumbers.Put(BasicLayout,BasicArrayList,CountBasicLayout,State,MyANS,Storage);
        FinalCalculations MyCalculation=new FinalCalculations();
        return MyCalculation.Calculate(BasicArrayList,CountBasicLayout,MyANS,Storage);
    }
}
