package com.apps.infinityapps.profcalculator.pro;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    LinearLayout SecondNewMatrix, FirstNewMatrix;

    /**
     * This holds the stored values behind the symbol buttons. It is handed to the solver together
     * with ANS.
     */
    ArrayList<Double> StorageArray = new ArrayList<>();

    public double ANS;
    //Main Layout Variables----------------------------------------------------------------------------------------------------------------------------------------------------------------
    public LinearLayout Top_Screen, Bottom_Buttons, Matrix_ContainerLayout, Matrix_MainLayout, Matrix_Container_With_NavBar;

    //Animation Settings :
    public boolean Animation = true;

    public Button ButtonDeleteAll;
    public Boolean Is_Matrix_Showing = false;

    public void GoLayout_Matrix()
    {
        // The flag keeps a second call from replaying the transition while the matrix screen is
        // already showing.
        if (!Is_Matrix_Showing)
        {
            Is_Matrix_Showing = true;
            Animation GetFromRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoToLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);
            // The container is hidden before its enter animation starts, and is made visible again
            // once both animations have been started.
            try { Matrix_ContainerLayout.setVisibility(View.GONE); } catch (Exception ignored) {}
            Top_Screen.startAnimation(GoToLeft);
            Bottom_Buttons.startAnimation(GoToLeft);
            Matrix_ContainerLayout.startAnimation(GetFromRight);
            Top_Screen.setVisibility(View.GONE);
            Bottom_Buttons.setVisibility(View.GONE);
            Matrix_ContainerLayout.setVisibility(View.VISIBLE);

            // View animations start on the next drawn frame, so a listener attached right after
            // startAnimation still receives onAnimationEnd. Clearing the animation then leaves the
            // views in their plain state.
            GoToLeft.setAnimationListener(new Animation.AnimationListener() {@Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Top_Screen.clearAnimation(); Bottom_Buttons.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {} });
            GetFromRight.setAnimationListener(new Animation.AnimationListener() {@Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Matrix_ContainerLayout.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {} });
        }
    }

    //Matrix Variables----------------------------------------------------------------------------------------------------------------------------------------------------------------
    public Button Matrix_ButtonAdd, Matrix_ButtonSubtract, Matrix_ButtonMultiply;

    public EditText Matrix_First_a1, Matrix_First_a2, Matrix_First_a3, Matrix_First_b1, Matrix_First_b2, Matrix_First_b3, Matrix_First_c1, Matrix_First_c2, Matrix_First_c3;
    public EditText Matrix_Second_a1, Matrix_Second_a2, Matrix_Second_a3, Matrix_Second_b1, Matrix_Second_b2, Matrix_Second_b3, Matrix_Second_c1, Matrix_Second_c2, Matrix_Second_c3;

    //Matrix size definition :
    public String Matrix_SizeFirst, Matrix_SizeSecond;

    public void Matrix_GoToAddLayout(View view)
    {
        Matrix_Start_Size("+");
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    public void Matrix_GoToSubtractLayout(View view)
    {
        Matrix_Start_Size("-");
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    public void Matrix_GoToMultiplyLayout(View view)
    {
        Matrix_Start_Size("×");
        Matrix_ButtonMultiply.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
        Matrix_ButtonAdd.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        Matrix_ButtonSubtract.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
    }

    //Selecting size of first matrix :

    public Button Matrix_Button2x2Matrix1, Matrix_Button2x3Matrix1, Matrix_Button3x2Matrix1, Matrix_Button3x3Matrix1, Matrix_ProcessButton;

    public void Matrix_Button2x2Matrix1(View view) { Matrix_SizeFirst("2x2", Matrix_Button2x2Matrix1); }

    public void Matrix_Button2x3Matrix1(View view) { Matrix_SizeFirst("2x3", Matrix_Button2x3Matrix1); }

    public void Matrix_Button3x2Matrix1(View view) { Matrix_SizeFirst("3x2", Matrix_Button3x2Matrix1); }

    public void Matrix_Button3x3Matrix1(View view) { Matrix_SizeFirst("3x3", Matrix_Button3x3Matrix1); }

    public void Matrix_SizeFirst(String Size, Button SizeButton)
    {
        // Only multiplication lets the two sizes differ. In every other mode, the first size is
        // applied to both matrices at once.
        if (Matrix_ProcessButton.getText().toString().contains("×"))
        {
            Button[] MatrixSizeFirst = {Matrix_Button2x2Matrix1, Matrix_Button2x3Matrix1, Matrix_Button3x2Matrix1, Matrix_Button3x3Matrix1};

            for (Button button : MatrixSizeFirst)
            {
                button.setBackgroundResource(R.drawable.mypro_matrix_size_buttons);
            }

            SizeButton.setBackgroundResource(R.drawable.mypro_matrix_size_choosen);

            if (Size.contains("2x2"))
            {
                // Size buttons are indexed {2x2, 2x3, 3x2, 3x3}. A first matrix with 2 columns
                // (2x2 or 3x2) disables 3x2 and 3x3 for the second, and one with 3 columns
                // disables 2x2 and 2x3. This way the second matrix's row count always equals the
                // first's column count, as multiplication requires.
                SetSizeButtonsBackColor(2, 3);
                Matrix_SizeFirst = "2x2";
            }

            else if (Size.contains("2x3"))
            {
                SetSizeButtonsBackColor(0,1);
                Matrix_SizeFirst = "2x3";
            }

            else if (Size.contains("3x2"))
            {
                SetSizeButtonsBackColor(2, 3);
                Matrix_SizeFirst = "3x2";
            }

            else if (Size.contains("3x3"))
            {
                SetSizeButtonsBackColor(0,1);
                Matrix_SizeFirst = "3x3";
            }
        }

        else
        {
            Matrix_SizeFirst = Size;
            Matrix_Start_Operation(1);
        }
    }

    //Set the color of some size buttons :
    public void SetSizeButtonsBackColor(int b1, int b2)
    {
        // All four second-size buttons are reset and re-enabled first, so limits from an earlier
        // first-size choice don't carry over. b1 and b2 must be 0 to 3.
        Button[] MatrixSizeSecond = {Matrix_Button2x2Matrix2, Matrix_Button2x3Matrix2, Matrix_Button3x2Matrix2, Matrix_Button3x3Matrix2};
        for (Button Current : MatrixSizeSecond)
        {
            Current.setBackgroundResource(R.drawable.mypro_matrix_size_buttons);
            Current.setEnabled(true);
        }
        MatrixSizeSecond[b1].setBackgroundResource(R.drawable.mypro_dark_gray_background2);
        MatrixSizeSecond[b2].setBackgroundResource(R.drawable.mypro_dark_gray_background2);

        MatrixSizeSecond[b1].setEnabled(false);
        MatrixSizeSecond[b2].setEnabled(false);
    }

    //Selecting size of second matrix :

    public Button Matrix_Button2x2Matrix2, Matrix_Button2x3Matrix2, Matrix_Button3x2Matrix2, Matrix_Button3x3Matrix2;

    public void Matrix_Button2x2Matrix2(View view) { Matrix_SizeSecond = "2x2"; Matrix_Start_Operation(0); }

    public void Matrix_Button2x3Matrix2(View view) { Matrix_SizeSecond = "2x3"; Matrix_Start_Operation(0); }

    public void Matrix_Button3x2Matrix2(View view) { Matrix_SizeSecond = "3x2"; Matrix_Start_Operation(0); }

    public void Matrix_Button3x3Matrix2(View view) { Matrix_SizeSecond = "3x3"; Matrix_Start_Operation(0); }

    //Start Operation :

    public void Matrix_Start_Operation(int Operation)
    {
        int ProcessIndex = Matrix_MainLayout.indexOfChild(Matrix_ProcessButton);
        // Both matrices are rebuilt from scratch on every call. No earlier layout is reused.
        FirstNewMatrix = null;
        SecondNewMatrix = null;

        // 1 is used by add and subtract. There the second size is forced to equal the first. 0 is
        // used by multiply, which keeps the second size chosen separately.
        if (Operation == 1)
        {
            Matrix_SizeSecond = Matrix_SizeFirst;
            FirstNewMatrix = GetMatrix(1, Matrix_SizeFirst);
            SecondNewMatrix = GetMatrix(2, Matrix_SizeSecond);
        }

        else if (Operation == 0)
        {
            FirstNewMatrix = GetMatrix(1, Matrix_SizeFirst);
            SecondNewMatrix = GetMatrix(2, Matrix_SizeSecond);
        }

        // The first matrix sits just before the process button and the second just after it. Each
        // slot is removed and refilled at the same index, so the process button keeps its index
        // between the two swaps. The button must have a child on both sides.
        Matrix_MainLayout.removeViewAt(ProcessIndex + 1);
        Matrix_MainLayout.addView(SecondNewMatrix, ProcessIndex + 1);
        Matrix_MainLayout.removeViewAt(ProcessIndex - 1);
        Matrix_MainLayout.addView(FirstNewMatrix, ProcessIndex - 1);
        AnimateLayout(Matrix_Container_With_NavBar, null, null);
    }

    //Matrix layout..........................................................................................................................................

    public void DisMiss_Matrix()
    {
        if (Is_Matrix_Showing)
        {
            Is_Matrix_Showing = false;
            // Clearing the matrix screen first means it comes back empty the next time it opens.
            Matrix_Operations_ButtonDeleteAll.performClick();

            Animation GetFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);
            Animation GoToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);
            Top_Screen.startAnimation(GetFromLeft);
            Bottom_Buttons.startAnimation(GetFromLeft);
            Matrix_ContainerLayout.startAnimation(GoToRight);
            Matrix_ContainerLayout.setVisibility(View.GONE);
            Top_Screen.setVisibility(View.VISIBLE);
            Bottom_Buttons.setVisibility(View.VISIBLE);

            GoToRight.setAnimationListener(new Animation.AnimationListener() { @Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Matrix_ContainerLayout.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {}});
            GetFromLeft.setAnimationListener(new Animation.AnimationListener() { @Override public void onAnimationStart(Animation animation) {} @Override public void onAnimationEnd(Animation animation) { Top_Screen.clearAnimation(); Bottom_Buttons.clearAnimation(); }@Override public void onAnimationRepeat(Animation animation) {}});
            ButtonDeleteAll.performClick();
        }
    }

    //Back to calculator button
    public void Matrix_ButtonBackToCalculator(View view)
    {
        DisMiss_Matrix(); AdsShow();
    }

    /*Adding values from storage*/
    public Button Matrix_Operations_ButtonDeleteAll;

    public void Matrix_ButtonAdd_a(View view) { Matrix_AddFromStorage("a", 25); }

    public void Matrix_ButtonAdd_b(View view) { Matrix_AddFromStorage("b", 25); }

    public void Matrix_ButtonAdd_c(View view) { Matrix_AddFromStorage("c", 25); }

    public void Matrix_ButtonAdd_d(View view) { Matrix_AddFromStorage("d", 25); }

    public void Matrix_ButtonAdd_f(View view) { Matrix_AddFromStorage("f", 25); }

    public void Matrix_ButtonAdd_m(View view) { Matrix_AddFromStorage("m", 25); }

    public void Matrix_ButtonAdd_n(View view) { Matrix_AddFromStorage("n", 25); }

    public void Matrix_ButtonAdd_p(View view) { Matrix_AddFromStorage("p", 25); }

    public void Matrix_ButtonAdd_q(View view) { Matrix_AddFromStorage("q", 25); }

    public void Matrix_ButtonAdd_s(View view) { Matrix_AddFromStorage("s", 25); }

    public void Matrix_ButtonAdd_i(View view) { Matrix_AddFromStorage("i", 25); }

    public void Matrix_ButtonAdd_j(View view) { Matrix_AddFromStorage("j", 25); }

    public void Matrix_ButtonANS(View view) { Matrix_AddFromStorage("Ans", 55); }

    /**
     * Width is 25 for single-letter symbols and 55 for "Ans". Failures, such as a focused view
     * that is not a cell, are ignored.
     */
    public void Matrix_AddFromStorage(String Char, int Width)
    {
        try
        {
            EditText NumberText = (EditText) getWindow().getCurrentFocus();

            // Cells whose id contains "896325" are the ones that follow an inserted symbol. A
            // symbol is only stored into an empty cell that is not one of these, so each original
            // cell holds at most one symbol.
            if (!String.valueOf(NumberText.getId()).contains("896325") && NumberText.length() == 0)
            {
                Button CharButton = (Button)getLayoutInflater().inflate(R.layout.store_button, null);
                Solve_Equation_SetConstantButtonProperties(CharButton, Char, Width);
                LinearLayout Parent = (LinearLayout) NumberText.getParent();
                int IndexFocused = Parent.indexOfChild(NumberText);
                // The symbol goes in at the cell's index, which pushes the original cell one place
                // right. A fresh cell is then added after it. If the cell was at index k, the
                // result is button k, hidden original k+1, new cell k+2. Backspace relies on this
                // layout.
                Parent.addView(CharButton, IndexFocused);
                EditText NewNotText = GetNotTextMatrix();
                Parent.addView(NewNotText, IndexFocused + 2);
                NewNotText.requestFocus();
                NumberText.setVisibility(View.GONE);
            }
            AnimateLayout(Matrix_Container_With_NavBar, null, null);
        }
        catch (Exception ignored) {}
    }

    //Backspace button
    public void Matrix_ButtonBackspace(View view)
    {
        try
        {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            String IDFocused = String.valueOf(FocusedTextNumber.getId());

            if (CursorPosition != 0)
            {
                // This deletes the character before the cursor and puts the cursor back where the
                // character was. At position 0 in an ordinary cell, nothing is deleted.
                FocusedTextNumber.setText(FocusedTextNumber.getText().delete((CursorPosition - 1), CursorPosition));
                FocusedTextNumber.setSelection(CursorPosition - 1);
            }

            else if (CursorPosition == 0 && IDFocused.contains("896325"))
            {
                // This undoes the insertion from storage. With the new cell at Index = k+2,
                // removing Index-2 drops the symbol button. The hidden original then moves down to
                // Index-2, and is shown and focused again before the new cell is removed.
                Parent.removeViewAt(Index - 2);
                EditText BeforeText = (EditText) Parent.getChildAt(Index - 2);
                BeforeText.setVisibility(View.VISIBLE);
                BeforeText.requestFocus();
                Parent.removeView(FocusedTextNumber);
            }
            AnimateLayout(Matrix_Container_With_NavBar, null, null);
        }
        catch (Exception ignored) {}
    }

    //Delete all button
    public void Matrix_ButtonDeleteAll(View view)
    {
        try
        {
            // A solved result is appended as the last child of the main layout. It is removed
            // before the matrices are rebuilt at their current sizes.
            LinearLayout LastResult = (LinearLayout) Matrix_MainLayout.getChildAt(Matrix_MainLayout.getChildCount() - 1);
            Matrix_MainLayout.removeView(LastResult);
        }
        catch (Exception ignored) {}

        try
        {
            // Multiplication rebuilds with both chosen sizes. Other modes rebuild with the second
            // size forced to the first.
            if (Matrix_ProcessButton.getText().toString().contains("×")) { Matrix_Start_Operation(0); } else { Matrix_Start_Operation(1); }
        }

        catch (Exception ignored) {}
    }

    //Reset Size button:
    public void Matrix_Reset_Size(View View)
    {
        try
        {
            // Re-clicking the current operation's button restarts its size selection. "×" is
            // checked first.
            if (Matrix_ProcessButton.getText().toString().contains("×")) { Matrix_ButtonMultiply.performClick(); }

            else if (Matrix_ProcessButton.getText().toString().contains("-")) { Matrix_ButtonSubtract.performClick(); }

            else if (Matrix_ProcessButton.getText().toString().contains("+")) { Matrix_ButtonAdd.performClick(); }
        }
        catch (Exception ignored){}
    }

    //Solve Button
    public void Matrix_ButtonSolveMatrix(View view)
    {
        try
        {
            Matrices_Solver_Class Solve = new Matrices_Solver_Class();

            String Process = Matrix_ProcessButton.getText().toString();
            LinearLayout ResultMatrix2x2 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_2x2_result, null);
            LinearLayout ResultMatrix3x2 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_3x2_result, null);
            LinearLayout ResultMatrix2x3 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_2x3_result, null);
            LinearLayout ResultMatrix3x3 = (LinearLayout) getLayoutInflater().inflate(R.layout.matrix_layout_3x3_result, null);

            // These are the layouts holding each cell and any inserted symbol, in the order a1,
            // a2, a3, b1 through c3. Cells that the chosen sizes don't use are null. a1, a2, b1
            // and b2 are read unconditionally.
            LinearLayout[] First =
            {
                (LinearLayout) Matrix_First_a1.getParent(),
                (LinearLayout) Matrix_First_a2.getParent(),
                (Matrix_First_a3 != null) ? (LinearLayout) Matrix_First_a3.getParent() : null,
                (LinearLayout) Matrix_First_b1.getParent(),
                (LinearLayout) Matrix_First_b2.getParent(),
                (Matrix_First_b3 != null) ? (LinearLayout) Matrix_First_b3.getParent() : null,
                (Matrix_First_c1 != null) ? (LinearLayout) Matrix_First_c1.getParent() : null,
                (Matrix_First_c2 != null) ? (LinearLayout) Matrix_First_c2.getParent() : null,
                (Matrix_First_c3 != null) ? (LinearLayout) Matrix_First_c3.getParent() : null,
            };

            LinearLayout[] Second =
            {
                    (LinearLayout) Matrix_Second_a1.getParent(),
                    (LinearLayout) Matrix_Second_a2.getParent(),
                    (Matrix_Second_a3 != null) ? (LinearLayout) Matrix_Second_a3.getParent() : null,
                    (LinearLayout) Matrix_Second_b1.getParent(),
                    (LinearLayout) Matrix_Second_b2.getParent(),
                    (Matrix_Second_b3 != null) ? (LinearLayout) Matrix_Second_b3.getParent() : null,
                    (Matrix_Second_c1 != null) ? (LinearLayout) Matrix_Second_c1.getParent() : null,
                    (Matrix_Second_c2 != null) ? (LinearLayout) Matrix_Second_c2.getParent() : null,
                    (Matrix_Second_c3 != null) ? (LinearLayout) Matrix_Second_c3.getParent() : null,
            };

            // The storage list and ANS are passed along so that stored symbols in the cells can be
            // resolved when solving.
            LinearLayout SolutionMatrix = Solve.Matrix(First, Second, Process, Matrix_SizeFirst, Matrix_SizeSecond, ResultMatrix2x2, ResultMatrix2x3, ResultMatrix3x2, ResultMatrix3x3, StorageArray, ANS);

            Matrix_OutPutResult(SolutionMatrix);
        }

        catch (Exception e) { Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields"); }
        AdsShow();
    }

    //Focus next button
    public void Matrix_ButtonFocusNext(View view)
    {
        try
        {
            EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            int FocusedID = FocusedText.getId();

            LinearLayout Parent1 = (LinearLayout) FocusedText.getParent();
            LinearLayout Parent2 = (LinearLayout) Parent1.getParent();
            LinearLayout Parent3 = (LinearLayout) Parent2.getParent();
            LinearLayout Parent4 = (LinearLayout) Parent3.getParent();

            int ParentID = Parent4.getId();

            // The matrix container is four layout levels above a cell. Its id tells which matrix's
            // cells to step through.
            if (ParentID == FirstNewMatrix.getId())
            {
                // Focus moves in the order a1, b1, c1, a2, b2, c2, a3, b3, c3. Absent cells are
                // null, and the null check stops there. Stepping past the end throws, and the
                // exception is swallowed for that step only.
                EditText[] First = {Matrix_First_a1, Matrix_First_b1, Matrix_First_c1, Matrix_First_a2, Matrix_First_b2, Matrix_First_c2, Matrix_First_a3, Matrix_First_b3, Matrix_First_c3};

                for (int i=0; i<First.length; i++)
                {
                    EditText Current = First[i];

                    try {
                        if (FocusedID == Current.getId() && FocusedText != null && First[i + 1] != null)
                        {
                            First[i + 1].requestFocus();

                            // The next cell may be hidden, then skip it
                            if (getWindow().getCurrentFocus().getId() != First[i + 1].getId())
                            {
                                // A gone cell can't take focus, so focus stays put. The cell two
                                // places on gets it instead.
                                First[i + 2].requestFocus();
                                return;
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }

            else if (ParentID == SecondNewMatrix.getId())
            {
                EditText[] Second  = {Matrix_Second_a1, Matrix_Second_b1, Matrix_Second_c1, Matrix_Second_a2, Matrix_Second_b2, Matrix_Second_c2, Matrix_Second_a3, Matrix_Second_b3, Matrix_Second_c3};

                for (int i=0; i<Second.length; i++)
                {
                    EditText Current = Second[i];

                    try {
                        if (FocusedID == Current.getId() && FocusedText != null && Second[i + 1] != null)
                        {
                            Second[i + 1].requestFocus();

                            if (getWindow().getCurrentFocus().getId() != Second[i + 1].getId())
                            {
                                Second[i + 2].requestFocus();
                                return;
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        catch (Exception ignored) {}
    }
}
