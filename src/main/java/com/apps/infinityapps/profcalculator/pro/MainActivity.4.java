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

/**
 * Toolbar handlers here insert nested expression layouts (root, power, bows) into the LinearLayout
 * that holds the focused EditText. Each handler splits or moves that field's text according to
 * where the caret is.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public LinearLayout MainLinearLayout;
    public LinearLayout BasicLayout;

    public ImageButton ButtonRoot;
    PopupWindow PopUpRootButton;

    public ImageButton ButtonPower;
    PopupWindow PopUpPowerButton;

    /**
     * Attaches the root insert action to MyButton. It is also reached from the popup through
     * ButtonRoot.performClick().
     */
    public void ClickRoot(ImageButton MyButton) {
        //definition OnClick Butoane
        MyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // If nothing is focused, or the focus is not an EditText inside a
                    // LinearLayout, the cast or getParent throws, and the catch below shows
                    // MessageSelectWhere instead.
                    final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
                    final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
                    final String IDOfFocused = String.valueOf(FocusedText.getId());
                    final String TextOfFocused = FocusedText.getText().toString();
                    final int LengthOfFocused = FocusedText.length();
                    final int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    final int CursorPosition = FocusedText.getSelectionStart();

                    // When the decimal form of the focused view's id contains "12355", nothing is
                    // inserted. The layout is still animated afterwards.
                    if (IDOfFocused.contains("12355")) {
                    } else {

                        // An empty field stays where it is. The new root goes at its index, so the
                        // empty field ends up just after the root.
                        if (LengthOfFocused == 0) {

                            final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                            SetRootProperties(MyRoot);

                            final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                            final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                            final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                            // Focus moves into the root's base so that typing continues inside the
                            // root.
                            Parent.addView(MyRoot, IndexOfFocused);
                            BaseText.requestFocus();

                        } else if (LengthOfFocused > 0) {

                            // With the caret at the start, the whole field is replaced: its entire
                            // text becomes the root's base.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);

                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                                BaseText.setText(TextOfFocused);
                                Parent.addView(MyRoot, IndexOfFocused);

                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                            {
                                // The tail must be captured before the delete below, which removes
                                // it from the field. Example: "123" with the caret at 1 leaves "1"
                                // in the field and puts "23" in the base.
                                final String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                                BaseText.setText(FromCursorToEnd);
                                // The root goes after the field, because the field keeps the text
                                // before the caret.
                                Parent.addView(MyRoot, IndexOfFocused + 1);

                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            }
                            else if (CursorPosition == LengthOfFocused)
                            {
                                final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root_2, null);
                                SetRootProperties(MyRoot);

                                final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                                final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                                final EditText BaseText = (EditText) BaseLayout.getChildAt(0);


                                // With the caret at the end, the field is kept as is and an empty
                                // root follows it. A caret outside 0..length matches no branch, so
                                // nothing is inserted.
                                Parent.addView(MyRoot, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e)
                {
                    // Any failure while reading the focus or rebuilding the layout ends here.
                    MessageSelectWhere();
                }
            }
        });
    }

    /**
     * A long press opens a popup of root choices just above the button. Root, RootWith and Root3
     * handle the popup's items.
     */
    public void SetOnLongClickForRootButton(ImageButton MyButton)
    {
        final ImageButton MyButtonF = MyButton;

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButtonF.getLocationOnScreen(ButtonCords);

                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];

                int ButtonWidth = (int) MyButtonF.getWidth();
                int ButtonHeight = (int) MyButtonF.getHeight();

                final LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_root, null);

                // The popup is as wide as the button plus dpToPx(6), and as tall as three buttons
                // plus dpToPx(10). Example: an 80 px high button gives 240 + dpToPx(10).
                PopUpRootButton = new android.widget.PopupWindow(
                        PopUpButtonLayout,
                        ButtonWidth + dpToPx(6),
                        (ButtonHeight * 3) + dpToPx(10),
                        true);

                // The popup sits dpToPx(3) left of the button and one button height plus dpToPx(5)
                // above it. Example: a button at (200, 1500) that is 80 px high gives x = 200 -
                // dpToPx(3) and y = 1420 - dpToPx(5).
                PopUpRootButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,XLength - dpToPx(3),YLength - (dpToPx(5) + ButtonHeight));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch on the popup's root layout closes it. The field is set to null
                        // so that the next long press builds a new popup.
                        PopUpRootButton.dismiss();
                        PopUpRootButton = null;

                        return true;
                    }
                });

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }

        });
    }

    /**
     * Same insertion as ClickRoot, but uses the root layout, which also has an index field. Only
     * Number 3 fills that field. Any other value leaves it as inflated.
     */
    public void RootMethod(int Number)
    {
        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            final String TextOfFocused = FocusedText.getText().toString();
            final int LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            final int CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {

                if (LengthOfFocused == 0) {

                    final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                    SetRootProperties(MyRoot);

                    final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                    final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    // The layout has the index EditText at child 0 of child 0 and the base at
                    // child 0 of child 1 of child 2. Reordering root.xml breaks these casts.
                    final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                    final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                    final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                    // The background change marks the index as already filled in.
                    if (Number == 3) {
                        PowerText.setText("3");
                        PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                    }

                    Parent.addView(MyRoot, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);

                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyRoot, IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused)
                    {
                        final String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyRoot, IndexOfFocused + 1);

                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    }
                    else if (CursorPosition == LengthOfFocused)
                    {
                        final LinearLayout MyRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.root, null);
                        SetRootProperties(MyRoot);

                        final LinearLayout RightLayout = (LinearLayout) MyRoot.getChildAt(2);
                        final LinearLayout BaseLayout = (LinearLayout) RightLayout.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        final LinearLayout LeftLayout = (LinearLayout)MyRoot.getChildAt(0);
                        final LinearLayout PowerLayout = (LinearLayout)LeftLayout.getChildAt(0);
                        final EditText PowerText = (EditText)PowerLayout.getChildAt(0);

                        if (Number == 3) {
                            PowerText.setText("3");
                            PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);
                        }

                        Parent.addView(MyRoot, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }

    /**
     * Handles the popup item that inserts a plain root.
     */
    public void Root(View view)
    {
        // performClick runs the listener set by ClickRoot, so it must have been attached to
        // ButtonRoot first.
        ButtonRoot.performClick();

        // These popup handlers expect PopUpRootButton to still be showing. They clear it after
        // dismissing.
        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    public void RootWith(View view)
    {
        // 0 matches no index value, so the root's index is left as inflated.
        RootMethod(0);

        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    public void Root3(View view)
    {
        RootMethod(3);

        PopUpRootButton.dismiss();
        PopUpRootButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Attaches the power insert action. The base comes from what sits before the caret: the
     * previous sibling when the caret is at 0, or the whole field when the caret is at the end. A
     * caret in the middle inserts nothing.
     */
    public void ClickPower(ImageButton MyButton) {
        //definition OnClick Butoane
        MyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
                    final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
                    final String IDOfFocused = String.valueOf(FocusedText.getId());
                    final String TextOfFocused = FocusedText.getText().toString();
                    final int LengthOfFocused = FocusedText.length();
                    final int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    final int CursorPosition = FocusedText.getSelectionStart();

                    if (IDOfFocused.contains("12355")) {
                    } else {
                        // At position 0, the sibling just before the field becomes the base of the
                        // power.
                        if (CursorPosition == 0) {
                            // Any failure here, for example when there is no previous LinearLayout
                            // sibling, is swallowed, so no MessageSelectWhere prompt appears.
                            try {
                                LinearLayout BeforeEquation = (LinearLayout) Parent.getChildAt(IndexOfFocused - 1);
                                // The sibling must leave Parent before it can be added to
                                // BaseLayout, because a view can have only one parent.
                                Parent.removeViewAt(IndexOfFocused - 1);

                                final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                                SetPowerProperties(MyPower);

                                final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                                final EditText PowerText = (EditText) PowerLayout.getChildAt(0);

                                final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                                // The inflated placeholder at base index 0 is replaced by the
                                // moved sibling.
                                BaseLayout.removeViewAt(0);
                                BaseLayout.addView(BeforeEquation, 0);

                                // The power takes the sibling's old slot, right before the focused
                                // field.
                                Parent.addView(MyPower, IndexOfFocused - 1);
                                PowerText.requestFocus();
                            } catch (Exception e) {
                            }
                        }
                        else if (CursorPosition == LengthOfFocused)
                        {
                            // With the caret at the end, the field is replaced by a power whose
                            // base holds the field's full text.
                            final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                            SetPowerProperties(MyPower);

                            final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                            final EditText PowerText = (EditText) PowerLayout.getChildAt(0);

                            final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                            final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                            BaseText.setText(TextOfFocused);

                            Parent.removeViewAt(IndexOfFocused);
                            Parent.addView(MyPower, IndexOfFocused);

                            PowerText.requestFocus();
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e)
                {
                    MessageSelectWhere();
                }
            }
        });
    }

    public void SetOnLongClickForPowerButton(ImageButton MyButton)
    {
        final ImageButton MyButtonF = MyButton;

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButtonF.getLocationOnScreen(ButtonCords);

                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];

                int ButtonWidth = (int) MyButtonF.getWidth();
                int ButtonHeight = (int) MyButtonF.getHeight();

                final LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_power, null);

                PopUpPowerButton = new android.widget.PopupWindow(
                        PopUpButtonLayout,
                        ButtonWidth + dpToPx(6),
                        (ButtonHeight * 3) + dpToPx(10),
                        true);

                PopUpPowerButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,XLength - dpToPx(3),YLength - (dpToPx(5) + ButtonHeight));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpPowerButton.dismiss();
                        PopUpPowerButton = null;

                        return true;
                    }
                });

                return true;
            }

        });
    }

    /**
     * Same as ClickPower, but the exponent is filled in with PowerNumber and focus is not moved.
     */
    public void PowerMethod(String PowerNumber)
    {
        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            final String TextOfFocused = FocusedText.getText().toString();
            final int LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            final int CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {
                // A caret in the middle of the text matches neither branch, so nothing is
                // inserted.
                if (CursorPosition == 0) {
                    try {
                        LinearLayout BeforeEquation = (LinearLayout) Parent.getChildAt(IndexOfFocused - 1);
                        Parent.removeViewAt(IndexOfFocused - 1);

                        final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                        SetPowerProperties(MyPower);

                        final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                        final EditText PowerText = (EditText) PowerLayout.getChildAt(0);
                        PowerText.setText(PowerNumber);
                        PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);

                        final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                        BaseLayout.removeViewAt(0);
                        BaseLayout.addView(BeforeEquation, 0);

                        Parent.addView(MyPower, IndexOfFocused - 1);
                    } catch (Exception e) {
                    }
                } else if (CursorPosition == LengthOfFocused) {
                    final LinearLayout MyPower = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
                    SetPowerProperties(MyPower);

                    final LinearLayout PowerLayout = (LinearLayout) MyPower.getChildAt(1);
                    final EditText PowerText = (EditText) PowerLayout.getChildAt(0);
                    PowerText.setText(PowerNumber);
                    PowerText.setBackgroundResource(R.drawable.mypro_text_number_background);

                    final LinearLayout BaseLayout = (LinearLayout) MyPower.getChildAt(0);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                    BaseText.setText(TextOfFocused);

                    // Unlike ClickPower, the field is kept. The power goes before it, and the
                    // field's text moves into the base.
                    Parent.addView(MyPower, IndexOfFocused);

                    // Clearing the field leaves it empty, right after the power.
                    FocusedText.setText("");
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }

    /**
     * Popup item for a plain power. It runs the listener set by ClickPower.
     */
    public void ButtonPower(View view)
    {
        ButtonPower.performClick();

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup items for fixed exponents. They expect PopUpPowerButton to still be showing.
     */
    public void ButtonPower2(View view)
    {
        PowerMethod("2");

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
    }

    public void ButtonPower3(View view)
    {
        PowerMethod("3");

        PopUpPowerButton.dismiss();
        PopUpPowerButton = null;
    }

    /**
     * Inserts a bows layout using the same caret rules as ClickRoot. The base EditText is child 0
     * of the layout's child 1.
     */
    public void ButtonBows(View view)
    {
        int LengthOfFocused;
        int CursorPosition;
        final String TextOfFocused;
        String FromCursorToEnd;

        try {
            final EditText FocusedText = (EditText)getWindow().getCurrentFocus();
            final LinearLayout Parent = (LinearLayout)FocusedText.getParent();
            final String IDOfFocused = String.valueOf(FocusedText.getId());
            TextOfFocused = FocusedText.getText().toString();
            LengthOfFocused = FocusedText.length();
            final int IndexOfFocused = Parent.indexOfChild(FocusedText);
            CursorPosition = FocusedText.getSelectionStart();

            if (IDOfFocused.contains("12355")) {
            } else {

                if (LengthOfFocused == 0) {

                    final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                    SetBowsProperties(MyBows);

                    final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                    final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                    Parent.addView(MyBows, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);

                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyBows, IndexOfFocused);

                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // The tail is taken before the delete. Example: "45+6" with the caret at 2
                        // keeps "45" and moves "+6" into the bows base.
                        FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyBows, IndexOfFocused + 1);

                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        final LinearLayout MyBows = (LinearLayout) getLayoutInflater().inflate(R.layout.bows, null);
                        SetBowsProperties(MyBows);

                        final LinearLayout BaseLayout = (LinearLayout) MyBows.getChildAt(1);
                        final EditText BaseText = (EditText) BaseLayout.getChildAt(0);

                        Parent.addView(MyBows, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e)
        {
            MessageSelectWhere();
        }
    }
}
