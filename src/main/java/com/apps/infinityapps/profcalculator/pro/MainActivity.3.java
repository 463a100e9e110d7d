package com.apps.infinityapps.profcalculator.pro;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * The expression is a row of text fields and buttons inside layouts. Each key acts on the focused
 * EditText, at its cursor, and on its position among its parent's children.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //- Main Layout variables

    public LinearLayout BasicLayout;

    //- Buttons variables

    public ImageButton ButtonFraction;

    //- Variables

    public int IDForNewProcessButton = 0;

    public double ANS;

    //-

    PopupWindow PopUpFractionButton;

    /**
     * Used as the parent view when the fraction popup is shown.
     */
    public LinearLayout MainLinearLayout;

    //-

    public void SetProcessButtonPowerProperties(Button MyButton, String Process) {
        // The counter advances before use, so the first id is 1 and every button made by these
        // setters gets a new id.
        IDForNewProcessButton++;
        MyButton.setId(IDForNewProcessButton);
        MyButton.setText(Process);

        // Power-row operator buttons are 12dp by 20dp, smaller than the 35dp-high buttons of the
        // main row.
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(12), dpToPx(20));

        MyButton.setLayoutParams(NewViewParams);

        AddTextOnTouch(MyButton, R.layout.text_number_power);
    }

    /**
     * Width is in dp. The height is fixed at 35dp, centred vertically in the row.
     */
    public void SetConstantButtonProperties(Button MyButton, String Process, int Width) {

        IDForNewProcessButton++;
        MyButton.setId(IDForNewProcessButton);
        MyButton.setText(Process);

        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(dpToPx(Width), dpToPx(35));
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;

        MyButton.setLayoutParams(NewViewParams);

        AddTextOnTouch(MyButton, R.layout.text_number);
    }

    //-

//            B U T T O N S   F O R   M A I N   L A Y O U T

    //-

//    Work Place Buttons

    public void AddNewNumber(String MyNumber) {
        // A missing focus or a focused view that is not an EditText throws inside this block and
        // ends in the toast.
        try {
            //- Part One

            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            int CursorPosition = FocusedTextNumber.getSelectionStart();
            int FocusedTextLength = FocusedTextNumber.length();
            String TextString = FocusedTextNumber.getText().toString();

            Boolean CheckContain = false;

            // CheckContain marks a field that already ends in a symbol; any key with the cursor at
            // its end then does nothing.
            if (TextString.contains("π") || TextString.contains("e") || TextString.contains("%") || TextString.contains("Ans") || TextString.contains("!")) {
                CheckContain = true;
            }

            //- Part Two

            if (CursorPosition == FocusedTextLength && CheckContain == true) {
                //- nothing
            } else {
                // A symbol is accepted only at the end of a field that holds none yet. A field
                // therefore carries at most one symbol, and always last: "12" becomes "12π", and
                // later keys at the end are ignored. Digits can still go in before the symbol.
                if (MyNumber.contains("π") || MyNumber.contains("e") || MyNumber.contains("%") || MyNumber.contains("Ans") || MyNumber.contains("!")) {
                    if (CursorPosition == FocusedTextLength && TextString.contains("π") == false && TextString.contains("e") == false && TextString.contains("%") == false && TextString.contains("Ans") == false && TextString.contains("!") == false) {
                        if (MyNumber == "Ans") {
                           // The Ans key inserts the text of the stored ANS value, not the word
                           // "Ans".
                           String AnsString = IntegerOrDouble(ANS);
                           FocusedTextNumber.getText().insert(CursorPosition, AnsString);
                        } else {
                           FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
                        }
                    }
                } else {
                   FocusedTextNumber.getText().insert(CursorPosition, String.valueOf(MyNumber));
                }
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Select where to add", Toast.LENGTH_SHORT).show();
        }
    }

    public void ButtonNumber0(View view) {
        AddNewNumber("0");
    }
    public void ButtonNumber1(View view) {
        AddNewNumber("1");
    }
    public void ButtonNumber2(View view) {
        AddNewNumber("2");
    }
    public void ButtonNumber3(View view) {
        AddNewNumber("3");
    }
    public void ButtonNumber4(View view) {
        AddNewNumber("4");
    }
    public void ButtonNumber5(View view) {
        AddNewNumber("5");
    }
    public void ButtonNumber6(View view) {
        AddNewNumber("6");
    }
    public void ButtonNumber7(View view) {
        AddNewNumber("7");
    }
    public void ButtonNumber8(View view) {
        AddNewNumber("8");
    }
    public void ButtonNumber9(View view) {
        AddNewNumber("9");
    }

    public void ButtonExposition(View view) {
        AddNewNumber("π");
    }

    public void ButtonPercentage(View view) {
        AddNewNumber("%");
    }

    //- Function Buttons

    public void ButtonANS(View view) {

        // Ans becomes a button of its own, not text. It goes before the field when the field is
        // empty or the cursor is at 0. At the end, it goes after the field and a new field
        // follows. With the cursor mid-text, nothing is added.
        EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();

        //- Part One

        if (String.valueOf(FocusedTextNumber.getId()).contains("12355") == false) {

            //- Create Button

            Button AnsButton = (Button) getLayoutInflater().inflate(R.layout.process_button, null);
            SetConstantButtonProperties(AnsButton, "Ans", 45);

            //- Some Variables For Part One

            int CursorPosition = FocusedTextNumber.getSelectionStart();
            LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
            int IndexFocused = Parent.indexOfChild(FocusedTextNumber);

            //- Part One A

            if (CursorPosition == 0 || FocusedTextNumber.length() == 0) {
                // Inserting at the field's own index pushes the field right, so Ans comes before
                // it.
                Parent.addView(AnsButton, IndexFocused);

                //- Part One B (Part One Ends)

            } else if (CursorPosition == FocusedTextNumber.length() && FocusedTextNumber.length() != 0) {

                // The button takes the slot right after the field, and the new field goes after
                // the button. The new field then takes focus so typing continues past Ans.
                Parent.addView(AnsButton, IndexFocused + 1);

                EditText NewText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewText);
                Parent.addView(NewText, IndexFocused + 2);
                NewText.requestFocus();
            }
        }

        //-

        AnimateLayout(BasicLayout, null, null);
    }

    public void ButtonFactorial(View view) {
        try {
            EditText Focused = (EditText) getWindow().getCurrentFocus();
            // Factorial is ignored on an empty field. AddNewNumber still limits it to the end of a
            // field with no symbol yet.
            if (Focused != null && Focused.length() != 0) {
               AddNewNumber("!");
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    //- Expression Buttons

    public void ButtonPoint(View view) {
        EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
        int CursorPosition = FocusedTextNumber.getSelectionStart();
        String TextOfFocusedTextNumber = FocusedTextNumber.getText().toString();
        int LengthOfFocusedTextNumber = TextOfFocusedTextNumber.length();

        Boolean CheckContain = false;

        if (TextOfFocusedTextNumber.contains("π") || TextOfFocusedTextNumber.contains("e") || TextOfFocusedTextNumber.contains("%") || TextOfFocusedTextNumber.contains("Ans") || TextOfFocusedTextNumber.contains("!")) {
           CheckContain = true;
        }

        if (CursorPosition == LengthOfFocusedTextNumber && CheckContain == true) {
           //- nothing
        } else {
            // A field may hold only one point.
            if (TextOfFocusedTextNumber.contains(".")) {
               Toast.makeText(MainActivity.this, "(.) Is already exists", Toast.LENGTH_SHORT).show();
            } else if (LengthOfFocusedTextNumber == 0) {
               // An empty field gets "0.", so a number never starts with a bare point.
               FocusedTextNumber.getText().insert(CursorPosition, "0.");
            } else {
               FocusedTextNumber.getText().insert(CursorPosition,".");
            }
        }

        AnimateLayout(BasicLayout, null, null);
    }

    public void ButtonMinusNumber(View view) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();

            String TextString = null;
            if (FocusedTextNumber != null) {
               TextString = FocusedTextNumber.getText().toString();
            }

            if (TextString == null) {
               FocusedTextNumber.setText("-");
               FocusedTextNumber.setSelection(1);
            } else if (TextString.contains("-") == false){
               // The sign toggles at the front of the field.
               FocusedTextNumber.getText().insert(0, "-");
            } else if (TextString.contains("-") == true) {
               // Removes the first character, where the insert above put the sign.
               FocusedTextNumber.getText().delete(0, 1);
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    //-

//    Process Buttons

    public void AddProcessButton(String Process) {
        try {
            EditText FocusedTextNumber = (EditText) getWindow().getCurrentFocus();
            String IDOfFocused = String.valueOf(FocusedTextNumber.getId());

            //-

            if (IDOfFocused.contains("12355") == false) {

                MethodProcessButton(FocusedTextNumber, Process, false, R.layout.process_button, R.layout.text_number);


            } else if(IDOfFocused.contains("12355") == true) {

                LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
                LinearLayout ParentOfParent = (LinearLayout) Parent.getParent();

                // In a field whose id contains "12355", an operator is added only when the
                // grandparent's id contains "49922". In any other such field nothing is added.
                if (String.valueOf(ParentOfParent.getId()).contains("49922") == true){
                    MethodProcessButton(FocusedTextNumber, Process, true, R.layout.process_button_power, R.layout.text_number_power);
                }
            }

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

    /**
     * Splits or extends the row at the focused field by cursor position. For an empty field or
     * cursor 0, an operator goes before the field. Mid-text, the tail moves to a new field after
     * an operator. At the end, an operator and an empty field follow. Fields at IsPower get the
     * power layouts and property setters.
     */
    public void MethodProcessButton(EditText FocusedTextNumber, String Process, Boolean IsPower, int ProcessButtonID, int TextNumberID) {
        LinearLayout Parent = (LinearLayout) FocusedTextNumber.getParent();
        String TextOfFocused = FocusedTextNumber.getText().toString();
        int IndexOfFocused = Parent.indexOfChild(FocusedTextNumber);
        int LengthOfFocused = FocusedTextNumber.length();
        int CursorPosition = FocusedTextNumber.getSelectionStart();

        //-

        if (LengthOfFocused == 0) {

            // An empty first field gets no operator before it, so this branch never starts the row
            // with one.
            if (IndexOfFocused != 0) {

                int i = IndexOfFocused - 1;

                try {
                    // The cast or the read throws when the previous child is not a Button, such as
                    // a text field or a fraction layout. The catch below is the path that adds the
                    // operator, so every failure here ends with an operator being inserted.
                    Button Before = (Button) Parent.getChildAt(i);
                    String IfProcess = Before.getText().toString();

                    // An operator is skipped only when the previous button already shows +, -, ×
                    // or ÷. This keeps two operators from sitting side by side, while a button
                    // such as "Ans" still lets one follow it.
                    if (IfProcess.contains("+") == false && IfProcess.contains("-") == false && IfProcess.contains("×") == false && IfProcess.contains("÷") == false) {
                        // Throws on purpose so that the catch below adds the button
                        String.valueOf("123".charAt(5));
                    }
                } catch (Exception e) {

                    //- Create Button

                    Button ProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                    if (IsPower == false) {
                       SetProcessButtonProperties(ProcessButton, Process);
                    } else {
                       SetProcessButtonPowerProperties(ProcessButton, Process);
                    }

                    Parent.addView(ProcessButton, IndexOfFocused);
                }
            }

        } else if (LengthOfFocused > 0) {

            if (CursorPosition == 0) {

               // There is no index-0 check here, unlike the empty-field branch. For the first
               // child, getChildAt(-1) returns null, the read throws, and the catch puts the
               // operator at the very start of the row.
               int i = IndexOfFocused - 1;

                try {
                    Button Before = (Button) Parent.getChildAt(i);
                    String IfProcess = Before.getText().toString();

                    if (IfProcess.contains("+") == false && IfProcess.contains("-") == false && IfProcess.contains("×") == false && IfProcess.contains("÷") == false) {
                        // Throws on purpose so that the catch below adds the button
                        String.valueOf("123".charAt(5));
                    }
                } catch (Exception e) {

                    //- Create Button

                    Button ProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                    if (IsPower == false) {
                       SetProcessButtonProperties(ProcessButton, Process);
                    } else {
                       SetProcessButtonPowerProperties(ProcessButton, Process);
                    }

                    Parent.addView(ProcessButton, IndexOfFocused);
                }

            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {


                // The tail is copied before the delete below shortens the field. With "1234" and
                // the cursor at 2, the field keeps "12" and the new field gets "34".
                CharSequence FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused);

                //- Focused Text Number

                FocusedTextNumber.setText(FocusedTextNumber.getText().delete(CursorPosition, LengthOfFocused));

                //- Create Other Text Number

                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                if (IsPower == false) {
                   SetTextNumberProperties(NewTextNumber);
                } else {
                   SetPowerTextNumberProperties(NewTextNumber);
                }

                Parent.addView(NewTextNumber, IndexOfFocused + 1);
                NewTextNumber.setText(FromCursorToEnd);

                //- Create Button

                Button NewProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                if (IsPower == false) {
                   SetProcessButtonProperties(NewProcessButton, Process);
                } else {
                   SetProcessButtonPowerProperties(NewProcessButton, Process);
                }

                // This uses the same index as the text field added above, so the button pushes it
                // one place right. The order ends as field, operator, new field. Swapping the two
                // addView calls would put the tail before the operator.
                Parent.addView(NewProcessButton, IndexOfFocused + 1);

                //- Select New Text And Set Cursor At Start

                NewTextNumber.requestFocus();
                // The cursor starts at the beginning of the moved tail.
                NewTextNumber.setSelection(0);

            } else if (CursorPosition == LengthOfFocused) {

                //- Create Button and Text

                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                if (IsPower == false) {
                   SetTextNumberProperties(NewTextNumber);
                } else {
                   SetPowerTextNumberProperties(NewTextNumber);
                }

                Button NewProcessButton = (Button) getLayoutInflater().inflate(ProcessButtonID, null);

                if (IsPower == false) {
                   SetProcessButtonProperties(NewProcessButton, Process);
                } else {
                   SetProcessButtonPowerProperties(NewProcessButton, Process);
                }

                // Explicit indexes give the order field, operator, new field.
                Parent.addView(NewProcessButton, IndexOfFocused + 1);
                Parent.addView(NewTextNumber, IndexOfFocused + 2);

                //- Select New Text

                NewTextNumber.requestFocus();
            }
        }
    }

    public void ButtonProcessDivide(View view) {
        AddProcessButton("÷");
    }
    public void ButtonProcessSubtract(View view) {
        AddProcessButton("-");
    }
    public void ButtonProcessMultiply(View view) {
        AddProcessButton("×");
    }
    public void ButtonProcessAdd(View view) {
        AddProcessButton("+");
    }

    //-

//            F R A C T I O N S

    public void ClickFraction(ImageButton MyButton) {

        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText FocusedText = (EditText) getWindow().getCurrentFocus();

                    //- Variables

                    LinearLayout Parent = (LinearLayout) FocusedText.getParent();

                    String IDOfFocused = String.valueOf(FocusedText.getId());
                    String TextOfFocused = FocusedText.getText().toString();
                    int LengthOfFocused = FocusedText.length();
                    int IndexOfFocused = Parent.indexOfChild(FocusedText);
                    int CursorPosition = FocusedText.getSelectionStart();


                    //- Stop for Power Layout

                    if (IDOfFocused.contains("12355") == false) {

                        //- Beginning

                        if (LengthOfFocused == 0) {

                            //- Create Fraction and Text

                            LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                            SetFractionSimpleProperties(MyFraction);

                            LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                            EditText AboveText = (EditText) InsideFraction.getChildAt(0);

                            Parent.addView(MyFraction, IndexOfFocused);
                            // Focus moves into the fraction because every key handler writes into
                            // the currently focused view.
                            AboveText.requestFocus();

                            //- Middle

                        } else if (LengthOfFocused > 0) {


                            if (CursorPosition == 0) {

                                //- Fraction Text

                                Parent.removeViewAt(IndexOfFocused);
                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) InsideFraction.getChildAt(0);

                                AboveText.setText(TextOfFocused);

                                Parent.addView(MyFraction, IndexOfFocused);
                                AboveText.requestFocus();
                                // CursorPosition is 0 in this branch, so the cursor lands at the
                                // start of the moved text.
                                AboveText.setSelection(CursorPosition);

                            } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                                // The tail is copied before the delete below. With "5678" and the
                                // cursor at 1, "5" stays and "678" moves into the fraction.
                                String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                                //- Focused Text Number

                                FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                                //- Create Fraction With The Rest Of The Text

                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) InsideFraction.getChildAt(0);

                                AboveText.setText(FromCursorToEnd);

                                Parent.addView(MyFraction, IndexOfFocused + 1);
                                AboveText.requestFocus();
                                AboveText.setSelection(0);

                            } else if (CursorPosition == LengthOfFocused) {

                                LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction_simple, null);
                                SetFractionSimpleProperties(MyFraction);

                                LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                                EditText AboveText = (EditText) InsideFraction.getChildAt(0);

                                Parent.addView(MyFraction, IndexOfFocused + 1);
                                AboveText.requestFocus();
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

    public void SetOnLongClickForFractionButton(ImageButton MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //- Get button coordinates

                int[] ButtonCords = new int[2];
                MyButton.getLocationOnScreen(ButtonCords);

                int XLength = ButtonCords[0];
                int YLength = ButtonCords[1];

                //- Get button shapes

                int ButtonWidth = MyButton.getWidth();
                int ButtonHeight = MyButton.getHeight();

                //- Make buttons shape

                LinearLayout PopUpButtonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_fraction, null);

                //- Make pop-up button

                PopUpFractionButton = new PopupWindow(PopUpButtonLayout, dpToPx(6) + ButtonWidth, (ButtonHeight * 2) + dpToPx(8), true);
                // The window is W + 6dp wide and 2H + 8dp high, placed at X − 3dp and Y − H − 5dp.
                // Its bottom edge is then Y + H + 3dp, so it covers the button with 3dp to spare
                // on three sides and adds one button height plus 5dp above.
                PopUpFractionButton.showAtLocation(MainLinearLayout, Gravity.NO_GRAVITY, XLength - dpToPx(3), YLength - (dpToPx(5) + ButtonHeight));

                //- Off when clicking on the pop-up window

                PopUpButtonLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch on the popup closes it, and the field is cleared to null
                        // afterwards.
                        PopUpFractionButton.dismiss();
                        PopUpFractionButton = null;
                        return true;
                    }
                });

                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });
    }

    public void PopButtonFractionSimple(View view) {

        // Runs whatever click listener ButtonFraction holds, so the simple fraction from the popup
        // goes through the same path as a normal tap.
        ButtonFraction.performClick();

        //- Stop the Pop-Up Window


        PopUpFractionButton.dismiss();
        PopUpFractionButton = null;

        //-

        AnimateLayout(BasicLayout, null, null);
    }


    /**
     * Same placement rules as the simple fraction, but it uses the fraction layout and focuses its
     * first inner field. When the focus lookup throws, control reaches the catch before the
     * dismiss, so the popup stays open.
     */
    public void PopButtonFraction(View view) {
        try {
            EditText FocusedText = (EditText) getWindow().getCurrentFocus();

            LinearLayout Parent = (LinearLayout) FocusedText.getParent();

            String IDOfFocused = String.valueOf(FocusedText.getId());
            String TextOfFocused = FocusedText.getText().toString();
            int LengthOfFocused = FocusedText.length();
            int IndexOfFocused = Parent.indexOfChild(FocusedText);
            int CursorPosition = FocusedText.getSelectionStart();

            //- Stop for Power Layout

            if (IDOfFocused.contains("12355") == false) {

                //- Beginning

                if (LengthOfFocused == 0) {

                    //- Create Fraction and Text

                    LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                    SetFractionProperties(MyFraction);

                    LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                    EditText BaseText = (EditText) InsideFraction.getChildAt(0);

                    Parent.addView(MyFraction, IndexOfFocused);
                    AnimateLayout(BasicLayout, null, null);
                    BaseText.requestFocus();

                    //- Middle

                } else if (LengthOfFocused > 0) {


                    if (CursorPosition == 0) {

                        //- Fraction Text

                        Parent.removeViewAt(IndexOfFocused);

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) InsideFraction.getChildAt(0);

                        BaseText.setText(TextOfFocused);

                        Parent.addView(MyFraction, IndexOfFocused);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();
                        BaseText.setSelection(CursorPosition);

                    } else if (CursorPosition > 0 && CursorPosition < LengthOfFocused) {

                        String FromCursorToEnd = TextOfFocused.subSequence(CursorPosition, LengthOfFocused).toString();

                        //- Focused Text Number

                        FocusedText.setText(FocusedText.getText().delete(CursorPosition, LengthOfFocused));

                        //- Create Fraction With The Rest Of The Text

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) InsideFraction.getChildAt(0);

                        BaseText.setText(FromCursorToEnd);

                        Parent.addView(MyFraction, IndexOfFocused + 1);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();
                        BaseText.setSelection(0);

                    } else if (CursorPosition == LengthOfFocused) {

                        LinearLayout MyFraction = (LinearLayout) getLayoutInflater().inflate(R.layout.fraction, null);
                        SetFractionProperties(MyFraction);

                        LinearLayout InsideFraction = (LinearLayout) MyFraction.getChildAt(0);
                        EditText BaseText = (EditText) InsideFraction.getChildAt(0);

                        Parent.addView(MyFraction, IndexOfFocused + 1);
                        AnimateLayout(BasicLayout, null, null);
                        BaseText.requestFocus();

                    }
                }
            }

            //- Stop the Pop-Up Window


            PopUpFractionButton.dismiss();
            PopUpFractionButton = null;

            //-

            AnimateLayout(BasicLayout, null, null);
        } catch (Exception e) {
            MessageSelectWhere();
        }
    }

}
