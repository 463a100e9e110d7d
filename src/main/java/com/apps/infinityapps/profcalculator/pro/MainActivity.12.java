package com.apps.infinityapps.profcalculator.pro;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds 12 stored values, indexed 0 to 11. The storing and listing code assumes all 12 slots
     * exist.
     */
    ArrayList<Double> StorageArray = new ArrayList<>();

    //Running Variables

    public HorizontalScrollView CubicScroll, QuadraticScroll, EquationGroup_Solver, EquationGroup2_Solver;

    public LinearLayout BasicLayout;
    public LinearLayout CubicLayout, QuadraticLayout, LayoutQuadratic, LayoutEquationGroup;
    public LinearLayout Quad_Layout_x1, Quad_Layout_x2, Cubic_Layout_x1, Cubic_Layout_x2, Cubic_Layout_x3;
    public LinearLayout OutPut_Quad, OutPut_Cubic ;
    public LinearLayout OutPutLayout;
    public LinearLayout ContainerLayout, QuadCubic_StorageLayout;

    public Button Quad_Process_a, Quad_Process_b, Quad_Process_c, Quad_ButtonANS ;
    public Button Cubic_Process_a, Cubic_Process_b, Cubic_Process_c, Cubic_Process_d;
    public ImageButton ButtonStore;
    public Button ButtonCubic, ButtonQuadratic, Solve_Equation_ButtonDeleteAll;
    public Button QuadCubic_Backspace, SolveQuad_ButtonBack, SolveQuad_ButtonNext, SolveQuad_ButtonSolve;
    public Button EquationGroup_ButtonDeleteAll, EquationGroup_Backspace, EquationGroup_ButtonSolve, EquationGroup_ButtonNext, EquationGroup_ButtonBack;

    public EditText Quad_a, Quad_b, Quad_c;
    public EditText Cubic_a, Cubic_b, Cubic_c, Cubic_d;
    public EditText Quad_a_Not, Quad_b_Not, Quad_c_Not;
    public EditText Cubic_a_Not, Cubic_b_Not, Cubic_c_Not, Cubic_d_Not;

    public double ANS, EquationGroup_System_x_result, EquationGroup_System_y_result, EquationGroup_System_z_result;
    public double x1_store, x2_store, x3_store, NumberToStore;

    public LinearLayout MainLinearLayout;
    public RelativeLayout PopUpStorageLayout, PopUpShowStorageLayout;
    public ImageView Store_Var;
    PopupWindow PopUpStorage, PopUpShowStorage;

    //----------------------------------------------Storage Functions----------------------------------------------

    public void Store_s(View v) {
        // Indices 9, 10 and 11 are the s, i and j slots. Removing and then re-adding at the same
        // index replaces the value and keeps the list at 12 entries. It throws if the list holds
        // fewer than 10.
        StorageArray.remove(9);
        StorageArray.add(9, NumberToStore);
        MessageAndDisMiss("s", R.mipmap.store_s);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        // Values are saved as decimal strings under "s_" plus the variable letter. apply() writes
        // in the background, so the in-memory list is the copy that is current at once.
        MyEditor.putString("s_s", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_i(View v) {
        StorageArray.remove(10);
        StorageArray.add(10, NumberToStore);
        MessageAndDisMiss("i", R.mipmap.store_i);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("s_i", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_j(View v) {
        StorageArray.remove(11);
        StorageArray.add(11, NumberToStore);
        MessageAndDisMiss("j", R.mipmap.store_j);

        SharedPreferences SharedPref = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor MyEditor = SharedPref.edit();

        MyEditor.putString("s_j", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void MessageAndDisMiss(String Var, int ID) {
        // The popup is dropped after one store. Store_Var must build a new one before the next
        // dismiss, or this line throws.
        PopUpStorage.dismiss();
        PopUpStorage = null;

        // Doubles are compared exactly. A value equal to ANS always takes this branch, even if it
        // also equals a root. NaN never equals itself, so a NaN value skips every branch.
        if (NumberToStore == ANS) {
            OutPutLayout.removeAllViews();
            SetFinalResult(NumberToStore);
            LinearLayout MessageLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.storage_var_message, null);
            // The image slot is child 0 of the inflated message layout. Reordering the layout
            // breaks this cast.
            ImageButton MyVar1 = (ImageButton) MessageLayout.getChildAt(0);

            MyVar1.setImageResource(ID);
            OutPutLayout.addView(MessageLayout, 0);
            AnimateLayout(OutPutLayout, null, null);

        } else {
            LinearLayout MessageLayout_Var_Stored = (LinearLayout) getLayoutInflater().inflate(R.layout.storage_var_stored_message, null);
            ImageButton MyVar = (ImageButton) MessageLayout_Var_Stored.getChildAt(0);
            // Child 2 holds the source label. The else-if order below decides which label wins
            // when two results hold the same value. If none match, no toast is shown at all.
            ImageButton XStored = (ImageButton) MessageLayout_Var_Stored.getChildAt(2);

            MyVar.setImageResource(ID);

            Toast Message_Stored = new Toast(this);
            Message_Stored.setView(MessageLayout_Var_Stored);
            Message_Stored.setDuration(Toast.LENGTH_SHORT);

            if (NumberToStore == x1_store) {
                XStored.setImageResource(R.mipmap.equation_x1);
                Message_Stored.show();
            } else if (NumberToStore == x2_store) {
                XStored.setImageResource(R.mipmap.equation_x2);
                Message_Stored.show();
            } else if (NumberToStore == x3_store) {
                XStored.setImageResource(R.mipmap.equation_x3);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_x_result) {
                XStored.setImageResource(R.mipmap.eg_x);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_y_result) {
                XStored.setImageResource(R.mipmap.eg_y);
                Message_Stored.show();
            } else if (NumberToStore == EquationGroup_System_z_result) {
                XStored.setImageResource(R.mipmap.eg_z);
                Message_Stored.show();
            }

        }
    }

    public void ButtonCancelStorageLayout(View v) {
        PopUpStorage.dismiss();
        PopUpStorage = null;
    }

    public void ButtonClearStorage(View v) {
        // The list is rebuilt with 12 zeros rather than left empty, so the fixed-index stores and
        // the 12-row listing still work.
        StorageArray.clear();

        for (int i = 0; i < 12; i++) {
            StorageArray.add(i, 0.0);
        }

        SharedPreferences SharedPref = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        // Every preference is wiped. ANS is then written back, so only the stored variables are
        // lost.
        MyEditor.clear();
        MyEditor.putString("ANS", String.valueOf(ANS));
        MyEditor.apply();

        Solve_Equation_ShowShortMessage("Storage Cleared");
        // PopUpShowStorage is null unless the list popup is open. The exception is swallowed so
        // clearing still finishes.
        try {
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    public void ButtonAdd_a(View v) {
        AddFromStorage("a");
    }

    public void ButtonAdd_b(View v) {
        AddFromStorage("b");
    }

    public void ButtonAdd_c(View v) {
        AddFromStorage("c");
    }

    public void ButtonAdd_d(View v) {
        AddFromStorage("d");
    }

    public void ButtonAdd_f(View v) {
        AddFromStorage("f");
    }

    public void ButtonAdd_m(View v) {
        AddFromStorage("m");
    }

    public void ButtonAdd_n(View v) {
        AddFromStorage("n");
    }

    public void ButtonAdd_p(View v) {
        AddFromStorage("p");
    }

    public void ButtonAdd_q(View v) {
        AddFromStorage("q");
    }

    public void ButtonAdd_s(View v) {
        AddFromStorage("s");
    }

    public void ButtonAdd_i(View v) {
        AddFromStorage("i");
    }

    public void ButtonAdd_j(View v) {
        AddFromStorage("j");
    }


    public void AddFromStorage(String Char) {
        try {
            // If focus is not on an EditText, the cast or the null focus throws. The catch then
            // also skips the animation and the dismiss below.
            final EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            // Fields whose id, written in decimal, contains "12355" get no constant button. The
            // popup is still closed.
            if (!String.valueOf(FocusedTextNumber.getId()).contains("12355")) {

                Button CharButton = (Button) getLayoutInflater().inflate(R.layout.store_button, null);
                SetConstantButtonProperties(CharButton, Char, 25);

                int CursorPosition = FocusedTextNumber.getSelectionStart();
                LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

                // At the start of the text, or in an empty field, the constant goes before the
                // field.
                if (CursorPosition == 0 || FocusedTextNumber.length() == 0) {

                    Parent.addView(CharButton, IndexFocused);

                } else if (CursorPosition == FocusedTextNumber.length() && FocusedTextNumber.length() != 0) {

                    // At the end of the text, the constant goes after the field. A fresh empty
                    // field follows it and takes focus, so typing continues after the constant.
                    // With the cursor mid-text, nothing is inserted.
                    Parent.addView(CharButton, IndexFocused + 1);

                    EditText NewText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                    SetTextNumberProperties(NewText);
                    Parent.addView(NewText, IndexFocused + 2);
                    NewText.requestFocus();
                }

            }

            AnimateLayout(BasicLayout, null, null);
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    /**
     * The popup is shown first. The value is set before any store button in it can be pressed.
     */
    public void ButtonStore(View v) {
        Store_Var(R.mipmap.store_ans);
        NumberToStore = ANS;
    }

    /**
     * Opens the store popup sized and placed to cover MainLinearLayout exactly. The icon tells
     * which value is being stored.
     */
    public void Store_Var(int Var_src_ID) {
        Store_Var.setImageResource(Var_src_ID);
        int[] LayoutCords = new int[2];
        MainLinearLayout.getLocationOnScreen(LayoutCords);

        int XLength = LayoutCords[0];
        int YLength = LayoutCords[1];

        int LayoutWidth = MainLinearLayout.getWidth();
        int LayoutHeight = MainLinearLayout.getHeight();

        // Passing true makes the popup focusable, so it takes touches and the back key.
        PopUpStorage = new PopupWindow(PopUpStorageLayout, LayoutWidth, LayoutHeight, true);
        PopUpStorage.setAnimationStyle(R.style.Storage_Animation);
        // With NO_GRAVITY, the x and y are screen coordinates of the top-left corner, taken from
        // getLocationOnScreen.
        PopUpStorage.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);

    }

    /**
     * A long press opens the popup listing all 12 stored values.
     */
    public void SetOnLongClickStore(ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);

                int XLength = LayoutCords[0];
                int YLength = LayoutCords[1];

                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();

                PopUpShowStorage = new PopupWindow(PopUpShowStorageLayout, LayoutWidth, LayoutHeight, true);
                PopUpShowStorage.setAnimationStyle(R.style.Storage_Animation);
                PopUpShowStorage.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength, YLength);

                LinearLayout ShowStorageLinearLayout = (LinearLayout) PopUpShowStorageLayout.findViewById(R.id.AndIDShowStorageLinearLayout);

                for (int i = 0; i < 12; i++) {
                    // Each row must keep a HorizontalScrollView as child 2, wrapping the
                    // LinearLayout that shows the value. Row i displays slot i.
                    LinearLayout InnerUnitLayout = (LinearLayout) ((HorizontalScrollView) ((LinearLayout) ShowStorageLinearLayout.getChildAt(i)).getChildAt(2)).getChildAt(0);
                    Solve_Equation_SetFinalResult(StorageArray.get(i), InnerUnitLayout);
                }

                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    public void ButtonCancelShowStorageLayout(View v) {
        try {
            PopUpShowStorage.dismiss();
            PopUpShowStorage = null;
        } catch (Exception e) {

        }

    }

    //----------------------------------------------Quadratic Cubic Functions----------------------------------------------

    public void Solve_Equation_Initialize() {

        // Views must be looked up first, because the property setup dereferences these fields.
        Solve_Equation_ViewInitializing();
        Solve_Equation_PropertiesInitializing();

    }

    public void Solve_Equation_ViewInitializing() {
        ContainerLayout = (LinearLayout) findViewById(R.id.ContainerLayout);
        CubicLayout = (LinearLayout) findViewById(R.id.AndIDCubicLayout);
        CubicScroll = (HorizontalScrollView) findViewById(R.id.AndIDCubicScroll);
        QuadraticLayout = (LinearLayout) findViewById(R.id.AndIDQuadraticLayout);
        QuadraticScroll = (HorizontalScrollView) findViewById(R.id.AndIDQuadraticScroll);
        LayoutQuadratic = (LinearLayout) findViewById(R.id.AndIDLayoutQuadratic);
        QuadCubic_StorageLayout = (LinearLayout) findViewById(R.id.QuadCubic_StorageLayout);
        OutPut_Quad = (LinearLayout) findViewById(R.id.AndIDOutPut_Quad);
        OutPut_Cubic = (LinearLayout) findViewById(R.id.AndIDOutPut_Cubic);
        ButtonCubic = (Button) findViewById(R.id.AndIDButtonCubic);
        ButtonQuadratic = (Button) findViewById(R.id.AndIDButtonQuadratic);
        Solve_Equation_ButtonDeleteAll = (Button) findViewById(R.id.Solve_Equation_ButtonDeleteAll);
        QuadCubic_Backspace = (Button) findViewById(R.id.QuadCubic_Backspace);

        Quad_Layout_x1 = (LinearLayout) findViewById(R.id.Quad_Layout_x1);
        Quad_Layout_x2 = (LinearLayout) findViewById(R.id.Quad_Layout_x2);
        Cubic_Layout_x1 = (LinearLayout) findViewById(R.id.Cubic_Layout_x1);
        Cubic_Layout_x2 = (LinearLayout) findViewById(R.id.Cubic_Layout_x2);
        Cubic_Layout_x3 = (LinearLayout) findViewById(R.id.Cubic_Layout_x3);

        Quad_a = (EditText) findViewById(R.id.Quad_a);
        Quad_b = (EditText) findViewById(R.id.Quad_b);
        Quad_c = (EditText) findViewById(R.id.Quad_c);
        Cubic_a = (EditText) findViewById(R.id.Cubic_a);
        Cubic_b = (EditText) findViewById(R.id.Cubic_b);
        Cubic_c = (EditText) findViewById(R.id.Cubic_c);
        Cubic_d = (EditText) findViewById(R.id.Cubic_d);
        Quad_a_Not = (EditText) findViewById(R.id.Quad_a_Not);
        Quad_b_Not = (EditText) findViewById(R.id.Quad_b_Not);
        Quad_c_Not = (EditText) findViewById(R.id.Quad_c_Not);
        Cubic_a_Not = (EditText) findViewById(R.id.Cubic_a_Not);
        Cubic_b_Not = (EditText) findViewById(R.id.Cubic_b_Not);
        Cubic_c_Not = (EditText) findViewById(R.id.Cubic_c_Not);
        Cubic_d_Not = (EditText) findViewById(R.id.Cubic_d_Not);
        Quad_Process_a = (Button) findViewById(R.id.Quad_Process_a);
        Quad_Process_b = (Button) findViewById(R.id.Quad_Process_b);
        Quad_Process_c = (Button) findViewById(R.id.Quad_Process_c);
        Cubic_Process_a = (Button) findViewById(R.id.Cubic_Process_a);
        Cubic_Process_b = (Button) findViewById(R.id.Cubic_Process_b);
        Cubic_Process_c = (Button) findViewById(R.id.Cubic_Process_c);
        Cubic_Process_d = (Button) findViewById(R.id.Cubic_Process_d);
        SolveQuad_ButtonNext = (Button) findViewById(R.id.IDSolveQuad_ButtonNext);
        SolveQuad_ButtonBack = (Button) findViewById(R.id.IDSolveQuad_ButtonBack);
        SolveQuad_ButtonSolve = (Button) findViewById(R.id.SolveQuad_ButtonSolve);
        Quad_ButtonANS = (Button) findViewById(R.id.Quad_ButtonANS);

    }

    public void Solve_Equation_PropertiesInitializing() {

        // The quadratic form is the one shown at start.
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.VISIBLE);

        Solve_Equation_SetEditTextProperties(Quad_a);
        Solve_Equation_SetEditTextProperties(Quad_b);
        Solve_Equation_SetEditTextProperties(Quad_c);

        Solve_Equation_SetEditTextProperties(Cubic_a);
        Solve_Equation_SetEditTextProperties(Cubic_b);
        Solve_Equation_SetEditTextProperties(Cubic_c);
        Solve_Equation_SetEditTextProperties(Cubic_d);

        Solve_Equation_SetNotEditTextProperties(Quad_a_Not);
        Solve_Equation_SetNotEditTextProperties(Quad_b_Not);
        Solve_Equation_SetNotEditTextProperties(Quad_c_Not);

        Solve_Equation_SetNotEditTextProperties(Cubic_a_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_b_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_c_Not);
        Solve_Equation_SetNotEditTextProperties(Cubic_d_Not);

    }

    public void Solve_Equation_SetNewViewCenterVertical(View MyEditText) {
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyEditText.setLayoutParams(NewViewParams);
    }

    public void Solve_Equation_SetPowerProperties(LinearLayout MyPower) {

        final EditText BaseText;
        final EditText PowerText;
        LinearLayout BaseLayout;
        LinearLayout PowerLayout;

        // Child 0 of MyPower wraps the base text and child 1 wraps the exponent text.
        Solve_Equation_SetNewViewCenterVertical(MyPower);

        BaseLayout = (LinearLayout) MyPower.getChildAt(0);
        BaseText = (EditText) BaseLayout.getChildAt(0);
        Solve_Equation_SetNotTextNumberProperties(BaseText);

        PowerLayout = (LinearLayout) MyPower.getChildAt(1);
        PowerText = (EditText) PowerLayout.getChildAt(0);

        // With no focus and no touch listener, the exponent cannot receive typed input.
        PowerText.setFocusable(false);
        PowerText.setFocusableInTouchMode(false);
        PowerText.setClickable(false);
        PowerText.setOnTouchListener(null);

    }

    public void Solve_Equation_SetNotTextNumberProperties(EditText TextNumber) {

        Solve_Equation_SetNewViewCenterVertical(TextNumber);

        TextNumber.setFocusable(false);
        TextNumber.setFocusableInTouchMode(false);
        TextNumber.setClickable(false);
        // Clearing the listener removes the focus-and-cursor handling installed by
        // Solve_Equation_PreventKeypad.
        TextNumber.setOnTouchListener(null);

    }

    public void Solve_Equation_SetProcessButtonProperties(Button MyButton, String Process) {

        MyButton.setText(Process);

        // A fixed size of 15 by 30 dp keeps process signs the same width whatever their text.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                dpToPx(15),
                dpToPx(30));

        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyButton.setLayoutParams(NewViewParams);

    }

    /**
     * Hides all four solver panes and swaps the equation-group controls for the quadratic and
     * cubic ones. The Delete All, Backspace, Solve, Next and Back buttons are all swapped
     * together.
     */
    public void QuadCubic_Visibility_Initializing() {
        CubicScroll.setVisibility(View.GONE);
        QuadraticScroll.setVisibility(View.GONE);
        EquationGroup_Solver.setVisibility(View.GONE);
        EquationGroup2_Solver.setVisibility(View.GONE);

        LayoutEquationGroup.setVisibility(View.GONE);
        LayoutQuadratic.setVisibility(View.VISIBLE);

        EquationGroup_ButtonDeleteAll.setVisibility(View.GONE);
        Solve_Equation_ButtonDeleteAll.setVisibility(View.VISIBLE);

        EquationGroup_Backspace.setVisibility(View.GONE);
        QuadCubic_Backspace.setVisibility(View.VISIBLE);

        QuadCubic_StorageLayout.setVisibility(View.VISIBLE);
        AnimateLayout(MainLinearLayout, null, null);

        Quad_ButtonANS.setEnabled(true);

        EquationGroup_ButtonSolve.setVisibility(View.GONE);
        SolveQuad_ButtonSolve.setVisibility(View.VISIBLE);
        EquationGroup_ButtonNext.setVisibility(View.GONE);
        EquationGroup_ButtonBack.setVisibility(View.GONE);
        SolveQuad_ButtonNext.setVisibility(View.VISIBLE);
        SolveQuad_ButtonBack.setVisibility(View.VISIBLE);
    }

    public void Solve_Equation_SetEditTextProperties(EditText MyText) {

        Solve_Equation_PreventKeypad(MyText);
        SetBack_LostFocus(MyText);

    }

    /**
     * Input fields here vanish as soon as they lose focus.
     */
    public void Solve_Equation_SetNotEditTextProperties(final EditText MyText) {

        Solve_Equation_PreventKeypad(MyText);

        MyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    MyText.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Touches are consumed, so the system keyboard and the default cursor placement never run.
     * Focus and cursor position are set by hand here instead.
     */
    public void Solve_Equation_PreventKeypad(final EditText MyEditText) {
        View.OnTouchListener otl = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on every touch event, not only on the first press.
                MyEditText.requestFocus();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Layout layout = ((EditText) v).getLayout();
                        // Adding the scroll offset maps the touch to the right character after the
                        // text has scrolled sideways.
                        float x = event.getX() + MyEditText.getScrollX();
                        int offset = layout.getOffsetForHorizontal(0, x);
                        // When the touch is past the end of the text, the cursor goes to the end.
                        // Otherwise it goes one before the nearest offset. For "123", a touch
                        // nearest the gap after '2' gives offset 2 and puts the cursor at 1. An
                        // offset of 0 leaves the selection unchanged.
                        if (offset > 0)
                            if (x > layout.getLineMax(0))
                                MyEditText.setSelection(offset);     // touch was at end of text
                            else
                                MyEditText.setSelection(offset - 1);
                        break;
                    }
                }
                // Always true, so the EditText's own touch handling never sees the event.
                return true;
            }
        };
        MyEditText.setOnTouchListener(otl);
    }


}
