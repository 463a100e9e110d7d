/*
 * Multiplies, adds or subtracts two matrices of up to 3x3 that are entered in Android layouts, and
 * writes the result into a result layout. Matrix first calls GetFinalNumber, which reads each
 * cell's sign button and its typed number or stored variable into the public fields ending in f
 * (first matrix) and s (second matrix). Matrix then picks one Solve method from the operator and
 * the two size strings. Each Solve method reads only those fields, computes its entries, and
 * writes them as text through IntegerOrDouble into the EditTexts of the given result layout. The
 * fields persist between calls, so a cell that is not read keeps the value it had after an earlier
 * call.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Matrices_Solver_Class
{
    /**
     * Entries of the first matrix: the letter is the column (a, b, c) and the digit is the row, so
     * b2f is row 2, column 2. The Solve methods read them only after GetFinalNumber has set them.
     */
    public double a1f,b1f,a2f,b2f,c1f,c2f;
    /**
     * Same naming for the second matrix, with the suffix s.
     */
    public double a1s,b1s,a2s,b2s,c1s,c2s;
    /**
     * Row-3 entries of the first matrix, read only by the methods whose first matrix has three
     * rows.
     */
    public double a3f,b3f,c3f;
    public double a3s,b3s,c3s;
    /**
     * Holds the layout from the last matched branch of Matrix. If no size pair matches, Matrix
     * returns whatever this held before, which is null on the first call.
     */
    LinearLayout SolutionMatrix;

/**
 * Both matrices are read first, because every Solve method works from the fields and not from the
 * views. "×" is tested before "+" and "-". The result layout is chosen by the product's size, not
 * by either input's size: 2x3 times 3x2 fills ResultMatrix2x2, and 3x2 times 2x3 fills
 * ResultMatrix3x3.
 */
public LinearLayout Matrix(LinearLayout[] First,
                           LinearLayout[] Second,
                           String Process,
                           String Matrix_SizeFirst,
                           String Matrix_SizeSecond,
                           LinearLayout ResultMatrix2x2,
                           LinearLayout ResultMatrix2x3,
                           LinearLayout ResultMatrix3x2,
                           LinearLayout ResultMatrix3x3,
                           ArrayList<Double> Storage, double ANS)
{
    GetFinalNumber(First,Second,Storage,ANS);

    // A pair whose inner sizes differ, such as 2x2 times 3x3, matches no branch and leaves
    // SolutionMatrix unchanged.
    if (Process.contains("×"))
    {
        // Sizes read rows x columns. The product is defined only when the first matrix's columns
        // equal the second's rows, and the result takes the first's rows and the second's columns.
        if (Matrix_SizeFirst.contains("2x2") && Matrix_SizeSecond.contains("2x2"))
        {
            SolutionMatrix=Solve2x2I2x2(ResultMatrix2x2);
        }

        else if (Matrix_SizeFirst.contains("2x2") && Matrix_SizeSecond.contains("2x3"))
        {
            SolutionMatrix=Solve2x2I2x3(ResultMatrix2x3);
        }

        else if (Matrix_SizeFirst.contains("2x3") && Matrix_SizeSecond.contains("3x2"))
        {
            SolutionMatrix=Solve2x3I3x2(ResultMatrix2x2);
        }

        else if (Matrix_SizeFirst.contains("2x3") && Matrix_SizeSecond.contains("3x3"))
        {
            SolutionMatrix=Solve2x3I3x3(ResultMatrix2x3);
        }

        else if (Matrix_SizeFirst.contains("3x2") && Matrix_SizeSecond.contains("2x2"))
        {
            SolutionMatrix=Solve3x2I2x2(ResultMatrix3x2);
        }

        else if (Matrix_SizeFirst.contains("3x2") && Matrix_SizeSecond.contains("2x3"))
        {
            SolutionMatrix=Solve3x2I2x3(ResultMatrix3x3);
        }

        else if (Matrix_SizeFirst.contains("3x3") && Matrix_SizeSecond.contains("3x2"))
        {
            SolutionMatrix=Solve3x3I3x2(ResultMatrix3x2);
        }

        else if (Matrix_SizeFirst.contains("3x3") && Matrix_SizeSecond.contains("3x3"))
        {
            SolutionMatrix=Solve3x3I3x3(ResultMatrix3x3);
        }
    }

    else
        if (Process.contains("+")||Process.contains("-"))
    {
        if (Matrix_SizeFirst.contains("2x2")&&Matrix_SizeSecond.contains("2x2"))
        {
            SolutionMatrix=Solve2x2U2x2(ResultMatrix2x2,Get_Process_Sign(Process));
        }

        else if (Matrix_SizeFirst.contains("2x3")&&Matrix_SizeSecond.contains("2x3"))
        {
            SolutionMatrix=Solve2x3U2x3(ResultMatrix2x3,Get_Process_Sign(Process));
        }

        else if (Matrix_SizeFirst.contains("3x2")&&Matrix_SizeSecond.contains("3x2"))
        {
            SolutionMatrix=Solve3x2U3x2(ResultMatrix3x2,Get_Process_Sign(Process));
        }

        else if (Matrix_SizeFirst.contains("3x3")&&Matrix_SizeSecond.contains("3x3"))
        {
            SolutionMatrix=Solve3x3U3x3(ResultMatrix3x3,Get_Process_Sign(Process));
        }
    }

    return SolutionMatrix;
}

/**
 * Each cell layout holds a sign Button at child 0, and at child 1 either an EditText with the
 * typed number or a Button naming a stored value. The entry is that number times the sign, so a
 * "-" button with text 4 gives -4. This must run before any Solve method in the same call, since
 * those methods read only the fields it sets.
 */
public void GetFinalNumber(LinearLayout[] First,
                           LinearLayout[] Second,
                           ArrayList<Double> Storage,
                           double ANS)
{
    Button As_Button;
    EditText As_Text;
    double Sign;

    // Seeded from the current fields in column order (a1,a2,a3,b1,...,c3), so First[i] sets
    // position i in that order. Up to 9 cells are read. A cell that is not read keeps its old
    // value, and one that is shown and throws (empty, or a bad stored value) reaches the caller.
    double[] First_Matrix_Items=new double[]{a1f,a2f,a3f,b1f,b2f,b3f,c1f,c2f,c3f};
    // The loop runs to First.length, so a shorter array leaves the trailing positions at their
    // seeded values.
    for (int i=0;i<First.length;i++)
    {
       // A failure is swallowed only for a cell that is not shown: a null one, or one of a hidden
       // column or of an earlier size.
       try
       {
           // The sign is read first, so a cell whose child 0 is missing or is not a Button fails
           // before its number is looked at.
           Sign= Matrix_GetSign((Button) First[i].getChildAt(0));

           try {
               // A Button at child 1 makes this cast throw ClassCastException, which sends the
               // cell to the stored-value path below. An empty or non-numeric EditText throws
               // NumberFormatException and takes the same path.
               As_Text=(EditText) First[i].getChildAt(1);
                First_Matrix_Items[i]=Double.parseDouble(As_Text.getText().toString())*Sign;
           }

           catch (Exception e)
           {
               // For an EditText that failed to parse, this cast throws as well, and that
               // exception leaves the inner catch for the outer one.
               As_Button=(Button) First[i].getChildAt(1);
               // ANS is passed through, so a button reading "Ans" yields that value as passed.
               First_Matrix_Items[i]=GetValueFromStorage(As_Button,Storage,ANS)*Sign;

           }
       }

       catch (Exception e)
       {
           if (First[i] != null && First[i].isShown()) throw e;
       }

    }

    // The fields are written back only after the loop, so a hidden cell that threw keeps its
    // previous field value. A shown failure rethrows before this point and leaves every f field as
    // it was.
    a1f=First_Matrix_Items[0];
    a2f=First_Matrix_Items[1];
    a3f=First_Matrix_Items[2];
    b1f=First_Matrix_Items[3];
    b2f=First_Matrix_Items[4];
    b3f=First_Matrix_Items[5];
    c1f=First_Matrix_Items[6];
    c2f=First_Matrix_Items[7];
    c3f=First_Matrix_Items[8];


    // The second matrix is read the same way, into the fields ending in s. A failure here comes
    // after the f fields were already written, so the first matrix stays updated even if this loop
    // throws.
    double[] Second_Matrix_Items=new double[]{a1s,a2s,a3s,b1s,b2s,b3s,c1s,c2s,c3s};
    for (int i=0;i<Second.length;i++)
    {
        try
        {
            Sign= Matrix_GetSign((Button) Second[i].getChildAt(0));

            try {
                As_Text=(EditText) Second[i].getChildAt(1);
                Second_Matrix_Items[i]=Double.parseDouble(As_Text.getText().toString())*Sign;
            }

            catch (Exception e)
            {
                As_Button=(Button) Second[i].getChildAt(1);
                Second_Matrix_Items[i]=GetValueFromStorage(As_Button,Storage,ANS)*Sign;

            }
        }

        catch (Exception e)
        {
            if (Second[i] != null && Second[i].isShown()) throw e;
        }

    }

    a1s=Second_Matrix_Items[0];
    a2s=Second_Matrix_Items[1];
    a3s=Second_Matrix_Items[2];
    b1s=Second_Matrix_Items[3];
    b2s=Second_Matrix_Items[4];
    b3s=Second_Matrix_Items[5];
    c1s=Second_Matrix_Items[6];
    c2s=Second_Matrix_Items[7];
    c3s=Second_Matrix_Items[8];

}

/**
 * Row-by-column product: each result entry combines a row of the first matrix with a column of the
 * second. Example: first [[1,2],[3,4]] and second [[5,6],[7,8]] give a1r = 1*5 + 2*7 = 19 and b1r
 * = 1*6 + 2*8 = 22.
 */
public LinearLayout Solve2x2I2x2(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s);
    double a2r = (a2f * a1s) + (b2f * a2s);
    double b1r = (a1f * b1s) + (b1f * b2s);
    double b2r = (a2f * b1s) + (b2f * b2s);

    // The result layout must hold, at child 2, a layout of column layouts, each with one EditText
    // per row. Any other structure makes these casts throw ClassCastException, or makes setText
    // fail with NullPointerException when getChildAt returns null.
    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);


    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);

    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));


    return ResultMatrix;
}

/**
 * 2x2 times 2x3: each of the second matrix's three columns is combined with the first matrix's two
 * rows, giving two rows and three columns.
 */
public LinearLayout Solve2x2I2x3(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s);
    double a2r = (a2f * a1s) + (b2f * a2s);
    double b1r = (a1f * b1s) + (b1f * b2s);
    double b2r = (a2f * b1s) + (b2f * b2s);
    double c1r = (a1f * c1s) + (b1f * c2s);
    double c2r = (a2f * c1s) + (b2f * c2s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout) InnerLayout.getChildAt(2);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));

    return ResultMatrix;
}

/**
 * 2x3 times 3x2: each sum has three terms because the first matrix has three columns, and the
 * result is 2x2, which is why the caller passes ResultMatrix2x2.
 */
public  LinearLayout Solve2x3I3x2(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s) + (c1f * a3s);
    double a2r = (a2f * a1s) + (b2f * a2s) + (c2f * a3s);
    double b1r = (a1f * b1s) + (b1f * b2s) + (c1f * b3s);
    double b2r = (a2f * b1s) + (b2f * b2s) + (c2f * b3s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));

    return ResultMatrix;

}

/**
 * 2x3 times 3x3 gives 2x3. Every sum has three terms, and row 3 of the first matrix is never read.
 */
public LinearLayout Solve2x3I3x3(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s) + (c1f * a3s);
    double a2r = (a2f * a1s) + (b2f * a2s) + (c2f * a3s);
    double b1r = (a1f * b1s) + (b1f * b2s) + (c1f * b3s);
    double b2r = (a2f * b1s) + (b2f * b2s) + (c2f * b3s);
    double c1r = (a1f * c1s) + (b1f * c2s) + (c1f * c3s);
    double c2r = (a2f * c1s) + (b2f * c2s) + (c2f * c3s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout) InnerLayout.getChildAt(2);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));


    return ResultMatrix;

}

/**
 * 3x2 times 2x2 gives 3x2. Only rows 1 and 2 of the second matrix are read, so its row-3 fields
 * have no effect here.
 */
public LinearLayout Solve3x2I2x2(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s);
    double a2r = (a2f * a1s) + (b2f * a2s);
    double a3r = (a3f * a1s) + (b3f * a2s);
    double b1r = (a1f * b1s) + (b1f * b2s);
    double b2r = (a2f * b1s) + (b2f * b2s);
    double b3r = (a3f * b1s) + (b3f * b2s);


    LinearLayout InnerLayout=(LinearLayout)  ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));


    return ResultMatrix;

}

/**
 * 3x2 times 2x3 gives a 3x3 result from two-term sums. It is written into three column layouts of
 * three EditTexts each.
 */
public LinearLayout Solve3x2I2x3(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s);
    double a2r = (a2f * a1s) + (b2f * a2s);
    double a3r = (a3f * a1s) + (b3f * a2s);
    double b1r = (a1f * b1s) + (b1f * b2s);
    double b2r = (a2f * b1s) + (b2f * b2s);
    double b3r = (a3f * b1s) + (b3f * b2s);
    double c1r = (a1f * c1s) + (b1f * c2s);
    double c2r = (a2f * c1s) + (b2f * c2s);
    double c3r = (a3f * c1s) + (b3f * c2s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout) InnerLayout.getChildAt(2);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);
    EditText c3=(EditText) ThirdColumn.getChildAt(2);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));
    c3.setText(IntegerOrDouble(c3r));


    return ResultMatrix;

}

/**
 * 3x3 times 3x2 gives 3x2. The c fields of the second matrix are not read.
 */
public LinearLayout Solve3x3I3x2(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s) + (c1f * a3s);
    double a2r = (a2f * a1s) + (b2f * a2s) + (c2f * a3s);
    double a3r = (a3f * a1s) + (b3f * a2s) + (c3f * a3s);
    double b1r = (a1f * b1s) + (b1f * b2s) + (c1f * b3s);
    double b2r = (a2f * b1s) + (b2f * b2s) + (c2f * b3s);
    double b3r = (a3f * b1s) + (b3f * b2s) + (c3f * b3s);


    LinearLayout InnerLayout=(LinearLayout)  ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);


    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);



    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));


    return ResultMatrix;

}

/**
 * Full 3x3 product. For example, an identity first matrix (1 on the diagonal, 0 elsewhere) leaves
 * the second unchanged, since a1r = 1*a1s + 0*a2s + 0*a3s.
 */
public LinearLayout Solve3x3I3x3(LinearLayout ResultMatrix)
{
    double a1r = (a1f * a1s) + (b1f * a2s) + (c1f * a3s);
    double a2r = (a2f * a1s) + (b2f * a2s) + (c2f * a3s);
    double a3r = (a3f * a1s) + (b3f * a2s) + (c3f * a3s);
    double b1r = (a1f * b1s) + (b1f * b2s) + (c1f * b3s);
    double b2r = (a2f * b1s) + (b2f * b2s) + (c2f * b3s);
    double b3r = (a3f * b1s) + (b3f * b2s) + (c3f * b3s);
    double c1r = (a1f * c1s) + (b1f * c2s) + (c1f * c3s);
    double c2r = (a2f * c1s) + (b2f * c2s) + (c2f * c3s);
    double c3r = (a3f * c1s) + (b3f * c2s) + (c3f * c3s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout) InnerLayout.getChildAt(2);


    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);
    EditText c3=(EditText) ThirdColumn.getChildAt(2);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));
    c3.setText(IntegerOrDouble(c3r));




    return ResultMatrix;

}

/**
 * Entrywise sum or difference. Process is 1 or -1, so for a1f = 5 and a1s = 3, a "-" gives 5 +
 * (-1)*3 = 2. A Process of 0 would return the first matrix unchanged, but Matrix calls these
 * methods only when the operator holds "+" or "-", which always gives ±1.
 */
public LinearLayout Solve2x2U2x2(LinearLayout ResultMatrix,int Process)
{
    double a1r=(a1f)+(Process*a1s);
    double a2r=(a2f)+(Process*a2s);
    double b1r=(b1f)+(Process*b1s);
    double b2r=(b2f)+(Process*b2s);

    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));

    return ResultMatrix;

}

/**
 * The same entrywise rule over all nine cells, so both matrices must be 3x3.
 */
public LinearLayout Solve3x3U3x3(LinearLayout ResultMatrix,int Process)
{
    double a1r=(a1f)+(Process*a1s);
    double a2r=(a2f)+(Process*a2s);
    double a3r=(a3f)+(Process*a3s);
    double b1r=(b1f)+(Process*b1s);
    double b2r=(b2f)+(Process*b2s);
    double b3r=(b3f)+(Process*b3s);
    double c1r=(c1f)+(Process*c1s);
    double c2r=(c2f)+(Process*c2s);
    double c3r=(c3f)+(Process*c3s);


    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout) InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout) InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout) InnerLayout.getChildAt(2);



    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);
    EditText c3=(EditText) ThirdColumn.getChildAt(2);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));
    c3.setText(IntegerOrDouble(c3r));



    return ResultMatrix;

}

/**
 * Two rows by three columns, so each of the result layout's three column layouts needs two
 * EditTexts.
 */
public LinearLayout Solve2x3U2x3(LinearLayout ResultMatrix,int Process)
{
    double a1r=(a1f)+(Process*a1s);
    double a2r=(a2f)+(Process*a2s);
    double b1r=(b1f)+(Process*b1s);
    double b2r=(b2f)+(Process*b2s);
    double c1r=(c1f)+(Process*c1s);
    double c2r=(c2f)+(Process*c2s);

    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout)  InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout)  InnerLayout.getChildAt(1);
    LinearLayout ThirdColumn=(LinearLayout)  InnerLayout.getChildAt(2);


    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText c1=(EditText) ThirdColumn.getChildAt(0);
    EditText c2=(EditText) ThirdColumn.getChildAt(1);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    c1.setText(IntegerOrDouble(c1r));
    c2.setText(IntegerOrDouble(c2r));


    return ResultMatrix;

}

/**
 * Three rows by two columns, so the row-3 fields of both matrices are read and the c fields are
 * not.
 */
public LinearLayout Solve3x2U3x2(LinearLayout ResultMatrix,int Process)
{
    double a1r=(a1f)+(Process*a1s);
    double a2r=(a2f)+(Process*a2s);
    double a3r=(a3f)+(Process*a3s);
    double b1r=(b1f)+(Process*b1s);
    double b2r=(b2f)+(Process*b2s);
    double b3r=(b3f)+(Process*b3s);

    LinearLayout InnerLayout=(LinearLayout) ResultMatrix.getChildAt(2);
    LinearLayout FirstColumn=(LinearLayout)  InnerLayout.getChildAt(0);
    LinearLayout SecondColumn=(LinearLayout)  InnerLayout.getChildAt(1);


    EditText a1=(EditText) FirstColumn.getChildAt(0);
    EditText a2=(EditText) FirstColumn.getChildAt(1);
    EditText a3=(EditText) FirstColumn.getChildAt(2);
    EditText b1=(EditText) SecondColumn.getChildAt(0);
    EditText b2=(EditText) SecondColumn.getChildAt(1);
    EditText b3=(EditText) SecondColumn.getChildAt(2);


    a1.setText(IntegerOrDouble(a1r));
    a2.setText(IntegerOrDouble(a2r));
    a3.setText(IntegerOrDouble(a3r));
    b1.setText(IntegerOrDouble(b1r));
    b2.setText(IntegerOrDouble(b2r));
    b3.setText(IntegerOrDouble(b3r));


    return ResultMatrix;

}

/**
 * Drops the ".0" of whole numbers by comparing the value with its int cast: 6.0 gives "6" and 2.5
 * gives "2.5". Values outside the int range saturate in the cast and fail the test, so 3e10 prints
 * as "3.0E10". NaN prints as "NaN", and -0.0 compares equal to 0 and prints as "0".
 */
public String IntegerOrDouble(double MyDouble)
{
    String FinalString;
    int MyInteger =(int) MyDouble;
    if (MyInteger==MyDouble)
    {
        FinalString=String.valueOf(MyInteger);
    }

    else
    {
        FinalString=String.valueOf(MyDouble);
    }

    return FinalString;
}

/**
 * "+" is checked first, so text holding both signs counts as positive. Text with neither sign
 * yields 0, which zeroes the cell's value in GetFinalNumber.
 */
public double Matrix_GetSign(Button MyProcess)
{
    String Sign=MyProcess.getText().toString();
    if (Sign.contains("+")){return 1;}
    else if (Sign.contains("-")){return -1;}
    return 0;
}

/**
 * Maps a variable button's text to a Storage slot by the first letter found, in the order a, b, c,
 * d, f, m, n, p, q, s, i, j, giving indices 0 to 11. For example, "m" reads Storage.get(5).
 * Storage needs at least as many entries as the index asked for, or get throws
 * IndexOutOfBoundsException. Text matching none of these letters gives 0.
 */
public double GetValueFromStorage(Button  MyButton,ArrayList<Double> Storage,double ANS)
{
        String Var_String=MyButton.getText().toString();
        // The "Ans" test must come first, because "Ans" contains "n" and "s", which would
        // otherwise select index 6. When it matches, the ANS argument is returned as passed.
        if (!Var_String.contains("Ans"))
        {
            if (Var_String.contains("a"))
            {
                // Assigning ANS changes only the local parameter, so the caller's value is
                // untouched.
                ANS=Storage.get(0);
            }

            else if (Var_String.contains("b"))
            {
                ANS=Storage.get(1);
            }

            else if (Var_String.contains("c"))
            {
                ANS=Storage.get(2);
            }

            else if (Var_String.contains("d"))
            {
                ANS=Storage.get(3);
            }


            else if (Var_String.contains("f"))
            {
                ANS=Storage.get(4);
            }

            else if (Var_String.contains("m"))
            {
                ANS=Storage.get(5);
            }

            else if (Var_String.contains("n"))
            {
                ANS=Storage.get(6);
            }

            else if (Var_String.contains("p"))
            {
                ANS=Storage.get(7);
            }

            else if (Var_String.contains("q"))
            {
                ANS=Storage.get(8);
            }

            else if (Var_String.contains("s"))
            {
                ANS=Storage.get(9);
            }

            else if (Var_String.contains("i"))
            {
                ANS=Storage.get(10);
            }

            else if (Var_String.contains("j"))
            {
                ANS=Storage.get(11);
            }
            else ANS=0;

        }

        return ANS;
}

/**
 * Returns 1 for "+" and -1 for "-", used as the multiplier in the U methods. Anything else gives
 * 0.
 */
public int Get_Process_Sign(String Sign)
{
    // "+" is tested first, so a string holding both signs gives 1.
    if (Sign.contains("+")){return 1;}
    else if (Sign.contains("-")){return -1;}
    return 0;
}

}
