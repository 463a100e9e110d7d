/*
 * Solves linear systems entered as rows of sign buttons and number fields: SystemOf3 handles three
 * unknowns and SystemOf2 handles two. GetValueOf reads each coefficient by parsing an EditText and
 * multiplying it by the sign on the Button before it, so every field and button must sit at a
 * fixed child index. Both solvers clear x from the later rows using row one, then solve and back
 * substitute. SystemOf3 returns strings so it can answer "No" in the cases it rejects, while
 * SystemOf2 returns plain doubles.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EquationGroup_SolverClass
{
    /**
     * Each equation row must hold buttons at indexes 0, 3, 6 and 10, and fields at 1, 4, 7 and 11,
     * for x, y, z and the constant; other children are not read.
     */
    public String[] SystemOf3(LinearLayout EquationGroup_firstEquation
            ,LinearLayout EquationGroup_secondEquation
            ,LinearLayout EquationGroup_thirdEquation)
    {
        //Equations XYZ parts
        EditText x1=(EditText)EquationGroup_firstEquation.getChildAt(1);
        EditText y1=(EditText)EquationGroup_firstEquation.getChildAt(4);
        EditText z1=(EditText)EquationGroup_firstEquation.getChildAt(7);
        EditText c1_e=(EditText)EquationGroup_firstEquation.getChildAt(11);

        EditText x2=(EditText)EquationGroup_secondEquation.getChildAt(1);
        EditText y2=(EditText)EquationGroup_secondEquation.getChildAt(4);
        EditText z2=(EditText)EquationGroup_secondEquation.getChildAt(7);
        EditText c2_e=(EditText)EquationGroup_secondEquation.getChildAt(11);

        EditText x3=(EditText)EquationGroup_thirdEquation.getChildAt(1);
        EditText y3=(EditText)EquationGroup_thirdEquation.getChildAt(4);
        EditText z3=(EditText)EquationGroup_thirdEquation.getChildAt(7);
        EditText c3_e=(EditText)EquationGroup_thirdEquation.getChildAt(11);

        //Equations processes parts
        Button x1_P=(Button)EquationGroup_firstEquation.getChildAt(0);
        Button y1_P=(Button)EquationGroup_firstEquation.getChildAt(3);
        Button z1_P=(Button)EquationGroup_firstEquation.getChildAt(6);
        Button c1_P=(Button)EquationGroup_firstEquation.getChildAt(10);

        Button x2_P=(Button)EquationGroup_secondEquation.getChildAt(0);
        Button y2_P=(Button)EquationGroup_secondEquation.getChildAt(3);
        Button z2_P=(Button)EquationGroup_secondEquation.getChildAt(6);
        Button c2_P=(Button)EquationGroup_secondEquation.getChildAt(10);

        Button x3_P=(Button)EquationGroup_thirdEquation.getChildAt(0);
        Button y3_P=(Button)EquationGroup_thirdEquation.getChildAt(3);
        Button z3_P=(Button)EquationGroup_thirdEquation.getChildAt(6);
        Button c3_P=(Button)EquationGroup_thirdEquation.getChildAt(10);

        //Calculations

        double a1=GetValueOf(x1,x1_P);
        double b1=GetValueOf(y1,y1_P);
        double c1=GetValueOf(z1,z1_P);
        double d1=GetValueOf(c1_e,c1_P);

        double a2=GetValueOf(x2,x2_P);
        double b2=GetValueOf(y2,y2_P);
        double c2=GetValueOf(z2,z2_P);
        double d2=GetValueOf(c2_e,c2_P);

        double a3=GetValueOf(x3,x3_P);
        double b3=GetValueOf(y3,y3_P);
        double c3=GetValueOf(z3,z3_P);
        double d3=GetValueOf(c3_e,c3_P);

        String x,y,z;

        //Calculations
        double Ratio;
        // Row one without x takes in a row that has it, so a1 is not 0 below.
        if(a1==0&&a2!=0){a1+=a2;b1+=b2;c1+=c2;d1+=d2;}
        else if(a1==0){a1+=a3;b1+=b3;c1+=c3;d1+=d3;}
        //Line two clear
        Ratio=-a2/a1;
        // Ratio = -a2/a1 cancels x. For a1=2 and a2=4, Ratio is -2, so row two becomes row two
        // minus twice row one. a2 and a3 are not updated, since only the b, c and d values are
        // read afterwards. If every x coefficient is 0, a1 stays 0, the ratios are NaN, and so are
        // the results.
        b2=Ratio*b1+b2;
        c2=Ratio*c1+c2;
        d2=Ratio*d1+d2;
        //Line three clear
        Ratio=-a3/a1;
        b3=Ratio*b1+b3;
        c3=Ratio*c1+c3;
        d3=Ratio*d1+d3;

        //Messages to Show:)
        if(b2==0&&c2==0)
        {
            // Rows two and three now hold y and z only. A row with neither unknown, or an unknown
            // absent from both rows, leaves the pair unsolvable, so all three answers are "No".
            // The next two branches handle rows reduced to one different unknown each and solve
            // those rows directly.
            x="No";
            y="No";
            z="No";
        }
        else if(b3==0&&c3==0)
        {
            x="No";
            y="No";
            z="No";
        }
        else if(b2==0&&b3==0)
        {
            x="No";
            y="No";
            z="No";
        }
        else if(c2==0&&c3==0)
        {
            x="No";
            y="No";
            z="No";
        }

        //Calculations
        else if(b2==0&&c3==0)
        {
            //Solution by order

            //solve third
            y=String.valueOf(d3/b3);
            //solve second
            z=String.valueOf(d2/c2);
            //solve first
            x=String.valueOf((d1-Double.parseDouble(y)*b1-Double.parseDouble(z)*c1)/a1);
        }
        else if(b3==0&&c2==0)
        {
            //Solution by order

            //solve third first
            z=String.valueOf(d3/c3);
            //solve second
            y=String.valueOf(d2/b2);
            //solve first
            x=String.valueOf((d1-Double.parseDouble(y)*b1-Double.parseDouble(z)*c1)/a1);
        }
        else //Line three clear of y, then back substitution
        {
            // Row three is cleared of y, for example b2=2 and b3=6 give Ratio=-3. z then comes
            // from row three, and y and x follow by back substitution. Row two without y takes
            // in row three first.
            if(b2==0){b2+=b3;c2+=c3;d2+=d3;}
            // b2 is never 0 here. This branch runs only when b2 and b3 are not both 0, so a zero
            // b2 has just taken in a nonzero b3.
            Ratio=-b3/b2;
            c3=Ratio*c2+c3;
            d3=Ratio*d2+d3;

            //Variables values
            z=String.valueOf(d3/c3);
            // Double.toString keeps enough digits that parsing z back gives the same double. If
            // elimination leaves c3 at 0, z becomes Infinity or NaN instead of "No".
            y=String.valueOf((d2-Double.parseDouble(z)*c2)/b2);
            x=String.valueOf((d1-Double.parseDouble(y)*b1-Double.parseDouble(z)*c1)/a1);
        }

        // For x+y+z=6, 2x+3y+z=11 and x+2y+3z=14, elimination leaves y-z=-1 and y+2z=8, then 3z=9,
        // giving {"1.0","2.0","3.0"}.
        return new String[] {x,y,z};
    }

    /**
     * Rows hold buttons at indexes 0, 3 and 7 and fields at 1, 4 and 8 for x, y and the constant.
     * A b2 of 0 after elimination gives Infinity or NaN for y and x rather than a message.
     */
    public double[] SystemOf2(LinearLayout EquationGroup2_firstEquation
            ,LinearLayout EquationGroup2_secondEquation)
    {
        //Equations XY parts
        EditText x1=(EditText)EquationGroup2_firstEquation.getChildAt(1);
        EditText y1=(EditText)EquationGroup2_firstEquation.getChildAt(4);
        EditText c1_e=(EditText)EquationGroup2_firstEquation.getChildAt(8);

        EditText x2=(EditText)EquationGroup2_secondEquation.getChildAt(1);
        EditText y2=(EditText)EquationGroup2_secondEquation.getChildAt(4);
        EditText c2_e=(EditText)EquationGroup2_secondEquation.getChildAt(8);


        //Equations processes parts
        Button x1_P=(Button)EquationGroup2_firstEquation.getChildAt(0);
        Button y1_P=(Button)EquationGroup2_firstEquation.getChildAt(3);
        Button c1_P=(Button)EquationGroup2_firstEquation.getChildAt(7);

        Button x2_P=(Button)EquationGroup2_secondEquation.getChildAt(0);
        Button y2_P=(Button)EquationGroup2_secondEquation.getChildAt(3);
        Button c2_P=(Button)EquationGroup2_secondEquation.getChildAt(7);

        //Calculations

        double a1=GetValueOf(x1,x1_P);
        double b1=GetValueOf(y1,y1_P);

        double d1=GetValueOf(c1_e,c1_P);

        double a2=GetValueOf(x2,x2_P);
        double b2=GetValueOf(y2,y2_P);

        double d2=GetValueOf(c2_e,c2_P);

        double x,y;
        double Ratio;

        //Calculations
        // Row one without x takes in row two, so a1 is not 0 below.
        if(a1==0){a1+=a2;b1+=b2;d1+=d2;}
        //Line two clear
        Ratio=-a2/a1;
        // For 2x+y=5 and 4x+3y=11, Ratio is -2, which leaves b2=1 and d2=1. That gives y=1, then
        // x=(5-1)/2=2.
        b2=Ratio*b1+b2;
        d2=Ratio*d1+d2;

        //Get solutions
        y=d2/b2;
        x=(d1-b1*y)/a1;
        return new double[]{x,y};

    }
    /**
     * Text containing "+" counts as plus even if it also holds "-". A button with neither sign
     * yields 0, which removes that term from the equation.
     */
    public double GetSign(Button MyProcess)
    {
        String Sign=MyProcess.getText().toString();
        if(Sign.contains("+"))
        {
            return 1.0;
        }
        else if(Sign.contains("-"))
        {
            return -1.0;
        }
        else
        {
            return 0.0;
        }
    }

    /**
     * The sign multiplies whatever the field holds, so "-" with "-3" gives 3. An empty or
     * non-numeric field makes Double.parseDouble throw NumberFormatException, which propagates out
     * of both solvers.
     */
    public double GetValueOf(EditText Text,Button Process)
    {
        return Double.parseDouble(Text.getText().toString())*GetSign(Process);
    }

}
