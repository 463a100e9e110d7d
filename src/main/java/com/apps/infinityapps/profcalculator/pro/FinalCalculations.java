/*
 * Reduces a list of token strings to a single double by rewriting the list in place over several
 * passes. Calculate drops "Nothing" and "NaN" tokens and turns constants, percentages, factorials,
 * Ans and letter variables into numbers. It then multiplies adjacent numbers, applies × and ÷, and
 * applies + and - last, each leftmost first. Every merge or removal lowers Count by hand and
 * restarts the scan, so Count must track the list size throughout. GetFactorial builds a product
 * list and feeds it back through Calculate.
 */
package com.apps.infinityapps.profcalculator.pro;

import java.util.ArrayList;

public class FinalCalculations extends MainActivity
{
    public double a;
    /**
     * Count is taken as the number of tokens in TheArrayList. Storage is read at indexes 0 to 11
     * for the letter tokens, so a letter whose slot is missing makes get throw. MyANS replaces
     * "Ans".
     */
    public double Calculate(ArrayList<String> TheArrayList,int Count,Double MyANS,ArrayList Storage)//Get the array list
    {
        double LineResult;
        String CurrentNumberString;
        String AfterCurrentNumberString;
        double C,a;
        // Count grows by 2 for the "0" and "+" pushed to the front below. That pair leaves the
        // value unchanged and keeps a number and an operator at indexes 0 and 1. Each rescan
        // resumes at index 1, because i=0 is followed by i++, so index 0 never needs pairing.
        Count=Count+2;
        String CurrentNumber;
        double N;
        int NumberAsInt;
        String NumberOnlyString;

        //Add to the list
        TheArrayList.add(0,"+");
        TheArrayList.add(0,"0");
        //Do Calculations
        for(int i=0;i<Count;i++)//Replace Nothing in the child
        {
            CurrentNumber=TheArrayList.get(i);
            if(CurrentNumber.contains("Nothing")||CurrentNumber.contains("NaN"))
            {
                // Removal shifts later tokens left, so the scan restarts. Dropping "NaN" here also
                // keeps it from reaching the letter tests below, since it contains "a".
                TheArrayList.remove(i);
                Count--;
                i=0;
            }
        }



        //If the list contains e or pi or %(Percentage) or Ans Replace it with the real number
        for(int i=0;i<Count;i++)//Replace e,pi,%,!,Ans
        {
            CurrentNumber=TheArrayList.get(i);
            // An infinite function result, such as tan 90° or ln 0, is a number already and not
            // the variable f.
            if(CurrentNumber.contains("Infinity"))
            {
            }
            else if(CurrentNumber.contains("e"))
            {

                // "e" alone becomes 2.718281828 and "-e" its negative. Any other token ending in e
                // is read as a coefficient, so "3e" gives 8.154845484.
                if(CurrentNumber.length()==1)
                {
                    TheArrayList.set(i,String.valueOf(2.718281828));
                }
                else
                {
                    if(CurrentNumber.contains("-e"))
                    {
                            TheArrayList.set(i,String.valueOf(-2.718281828));
                    }
                    else
                    {
                        NumberOnlyString = CurrentNumber.substring(0, CurrentNumber.length() - 1);
                        double C1 = Double.parseDouble(NumberOnlyString);
                        double Result1 = C1 * 2.718281828;
                        TheArrayList.set(i, String.valueOf(Result1));
                    }
                }

            }//end of e
            else if(CurrentNumber.contains("π"))
            {
                // The same scheme as for e, using Math.PI, so "2π" gives 6.283185307179586.
                if(CurrentNumber.length()==1)
                {
                    TheArrayList.set(i,String.valueOf(Math.PI));
                }
                else
                {
                    if(CurrentNumber.contains("-π"))
                    {
                        TheArrayList.set(i, String.valueOf(-Math.PI));

                    }
                    else {
                        NumberOnlyString = CurrentNumber.substring(0, CurrentNumber.length() - 1);
                        C = Double.parseDouble(NumberOnlyString);
                        double Result1 = C * Math.PI;
                        TheArrayList.set(i, String.valueOf(Result1));

                    }
                }

            }//end of pi
            else if(CurrentNumber.contains("%"))
            {
                // "%" alone is 0.01 and "50%" becomes 0.5. A leading minus survives the parse, so
                // "-50%" gives -0.5.
                if(CurrentNumber.length()==1)
                {
                    TheArrayList.set(i,String.valueOf(0.01));
                }
                else
                {
                    //its a number
                    NumberOnlyString = CurrentNumber.substring(0, CurrentNumber.length() - 1);
                    C = Double.parseDouble(NumberOnlyString);
                    double Result1 =(C / 100);
                    TheArrayList.set(i, String.valueOf(Result1));
                }
            }//end of %
            else if(CurrentNumber.contains("!"))
            {
                if(CurrentNumber.contains("-"))
                {
                    // "-5!" drops the sign and the "!", leaving 5, and stores -120. A number that
                    // is not whole is left as it is.
                    NumberOnlyString=CurrentNumber.substring(1,CurrentNumber.length()-1);
                    N=Double.parseDouble(NumberOnlyString);
                    NumberAsInt=(int)N;
                    if(N==NumberAsInt)
                    {
                        //Is an integer
                        double Result=-1*GetFactorial(NumberAsInt,MyANS,Storage);
                        TheArrayList.set(i,String.valueOf(Result));
                    }
                }
                else
                {
                    // "5!" gives 120 through GetFactorial, which runs a nested Calculate with the
                    // same MyANS and Storage. Inputs above 170 overflow to Infinity.
                    NumberOnlyString=CurrentNumber.substring(0,CurrentNumber.length()-1);
                    N=Double.parseDouble(NumberOnlyString);
                    NumberAsInt=(int)N;
                    if(N==NumberAsInt)
                    {
                        //Is an integer
                        double Result=GetFactorial(NumberAsInt,MyANS,Storage);
                        TheArrayList.set(i,String.valueOf(Result));
                    }
                }

            }
            else if(CurrentNumber.contains("Ans"))
            {
                // "Ans" is tested before the single letters because it contains "n" and "s", which
                // would otherwise map to storage slots 6 and 9.
                TheArrayList.set(i,String.valueOf(MyANS));
            }
            else if(CurrentNumber.contains("a"))
            {
               // Letters map to Storage slots in this order: a 0, b 1, c 2, d 3, f 4, m 5, n 6, p
               // 7, q 8, s 9, i 10, j 11. The first matching test wins, and e is already taken by
               // the constant above.
               TheArrayList.set(i,String.valueOf(Storage.get(0)));
            }
            else if(CurrentNumber.contains("b"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(1)));

            }
            else if(CurrentNumber.contains("c"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(2)));

            }
            else if(CurrentNumber.contains("d"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(3)));

            }
            else if(CurrentNumber.contains("f"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(4)));

            }
            else if(CurrentNumber.contains("m"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(5)));

            }
            else if(CurrentNumber.contains("n"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(6)));

            }
            else if(CurrentNumber.contains("p"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(7)));

            }
            else if(CurrentNumber.contains("q"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(8)));

            }
            else if(CurrentNumber.contains("s"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(9)));

            }
            else if(CurrentNumber.contains("i"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(10)));

            }
            else if(CurrentNumber.contains("j"))
            {
                TheArrayList.set(i,String.valueOf(Storage.get(11)));

            }


        }//end of for for special numbers

        //Multiplication number numberOfNumbers*
        for(int i=0;i<Count;i++)//Get the array list
        {
            // Two adjacent tokens that both parse as numbers are multiplied, so "2" followed by a
            // replaced π becomes about 6.283. When either parse fails, or i+1 runs past the end,
            // the exception is swallowed and the scan moves on.
            try
            {
                CurrentNumberString=TheArrayList.get(i);
                AfterCurrentNumberString=TheArrayList.get(i+1);
                //Convert the arrayList to double
                C=Double.parseDouble(CurrentNumberString);
                a=Double.parseDouble(AfterCurrentNumberString);
                LineResult=C*a;
                //Save the result to the array
                TheArrayList.set(i+1,String.valueOf(LineResult));
                //Delete useless value
                TheArrayList.remove(i);
                Count--;
                i=0;
            }
            catch(Exception e)
            {
                //Not an operation
                //Next loop
            }
        }
        //End of extra multiplication
        //Do the Calculations Extra
        double Multi;
        Count=Count-2;
        // The padding is removed before the operator passes. A leading "-" therefore sits at index
        // 0, where get(i-1) throws and the sign pass treats it as negation.
        TheArrayList.remove(0);
        TheArrayList.remove(0);
        for(int i=0;i<Count;i++)//Get the array list
        {
            //Get the Result
            CurrentNumber=TheArrayList.get(i);
            // × and ÷ are resolved before any + or -, leftmost first, since each merge restarts
            // the scan. For example, "6","÷","2","×","3" gives 9. Division by 0 yields Infinity or
            // NaN rather than throwing.
            if(CurrentNumber.contains("×"))
            {
                Multi=Double.parseDouble(TheArrayList.get(i-1))*Double.parseDouble(TheArrayList.get(i+1));
                TheArrayList.set(i+1,String.valueOf(Multi));
                TheArrayList.remove(i);
                TheArrayList.remove(i-1);
                Count=Count-2;
                i=0;

            }
            if(CurrentNumber.contains("÷"))
            {
                Multi=Double.parseDouble(TheArrayList.get(i-1))/Double.parseDouble(TheArrayList.get(i+1));
                TheArrayList.set(i+1,String.valueOf(Multi));
                TheArrayList.remove(i);
                TheArrayList.remove(i-1);
                Count=Count-2;
                i=0;

            }

        }

        //Get the result
        for (int i=0;i<Count;i++)
        {
            CurrentNumber=TheArrayList.get(i);

            try
            {
                // A "-" with a number before it subtracts. One with no number before it, as at
                // index 0 or after a "+", makes get or parseDouble throw, and the catch negates
                // the next number instead. For example, "-","4","+","1" gives -3.
                if(CurrentNumber.contains("+"))
                {
                    //Addition two numbers
                    LineResult=Double.parseDouble(TheArrayList.get(i-1))+Double.parseDouble(TheArrayList.get(i+1));
                    TheArrayList.set(i+1,String.valueOf(LineResult));
                    TheArrayList.remove(i);
                    TheArrayList.remove(i-1);
                    Count=Count-2;
                    i=0;
                }
            }
            catch(Exception eEval)
            {
                //No Numbers
                //Go to next
            }
            //Extra
            if(CurrentNumber.contains("-")&&CurrentNumber.length()==1)
            {
                //Subtraction of two numbers
                try
                {
                    LineResult=Double.parseDouble(TheArrayList.get(i-1))-Double.parseDouble(TheArrayList.get(i+1));
                    TheArrayList.set(i+1,String.valueOf(LineResult));
                    TheArrayList.remove(i);
                    TheArrayList.remove(i-1);
                    Count=Count-2;
                    i=0;
                }
                catch(Exception eE)
                {
                    //No number before the minus: negate the next number
                    LineResult=-1*Double.parseDouble(TheArrayList.get(i+1));
                    TheArrayList.set(i+1,String.valueOf(LineResult));
                    TheArrayList.remove(i);
                    Count--;
                    i=0;
                }

            }
        }
        //Set the result;


        LineResult=Double.parseDouble(TheArrayList.get(0));

        return LineResult;

    }

    //If the function contains a factorial Get it
    public double GetFactorial(int Number,double MyANS,ArrayList Storage)
    {
        // For an input of 4 this builds "4","×","3","×","2","×","1", which Calculate reduces to
        // 24. 0 builds "1", as 0! is 1.
        ArrayList<String> MyArray=new ArrayList<>();
        // A negative input also starts the loop at 1 and so yields 1.
        for(int i=Math.max(Number,1);i>=1;i--)
        {
            MyArray.add(String.valueOf(i));
           if(i!=1) MyArray.add("×");
        }
        return Calculate(MyArray,MyArray.size(),MyANS,Storage);

    }

}
