package com.apps.infinityapps.profcalculator.pro;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /* Views Declaration ( Equation Group ) */
    public Button EquationGroup_ButtonNext ;
    public Button EquationGroup_Backspace ;
    public Button EquationGroup_ButtonBack ;
    public Button EquationGroup_ButtonDeleteAll ;
    public Button EquationGroup_ButtonSolve ;
    public Button EquationGroup_ButtonSolve2 ;
    public Button EquationGroup_ButtonSolve3 ;
    public HorizontalScrollView EquationGroup_Solver ;
    public HorizontalScrollView EquationGroup2_Solver ;
    public LinearLayout EquationGroup_Solver_Layout ;
    public LinearLayout EquationGroup2_Solver_Layout ;
    public LinearLayout EquationGroup_FirstEquation ;
    public LinearLayout EquationGroup_SecondEquation ;
    public LinearLayout EquationGroup_ThirdEquation ;
    public LinearLayout EquationGroup_X_Result ;
    public LinearLayout EquationGroup_Y_Result ;
    public LinearLayout EquationGroup_Z_Result ;
    public LinearLayout EquationGroup2_FirstEquation ;
    public LinearLayout EquationGroup2_SecondEquation ;
    public LinearLayout EquationGroup2_X_Result ;
    public LinearLayout EquationGroup2_Y_Result ;
    public LinearLayout EquationGroup_OutPut ;
    public LinearLayout EquationGroup2_OutPut ;
    /*Solver Variables*/
    public double EquationGroup_System_x_result ;
    public double EquationGroup_System_y_result ;
    public double EquationGroup_System_z_result ;
    public int EquationGroup_Tab = 0;

    /* Matrix Views */
    LinearLayout FirstNewMatrix ;
    LinearLayout SecondNewMatrix ;
    public EditText Matrix_First_a1 ;
    public EditText Matrix_First_a2 ;
    public EditText Matrix_First_a3 ;
    public EditText Matrix_First_b1 ;
    public EditText Matrix_First_b2 ;
    public EditText Matrix_First_b3 ;
    public EditText Matrix_First_c1 ;
    public EditText Matrix_First_c2 ;
    public EditText Matrix_First_c3 ;
    public EditText Matrix_Second_a1 ;
    public EditText Matrix_Second_a2 ;
    public EditText Matrix_Second_a3 ;
    public EditText Matrix_Second_b1 ;
    public EditText Matrix_Second_b2 ;
    public EditText Matrix_Second_b3 ;
    public EditText Matrix_Second_c1 ;
    public EditText Matrix_Second_c2 ;
    public EditText Matrix_Second_c3 ;
    public LinearLayout Matrix_MainLayout ;
    public HorizontalScrollView Matrix_Scroll_Starter ;

    /* Quadratic Solver Views */
    public Button SolveQuad_ButtonBack ;
    public Button SolveQuad_ButtonNext ;
    public Button SolveQuad_ButtonSolve ;
    public Button Solve_Equation_ButtonDeleteAll ;
    public ImageView Store_Var ;
    public boolean Animation = true ;

    /**
     * Moves focus to the previous cell of whichever matrix holds the focused field. It requires
     * the focus to be an EditText with at least four LinearLayout ancestors; if not, the outer
     * catch ends the call quietly.
     */
    public void Matrix_ButtonFocusBack(View view) {
        try{
            EditText myText = (EditText) this.getWindow().getCurrentFocus();
            int id_text = myText.getId() ;
            LinearLayout parent = ((LinearLayout)myText.getParent()) ;
            // The fourth LinearLayout ancestor is matched by id against FirstNewMatrix or
            // SecondNewMatrix to pick which grid of nine cells to walk.
            parent = ((LinearLayout)parent.getParent()) ;
            parent = ((LinearLayout)parent.getParent()) ;
            parent = ((LinearLayout)parent.getParent()) ;
            int id_parent = parent.getId() ;

            if ( id_parent == FirstNewMatrix.getId()){
                // Cells are listed a1, b1, c1, a2 and so on, so one step back in the array is one
                // cell back in that order.
                EditText [] First = { Matrix_First_a1 , Matrix_First_b1 , Matrix_First_c1 ,
                                        Matrix_First_a2 , Matrix_First_b2 , Matrix_First_c2 ,
                                        Matrix_First_a3 , Matrix_First_b3 , Matrix_First_c3 } ;

                // Scans from the last cell down. The focused id stays fixed, so at most one index
                // matches and the loop does not need to stop after a plain move.
                for(int i = First.length-1 ; i >= 0 ; i-- ) {
                    EditText myTextss = First[i] ;
                    try{
                        if ( id_text == myTextss.getId() ){
                            // On the first cell, index i-1 is -1 and the array access throws. The
                            // inner catch swallows it, so focus stays where it is.
                            if ( myText != null && (First[i-1]) != null ){
                                First[i-1].requestFocus() ;
                                // If the previous cell did not take focus, the cell two back is
                                // tried instead. From index 1 that is index -1, which throws and
                                // is swallowed.
                                if ( this.getWindow().getCurrentFocus().getId() != First[i-1].getId() ) {
                                    First[i-2].requestFocus() ;
                                    break ;
                                }
                            }
                        }
                    }catch (Exception c){}
                }
            }
            else if ( id_parent == SecondNewMatrix.getId()){
                EditText [] Second = { Matrix_Second_a1 , Matrix_Second_b1 , Matrix_Second_c1 ,
                                        Matrix_Second_a2 , Matrix_Second_b2 , Matrix_Second_c2 ,
                                        Matrix_Second_a3 , Matrix_Second_b3 , Matrix_Second_c3 } ;

                for(int i = Second.length-1 ; i >= 0 ; i-- ) {
                    EditText myTextss = Second[i] ;
                    try{
                        if ( id_text == myTextss.getId() ){
                            if ( myText != null && (Second[i-1]) != null ){
                                Second[i-1].requestFocus() ;
                                if ( this.getWindow().getCurrentFocus().getId() != Second[i-1].getId() ) {
                                    Second[i-2].requestFocus() ;
                                    break ;
                                }
                            }
                        }
                    }catch (Exception c){}
                }
            }
        }catch(Exception e){}
    }

    /**
     * Puts Result in place of the last child of Matrix_MainLayout. On the second pass Result is
     * itself the last child, so it is removed and added again. Result must have no other parent,
     * or addView throws.
     */
    public void Matrix_OutPutResult(LinearLayout Result){
        for ( int i = 0 ;i<2 ;i++) {
            try{
                LinearLayout LastOnPhone = (LinearLayout)Matrix_MainLayout.getChildAt(Matrix_MainLayout.getChildCount() -1);
                Matrix_MainLayout.removeView(LastOnPhone);
            }catch (Exception e){}
            Matrix_MainLayout.addView(Result);
            AnimateLayout(Matrix_MainLayout,null,null);
            // Runs 100 ms later so the new child has been laid out first. That lets FOCUS_RIGHT
            // reach the new right edge.
            Matrix_Scroll_Starter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Matrix_Scroll_Starter.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100L);
        }
    }

    public void EquationGroup_Initialize(){
        EquationGroup_ViewInitializing();
    }

    /* Views Random Declaration */
    public LinearLayout LayoutEquationGroup ;
    public LinearLayout LayoutQuadratic ;
    public Button Quad_ButtonANS ;
    public Button QuadCubic_Backspace ;
    public LinearLayout QuadCubic_StorageLayout ;
    public LinearLayout MainLinearLayout ;
    public HorizontalScrollView CubicScroll ;
    public HorizontalScrollView QuadraticScroll ;

    public void EquationGroup_ViewInitializing(){
        LayoutEquationGroup = (LinearLayout) findViewById(R.id.AndIDLayoutEquationGroup) ;
        EquationGroup_ButtonSolve2 = (Button) findViewById(R.id.EquationGroup_ButtonSolve2) ;
        EquationGroup_ButtonSolve3 = (Button) findViewById(R.id.EquationGroup_ButtonSolve3) ;
        EquationGroup_Solver = (HorizontalScrollView) findViewById(R.id.EquationGroup_Solver) ;
        EquationGroup2_Solver = (HorizontalScrollView) findViewById(R.id.EquationGroup2_Solver) ;
        EquationGroup_Solver_Layout = (LinearLayout) findViewById(R.id.EquationGroup_Solver_Layout) ;
        EquationGroup2_Solver_Layout = (LinearLayout) findViewById(R.id.EquationGroup2_Solver_Layout) ;
        EquationGroup_FirstEquation = (LinearLayout) findViewById(R.id.EquationGroup_FirstEquation) ;
        EquationGroup_SecondEquation = (LinearLayout) findViewById(R.id.EquationGroup_SecondEquation) ;
        EquationGroup_ThirdEquation = (LinearLayout) findViewById(R.id.EquationGroup_ThirdEquation) ;
        EquationGroup_X_Result = (LinearLayout) findViewById(R.id.EquationGroup_X) ;
        EquationGroup_Y_Result = (LinearLayout) findViewById(R.id.EquationGroup_Y) ;
        EquationGroup_Z_Result = (LinearLayout) findViewById(R.id.EquationGroup_Z) ;
        EquationGroup2_FirstEquation = (LinearLayout) findViewById(R.id.EquationGroup2_FirstEquation) ;
        EquationGroup2_SecondEquation = (LinearLayout) findViewById(R.id.EquationGroup2_SecondEquation) ;
        EquationGroup2_X_Result = (LinearLayout) findViewById(R.id.EquationGroup2_X) ;
        EquationGroup2_Y_Result = (LinearLayout) findViewById(R.id.EquationGroup2_Y) ;
        EquationGroup_ButtonNext = (Button) findViewById(R.id.IDEquationGroup_ButtonNext) ;
        EquationGroup_ButtonBack = (Button) findViewById(R.id.IDEquationGroup_ButtonBack) ;
        EquationGroup_ButtonDeleteAll = (Button)findViewById(R.id.IDEquationGroup_ButtonDeleteAll) ;
        EquationGroup_Backspace = (Button)findViewById(R.id.EquationGroup_Backspace) ;
        EquationGroup_ButtonSolve = (Button)findViewById(R.id.EquationGroup_ButtonSolve) ;
        EquationGroup_OutPut = (LinearLayout)findViewById(R.id.EquationGroup_OutPut) ;
        EquationGroup2_OutPut = (LinearLayout)findViewById(R.id.EquationGroup2_OutPut) ;
    }

    /**
     * Shows the equation-group screen and hides the quadratic and cubic views. There are no null
     * checks, so every field used here must already be assigned.
     */
    public void EquationGroup_Visibility_Initializing(){
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.GONE);
        EquationGroup_Solver.setVisibility(View.GONE);
        EquationGroup2_Solver.setVisibility(View.GONE);
        LayoutEquationGroup.setVisibility(View.VISIBLE);
        LayoutQuadratic.setVisibility(View.GONE);
        EquationGroup_ButtonDeleteAll.setVisibility(View.VISIBLE);
        Solve_Equation_ButtonDeleteAll.setVisibility(View.GONE);
        EquationGroup_Backspace.setVisibility(View.VISIBLE);
        QuadCubic_Backspace.setVisibility(View.GONE);
        QuadCubic_StorageLayout.setVisibility(View.GONE);
        AnimateLayout(MainLinearLayout,null,null);
        Quad_ButtonANS.setEnabled(false);
        EquationGroup_ButtonSolve.setVisibility(View.VISIBLE);
        SolveQuad_ButtonSolve.setVisibility(View.GONE);
        EquationGroup_ButtonNext.setVisibility(View.VISIBLE);
        EquationGroup_ButtonBack.setVisibility(View.VISIBLE);
        SolveQuad_ButtonNext.setVisibility(View.GONE);
        SolveQuad_ButtonBack.setVisibility(View.GONE);
    }

    /**
     * Tab 1 solves three equations, tab 0 solves two. Any exception, such as a parse failure on an
     * empty or non-numeric entry, shows the fill-all-fields message. AdsShow runs on both success
     * and failure.
     */
    public void EquationGroup_ButtonSolve(View view) {
        try{
            EquationGroup_SolverClass Solve = new EquationGroup_SolverClass() ;
            if ( EquationGroup_Tab == 1 ) {
                String [] MySolution = Solve.SystemOf3(EquationGroup_FirstEquation, EquationGroup_SecondEquation, EquationGroup_ThirdEquation);
                // SystemOf3 returns text; a first entry containing "No" marks a system with no
                // solution, and nothing is displayed or stored.
                if (MySolution[0].contains("No"))
                    Solve_Equation_ShowShortMessage("No Solution");
                else {
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[0]), EquationGroup_X_Result);
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[1]), EquationGroup_Y_Result);
                    Solve_Equation_SetFinalResult(Double.parseDouble(MySolution[2]), EquationGroup_Z_Result);
                    // The stored values are set only after all three displays succeed. If parsing
                    // y fails, x is already shown, but the stored results keep their previous
                    // values.
                    EquationGroup_System_x_result = Double.parseDouble(MySolution[0]);
                    EquationGroup_System_y_result = Double.parseDouble(MySolution[1]);
                    EquationGroup_System_z_result = Double.parseDouble(MySolution[2]);
                }
            }
            else if ( EquationGroup_Tab == 0 ) {
                double [] MySolution = Solve.SystemOf2(EquationGroup2_FirstEquation, EquationGroup2_SecondEquation);
                Solve_Equation_SetFinalResult(MySolution[0], EquationGroup2_X_Result);
                Solve_Equation_SetFinalResult(MySolution[1], EquationGroup2_Y_Result);
                // In two-equation mode EquationGroup_System_z_result is not touched and keeps
                // whatever an earlier three-equation solve left.
                EquationGroup_System_x_result = MySolution[0];
                EquationGroup_System_y_result = MySolution[1];
            }

            AnimateLayout(EquationGroup_Solver_Layout,EquationGroup2_Solver_Layout,null);
        }catch (Exception e){
            Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
        }
        AdsShow();
    }

    /**
     * Switches to the three-equation tab only from tab 0; tapping it again while already there
     * does nothing.
     */
    public void EquationGroup_ButtonSolve3(View view) {
        if ( EquationGroup_Tab == 0 ){
            // The tab is changed before the reset and the clear, so anything they run that reads
            // EquationGroup_Tab sees the new mode.
            EquationGroup_Tab = 1 ;
            EquationGroup_Visibility_Initializing();
            EquationGroup_ButtonDeleteAll.performClick();
            Animation GetCubic = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoQuad = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.out_left_fade_out);
            // Each animation is started before its visibility change, so the outgoing view
            // animates out while set to GONE. The listeners clear each animation when it ends.
            EquationGroup2_Solver.startAnimation(GoQuad);
            EquationGroup_Solver.startAnimation(GetCubic);
            EquationGroup2_Solver.setVisibility(View.GONE);
            EquationGroup_Solver.setVisibility(View.VISIBLE);
            GoQuad.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup2_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetCubic.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Child 1 of an equation row is its first coefficient field.
            EquationGroup_FirstEquation.getChildAt(1).requestFocus() ;
            EquationGroup_ButtonSolve3.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
            EquationGroup_ButtonSolve2.setBackgroundResource(R.drawable.mypro_solver_buttons_background);

        }
    }

    /**
     * Mirror of EquationGroup_ButtonSolve3: returns to the two-equation tab only from tab 1.
     */
    public void EquationGroup_ButtonSolve2(View view) {
        if ( EquationGroup_Tab == 1 ){
            EquationGroup_Tab = 0 ;

            EquationGroup_Visibility_Initializing();
            EquationGroup_ButtonDeleteAll.performClick();
            CubicScroll.setVisibility(View.GONE);
            QuadraticScroll.setVisibility(View.GONE);
            Animation GoCubic = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.out_right_fade_out);
            Animation GetQuad = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.inter_right_fade_in);
            EquationGroup_Solver.startAnimation(GoCubic);
            EquationGroup2_Solver.startAnimation(GetQuad);
            EquationGroup_Solver.setVisibility(View.GONE);
            EquationGroup2_Solver.setVisibility(View.VISIBLE);
            GoCubic.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetQuad.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    EquationGroup2_Solver.clearAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            EquationGroup2_FirstEquation.getChildAt(1).requestFocus() ;
            EquationGroup_ButtonSolve3.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
            EquationGroup_ButtonSolve2.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);

        }
    }

    /**
     * Clears every input of both tabs and resets both result areas. Rows with three unknowns hold
     * their fields at children 1, 4, 7 and 11, and rows with two unknowns at 1, 4 and 8. The
     * children between them are not fields, and a change in row layout makes these casts throw.
     */
    public void EquationGroup_ButtonDeleteAll(View view) {
        //first
        EditText x1f = (EditText)EquationGroup_FirstEquation.getChildAt(1);
        EditText y1f = (EditText)EquationGroup_FirstEquation.getChildAt(4);
        EditText z1f = (EditText)EquationGroup_FirstEquation.getChildAt(7);
        EditText c1f = (EditText)EquationGroup_FirstEquation.getChildAt(11);
        //second
        EditText x2f = (EditText)EquationGroup_SecondEquation.getChildAt(1);
        EditText y2f = (EditText)EquationGroup_SecondEquation.getChildAt(4);
        EditText z2f = (EditText)EquationGroup_SecondEquation.getChildAt(7);
        EditText c2f = (EditText)EquationGroup_SecondEquation.getChildAt(11);
        //third
        EditText x3f = (EditText)EquationGroup_ThirdEquation.getChildAt(1);
        EditText y3f = (EditText)EquationGroup_ThirdEquation.getChildAt(4);
        EditText z3f = (EditText)EquationGroup_ThirdEquation.getChildAt(7);
        EditText c3f = (EditText)EquationGroup_ThirdEquation.getChildAt(11);
        //system of two equations
        EditText x1s = (EditText)EquationGroup2_FirstEquation.getChildAt(1);
        EditText y1s = (EditText)EquationGroup2_FirstEquation.getChildAt(4);
        EditText c1s = (EditText)EquationGroup2_FirstEquation.getChildAt(8);
        EditText x2s = (EditText)EquationGroup2_SecondEquation.getChildAt(1);
        EditText y2s = (EditText)EquationGroup2_SecondEquation.getChildAt(4);
        EditText c2s = (EditText)EquationGroup2_SecondEquation.getChildAt(8);

        EditText [] AllTexts = {x1f , y1f , z1f , c1f , x2f , y2f , z2f , c2f , x3f , y3f , z3f , c3f , x1s , y1s , c1s , x2s , y2s , c2s};
        for ( EditText Current : AllTexts){
            Matrix_SetTextProperties(Current);
            Current.requestFocus() ;
            Current.setText("");
        }

        // After the loop, focus ends on the first field of the active tab.
        if ( EquationGroup_Tab == 0 )
            x1s.requestFocus() ;
        else if ( EquationGroup_Tab == 1 )
            x1f.requestFocus() ;

        EquationGroup_ResetLayouts(EquationGroup2_X_Result ,EquationGroup2_Y_Result,null);
        EquationGroup_ResetLayouts(EquationGroup_X_Result,EquationGroup_Y_Result,EquationGroup_Z_Result) ;
    }

    /**
     * Puts one empty result field into each given layout. A fresh view is inflated per layout
     * because a view can have only one parent. A null layout throws inside its own try and is
     * skipped, as with the two-equation reset that passes null for L3.
     */
    public void EquationGroup_ResetLayouts(LinearLayout L1 , LinearLayout L2 , LinearLayout L3){
        EditText TextNumber1 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText("");
        EditText TextNumber2 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText("");
        EditText TextNumber3 = (EditText)getLayoutInflater().inflate(R.layout.text_number, null);
        Solve_Equation_SetNotTextNumberProperties(TextNumber3);
        TextNumber3.setText("");
        try{
            L1.removeAllViews() ;
            L1.addView(TextNumber1);
        }catch (Exception e ){}

        try{
            L2.removeAllViews() ;
            L2.addView(TextNumber2);
        }catch (Exception e ){}

        try{
            L3.removeAllViews() ;
            L3.addView(TextNumber3);
        }catch (Exception e ){}

        AnimateLayout(EquationGroup_OutPut,EquationGroup2_OutPut,null);
    }

    /**
     * Deletes the one character before the cursor. With the cursor at 0, or with a focused view
     * that is not an EditText, nothing happens. Only the selection start is used, so a selected
     * range is not removed as a whole.
     */
    public void EquationGroup_Backspace(View view) {
        try{
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            int Cursor = Focused.getSelectionStart();
            if ( Cursor != 0 ) {
                Focused.setText(Focused.getText().delete(Cursor - 1, Cursor));
                // setText moves the cursor, so it is put back one place left of where it was.
                Focused.setSelection(Cursor-1);
            }
        }catch (Exception e){}
    }

    /**
     * Fields in a row sit three children apart, except that the last one is four after the one
     * before it. From child 7 in a three-unknown row, +3 gives child 10, which is not an EditText,
     * so the catch tries 11. From child 11 both 14 and 15 are null, the outer catch ends the call,
     * and focus stays.
     */
    public void EquationGroup_ButtonFocusNext(View view) {
        try {
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            LinearLayout Parent = (LinearLayout) Focused.getParent() ;
            try{
                EditText Next = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)+3);
                Next.requestFocus();
            }catch (Exception e){
                EditText Next = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)+4);
                Next.requestFocus();
            }
        }catch (Exception e){}
    }

    /**
     * Same stepping backwards: from child 11, -3 gives 8, which is not an EditText, so 7 is used.
     * In a two-unknown row, from 8 the step is 5, then 4. From child 1 both indices are negative,
     * getChildAt returns null, and focus stays.
     */
    public void EquationGroup_ButtonFocusBack(View view) {
        try {
            EditText Focused = (EditText) this.getWindow().getCurrentFocus() ;
            LinearLayout Parent = (LinearLayout) Focused.getParent() ;
            try{
                EditText Last = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)-3);
                Last.requestFocus();
            }catch (Exception e){
                EditText Last = (EditText)Parent.getChildAt(Parent.indexOfChild(Focused)-4);
                Last.requestFocus();
            }
        }catch (Exception e){}
    }

    public double NumberToStore ;
    /**
     * Storing is allowed only when the shown x text is non-empty and contains none of "Inf", "Not"
     * or "NaN". The stored number is the double kept at the last solve, not the shown text.
     */
    public void EquationGroup_Sys3_x_ToStore(View view) {
        Boolean CanStore = false ;
        EditText InnerText = (EditText)EquationGroup_X_Result.getChildAt(0);
        if ( InnerText.length() != 0 ){
            if ( !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not")  && !InnerText.getText().toString().contains("NaN") )
                CanStore = true ;
        }

        if ( CanStore ){
            Store_Var(R.mipmap.eg_x);
            NumberToStore = EquationGroup_System_x_result ;
        }
        else
            Solve_Equation_ShowShortMessage("Can not store");
    }

    /**
     * Same rule as the x version, applied to the y result.
     */
    public void EquationGroup_Sys3_y_ToStore(View view) {
        Boolean CanStore = false ;
        EditText InnerText = (EditText)EquationGroup_Y_Result.getChildAt(0);
        if ( InnerText.length() != 0 ){
            if ( !InnerText.getText().toString().contains("Inf") && !InnerText.getText().toString().contains("Not")  && !InnerText.getText().toString().contains("NaN") )
                CanStore = true ;
        }

        if ( CanStore ){
            Store_Var(R.mipmap.eg_y);
            NumberToStore = EquationGroup_System_y_result ;
        }
        else
            Solve_Equation_ShowShortMessage("Can not store");
    }


}
