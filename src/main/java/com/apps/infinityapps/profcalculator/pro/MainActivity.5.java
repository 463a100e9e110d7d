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
 * Builds the formula as nested LinearLayouts of EditTexts. Each button inserts a block at the
 * cursor of the focused field, using one of four cases: empty field, cursor at the start, cursor
 * inside, cursor at the end.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	
	// Id's of the views
	public LinearLayout MainLinearLayout;
    /**
     * Container whose layout change is animated after every insertion.
     */
    public LinearLayout BasicLayout;
	public ImageButton ButtonLog;
	public ImageButton ButtonSin;

    // These Id's are new Id's for the new linear layout (nested childs)
    public int IDForLn;
    public int IDForLog;
    public int IDForSin;

    /**
     * Long-press popups. They are non-null only while shown and are set back to null when
     * dismissed.
     */
    PopupWindow PopUpLogButton;
    PopupWindow PopUpSinButton;

    // The following method is called after we've clicked the ln-button
    public void Buttonln(View view) {

        try {
            // Nothing focused gives null and a focused view that isn't an EditText fails the cast;
            // both throw inside the try and end in MessageSelectWhere().
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            // Only the start of a selection is used. A value outside 0..length (for example -1)
            // matches none of the branches below, so nothing is inserted.
            int CursorPosition = FocusedText.getSelectionStart();

            // Fields whose id, written in decimal, contains "12355" get no new block; only the
            // animation after this if-block still runs for them.
            if (!IDOfFocused.contains("12355")) {

                LinearLayout Myln;
                EditText BaseText;

                // With an empty field the block goes in front of it; the empty field stays and
                // moves one index to the right.
                if (LengthOfFocused == 0) {

                    Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                    SetFunctionProperties(Myln, "ln");
                    // The counter is raised before setId, so a new ln block never reuses the id
                    // given to the previous one.
                    IDForLn++;
                    Myln.setId(IDForLn);
                    // The input field of a function block is the first child of its third child;
                    // the layout must keep that order or this cast fails.
                    BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                    Parent.addView(Myln, IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        // The field is removed first so that the new block takes over its slot at
                        // the same index, carrying the field's whole text inside it.
                        Parent.removeViewAt(IndexOfFocused);

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(Myln, IndexOfFocused);
                        BaseText.requestFocus();
                        // CursorPosition is 0 in this branch, so the cursor sits at the start of
                        // the moved text.
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        // The tail is taken from TextOfFocused before the delete below changes the
                        // field's text.
                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(Myln, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        Myln = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                        SetFunctionProperties(Myln, "ln");
                        IDForLn++;
                        Myln.setId(IDForLn);
                        BaseText = (EditText) ((LinearLayout) Myln.getChildAt(2)).getChildAt(0);

                        // With the cursor at the end, the field is left as it is and an empty
                        // block follows it.
                        Parent.addView(Myln, IndexOfFocused + 1);
                        BaseText.requestFocus();

                    }
                }
            }

            // Runs for every outcome that doesn't throw, including the skipped "12355" case.
            AnimateLayout(BasicLayout, null, null);


        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    // Sets the click handler of the log-button: it inserts a new log block
    // next to the focused input field
	public void Clicklog(ImageButton MyButton) {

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

                        LinearLayout Mylog;
                        EditText BaseText;

                        if (LengthOfFocused == 0) {

                            Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                            SetFunctionProperties(Mylog, "log");
                            IDForLog++;
                            Mylog.setId(IDForLog);
                            BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                            Parent.addView(Mylog, IndexOfFocused);
                            BaseText.requestFocus();
                            
                        } else if (LengthOfFocused > 0) {
                            if (CursorPosition == 0) {

                                Parent.removeViewAt(IndexOfFocused);

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                BaseText.setText(TextOfFocused);

                                Parent.addView(Mylog, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                BaseText.setText(FromCursorToEnd);

                                Parent.addView(Mylog, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(Mylog, "log");
                                IDForLog++;
                                Mylog.setId(IDForLog);
                                BaseText = (EditText) ((LinearLayout) Mylog.getChildAt(2)).getChildAt(0);

                                Parent.addView(Mylog, IndexOfFocused + 1);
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

    // Sets the long-click handler of the log-button: it shows a popup window
    // above the button
    public void SetOnLongClickForLogButton(final ImageButton MyButton) {

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // We're getting the location of the button on the screen
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                // Inflate the PopUp button
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_log, null);

                // The popup is one button wide plus 3dp on each side and two buttons tall plus
                // 8dp. With a button at (X, Y) of size W x H, it spans X-3dp..X+W+3dp across and
                // Y-H-5dp..Y+H+3dp down, so it covers the button and one button height above it.
                PopUpLogButton = new PopupWindow(PopUpButtonLayout,ButtonWidth + dpToPx(6),
                        ButtonHeight*2 + dpToPx(8),true);
                PopUpLogButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,
                        XLength - dpToPx(3),YLength - (ButtonHeight + dpToPx(5)));

                // We're setting the onTouch for the PopUp button
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Dismiss the popUp button
                        PopUpLogButton.dismiss();
                        PopUpLogButton = null;

                        return true;
                    }
                });

                // Returning true consumes the long click, so a plain click isn't also fired when
                // the finger lifts.
                return true;
            }
        });

    }

    // This method is called when we're clicking the normal log-button
    public void ButtonLog(View view) {

        // Perform a click on the log-button
        ButtonLog.performClick();

        // Dismiss the PopUp button
        PopUpLogButton.dismiss();
        PopUpLogButton = null;

        AnimateLayout(BasicLayout, null, null);

    }

    // This method is called when we're clicking the PopUp logarithm with base X button
	public void ButtonLogWith(View view) {

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {

                LinearLayout Mylog;
                EditText WithText;
                LinearLayout BaseLayout;
                EditText BaseText;

                if (LengthOfFocused == 0) {

                    // Logarithm blocks are not given an id here.
                    Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                    SetLogWithProperties(Mylog);
                    // In a logarithm block, child 1 is the base field and child 3 holds the
                    // argument field. The base gets focus in every case, so the cursor position
                    // isn't restored.
                    WithText = (EditText) Mylog.getChildAt(1);

                    Parent.addView(Mylog, IndexOfFocused);
                    WithText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        Parent.removeViewAt(IndexOfFocused);

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);
                        // The moved text goes into the argument, not the base.
                        BaseLayout = (LinearLayout) Mylog.getChildAt(3);
                        BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(Mylog, IndexOfFocused);
                        WithText.requestFocus();

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);
                        BaseLayout = (LinearLayout) Mylog.getChildAt(3);
                        BaseText = (EditText) BaseLayout.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(Mylog, IndexOfFocused + 1);
                        WithText.requestFocus();

                    } else if (CursorPosition == LengthOfFocused) {

                        Mylog = (LinearLayout) getLayoutInflater().inflate(R.layout.logarithm, null);

                        SetLogWithProperties(Mylog);
                        WithText = (EditText) Mylog.getChildAt(1);

                        Parent.addView(Mylog, IndexOfFocused + 1);
                        WithText.requestFocus();

                    }
                }
            }

            // The popup is closed only when the insertion reaches this point without throwing;
            // after an exception it stays open.
            PopUpLogButton.dismiss();
            PopUpLogButton = null;
            AnimateLayout(BasicLayout, null, null);

        } catch (Exception e) {
            MessageSelectWhere();
        }
	}

    // This method is called when we're clicking the absolute-button
    public void ButtonAbsolute(View view) {

        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();
            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();

            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            if (!IDOfFocused.contains("12355")) {

                LinearLayout MyAbsolute;
                EditText BaseText;

                if (LengthOfFocused == 0) {

                    // Absolute blocks are not given an id here.
                    MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                    SetAbsoluteProperties(MyAbsolute);
                    // In an absolute block the input field is the first child of its second child,
                    // not its third as in function blocks.
                    BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                    Parent.addView(MyAbsolute,  IndexOfFocused);
                    BaseText.requestFocus();

                } else if (LengthOfFocused > 0) {
                    if (CursorPosition == 0) {

                        Parent.removeViewAt(IndexOfFocused);

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyAbsolute,  IndexOfFocused);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyAbsolute, IndexOfFocused + 1);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        MyAbsolute = (LinearLayout) getLayoutInflater().inflate(R.layout.absolute, null);

                        SetAbsoluteProperties(MyAbsolute);
                        BaseText = (EditText) ((LinearLayout) MyAbsolute.getChildAt(1)).getChildAt(0);

                        Parent.addView(MyAbsolute, IndexOfFocused + 1);
                        BaseText.requestFocus();

                    }
                }
            }

            AnimateLayout(BasicLayout, null, null);

        } catch (Exception e) {
            MessageSelectWhere();
        }
	}

	// sin button
	public void ClickSin(ImageButton MyButton) {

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

                        LinearLayout MySin;
                        EditText BaseText;

                        if (LengthOfFocused == 0) {

                            MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                            SetFunctionProperties(MySin, "sin");
                            IDForSin++;
                            MySin.setId(IDForSin);
                            BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                            Parent.addView(MySin,  IndexOfFocused);
                            BaseText.requestFocus();

                        } else if (LengthOfFocused > 0) {
                            if (CursorPosition == 0) {

                                Parent.removeViewAt(IndexOfFocused);

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                BaseText.setText(TextOfFocused);

                                Parent.addView(MySin, IndexOfFocused);
                                BaseText.requestFocus();
                                BaseText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();
                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                BaseText.setText(FromCursorToEnd);

                                Parent.addView(MySin, IndexOfFocused + 1);
                                BaseText.requestFocus();
                                BaseText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                MySin = (LinearLayout) getLayoutInflater().inflate(R.layout.function, null);

                                SetFunctionProperties(MySin, "sin");
                                IDForSin++;
                                MySin.setId(IDForSin);
                                BaseText = (EditText) ((LinearLayout) MySin.getChildAt(2)).getChildAt(0);

                                Parent.addView(MySin, IndexOfFocused + 1);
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
     * Same popup as the log button's, built from R.layout.button_sin and stored in PopUpSinButton.
     */
    public void SetOnLongClickForSinButton(final ImageButton MyButton) {

        MyButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // We're getting the location of the button on the screen
                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);
                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];
                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                // Inflate the PopUp button
                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_sin, null);

                PopUpSinButton = new PopupWindow(PopUpButtonLayout,ButtonWidth + dpToPx(6),
                        ButtonHeight*2 + dpToPx(8),true);
                PopUpSinButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY,
                        XLength - dpToPx(3),YLength - (ButtonHeight + dpToPx(5)));

                // We're setting the onTouch for the PopUp button
                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Dismiss the popUp button
                        PopUpSinButton.dismiss();
                        PopUpSinButton = null;

                        return true;
                    }
                });

                return true;
            }
        });

    }

    // The following method is called when we're clicking the normal sin-button
    public void ButtonSin(View view) {

        // Perform a click on the sin-button
        ButtonSin.performClick();

        // Dismiss the PopUp button
        PopUpSinButton.dismiss();
        PopUpSinButton = null;

        AnimateLayout(BasicLayout, null, null);

    }
}
