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
 * Main activity. This part holds the click and long-press handling for the sine, tangent and
 * cosine buttons and their inverse forms, which insert function fields into the focused input row.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

   /**
    * Container the long-press popups are anchored to when shown.
    */
   public LinearLayout MainLinearLayout;
   public LinearLayout BasicLayout;
   /**
    * Per-function counters for view ids. Each insertion increments the counter before setId, so a
    * new function view gets the incremented value. Each function kind has its own counter.
    */
   public int IDForTan;
   public int IDForSinInverse;
   public int IDForCosInverse;
    public int IDForTanInverse;
   public int IDForCos;

   public ImageButton ButtonCos;
    /**
     * Each popup field is set when its long-press popup is shown and set back to null when that
     * popup is dismissed.
     */
    PopupWindow PopUpTanButton;
    PopupWindow PopUpCosButton;
    PopupWindow PopUpSinButton;
   public ImageButton ButtonTan;

/**
 * Inserts an inverse-sine function field into the focused input row, then closes the sine popup.
 * Where the field goes depends on the caret position in the focused EditText.
 */
public void ButtonSin1(View view) {
        try {
            // Any failure on the way lands in the catch and shows MessageSelectWhere(). This
            // covers nothing focused, focus not being an EditText, a parent that is not a
            // LinearLayout, and PopUpSinButton being null at dismiss.
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();
            // If the focused id's decimal form contains "12355", nothing is inserted, but the
            // popup is still closed and the layout animated.
            if (!IDOfFocused.contains("12355")) {
                // Empty field: the function is added at the field's own index, which pushes the
                // empty field to just after it.
                if (LengthOfFocused == 0) {
                    // get new layout id and information for it

                    LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    // SetFunctionProperties runs before the id and base text are set, so it sees a
                    // fresh function layout.
                    SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                    IDForSinInverse++;
                    MySin.setId(IDForSinInverse);
                    // The base input is the first child of the function layout's third child. This
                    // depends on the child order in R.layout.function.
                    EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                    Parent.addView(MySin, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    // A negative selection start matches none of the branches below, so nothing is
                    // inserted.
                    if (CursorPosition == 0) {
                        // Caret at the start: the field is replaced by the function, and its whole
                        // text moves into the function's base. The text was read before this
                        // removal, and the removal must come first so the function takes the freed
                        // index.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MySin, IndexOfFocused);
                        BaseText.requestFocus();
                        // CursorPosition is 0 here, so the caret lands at the start of the moved
                        // text.
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // Caret inside the text: the field keeps the part before the caret, and
                        // the function right after it gets the rest. For "12+34" with the caret at
                        // 3, the field keeps "12+", and the function base gets "34" with the caret
                        // at 0. FromCursorToEnd was taken before this delete.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MySin, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        // Caret at the end: an empty function is added after the field, which
                        // keeps all its text.
                        LinearLayout MySin = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MySin, (String) getText(R.string.SinInverse));
                        IDForSinInverse++;
                        MySin.setId(IDForSinInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);
                        Parent.addView(MySin, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            // Reached only when nothing above threw.
            PopUpSinButton.dismiss();
            PopUpSinButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }
/**
 * Click listener for the plain tan button. It inserts a tan function by the same caret rules as
 * ButtonSin1, but it does not touch any popup.
 */
public void ClickTan(ImageButton MyButton) {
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
                if (!IDOfFocused.contains("12355")) {
                    if (LengthOfFocused == 0) {
                        // get new layout id and information for it

                        LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        // The label is the literal "tan", while the inverse forms take their label
                        // from string resources.
                        SetFunctionProperties(MyTan, "tan");
                        IDForTan++;
                        MyTan.setId(IDForTan);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyTan, IndexOfFocused);

                        BaseText.requestFocus();
                    } else if (LengthOfFocused > 0) {

                        if (CursorPosition == 0) {
                            Parent.removeViewAt(IndexOfFocused);

                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            BaseText.setText(TextOfFocused);
                            Parent.addView(MyTan, IndexOfFocused);
                            BaseText.requestFocus();
                            BaseText.setSelection(CursorPosition);
                        } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                            // insert removed part of the EditText

                            String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                            FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                            // add the new function layout
                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            BaseText.setText(FromCursorToEnd);
                            Parent.addView(MyTan, IndexOfFocused + 1);
                            BaseText.requestFocus();
                            BaseText.setSelection(0);
                        } else if (CursorPosition == LengthOfFocused) {

                            LinearLayout MyTan = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyTan, "tan");
                            IDForTan++;
                            MyTan.setId(IDForTan);
                            EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyTan, IndexOfFocused + 1);

                            BaseText.requestFocus();
                        }
                    }
                }

                AnimateLayout(BasicLayout, null, null);
            } catch (Exception e) {
                    MessageSelectWhere();
                }
            }
        });
    }
/**
 * Long press shows a popup above the tan button holding the inverse choice. The popup covers the
 * button plus about one button height above it. With a 100x80 px button at (200, 1000) and
 * dpToPx(n) returning 2n, the popup is 112x176 px at (194, 910). That reaches down to 1086, past
 * the button's bottom at 1080.
 */
public void SetOnLongClickForTanButton(final ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_tan, null);
                // The final true makes the popup focusable.
                PopUpTanButton = new PopupWindow(PopUpButtonLayout, (ButtonWidth + dpToPx(6)), (ButtonHeight * 2) + dpToPx(8), true
                );
                PopUpTanButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, (XLength - dpToPx(3)), (YLength - ((dpToPx(5) + ButtonHeight))));
                // A touch on the popup's own background, not consumed by a child, closes the popup
                // and clears the field.
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpTanButton.dismiss();
                        PopUpTanButton = null;
                        return true;
                    }
                });
                // Returning true consumes the long press, so releasing does not also fire the
                // click listener and insert a plain tan.
                return true;
            }
        });
    }
/**
 * Runs the plain tan insertion through the ButtonTan view's click listener, then closes the popup.
 * PopUpTanButton must be non-null here, because no try surrounds this.
 */
public void ButtonTan(View view) {
        ButtonTan.performClick();
        PopUpTanButton.dismiss();
        PopUpTanButton = null;
        AnimateLayout(BasicLayout, null, null);
    }
/**
 * Inverse-tangent counterpart of ButtonSin1. It follows the same caret rules and id counting with
 * IDForTanInverse, then closes the tan popup.
 */
public void ButtonTan1(View view) {
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();
            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();
            // Ids whose decimal form contains "12355" get no insertion. The popup is still closed.
            if (!IDOfFocused.contains("12355")) {
                if (LengthOfFocused == 0) {
                    // get new layout id and information for it
                    LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                    IDForTanInverse++;
                    MyTan.setId(IDForTanInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyTan, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        // Removal before addView lets the function take the field's index. The
                        // text was captured earlier.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyTan, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // The tail was copied from TextOfFocused before this delete. The field
                        // keeps only the text before the caret.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyTan, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyTan = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyTan, (String) getText(R.string.tanInverse));
                        IDForTanInverse++;
                        MyTan.setId(IDForTanInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyTan.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyTan, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            PopUpTanButton.dismiss();
            PopUpTanButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }
/**
 * Click listener for the plain cos button, with the same insertion rules as ClickTan. It closes no
 * popup.
 */
public void ClickCos(ImageButton MyButton) {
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
                if (!IDOfFocused.contains("12355")) {
                    if (LengthOfFocused == 0) {
                        // get new layout id and information for it

                        LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, "cos");
                        IDForCos++;
                        MyCos.setId(IDForCos);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCos, IndexOfFocused);

                        BaseText.requestFocus();
                    } else if (LengthOfFocused > 0) {

                        if (CursorPosition == 0) {
                            Parent.removeViewAt(IndexOfFocused);

                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            BaseText.setText(TextOfFocused);
                            Parent.addView(MyCos, IndexOfFocused);
                            BaseText.requestFocus();
                            BaseText.setSelection(CursorPosition);
                        } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                            // insert removed part of the EditText

                            String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                            FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                            // add the new function layout
                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            BaseText.setText(FromCursorToEnd);
                            Parent.addView(MyCos, IndexOfFocused + 1);
                            BaseText.requestFocus();
                            BaseText.setSelection(0);
                        } else if (CursorPosition == LengthOfFocused) {

                            LinearLayout MyCos = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);
                            SetFunctionProperties(MyCos, "cos");
                            IDForCos++;
                            MyCos.setId(IDForCos);
                            EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                            Parent.addView(MyCos, IndexOfFocused + 1);

                            BaseText.requestFocus();
                        }
                    }
                }

                AnimateLayout(BasicLayout, null, null);
            } catch (Exception e) {
                    MessageSelectWhere();
                }
            }
        });
    }
/**
 * Long press shows the cos popup, sized and placed exactly as the tan popup: button width plus 6
 * dp, twice the button height plus 8 dp, and starting 3 dp left and one button height plus 5 dp
 * above.
 */
public void SetOnLongClickForCosButton(final ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_cos, null);
                PopUpCosButton = new PopupWindow(PopUpButtonLayout, (ButtonWidth + dpToPx(6)), (ButtonHeight * 2) + dpToPx(8), true
                );
                PopUpCosButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, (XLength - dpToPx(3)), (YLength - ((dpToPx(5) + ButtonHeight))));
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PopUpCosButton.dismiss();
                        PopUpCosButton = null;
                        return true;
                    }
                });
                // Consumes the long press so no plain cos is inserted on release.
                return true;
            }
        });
    }
/**
 * Runs the plain cos insertion through the ButtonCos view's click listener, then closes the cos
 * popup. PopUpCosButton must be non-null.
 */
public void ButtonCos(View view) {
        ButtonCos.performClick();
        PopUpCosButton.dismiss();
        PopUpCosButton = null;
        AnimateLayout(BasicLayout, null, null);
    }
/**
 * Inverse-cosine counterpart of ButtonSin1, using IDForCosInverse, then closes the cos popup.
 * Failures, including a null popup field, end in MessageSelectWhere().
 */
public void ButtonCos1(View view) {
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
                    // get new layout id and information for it

                    LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                    SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                    IDForCosInverse++;
                    MyCos.setId(IDForCosInverse);
                    EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                    Parent.addView(MyCos, IndexOfFocused);

                    BaseText.requestFocus();
                } else if (LengthOfFocused > 0) {

                    if (CursorPosition == 0) {
                        // Removal first, so the function replaces the field at the same index.
                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        BaseText.setText(TextOfFocused);
                        Parent.addView(MyCos, IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);
                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {
                        // insert removed part of the EditText

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        // The text after the caret was copied before this delete and moves into
                        // the new function placed after the field.
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        // add the new function layout
                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        BaseText.setText(FromCursorToEnd);
                        Parent.addView(MyCos, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);
                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyCos = (LinearLayout) this.getLayoutInflater().inflate(R.layout.function, null);
                        SetFunctionProperties(MyCos, (String) getText(R.string.cosInverse));
                        IDForCosInverse++;
                        MyCos.setId(IDForCosInverse);
                        EditText BaseText = (EditText) ((LinearLayout) MyCos.getChildAt(2)).getChildAt(0);
                        Parent.addView(MyCos, IndexOfFocused + 1);

                        BaseText.requestFocus();
                    }
                }

            }
            PopUpCosButton.dismiss();
            PopUpCosButton = null;
            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }
}
