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
 * Main calculator screen. The sinh and cosh buttons insert a function block into the row that
 * holds the focused EditText. A long press opens a popup that offers either the plain function or
 * its inverse.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public LinearLayout BasicLayout;

    /**
     * Each kind of function block has its own counter. It is incremented before setId, so a
     * counter holding 0 gives the new block id 1. Cosh and inverse cosh blocks draw from separate
     * counters.
     */
    public int IDForSinh;
    public int IDForSinhInverse;
    public int IDForCosh;
    public int IDForCoshInverse;

    public ImageButton ButtonSinh;
    public ImageButton ButtonCosh;
    /**
     * Each popup field is non-null only while its popup is showing. Every dismissal path sets it
     * back to null.
     */
    PopupWindow PopUpCoshButton;
    PopupWindow PopUpSinhButton;

    public LinearLayout MainLinearLayout;

    /**
     * Registers the cosh insertion on MyButton. Any failure shows MessageSelectWhere instead: no
     * focused view, a focus that is not an EditText, or a parent that is not a LinearLayout.
     */
    public void ClickCosh(ImageButton MyButton)
    {
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insert a cosh function at the cursor of the focused field
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // A field whose id, written in decimal, contains "12355" gets no block. The
                    // layout is still animated below.
                    if (!IDOfFocused.contains("12355")) {
                        // An empty field gets the block inserted before it, at its own index. The
                        // empty field stays in the row, one place to the right.
                        if (LengthOfFocused == 0) {
                            LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCosh, "cosh");
                            IDForCosh++;
                            MyCosh.setId(IDForCosh);
                            // The argument field of a function block is the first child of its
                            // third child.
                            EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyCosh, IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0) {
                            // With the cursor at the start, the focused field is removed and
                            // replaced by the block. All of its text moves into the argument, with
                            // the cursor at 0.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(TextOfFocused);
                                Parent.addView(MyCosh, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                                // The tail must be captured before the delete below changes the
                                // field.
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(FromCursorToEnd);
                                Parent.addView(MyCosh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            } else if (CursorPosition == LengthOfFocused) {
                                LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MyCosh, "cosh");
                                IDForCosh++;
                                MyCosh.setId(IDForCosh);
                                EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                                Parent.addView(MyCosh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e){MessageSelectWhere();}
            }
        });
    }
    /**
     * On long press, opens a popup over the cosh button. Returning true consumes the press, so no
     * ordinary click follows.
     */
    public void SetOnLongClickForCoshButton(ImageButton MyButton){
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_cosh, null);
                // Take d(n) as dpToPx(n), and a 100x80 px button at (200, 500). The popup is
                // 100+d(6) wide and 160+d(8) high. It is drawn at x 200-d(3) and y 500-80-d(5). It
                // therefore overhangs the button by about 3 dp at each side and its bottom, and it
                // extends one button height above it.
                PopUpCoshButton = new PopupWindow(PopUpButtonLayout, ButtonWidth + dpToPx(6), ButtonHeight * 2 + dpToPx(8), true);
                // The popup is created focusable, so a touch outside it also dismisses it.
                PopUpCoshButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength - dpToPx(3), (YLength - (ButtonHeight + dpToPx(5))));

                // Any touch on the popup background closes it and consumes the event. The option
                // buttons inside receive their own clicks.
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpCoshButton.dismiss();
                        PopUpCoshButton = null;
                        return true;
                    }
                });
                return true;
            }
        });
    }
    /**
     * Popup option for plain cosh. It reuses the click listener on ButtonCosh and requires the
     * popup to be showing, or PopUpCoshButton is null. The listener animates the layout itself, so
     * the layout is animated twice.
     */
    public void ButtonCosh(View view) {
        ButtonCosh.performClick();
        PopUpCoshButton.dismiss();
        PopUpCoshButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup option for inverse cosh. It follows the same insertion rules as the plain cosh click,
     * with the label taken from a string resource.
     */
    public void ButtonCosh1(View view){
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    // The cast holds only while the resource is plain text. A styled string comes
                    // back as a Spanned, and the cast throws into the catch.
                    SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                    IDForCoshInverse++;
                    MyCosh.setId(IDForCoshInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyCosh, IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyCosh, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyCosh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        LinearLayout MyCosh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCosh, (String) getText(R.string.coshInverse));
                        IDForCoshInverse++;
                        MyCosh.setId(IDForCoshInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCosh.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCosh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            // The dismissal sits inside the try. If the insertion throws, the popup stays open
            // while the message is shown.
            PopUpCoshButton.dismiss();
            PopUpCoshButton = null;
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e){MessageSelectWhere();}
    }

    /**
     * Registers the sinh insertion on MyButton. The rules on focus, position and failure match the
     * cosh click.
     */
    public void ClickSinh(ImageButton MyButton){
        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insert a sinh function at the cursor of the focused field
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();
                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();
                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();

                    // A field whose id contains "12355" gets no block, but the layout is still
                    // animated.
                    if (!IDOfFocused.contains("12355")) {
                        if (LengthOfFocused == 0) {
                            LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MySinh, "sinh");
                            IDForSinh++;
                            MySinh.setId(IDForSinh);
                            EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                            Parent.addView(MySinh, IndexOfFocused);
                            BaseText.requestFocus();
                        }
                        else if (LengthOfFocused > 0) {
                            // The focused field is replaced and its text becomes the argument,
                            // with the cursor at the start.
                            if (CursorPosition == 0) {
                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(TextOfFocused);
                                Parent.addView(MySinh, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);
                            }
                            else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                BaseText.setText(FromCursorToEnd);
                                Parent.addView(MySinh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);
                            } else if (CursorPosition == LengthOfFocused) {
                                LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                                SetFunctionProperties(MySinh, "sinh");
                                IDForSinh++;
                                MySinh.setId(IDForSinh);
                                EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                                Parent.addView(MySinh, IndexOfFocused + 1);
                                BaseText.requestFocus();
                            }
                        }
                    }
                    AnimateLayout(BasicLayout, null, null);
                }
                catch (Exception e){MessageSelectWhere();}
            }
        });
    }
    /**
     * On long press, shows the sinh popup with the same size and offset as the cosh popup.
     */
    public void SetOnLongClickForSinhButton(ImageButton MyButton){
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_sinh, null);
                PopUpSinhButton = new PopupWindow(PopUpButtonLayout, ButtonWidth + dpToPx(6), ButtonHeight * 2 + dpToPx(8), true);
                PopUpSinhButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength - dpToPx(3), (YLength - (ButtonHeight + dpToPx(5))));

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpSinhButton.dismiss();
                        PopUpSinhButton = null;
                        return true;
                    }
                });
                return true;
            }
        });
    }
    /**
     * Popup option for plain sinh. It requires PopUpSinhButton to be non-null, which holds only
     * while the popup is showing.
     */
    public void ButtonSinh(View view) {
        ButtonSinh.performClick();
        PopUpSinhButton.dismiss();
        PopUpSinhButton = null;
        AnimateLayout(BasicLayout, null, null);
    }

    /**
     * Popup option for inverse sinh. Its ids come from IDForSinhInverse, separate from plain sinh
     * blocks.
     */
    public void ButtonSinh1(View view){
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                    // Like the cosh label, this resource must be unstyled for the String cast to
                    // succeed.
                    SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                    IDForSinhInverse++;
                    MySinh.setId(IDForSinhInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                    Parent.addView(MySinh, IndexOfFocused);
                    BaseText.requestFocus();
                }
                else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {
                        Parent.removeViewAt(IndexOfFocused);
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MySinh, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    }
                    else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MySinh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {
                        LinearLayout MySinh = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySinh, (String) getText(R.string.SinhInverse));
                        IDForSinhInverse++;
                        MySinh.setId(IDForSinhInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySinh.getChildAt(2)).getChildAt(0);
                        Parent.addView(MySinh, IndexOfFocused + 1);
                        BaseText.requestFocus();
                    }
                }
            }
            // This is reached only if the insertion did not throw. Otherwise the popup remains
            // open.
            PopUpSinhButton.dismiss();
            PopUpSinhButton = null;
            AnimateLayout(BasicLayout, null, null);
        }
        catch (Exception e){MessageSelectWhere();}
    }

}
