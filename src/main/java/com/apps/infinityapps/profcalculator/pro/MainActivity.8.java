package com.apps.infinityapps.profcalculator.pro;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/*
 * Handlers that insert and split the tanh and inverse tanh function blocks in the
 * expression fields, the long-press popup of the tanh button, the long press that
 * adds "e", and the "×10^" shortcut.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public LinearLayout MainLinearLayout;
    public LinearLayout BasicLayout;

    public ImageButton ButtonPower;
    public ImageButton ButtonTanh;
    public ImageButton ButtonTan;
    public int IDForTanh;
    public int IDForTanhInverse;

    PopupWindow PopUpTanhButton;
    PopupWindow PopUpTanButton;

    /**
     * Wires the tanh button to insert a tanh block relative to the focused field and its cursor.
     */
    public void ClickTanh(final ImageButton MyButton){

        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // Fields whose id, written in decimal, contains "12355" get no tanh block, but
                    // the layout animation below still runs.
                    if (!IDOfFocused.contains("12355"))
                    {
                        if (LengthOfFocused == 0)
                        {
                            LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTanh,"tanh");

                            // The counter goes up before setId, so each new tanh block takes a
                            // number not yet used by this counter.
                            IDForTanh++;
                            MyTanh.setId(IDForTanh);
                            // This relies on the function layout holding a layout as its third
                            // child with the base EditText first. A different structure throws,
                            // and the catch below handles it.
                            LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                            EditText BaseText = (EditText) OrangeLayout.getChildAt(0);

                            // An empty field gets the block inserted at its own index, which
                            // pushes the empty field to just after the block.
                            Parent.addView(MyTanh,IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0)
                        {
                            if (CursorPosition == 0)
                            {
                                // With the cursor at 0, the whole field is replaced. Its text
                                // moves into the block's base field at the same index.
                                Parent.removeViewAt(IndexOfFocused);

                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) OrangeLayout.getChildAt(0);
                                BaseText.setText(TextOfFocused);

                                Parent.addView(MyTanh,IndexOfFocused);

                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                            {
                                // A cursor inside the text splits the field. For "1234" with the
                                // cursor at 2, the field keeps "12", the base gets "34", and the
                                // cursor lands at the start of "34".
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition,LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition,LengthOfFocused));

                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) OrangeLayout.getChildAt(0);
                                BaseText.setText(FromCursorToEnd);

                                // The tail block goes after the head field so that reading order
                                // is kept.
                                Parent.addView(MyTanh,IndexOfFocused+1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            }
                            else if (CursorPosition == LengthOfFocused)
                            {
                                LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyTanh,"tanh");

                                IDForTanh++;
                                MyTanh.setId(IDForTanh);
                                LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                                EditText BaseText = (EditText) OrangeLayout.getChildAt(0);

                                // With the cursor at the end, an empty block is added after the
                                // field and the field's text is left as it is.
                                Parent.addView(MyTanh,IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }

                    AnimateLayout(BasicLayout,null,null);
                }
                catch (Exception e){
                    // Reached when nothing is focused, when the focus is not an EditText inside a
                    // LinearLayout, or when any step above throws.
                    MessageSelectWhere();
                }

            }
        });

    }

    /**
     * A long press on the tanh button opens a focusable popup drawn just above the button.
     */
    public void SetOnLongClickForTanhButton(final ImageButton MyButton){

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_tanh,null);
                // The popup is 6dp wider than the button and two button heights plus 8dp tall. For
                // a 60x60 px button at density 1, that gives 66x128 px.
                PopUpTanhButton = new PopupWindow(
                        PopUpButtonLayout,
                        dpToPx(6) + ButtonWidth,
                        ButtonHeight*2 + dpToPx(8),
                        true);
                // The popup is placed 3dp left of the button and one button height plus 5dp above
                // its top. For a button at (100,500), it appears at (97,435).
                PopUpTanhButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength - dpToPx(3) , YLength - (dpToPx(5) + ButtonHeight));

                // Touching the popup anywhere closes it
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpTanhButton.dismiss();
                        PopUpTanhButton = null;
                        return true;
                    }
                });
                // Returning true consumes the long press, so the normal click handler does not
                // also fire.
                return true;
            }
        });

    }

    public void ButtonTanh(View view){
        // Delegates to the tan button's click handler, then closes the tan popup.
        ButtonTan.performClick();
        PopUpTanButton.dismiss();
        PopUpTanhButton = null;
        AnimateLayout(BasicLayout,null,null);
    }

    /**
     * Popup entry for inverse tanh. It follows the same four cursor cases as the tanh click, but
     * labels the block with the tanhInverse string.
     */
    public void ButtonTanh1(View view){

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355"))
            {
                if (LengthOfFocused == 0)
                {
                    LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                    // This uses its own counter, separate from IDForTanh.
                    IDForTanhInverse++;
                    MyTanh.setId(IDForTanhInverse);
                    LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                    EditText BaseText = (EditText) OrangeLayout.getChildAt(0);

                    Parent.addView(MyTanh,IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0)
                {
                    if (CursorPosition == 0)
                    {
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) OrangeLayout.getChildAt(0);
                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyTanh,IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                    {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition,LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition,LengthOfFocused));

                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) OrangeLayout.getChildAt(0);
                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyTanh,IndexOfFocused+1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    }
                    else if (CursorPosition == LengthOfFocused)
                    {
                        LinearLayout MyTanh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTanh,(String) getText(R.string.tanhInverse));

                        IDForTanhInverse++;
                        MyTanh.setId(IDForTanhInverse);
                        LinearLayout OrangeLayout = (LinearLayout) MyTanh.getChildAt(2);
                        EditText BaseText = (EditText) OrangeLayout.getChildAt(0);

                        Parent.addView(MyTanh,IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }

            // The dismissal comes after the insertion. If no tanh popup is showing, the throw
            // lands in the catch after the block is already in place.
            PopUpTanhButton.dismiss();
            PopUpTanhButton = null;
            AnimateLayout(BasicLayout,null,null);
        }

        catch (Exception e){
            MessageSelectWhere();
        }

    }

    public void SetLongClickForPiExposition(final ImageButton MyButton){

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press inserts "e". Returning true keeps the short-press action from also
                // running.
                AddNewNumber("e");

                return true;
            }
        });

    }

    /**
     * Turns the number before the cursor into "number×10^". For example, "3" becomes 3 × 10 with
     * the power applied next.
     */
    public void ButtonTenMultiplication(View view){

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            int LengthOfFocused = FocusedText.length();
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused != 0)
                {
                    // This only acts when the cursor is at the end of a non-empty field. In every
                    // other case nothing is inserted.
                    if (CursorPosition == LengthOfFocused) {
                        AddProcessButton("×");
                        // AddProcessButton is expected to move focus to a new field, so focus is
                        // read again rather than reusing FocusedText.
                        EditText NewFocusedText = (EditText) getWindow().getCurrentFocus();
                        NewFocusedText.setText("10");
                        NewFocusedText.setSelection(NewFocusedText.length());

                        // The power handler runs with the cursor after "10", so the exponent
                        // attaches to the 10.
                        ButtonPower.performClick();
                    }
                }
            }

            AnimateLayout(BasicLayout,null,null);
        }

        catch (Exception e){
            MessageSelectWhere();
        }

    }

}
