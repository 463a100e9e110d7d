package com.apps.infinityapps.profcalculator.pro;

import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

/*
 * Solver screens for quadratic and cubic equations: tab switching, layout animations, and the
 * handlers that insert numbers, signs, stored variables and the backspace action into the
 * focused input field.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public LinearLayout Top_Screen, Bottom_Buttons, Matrix_MainLayout;
    /**
     * 0 shows the quadratic inputs and 1 the cubic ones. The tab handlers switch only between
     * these two.
     */
    public int QuadCubic_Tab = 0;
    public Button ButtonQuadratic, ButtonCubic, ButtonDeleteAll;
    public boolean Animation = true;
    public HorizontalScrollView QuadraticScroll, CubicScroll;
    public LinearLayout CubicLayout, QuadraticLayout;
    public Button Solve_Equation_ButtonDeleteAll;
    public EditText Quad_a, Quad_b, Quad_c;
    public EditText Cubic_a, Cubic_b, Cubic_c, Cubic_d;
    /**
     * True while the solver container is shown. It guards the show and dismiss methods against
     * repeat calls.
     */
    public Boolean Is_Solve_Equation_Showing = false;
    public LinearLayout ContainerLayout, EquationGroup2_Solver_Layout, EquationGroup_Solver_Layout, Matrix_Container_With_NavBar;



    /************************************ AFTERS FOR EVERYTHING ************************************/

    // TAKE BackGround AFTER LOSE FOCUS
    public void SetBack_LostFocus(final EditText MyText) {
        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The background changes only when the field loses focus: the filled style if it
                // holds text, the empty style otherwise. This replaces any focus listener already
                // set on the field.
                if (!hasFocus) {
                    if (MyText.length() != 0) {
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_background);
                    } else if (MyText.length() == 0) {
                        MyText.setBackgroundResource(R.drawable.mypro_text_number_empty_background);
                    }
                }
            }
        });
    }

    /************************************ END AFTERS ************************************/
































    /********************************* START SOLVE EQUATION *********************************/

    // SET CONSTANT BUTTONS PROPERTIES
    public void Solve_Equation_SetConstantButtonProperties(final Button MyButton, final String Process, int Width) {
        MyButton.setText(Process);
        // The width in dp comes from the caller (25 for a letter). The height is always 35 dp.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(Width), dpToPx(35));
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);

        MyButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    LinearLayout Parent = (LinearLayout) MyButton.getParent();
                    // The row keeps each stored-value button followed by the field it hid and then
                    // the field that took focus, so index + 2 from the button is the field to
                    // reopen. Touching the button shows that field and focuses it again.
                    EditText AfterText = (EditText) Parent.getChildAt(Parent.indexOfChild(MyButton) + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();

                    try{
                        AnimateLayout(QuadraticLayout, CubicLayout, null);
                    }catch (Exception e){
                        AnimateLayout(Matrix_MainLayout, null, null);
                    }
                } catch (Exception e) {
                }
                // Returning true consumes every touch event (down, move and up alike), so the
                // button never gets a click and this body runs several times per tap. Each step
                // here gives the same result when repeated.
                return true;
            }
        });
    }

    public void AnimateLayout(LinearLayout MyLayout1, LinearLayout MyLayout2, LinearLayout MyLayout3){
        // Setting Animation to false turns off every layout transition started here.
        if (Animation){
            // Each layout has its own try, so a null argument (callers pass null for unused slots)
            // does not stop the transitions of the others.
            try {
                // android.transition exists only from API 19, so older devices change layout
                // without a transition.
                if (Build.VERSION.SDK_INT >= 19) {
                    TransitionManager.beginDelayedTransition(MyLayout1);
                }
            } catch (Exception e) {
            }
            try {
                if (Build.VERSION.SDK_INT >= 19) {
                    TransitionManager.beginDelayedTransition(MyLayout3);
                }
            } catch (Exception e){
            }
            try{
                if (Build.VERSION.SDK_INT >= 19) {
                    TransitionManager.beginDelayedTransition(MyLayout2);
                }
            } catch (Exception e){
            }
        }
    }


    /******************************** START QUAD & CUBIC SOLVER ********************************/
    // GO Quad_Cubic Layout
    public void GoLayoutQuad_Cubic(){
        // Repeat calls while the screen is shown do nothing, so the animations never run twice.
        if (!Is_Solve_Equation_Showing){
            Is_Solve_Equation_Showing = true;
            // SET ANIMATION
            Animation GetFromRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoToLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);

            try {
                ContainerLayout.setVisibility(View.GONE);
            } catch (Exception e){
            }


            // The exit animations start before the views are set GONE. A view that still holds an
            // animation keeps being drawn until it ends, and clearAnimation in the listeners stops
            // that drawing.
            Top_Screen.startAnimation(GoToLeft);
            Bottom_Buttons.startAnimation(GoToLeft);
            ContainerLayout.startAnimation(GetFromRight);
            Top_Screen.setVisibility(View.GONE);
            Bottom_Buttons.setVisibility(View.GONE);
            ContainerLayout.setVisibility(View.VISIBLE);
            // Listeners are attached after startAnimation. The animation only begins on the next
            // drawn frame, so onAnimationEnd is still delivered.
            GoToLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Top_Screen.clearAnimation();
                    Bottom_Buttons.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetFromRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContainerLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void DisMiss_Solve_Equation(){
        // The inputs are cleared before the screen hides, so it reopens empty.
        if (Is_Solve_Equation_Showing){
            Is_Solve_Equation_Showing = false;
            // RESET Solve_Equation
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GetFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);
            Animation GoToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);

            Top_Screen.startAnimation(GetFromLeft);
            Bottom_Buttons.startAnimation(GetFromLeft);
            ContainerLayout.startAnimation(GoToRight);
            ContainerLayout.setVisibility(View.GONE);
            Top_Screen.setVisibility(View.VISIBLE);
            Bottom_Buttons.setVisibility(View.VISIBLE);

            GoToRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContainerLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            GetFromLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Top_Screen.clearAnimation();
                    Bottom_Buttons.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            ButtonDeleteAll.performClick();
        }
    }


    public void Solve_Equation_ButtonCubic(View view) {
        // Tab 0 is quadratic and 1 is cubic. Pressing the tab already shown does nothing.
        if (QuadCubic_Tab == 0) {
            QuadCubic_Tab = 1;
            QuadCubic_Visibility_Initializing();
            // Inputs are cleared on each switch, so values never carry across the tabs.
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GetCubic = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_left_fade_in);
            Animation GoQuad = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_left_fade_out);

            QuadraticScroll.startAnimation(GoQuad);
            CubicScroll.startAnimation(GetCubic);
            QuadraticScroll.setVisibility(View.GONE);
            CubicScroll.setVisibility(View.VISIBLE);

            GoQuad.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    QuadraticScroll.clearAnimation();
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
                    CubicLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Focus goes to the first coefficient, so the number buttons have a target at once.
            Cubic_a.requestFocus();
            ButtonCubic.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);
            ButtonQuadratic.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
        }
    }

    public void Solve_Equation_ButtonQuadratic(View view) {
        if (QuadCubic_Tab == 1) {
            QuadCubic_Tab = 0;
            QuadCubic_Visibility_Initializing();
            Solve_Equation_ButtonDeleteAll.performClick();


            // SET ANIMATION
            Animation GoCubic = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.out_right_fade_out);
            Animation GetQuad = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.inter_right_fade_in);

            CubicScroll.startAnimation(GoCubic);
            QuadraticScroll.startAnimation(GetQuad);
            CubicScroll.setVisibility(View.GONE);
            QuadraticScroll.setVisibility(View.VISIBLE);

            GoCubic.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CubicLayout.clearAnimation();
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
                    QuadraticLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Focus goes to the first coefficient, so the number buttons have a target at once.
            Quad_a.requestFocus();
            ButtonCubic.setBackgroundResource(R.drawable.mypro_solver_buttons_background);
            ButtonQuadratic.setBackgroundResource(R.drawable.mypro_solver_check_buttons_background);

        }
    }

    /******************************** END QUAD & CUBIC SOLVER ********************************/































    /********************************** START ALL BUTTONS **********************************/

    public void Solve_Equation_AddNewNumber(String MyNumber) {
        try {
            // When nothing has focus or the focused view is not an EditText, this line throws and
            // the catch makes the press do nothing.
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            // Text goes in at the selection start, and any selected range is kept, not replaced.
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
            AnimateLayout(Matrix_Container_With_NavBar, QuadraticLayout, CubicLayout);
            AnimateLayout(EquationGroup_Solver_Layout, EquationGroup2_Solver_Layout, null);
        } catch (Exception e) {
        }
    }

    //ITEMS OF BUTTONS

    // NUMBERS
    public void Solve_Equation_ButtonNumber0(View view) {
        Solve_Equation_AddNewNumber("0");
    }

    public void Solve_Equation_ButtonNumber1(View view) {
        Solve_Equation_AddNewNumber("1");
    }

    public void Solve_Equation_ButtonNumber2(View view) {
        Solve_Equation_AddNewNumber("2");
    }

    public void Solve_Equation_ButtonNumber3(View view) {
        Solve_Equation_AddNewNumber("3");
    }

    public void Solve_Equation_ButtonNumber4(View view) {
        Solve_Equation_AddNewNumber("4");
    }

    public void Solve_Equation_ButtonNumber5(View view) {
        Solve_Equation_AddNewNumber("5");
    }

    public void Solve_Equation_ButtonNumber6(View view) {
        Solve_Equation_AddNewNumber("6");
    }

    public void Solve_Equation_ButtonNumber7(View view) {
        Solve_Equation_AddNewNumber("7");
    }

    public void Solve_Equation_ButtonNumber8(View view) {
        Solve_Equation_AddNewNumber("8");
    }

    public void Solve_Equation_ButtonNumber9(View view) {
        Solve_Equation_AddNewNumber("9");
    }

    // POINT
    public void Solve_Equation_ButtonPoint(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            String TextOfFocusedTextNumber = FocusedTextNumber.getText().toString();
            int LengthOfFocusedTextNumber = TextOfFocusedTextNumber.length();

            // One decimal point per field, wherever it sits. An empty field gets a leading zero,
            // so "" becomes "0.".
            if (TextOfFocusedTextNumber.contains(".")) {
                Toast.makeText(this, "(.) Is already exists", Toast.LENGTH_SHORT).show();
            } else if (LengthOfFocusedTextNumber == 0) {
                FocusedTextNumber.getText().insert(CursorPosition, "0.");
            } else {
                FocusedTextNumber.getText().insert(CursorPosition, ".");
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
        } catch (Exception e) {

        }

    }

    // PLUS & MINUS
    public void Solve_Equation_ButtonPlusMinus(View view) {
        try {
            Button BeforeProcess;
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int BeforeIndex = Index - 1;
            try {
                BeforeProcess = (Button) Parent.getChildAt(BeforeIndex);
            } catch (Exception e) {
                // The cast fails when the child just before is the hidden field left by a stored
                // value. Three back skips that field and the stored button to reach the sign
                // button.
                BeforeProcess = (Button) Parent.getChildAt(Index - 3);
            }

            String ProcessString = BeforeProcess.getText().toString();

            // "+" is tested first, so a label holding both becomes "-". A label with neither is
            // left as it is.
            if (ProcessString.contains("+")) {
                BeforeProcess.setText("-");
            } else if (ProcessString.contains("-")) {
                BeforeProcess.setText("+");
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
        } catch (Exception e) {
        }
    }


    // STORED VALUES
    public void Solve_Equation_ButtonANS(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            Boolean IsEditable = false;

            if (FocusedTextNumber.getId() == Quad_a.getId()
                    || FocusedTextNumber.getId() == Quad_b.getId()
                    || FocusedTextNumber.getId() == Quad_c.getId()) {
                IsEditable = true;
            } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                    || FocusedTextNumber.getId() == Cubic_b.getId()
                    || FocusedTextNumber.getId() == Cubic_c.getId()
                    || FocusedTextNumber.getId() == Cubic_d.getId()) {
                IsEditable = true;
            }

            if (IsEditable){
                int CursorPosition = FocusedTextNumber.getSelectionStart();
                if (CursorPosition == 0 && FocusedTextNumber.length() == 0) {
                    Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                    SetConstantButtonProperties(CharButton, "Ans", 55);
                    LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                    int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                    Parent.addView(CharButton, IndexFocused);
                    EditText AfterText = (EditText) Parent.getChildAt(IndexFocused + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }

            AnimateLayout(QuadraticLayout, CubicLayout, null);


        } catch (Exception e) {
        }
    }

    /******************* START QUADRATIC & CUBIC *******************/
    public void Solve_Equation_ButtonAdd_a(View view) {
        Solve_Equation_AddFromStorage("a");
    }

    public void Solve_Equation_ButtonAdd_b(View view) {
        Solve_Equation_AddFromStorage("b");
    }

    public void Solve_Equation_ButtonAdd_c(View view) {
        Solve_Equation_AddFromStorage("c");
    }

    public void Solve_Equation_ButtonAdd_d(View view) {
        Solve_Equation_AddFromStorage("d");
    }

    public void Solve_Equation_ButtonAdd_f(View view) {
        Solve_Equation_AddFromStorage("f");
    }

    public void Solve_Equation_ButtonAdd_m(View view) {
        Solve_Equation_AddFromStorage("m");
    }

    public void Solve_Equation_ButtonAdd_n(View view) {
        Solve_Equation_AddFromStorage("n");
    }

    public void Solve_Equation_ButtonAdd_p(View view) {
        Solve_Equation_AddFromStorage("p");
    }

    public void Solve_Equation_ButtonAdd_q(View view) {
        Solve_Equation_AddFromStorage("q");
    }

    public void Solve_Equation_ButtonAdd_s(View view) {
        Solve_Equation_AddFromStorage("s");
    }

    public void Solve_Equation_ButtonAdd_i(View view) {
        Solve_Equation_AddFromStorage("i");
    }

    public void Solve_Equation_ButtonAdd_j(View view) {
        Solve_Equation_AddFromStorage("j");
    }
    /******************* END Quadratic & Cubic *******************/

    public void Solve_Equation_AddFromStorage(String Char) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            Boolean IsEditable = false;

            // Only the seven coefficient inputs can take a stored value. Any other field in the
            // row is left unchanged.
            if (FocusedTextNumber.getId() == Quad_a.getId()
                    || FocusedTextNumber.getId() == Quad_b.getId()
                    || FocusedTextNumber.getId() == Quad_c.getId()) {
                IsEditable = true;
            } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                    || FocusedTextNumber.getId() == Cubic_b.getId()
                    || FocusedTextNumber.getId() == Cubic_c.getId()
                    || FocusedTextNumber.getId() == Cubic_d.getId()) {
                IsEditable = true;
            }

            if (IsEditable) {
                int CursorPosition = FocusedTextNumber.getSelectionStart();
                // A stored value only goes into an empty field with the cursor at its start. Any
                // typed digit blocks it.
                if (CursorPosition == 0 && FocusedTextNumber.length() == 0) {
                    Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                    Solve_Equation_SetConstantButtonProperties(CharButton, Char, 25);
                    LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                    int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                    // Inserting at the focused field's index pushes that field one place right, so
                    // IndexFocused + 2 is the field after it. Example: focused field at 4 moves to
                    // 5, and the next field, formerly at 5, is now at 6.
                    Parent.addView(CharButton, IndexFocused);
                    EditText AfterText = (EditText) Parent.getChildAt(IndexFocused + 2);
                    AfterText.setVisibility(View.VISIBLE);
                    AfterText.requestFocus();
                    // The emptied field is hidden rather than removed, so backspace can show it
                    // again after dropping the button.
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }

            AnimateLayout(QuadraticLayout, CubicLayout, null);

        } catch (Exception e) {
        }
    }


    // DELETE ONLY ONE ITEM
    public void Solve_Equation_ButtonBackspace(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int Index = Parent.indexOfChild(FocusedTextNumber);
            int CursorPosition = FocusedTextNumber.getSelectionStart();

            if (CursorPosition != 0) { // DELETE
                // Removes the character just before the cursor. setText moves the cursor, so it is
                // put back one place left. Example: "123" with cursor at 3 becomes "12" with
                // cursor at 2.
                FocusedTextNumber.setText(FocusedTextNumber.getText().delete(CursorPosition - 1, CursorPosition));
                FocusedTextNumber.setSelection(CursorPosition - 1);
            } else { // GoLeft For Deleting More
                Boolean IsEditable = false;

                if (FocusedTextNumber.getId() == Quad_a.getId()
                        || FocusedTextNumber.getId() == Quad_b.getId()
                        || FocusedTextNumber.getId() == Quad_c.getId()) {
                    IsEditable = true;
                } else if (FocusedTextNumber.getId() == Cubic_a.getId()
                        || FocusedTextNumber.getId() == Cubic_b.getId()
                        || FocusedTextNumber.getId() == Cubic_c.getId()
                        || FocusedTextNumber.getId() == Cubic_d.getId()) {
                    IsEditable = true;
                }

                // Backspace at the start of a coefficient field does nothing.
                if (!IsEditable) {
                    // At the start of a field that follows a stored value, the row reads button,
                    // hidden field, this field. Removing the button at Index - 2 shifts the hidden
                    // field into Index - 2, so the same index is read again. Example: button 3,
                    // hidden 4, focused 5; after removal the hidden field is at 3.
                    Parent.removeViewAt(Index - 2);
                    EditText BeforeText = (EditText) Parent.getChildAt(Index - 2);
                    BeforeText.setVisibility(View.VISIBLE);
                    BeforeText.requestFocus();
                    FocusedTextNumber.setVisibility(View.GONE);
                }
            }
            AnimateLayout(QuadraticLayout, CubicLayout, null);
            AnimateLayout(EquationGroup_Solver_Layout, EquationGroup2_Solver_Layout, null);
        } catch (Exception e) {
        }
    }

    /************************************* END ALL BUTTONS *************************************/
}
