package com.apps.infinityapps.profcalculator.pro;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Activity whose input is a tree of LinearLayouts holding EditTexts and operator Buttons. The
 * layout kind is told apart by substrings of each view's id.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public boolean Animation = true;
    public LinearLayout BasicLayout;
    public LinearLayout OutPutLayout;


    public Button ButtonDeleteAll;


    //onclick for BUTTON BACKSPACE
    public void ButtonBackspace(View view){
        // Any failed cast or null view anywhere below ends up in the outer catch. The edit then
        // stops where it was, and AnimateLayout is not called.
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            int CursorPosition = FocusedText.getSelectionStart();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            String IDOfParent = String.valueOf(Parent.getId());
            // break label at the end of the equation lookup leaves this whole if, skipping the
            // join below and going straight to AnimateLayout.
            label:
            if (IDOfFocused.contains("12355")) {
                if (CursorPosition != 0) {
                    // delete changes the Editable in place and setText re-applies it, moving the
                    // cursor, so the selection is restored one place left. For example, "125" with
                    // the cursor at 3 becomes "12" with the cursor at 2.
                    FocusedText.setText(FocusedText.getText().delete(CursorPosition - 1, CursorPosition));
                    FocusedText.setSelection(CursorPosition - 1);

                } else {

                    LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();
                    String IDOfParentOfParent = String.valueOf(ParentOfParent.getId());

                    //FOR FRACTION
                    if (IDOfParentOfParent.contains("37844")) {
                        // Parent2 is the same view as ParentOfParent, and Parent3 is its parent.
                        LinearLayout Parent2 = (LinearLayout) Parent.getParent();
                        LinearLayout Parent3 = (LinearLayout) Parent2.getParent();//Full Fraction
                        LinearLayout Parent2Right = (LinearLayout) Parent3.getChildAt(2);
                        LinearLayout MyLineLayout = (LinearLayout) Parent2Right.getChildAt(1);
                        int CountMyLine = MyLineLayout.getChildCount();
                        View CurrentView;
                        LinearLayout Parent4 = (LinearLayout) Parent3.getParent();
                        int IndexOfParent3 = Parent4.indexOfChild(Parent3);
                        Parent4.removeViewAt(IndexOfParent3);
                        // The fraction is removed first and its children are re-inserted at its
                        // old index from last to first, which keeps their order. A, B, C go in as
                        // C, then B before C, then A before B. Each child is detached before
                        // addView because a view can only have one parent.
                        for (int i = CountMyLine - 1; i >= 0; i--) {
                            CurrentView = MyLineLayout.getChildAt(i);
                            MyLineLayout.removeViewAt(i);
                            Parent4.addView(CurrentView, IndexOfParent3);
                        }
                        EditText FirstText = (EditText) Parent4.getChildAt(IndexOfParent3);
                        FirstText.setVisibility(View.VISIBLE);
                        FirstText.requestFocus();
                        // to set the cursor to the start of the text
                        FirstText.setSelection(0);

                        try {
                            boolean TF = false;
                            EditText LastText;
                            int i2 = CountMyLine - 1;
                            // Scans back from the last lifted child, dropping hidden texts until a
                            // visible one is found. For example, with the block at index 4 and 3
                            // children, index 6 is tried first, and the view after the block sits
                            // at 4+3=7. Each removed hidden text lowers both numbers. If no
                            // visible text is found, getChildAt runs out of range and returns
                            // null, and the catch ends the merge with the removals already made.
                            do {
                                LastText = (EditText) Parent4.getChildAt(IndexOfParent3 + i2);
                                if (LastText.getVisibility()==View.VISIBLE)
                                    TF =true;
                                else {
                                    i2--;
                                    CountMyLine--;
                                    Parent4.removeView(LastText);
                                }
                            } while (!TF);
                            // If the view after the block is not an EditText, the cast throws and
                            // nothing is merged. Hidden texts removed above stay removed.
                            EditText AfterText = (EditText) Parent4.getChildAt(IndexOfParent3 + CountMyLine);
                            String TextAfterText = AfterText.getText().toString();
                            Parent4.removeView(AfterText);

                            // insert edits LastText's own Editable in place, so the text of the
                            // view after the lifted block ends up appended to LastText. AfterText
                            // has already been detached by then.
                            AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                        } catch (Exception ignored) {
                        }
                        // to join the FirstText with
                        // the text before the FirstText
                        try {
                            // Joins the first lifted text onto the text before the block and puts
                            // the cursor at the join point. For example, "12" plus "3" gives "123"
                            // with the cursor at 2. At index 0 getChildAt(-1) is null, so the
                            // catch skips the join.
                            EditText BeforeText = (EditText) Parent4.getChildAt(IndexOfParent3 - 1);
                            BeforeText.setVisibility(View.VISIBLE);
                            String TextFocused = FirstText.getText().toString();
                            int LengthBeforeText = BeforeText.length();
                            BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                            BeforeText.requestFocus();
                            BeforeText.setSelection(LengthBeforeText);
                            Parent4.removeViewAt(IndexOfParent3);

                        } catch (Exception ignored) {
                        }

                    } else if (IDOfParentOfParent.contains("49922")) {//FOR POWER
                        if (IndexOfFocused == 0) {
                            LinearLayout BaseLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                            ForBackspace1(BaseLayout);
                        } else if (IndexOfFocused > 0) {
                            try {
                                // Expects an operator Button right before the focused text. If
                                // that view is anything else, the cast throws before anything is
                                // removed.
                                Button BeforeProcessButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Parent.removeView(BeforeProcessButton);
                                // Removing the button at IndexOfFocused-1 does not shift index
                                // IndexOfFocused-2, so this is still the view before the button.
                                // When IndexOfFocused is 1, this is getChildAt(-1), which is null.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfFocused - 2);

                                if (BeforeText != null) {
                                    // An empty focused text is simply dropped and the cursor goes
                                    // to the end of BeforeText. Otherwise its text is appended and
                                    // the cursor sits at the join.
                                    if (FocusedText.length() == 0) {
                                        BeforeText.requestFocus();
                                        int Length = BeforeText.length();
                                        BeforeText.setSelection(Length);
                                        Parent.removeView(FocusedText);
                                    } else {
                                        String TextFocused = FocusedText.getText().toString();
                                        Parent.removeView(FocusedText);
                                        BeforeText.requestFocus();
                                        int Length = BeforeText.length();
                                        BeforeText.setText(BeforeText.getText().insert(Length, TextFocused));
                                        BeforeText.setSelection(Length);
                                    }
                                } else Parent.removeView(BeforeText);
                            } catch (Exception ignored) {
                            }
                        }
                        //FOR PARENTHESES
                    } else if ((IndexOfFocused == 1) && (IDOfParent.contains("46688"))) {
                        // Child 3 holds the content. It is lifted out in place of Parent using the
                        // same reverse-insert order as the fraction case.
                        LinearLayout BaseLayout = (LinearLayout) Parent.getChildAt(3);
                        int CountBaseLayout = BaseLayout.getChildCount();

                        int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                        ParentOfParent.removeView(Parent);
                        View CurrentView;
                        for (int j = CountBaseLayout - 1; j >= 0; j--) {
                            CurrentView = BaseLayout.getChildAt(j);
                            BaseLayout.removeViewAt(j);
                            ParentOfParent.addView(CurrentView, IndexOfParent);
                        }

                        EditText FirstText = (EditText) ParentOfParent.getChildAt(IndexOfParent);
                        FirstText.setVisibility(View.VISIBLE);
                        FirstText.requestFocus();
                        // to set the cursor to the start of the text
                        FirstText.setSelection(0);

                        try {
                            boolean TF = false;
                            EditText LastText;
                            int i2 = CountBaseLayout - 1;
                            do {
                                LastText = (EditText) ParentOfParent.getChildAt(IndexOfParent + i2);
                                if (LastText.getVisibility()==View.VISIBLE)
                                    TF =true;
                                else {
                                    i2--;
                                    CountBaseLayout--;
                                    ParentOfParent.removeView(LastText);
                                }
                            } while (!TF);
                            EditText AfterText = (EditText) ParentOfParent.getChildAt(IndexOfParent + CountBaseLayout);
                            String TextAfterText = AfterText.getText().toString();
                            ParentOfParent.removeView(AfterText);

                            AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                        } catch (Exception ignored) {
                        }
                        // to join the FirstText with
                        // the text before the FirstText
                        try {
                            EditText BeforeText = (EditText) ParentOfParent.getChildAt(IndexOfParent - 1);
                            BeforeText.setVisibility(View.VISIBLE);
                            String TextFocused = FirstText.getText().toString();
                            int LengthBeforeText = BeforeText.length();
                            BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                            BeforeText.requestFocus();
                            BeforeText.setSelection(LengthBeforeText);
                            ParentOfParent.removeViewAt(IndexOfParent);

                        } catch (Exception ignored) {
                        }

                    }
                }
            } else if (!IDOfFocused.contains("12355")) {
                if (CursorPosition > 0) {
                    FocusedText.setText(FocusedText.getText().delete(CursorPosition - 1, CursorPosition));
                    FocusedText.setSelection(CursorPosition - 1);

                } else if (CursorPosition == 0) {
                    if (IndexOfFocused != 0) {
                        if (IndexOfFocused > 0) {
                            LinearLayout MyEquation = null;
                            try {
                                Button BeforeProcessButton = (Button) Parent.getChildAt(IndexOfFocused - 1);
                                Parent.removeView(BeforeProcessButton);
                            } catch (Exception e) {
                                // no operator button before the text: step into the nearest equation layout
                                boolean F = true;
                                int i = IndexOfFocused;
                                // Walks left from the focused text until a child casts to
                                // LinearLayout. At index 0, getChildAt(-1) returns null, the cast
                                // passes, and the id lookup throws into the outer catch.
                                while (F) {
                                    try {
                                        MyEquation = (LinearLayout) Parent.getChildAt(i - 1);
                                        F = false;
                                    } catch (Exception e2) {
                                        i--;
                                    }
                                }
                                String IDOfEquation = String.valueOf(MyEquation.getId());

                                // These checks are separate ifs, not else-ifs. An id containing
                                // several of the sequences calls ForBackspace1 more than once, and
                                // the last call decides the focus.
                                if (IDOfEquation.contains("46622")) {
                                    LinearLayout AboveLayout = (LinearLayout) MyEquation.getChildAt(0);
                                    ForBackspace1(AboveLayout);
                                }
                                if (IDOfEquation.contains("46633")) {
                                    LinearLayout InnerFraction = (LinearLayout) MyEquation.getChildAt(1);
                                    LinearLayout AboveLayout = (LinearLayout) InnerFraction.getChildAt(0);
                                    ForBackspace1(AboveLayout);
                                }
                                if (IDOfEquation.contains("3771")) {
                                    LinearLayout RightLayout = (LinearLayout) MyEquation.getChildAt(2);
                                    LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                    ForBackspace1(BaseLayout);
                                }
                                if (IDOfEquation.contains("49922")) {
                                    LinearLayout PowerLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    ForBackspace1(PowerLayout);
                                }
                                if (IDOfEquation.contains("543")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(2);
                                    ForBackspace1(BaseLayout);
                                }
                                if (IDOfEquation.contains("46688")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(3);
                                    ForBackspace1(BaseLayout);
                                }
                                if (IDOfEquation.contains("57799")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    ForBackspace1(BaseLayout);
                                }
                                if (IDOfEquation.contains("42233")) {
                                    LinearLayout BaseLayout = (LinearLayout) MyEquation.getChildAt(1);
                                    ForBackspace1(BaseLayout);
                                }
                                // Backspace after a block only moves the cursor into it; nothing
                                // is deleted.
                                break label;
                            }
                            try {
                                // Same index rule as above. The button at IndexOfFocused-1 is
                                // already gone and IndexOfFocused-2 is unaffected.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfFocused - 2);
                                    if (BeforeText != null) {
                                        if (FocusedText.length() == 0) {
                                            BeforeText.requestFocus();
                                            Parent.removeView(FocusedText);
                                        } else {
                                            String TextFocused = FocusedText.getText().toString();
                                            Parent.removeView(FocusedText);
                                            BeforeText.requestFocus();
                                            int Length = BeforeText.length();
                                            BeforeText.setText(BeforeText.getText().insert(Length, TextFocused));
                                            BeforeText.setSelection(Length);
                                        }
                                    } else Parent.removeView(BeforeText);

                            } catch (Exception ignored) {
                            }
                        }
                    } else if ((IndexOfFocused == 0)) {

                        // At the start of the first text of a parent whose id contains 11223344,
                        // nothing is edited; only AnimateLayout runs.
                        if (!IDOfParent.contains("11223344")) {
                            LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();
                            String IDOfParentOfParent = String.valueOf(ParentOfParent.getId());
                            if (IDOfParentOfParent.contains("46644")) {
                                int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                                // Index 2 moves focus to the end of child 0. Any other index moves
                                // it to child 0 of the layout one level further up.
                                if (IndexOfParent == 2) {
                                    LinearLayout AboveLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                                    ForBackspace1(AboveLayout);
                                } else {
                                    LinearLayout PofPofP = (LinearLayout) ParentOfParent.getParent();
                                    LinearLayout LeftLayout = (LinearLayout) PofPofP.getChildAt(0);
                                    ForBackspace1(LeftLayout);
                                }
                            } else if (IDOfParentOfParent.contains("46688")) {
                                // Only moves focus to child 1; the cursor stays wherever
                                // requestFocus leaves it.
                                EditText WithText = (EditText) ParentOfParent.getChildAt(1);
                                WithText.requestFocus();

                            } else if (IDOfParentOfParent.contains("37811")) {
                                int CountMyLine = Parent.getChildCount();
                                LinearLayout Parent2=(LinearLayout)Parent.getParent();
                                LinearLayout Parent3 = (LinearLayout) Parent2.getParent();//Full Fraction
                                LinearLayout Parent4 = (LinearLayout) Parent3.getParent();
                                int IndexOfParent3 = Parent4.indexOfChild(Parent3);
                                Parent4.removeViewAt(IndexOfParent3);
                                for (int i = CountMyLine - 1; i >= 0; i--) {
                                    View CurrentView = Parent.getChildAt(i);
                                    Parent.removeViewAt(i);
                                    Parent4.addView(CurrentView, IndexOfParent3);
                                }
                                EditText FirstText = (EditText) Parent4.getChildAt(IndexOfParent3);
                                FirstText.setVisibility(View.VISIBLE);
                                FirstText.requestFocus();
                                // to set the cursor to the start of the text
                                FirstText.setSelection(0);

                                try {
                                    boolean TF = false;
                                    EditText LastText;
                                    int i2 = CountMyLine - 1;
                                    do {
                                        LastText = (EditText) Parent4.getChildAt(IndexOfParent3 + i2);
                                        if (LastText.getVisibility()==View.VISIBLE)
                                            TF =true;
                                        else {
                                            i2--;
                                            CountMyLine--;
                                            Parent4.removeView(LastText);
                                        }
                                    } while (!TF);
                                    EditText AfterText = (EditText) Parent4.getChildAt(IndexOfParent3 + CountMyLine);
                                    String TextAfterText = AfterText.getText().toString();
                                    Parent4.removeView(AfterText);

                                    AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                } catch (Exception ignored) {
                                }
                                // to join the FirstText with
                                // the text before the FirstText
                                try {
                                    EditText BeforeText = (EditText) Parent4.getChildAt(IndexOfParent3 - 1);
                                    BeforeText.setVisibility(View.VISIBLE);
                                    // FocusedText was child 0 of Parent, so it is the same view as
                                    // FirstText after the lift.
                                    String TextFocused = FocusedText.getText().toString();
                                    int LengthBeforeText = BeforeText.length();
                                    BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                    BeforeText.requestFocus();
                                    BeforeText.setSelection(LengthBeforeText);
                                    Parent4.removeViewAt(IndexOfParent3);

                                } catch (Exception ignored) {
                                }

                            } else if (IDOfParentOfParent.contains("37833")) {
                                LinearLayout PofPofP = (LinearLayout) ParentOfParent.getParent();
                                LinearLayout LeftLayout = (LinearLayout) PofPofP.getChildAt(0);
                                LinearLayout TextNumberLayout = (LinearLayout) LeftLayout.getChildAt(0);
                                // Focus goes to the first text of the first child of the left
                                // layout. No cursor position is set.
                                EditText WithText = (EditText) TextNumberLayout.getChildAt(0);
                                WithText.requestFocus();

                            } else if (IDOfParentOfParent.contains("46622")) {
                                int IndexOfParent = ParentOfParent.indexOfChild(Parent);
                                if (IndexOfParent == 2) {
                                    LinearLayout AboveLayout = (LinearLayout) ParentOfParent.getChildAt(0);
                                    ForBackspace1(AboveLayout);
                                } else {

                                    LinearLayout PofPofP = (LinearLayout) ParentOfParent.getParent();
                                    int CountParent = Parent.getChildCount();


                                    int IndexOfParentOfParent = PofPofP.indexOfChild(ParentOfParent);
                                    // Replaces the whole ParentOfParent with Parent's children.
                                    // Its other children are discarded along with it.
                                    PofPofP.removeView(ParentOfParent);
                                    for (int i = CountParent - 1; i >= 0; i--) {
                                        View CurrentView = Parent.getChildAt(i);
                                        Parent.removeViewAt(i);
                                        PofPofP.addView(CurrentView, IndexOfParentOfParent);
                                    }

                                    EditText FirstText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent);
                                    FirstText.setVisibility(View.VISIBLE);
                                    FirstText.requestFocus();
                                    // to set the cursor to the start of the text
                                    FirstText.setSelection(0);

                                    try {
                                        boolean TF = false;
                                        EditText LastText;
                                        int i2 = CountParent - 1;
                                        do {
                                            LastText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent + i2);
                                            if (LastText.getVisibility()==View.VISIBLE)
                                                TF =true;
                                            else {
                                                i2--;
                                                CountParent--;
                                                PofPofP.removeView(LastText);
                                            }
                                        } while (!TF);
                                        EditText AfterText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent + CountParent);
                                        String TextAfterText = AfterText.getText().toString();
                                        PofPofP.removeView(AfterText);

                                        AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                    } catch (Exception ignored) {
                                    }
                                    // to join the FirstText with
                                    // the text before the FirstText
                                    try {
                                        EditText BeforeText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent - 1);
                                        BeforeText.setVisibility(View.VISIBLE);
                                        // FocusedText is child 0 of Parent, which was lifted
                                        // first, so this is the text of FirstText.
                                        String TextFocused = FocusedText.getText().toString();
                                        int LengthBeforeText = BeforeText.length();
                                        BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                        BeforeText.requestFocus();
                                        BeforeText.setSelection(LengthBeforeText);
                                        PofPofP.removeViewAt(IndexOfParentOfParent);

                                    } catch (Exception ignored) {
                                    }
                                }
                            } else if ((IDOfParentOfParent.contains("46633")) || (IDOfParentOfParent.contains("49922"))
                                    || (IDOfParentOfParent.contains("543")) || (IDOfParentOfParent.contains("57799")) || (IDOfParentOfParent.contains("42233"))) {

                                LinearLayout PofPofP = (LinearLayout) ParentOfParent.getParent();
                                int CountParent = Parent.getChildCount();


                                int IndexOfParentOfParent = PofPofP.indexOfChild(ParentOfParent);
                                // Same lift as the 46622 case, for every id listed in the
                                // condition.
                                PofPofP.removeView(ParentOfParent);
                                for (int i = CountParent - 1; i >= 0; i--) {
                                    View CurrentView = Parent.getChildAt(i);
                                    Parent.removeViewAt(i);
                                    PofPofP.addView(CurrentView, IndexOfParentOfParent);
                                }

                                EditText FirstText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent);
                                FirstText.setVisibility(View.VISIBLE);
                                FirstText.requestFocus();
                                // to set the cursor to the start of the text
                                FirstText.setSelection(0);

                                try {
                                    boolean TF = false;
                                        EditText LastText;
                                        int i2 = CountParent - 1;
                                        do {
                                            LastText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent + i2);
                                            if (LastText.getVisibility()==View.VISIBLE)
                                                TF =true;
                                            else {
                                                i2--;
                                                CountParent--;
                                                PofPofP.removeView(LastText);
                                            }
                                        } while (!TF);
                                    EditText AfterText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent + CountParent);
                                    String TextAfterText = AfterText.getText().toString();
                                    PofPofP.removeView(AfterText);

                                    AfterText.setText(LastText.getText().insert(LastText.length(), TextAfterText));


                                } catch (Exception ignored) {
                                }
                                // to join the FirstText with
                                // the text before the FirstText
                                try {
                                    EditText BeforeText = (EditText) PofPofP.getChildAt(IndexOfParentOfParent - 1);
                                    BeforeText.setVisibility(View.VISIBLE);
                                    String TextFocused = FocusedText.getText().toString();
                                    int LengthBeforeText = BeforeText.length();
                                    BeforeText.setText(BeforeText.getText().insert(LengthBeforeText, TextFocused));
                                    BeforeText.requestFocus();
                                    BeforeText.setSelection(LengthBeforeText);
                                    PofPofP.removeViewAt(IndexOfParentOfParent);

                                } catch (Exception ignored) {
                                }

                            }
                        }
                    }
                }
            }
            // Runs only when no exception escaped above.
            AnimateLayout(BasicLayout, null, null);
        }

        catch (Exception e2) {
        }
    }

    // focuses the last visible text of the layout, or adds a new one if there is none
    public void ForBackspace1(LinearLayout MyLayout) {
        // Walks children from last to first and focuses the first visible EditText, with the
        // cursor at its end. A child that is not an EditText throws, so a new text_number is
        // appended instead of skipping past it. The same happens for an empty layout or when the
        // walk passes index 0, since getChildAt(-1) returns null.
        boolean F = true;
        int Count = MyLayout.getChildCount();
        int i = Count - 1;
        while (F) {
            try {
                EditText LastText = (EditText) MyLayout.getChildAt(i);
                if (LastText.getVisibility()==View.VISIBLE) {
                    F = false;
                    LastText.requestFocus();
                    // to set the cursor to the end of the text
                    LastText.setSelection(LastText.length());
                } else {
                    i--;
                }

            } catch (Exception e) {
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewTextNumber);
                MyLayout.addView(NewTextNumber);
                NewTextNumber.requestFocus();
                F = false;
            }
        }
    }

    //onclick for BUTTON DeleteAll (C)
    public void ButtonDeleteAll(View view){
        // The throwaway Button and EditText exist only until removeAllViews on the next line.
        // Focus sits on the throwaway text at the moment everything is cleared.
        Button newButton=new Button(this);EditText placeholder=new EditText(this);
        BasicLayout.addView(newButton);BasicLayout.addView(placeholder);
        placeholder.requestFocus();BasicLayout.removeAllViews();
        final EditText NewEditText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
        SetTextNumberProperties(NewEditText);
        // The fresh text goes in at index 0 and takes focus, so the next key press has a target.
        BasicLayout.addView(NewEditText, 0);
        NewEditText.requestFocus();
        IDInitializing();
        OutPutLayout.removeAllViews();
        final EditText NewResultText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
        SetTextNumberProperties(NewResultText);
        // The result text is display-only: not focusable, not clickable, and it starts at "0.0".
        NewResultText.setFocusable(false);NewResultText.setClickable(false);
        NewResultText.setText("0.0");
        OutPutLayout.addView(NewResultText);
        // In this declaration, Animation resolves to the android type, not the boolean field of
        // the same name, because it stands in a type position.
        Animation EnterRight= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.inter_right_fade_in);
        Animation EnterLeft=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.enter_left_fade_in);
        BasicLayout.startAnimation(EnterRight);OutPutLayout.startAnimation(EnterLeft);
    }

}
