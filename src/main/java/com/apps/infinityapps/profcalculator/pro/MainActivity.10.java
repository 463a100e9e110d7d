package com.apps.infinityapps.profcalculator.pro;

import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //ANS
    public double ANS;
    //Contain the final result.

    public double CurrentNumber;
    //Last result, used by the result conversion buttons.

    public int BuyAlertShowAgain;
    public int RateAlertShowAgain;
    public int RateAlertShowAfter = 0;
    public int BuyAlertShowAfter = 0;
    /**
     * Passed to Calculate on every equals press.
     */
    ArrayList<Double> StorageArray = new ArrayList<>();
    public LinearLayout BasicLayout, OutPutLayout;
    public LinearLayout MainLinearLayout;
    public ImageButton ButtonFractionConverting;
    PopupWindow PopUpBuy;
    public FrameLayout PopUpBuyLayout;
    PopupWindow PopUpRate;
    public FrameLayout PopUpRateLayout;
    public String State;
    public int Result_Show_As;
    /**
     * Replaces the field's own touch handling so a tap moves the cursor without the EditText
     * processing the touch itself. Returning true consumes every event.
     */
    public void PreventKeypad(EditText MyEditText) {

            final EditText MyText = MyEditText;
            View.OnTouchListener MyListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    MyText.requestFocus();

                    int action = motionEvent.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            Layout mLayout = ((EditText) view).getLayout();
                            float x = motionEvent.getX() + MyText.getScrollX();
                            int offsetForHorizontal = mLayout.getOffsetForHorizontal(0, x);
                            if (offsetForHorizontal > 0)
                                if (x > mLayout.getLineMax(0))
                                    MyText.setSelection(offsetForHorizontal);
                                else
                                    MyText.setSelection(offsetForHorizontal - 1);
                            break;
                    }
                    return true;
                }
            };
            MyEditText.setOnTouchListener(MyListener);
    }
    /**
     * Replaces all layout params with wrap_content in both directions, so any margins or weight
     * set earlier are lost.
     */
    public void SetNewViewCenterVertical(View MyEditText) {
        LinearLayout.LayoutParams NewViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NewViewParams.gravity = Gravity.CENTER_VERTICAL;
        MyEditText.setLayoutParams(NewViewParams);
    }

    /**
     * Scales by the physical horizontal dpi over 160, not by the logical density. For example, at
     * an xdpi of 320, 20 dp gives 40 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
    /**
     * A tap released in the left 30% of the equation focuses the EditText just before it, or
     * inserts a new field there if there is none. The right 30% does the same after it. Taps in
     * the middle insert nothing.
     */
    public void AddTextOnTouch(LinearLayout MyEquation) {
        final LinearLayout MyLinearEquation = MyEquation;
        final View.OnTouchListener MyListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int Width = MyLinearEquation.getWidth();
                // A new field is inflated on every touch event but is attached only when no
                // neighbouring EditText can be focused.
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);

                LinearLayout Parent = (LinearLayout) MyLinearEquation.getParent();
                int IndexOfEquation = Parent.indexOfChild(MyLinearEquation);
                int action = motionEvent.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        int Position = (int) motionEvent.getX();

                        if (Position > 0 && Position < (Width * 30 / 100)) {
                            try {
                                // getChildAt returns null outside the child range, and a sibling
                                // that is not an EditText fails the cast. Either exception falls
                                // through to inserting the new field.
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfEquation - 1);
                                BeforeText.setVisibility(View.VISIBLE);
                                BeforeText.requestFocus();
                            } catch (Exception e) {
                                Parent.addView(NewTextNumber, Parent.indexOfChild(MyLinearEquation));
                            }

                        } else {
                            if (Position > (Width * 70 / 100) && Position < Width) {
                                try {
                                    EditText AfterText = (EditText) Parent.getChildAt(IndexOfEquation + 1);
                                    AfterText.setVisibility(View.VISIBLE);
                                    AfterText.requestFocus();
                                    AfterText.setSelection(0);
                                } catch (Exception e) {
                                    Parent.addView(NewTextNumber, Parent.indexOfChild(MyLinearEquation) + 1);
                                }
                            }

                        }
                        SetTextNumberProperties(NewTextNumber);
                        NewTextNumber.requestFocus();
                        break;
                }
                // The layout is animated on every touch event, not just on release.
                AnimateLayout(BasicLayout, null, null);
                // Returning true is required, otherwise the listener never receives the ACTION_UP
                // that follows ACTION_DOWN.
                return true;
            }
        };
        MyEquation.setOnTouchListener(MyListener);
    }
    /**
     * Works like the layout version, but splits the button at its midpoint and inflates the given
     * layout id. A tap exactly on the midpoint inserts nothing.
     */
    public void AddTextOnTouch(Button MyButton, final int TextNumberID) {
        final Button MyLinearEquation = MyButton;
        final View.OnTouchListener MyListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int Width = MyLinearEquation.getWidth();
                EditText NewTextNumber = (EditText) getLayoutInflater().inflate(TextNumberID, null);

                // The parent must be a LinearLayout, or this cast throws outside any try.
                LinearLayout Parent = (LinearLayout) MyLinearEquation.getParent();
                int IndexOfEquation = Parent.indexOfChild(MyLinearEquation);
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        int Position = (int) motionEvent.getX();
                        if (Position > 0 && Position < (Width / 2)) {
                            try {
                                EditText BeforeText = (EditText) Parent.getChildAt(IndexOfEquation - 1);
                                BeforeText.setVisibility(View.VISIBLE);
                                BeforeText.requestFocus();
                            } catch (Exception e) {
                                Parent.addView(NewTextNumber, Parent.indexOfChild(MyLinearEquation));
                            }

                        } else {
                            if (Position > (Width / 2) && Position < Width) {
                                try {
                                    EditText AfterText = (EditText) Parent.getChildAt(IndexOfEquation + 1);
                                    AfterText.setVisibility(View.VISIBLE);
                                    AfterText.requestFocus();
                                    AfterText.setSelection(0);
                                } catch (Exception e) {
                                    Parent.addView(NewTextNumber, Parent.indexOfChild(MyLinearEquation) + 1);
                                }
                            }

                        }

                        SetTextNumberProperties(NewTextNumber);
                        NewTextNumber.requestFocus();
                        break;
                }
                AnimateLayout(BasicLayout, null, null);
                return true;
            }
        };
        MyButton.setOnTouchListener(MyListener);
    }
    public void MessageSelectWhere() {
        Toast.makeText(MainActivity.this, "Select where to add", Toast.LENGTH_SHORT).show();
    }
    //Simple function that show a massage if you forget to select a location.

    //Equal Button Calculate the final Result and show it.
    public void ButtonEqual(View view) {
        // If anything in this block throws, the output shows "Error". ANS and CurrentNumber keep
        // their earlier values only when the throw comes from Calculate itself.
        try {
            double FinalResult;
                Calculate Calc = new Calculate();
                FinalResult = Calc.CalculateResult(BasicLayout, State, ANS, StorageArray);

            ANS = FinalResult;
            //Put Final in ANS

            CurrentNumber = FinalResult;
            //Put Final in CurrentNumber for the result conversion buttons.

            OneZeroFor1 = 0;
            OneZeroFor2 = 0;
            OneZeroFor3 = 0;
            //Set it 0, allow using those buttons.

            SharedPreferences MyPref;
            // ANS is stored as a string under "ANS" in the private "MyPref" preferences, and apply
            // writes it asynchronously.
            MyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor MyEditor = MyPref.edit();
            MyEditor.putString("ANS", String.valueOf(ANS));
            MyEditor.apply();
            //Put it in the memory

            OutPutLayout.removeAllViews();
            //Remove all.

            SetFinalResult(FinalResult);
            //Call function Set final result.
            //PUt it in the ui

            if (Result_Show_As == 3)
                ButtonFractionConverting.performClick();
            else if (Result_Show_As == 2)
                ButtonFractionConverting.performLongClick();
        } catch (Exception e) {

            try {
                String Massage = "Error";
                EditText NewResultText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(NewResultText);
                NewResultText.setFocusable(false);
                NewResultText.setClickable(false);
                NewResultText.setText(Massage);
                OutPutLayout.removeAllViews();
                OutPutLayout.addView(NewResultText);
            } catch (Exception ex) {
                // If even the error text cannot be shown, the method returns before the animation,
                // ads and popup counters run.
                return;
            }
        }

        // The popup and counter work sits in its own try, so a failure here leaves the result
        // already on screen untouched.
        try {
            AnimateLayout(OutPutLayout, null, null);
            AdsShow();
            RateAlertShowAfter++;
            // The rate popup shows only on exactly the tenth press, and only when
            // RateAlertShowAgain is 1. This counter is not written to preferences here.
            if (RateAlertShowAfter == 10 && RateAlertShowAgain == 1) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);
                int XLength = LayoutCords[0];
                int YLength = LayoutCords[1];
                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();
                int Gravity = 0;

                // Gravity 0 with the coordinates from getLocationOnScreen places the focusable
                // popup exactly over MainLinearLayout, at its size. The local variable named
                // Gravity hides the imported Gravity class within this block.
                PopUpRate = new PopupWindow(PopUpRateLayout, LayoutWidth, LayoutHeight, true);
                PopUpRate.setAnimationStyle(R.style.Storage_Animation);
                PopUpRate.showAtLocation(MainLinearLayout, Gravity, XLength, YLength);
            }

            BuyAlertShowAfter++;
            SharedPreferences MyPref;
            MyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor MyEditor = MyPref.edit();
            // Unlike the rate counter, the buy counter is saved under "BuyAfter" on every press.
            MyEditor.putInt("BuyAfter", BuyAlertShowAfter);
            MyEditor.apply();
            // This uses >= rather than ==, so once the count reaches 15 the buy popup reappears on
            // every press while BuyAlertShowAgain is 2.
            boolean ShowBuyAlert = BuyAlertShowAfter >= 15 && BuyAlertShowAgain == 2;

            if (ShowBuyAlert) {
                int[] LayoutCords = new int[2];
                MainLinearLayout.getLocationOnScreen(LayoutCords);
                int XLength = LayoutCords[0];
                int YLength = LayoutCords[1];
                int LayoutWidth = MainLinearLayout.getWidth();
                int LayoutHeight = MainLinearLayout.getHeight();
                int Gravity = 0;

                PopUpBuy = new PopupWindow(PopUpBuyLayout, LayoutWidth, LayoutHeight, true);
                PopUpBuy.setAnimationStyle(R.style.Storage_Animation);
                PopUpBuy.showAtLocation(MainLinearLayout, Gravity, XLength, YLength);
            }
        } catch (Exception e) {
        }
    }

    public void SetFinalResult(double Result) {
        String ResultString = String.valueOf(Result);
        // String.valueOf(double) switches to E notation for magnitudes of 10^7 and above or below
        // 10^-3, so those results go through Power10, and everything else is rounded and shown as
        // plain text. "Infinity" and "NaN" contain neither letter and are shown as they are.
        if (ResultString.contains("E") || ResultString.contains("e")) {
            Power10(ResultString);
        } else {
            String NewResult = Approximate(ResultString);
            NewResult = IntegerOrDouble(Double.parseDouble(NewResult));
            EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
            SetTextNumberProperties(TextNumber);
            TextNumber.setFocusable(false);
            TextNumber.setClickable(false);
            TextNumber.setText(NewResult);
            OutPutLayout.addView(TextNumber);
        }
    }

    /**
     * Values with no fractional part print without ".0", so 3.0 gives "3" and 2.5 gives "2.5".
     * Values outside the int range are clamped by the cast, fail the comparison and keep their
     * double form.
     */
    public String IntegerOrDouble(double MyDouble) {
        String FinalString;
        int MyInteger = (int) MyDouble;
        if (MyInteger == MyDouble)
            FinalString = String.valueOf(MyInteger);
        else
            FinalString = String.valueOf(MyDouble);
        return FinalString;
    }

    /**
     * Splits a Double.toString string at the exponent letter, so "1.2345E-5" gives mantissa
     * "1.2345" and power "-5". The mantissa is then rounded the same way as plain results.
     */
    public void Power10(String Number) {
        String Current;
        int IndexDot = 0;

        for (int i = 0; i < Number.length(); i++) {
            Current = String.valueOf(Number.charAt(i));
            if (Current.contains("E") || Current.contains("e")) {
                IndexDot = i;
                break;
            }
        }

        String PowerString = null;

        for (int i = IndexDot + 1; i < Number.length(); i++) {
            Current = String.valueOf(Number.charAt(i));
            if (PowerString == null)
                PowerString = "" + Current;
            else
                PowerString = PowerString + Current;
        }

        String NumberString = null;

        for (int i = 0; i < IndexDot; i++) {
            Current = String.valueOf(Number.charAt(i));
            if (NumberString == null)
                NumberString = "" + Current;
            else
                NumberString = NumberString + Current;
        }
        NumberString = Approximate(NumberString);
        NumberString = IntegerOrDouble(Double.parseDouble(NumberString));
        TenPowerLayout(PowerString, NumberString);
    }

    /**
     * One flag per result conversion button, where 0 means the next press converts. ButtonEqual
     * sets all three back to 0, and ButtonDegMunSec sets OneZeroFor1 to 1 while its conversion is
     * shown.
     */
    public int OneZeroFor1 = 0;
    public int OneZeroFor2 = 0;
    public int OneZeroFor3 = 0;


    /**
     * Exponents strictly between -100 and 100 are drawn as the mantissa, a "×" and a
     * 10-to-the-power block, added in that order. An exponent of 100 or more shows "Infinity", and
     * one of -100 or less shows "0". Power must parse as an int.
     */
    public void TenPowerLayout(String Power, String Number) {

        int PowerInt = Integer.parseInt(Power);
        String TopString = Number;
        Button ProcessButton;

        if (PowerInt > (-100) && PowerInt < 100) {
            // The power layout must hold the base layout at child 0 and the exponent layout at
            // child 1, each with an EditText at its own child 0.
            LinearLayout PowerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.power, null);
            SetPowerProperties(PowerLayout);
            LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
            NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

            EditText NumberText = (EditText) NumberLayout.getChildAt(0);
            NumberText.setClickable(false);
            NumberText.setFocusable(false);
            NumberText.setText(String.valueOf(10));

            LinearLayout PowerNumberLayout = (LinearLayout) PowerLayout.getChildAt(1);
            EditText PowerText = (EditText) PowerNumberLayout.getChildAt(0);
            PowerText.setClickable(false);
            PowerText.setFocusable(false);
            PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
            PowerText.setText(Power);

            ProcessButton = (Button) getLayoutInflater().inflate(R.layout.process_button, null);
            SetProcessButtonProperties(ProcessButton, "×");

            EditText RealText = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
            SetTextNumberProperties(RealText);
            RealText.setFocusable(false);

            RealText.setClickable(false);
            RealText.setText(TopString);

            OutPutLayout.addView(RealText);
            OutPutLayout.addView(ProcessButton);
            OutPutLayout.addView(PowerLayout);
        } else {
            if (PowerInt >= 100) {
                EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(TextNumber);
                TextNumber.setFocusable(false);

                TextNumber.setClickable(false);
                TextNumber.setText("Infinity");
                OutPutLayout.addView(TextNumber);
            } else {
                EditText TextNumber = (EditText) getLayoutInflater().inflate(R.layout.text_number, null);
                SetTextNumberProperties(TextNumber);
                TextNumber.setFocusable(false);
                TextNumber.setClickable(false);
                TextNumber.setText("0");
                OutPutLayout.addView(TextNumber);
            }
        }
    }

    /**
     * Rounds a plain decimal string to at most ten decimals and strips trailing zeros, working
     * digit by digit. A string with no dot comes back unchanged. For example, "5.0" becomes "5.",
     * which Double.parseDouble still accepts, and "0.12345678905" becomes "0.1234567891".
     */
    public String Approximate(String MyNumber) {
        String NewNumber = MyNumber;

        if (MyNumber.contains(".")) {
            ArrayList<String> MyNumbers = new ArrayList<>();

            for (int u = 0; u < MyNumber.length(); u++) {
                String current = String.valueOf(MyNumber.charAt(u));
                MyNumbers.add(current);
            }

            int IndexDot = 0;

            for (int i = 0; i < MyNumbers.size(); i++) {
                String Current = MyNumbers.get(i);
                if (Current.contains(".")) {
                    IndexDot = i;
                    break;
                }
            }


            // Round away digits beyond the tenth decimal place.
            int CountAfter = MyNumbers.size() - (IndexDot + 1);
            // Digits past the tenth decimal are dropped from the right. A dropped digit of 5 or
            // more adds one to the digit before it, which can leave a two-character "10" in that
            // slot for the next step to handle.
            if (CountAfter > 10) {
                String CurrentAfter = "1";
                for (int z = (MyNumbers.size() - 1); z > (IndexDot + 10); z--) {
                    CurrentAfter = MyNumbers.get(z);

                    int CurrentNumber = Integer.parseInt(CurrentAfter);
                    if (CurrentNumber > 4) {
                        int IntBefore = Integer.parseInt(MyNumbers.get(z - 1));
                        int CheckForMoreThan10 = IntBefore + 1;
                        MyNumbers.set(z - 1, String.valueOf(CheckForMoreThan10));
                        MyNumbers.remove(z);

                    } else {
                        MyNumbers.remove(z);

                    }

                }
            }

            // Carry digits that reached 10 and drop trailing zeros.
            for (int k = MyNumbers.size() - 1; k > IndexDot; k--) {
                int CurrentNumberC = Integer.parseInt(MyNumbers.get(k));
                // A slot holding "10" is removed and one is added to its left neighbour. When that
                // neighbour is the dot, parsing it throws, and the catch removes the dot and adds
                // one to the whole integer part instead. For example, "0.99999999995" ends up as
                // "1".
                if (CurrentNumberC > 9) {
                    MyNumbers.remove(k);
                    try {
                        int BeforeLastOfMy = Integer.parseInt(MyNumbers.get((k - 1))) + 1;
                            MyNumbers.set(k - 1, String.valueOf(BeforeLastOfMy));
                    } catch (Exception e) {
                        MyNumbers.remove(k - 1);
                        String MyIntString = null;
                        for (int r = 0; r < MyNumbers.size(); r++) {
                            if (MyIntString == null)
                                MyIntString = "" + MyNumbers.get(r);
                            else {
                                MyIntString = MyIntString + MyNumbers.get(r);
                            }
                        }
                        int MyInt = Integer.parseInt(MyIntString);
                        int NewInt = MyInt + 1;
                        String NewIntString = String.valueOf(NewInt);

                        MyNumbers.clear();

                        String current;

                        for (int t = 0; t < NewIntString.length(); t++) {
                            current = String.valueOf(NewIntString.charAt(t));
                            MyNumbers.add(current);
                        }
                    }
                } else {
                    // Trailing zeros are dropped only up to the first non-zero decimal, and the
                    // loop stops before the dot, so the dot itself stays.
                    if (CurrentNumberC == 0) {
                        MyNumbers.remove(k);
                    } else {
                        break;
                    }
                }
            }

            String NewNumbers = null;

            for (int r = 0; r < MyNumbers.size(); r++) {
                if (NewNumbers == null)
                    NewNumbers = "" + MyNumbers.get(r);
                else {
                    NewNumbers = NewNumbers + MyNumbers.get(r);
                }
            }
            NewNumber = NewNumbers;

        }
        return NewNumber;
    }

    public Button ButtonDegRad;

    /**
     * State is read back from the label after toggling and is passed to Calculate on the next
     * equals press.
     */
    public void ButtonDegRad(View view) {
        if (ButtonDegRad.getText().toString().contains("DEG"))
            ButtonDegRad.setText(R.string.RAD);
        else
            ButtonDegRad.setText(R.string.DEG);

        State = ButtonDegRad.getText().toString();
    }

    /**
     * Toggles the output between the plain result and degrees, minutes and seconds. OneZeroFor1 is
     * 0 while the plain form is shown. For example, 12.5 shows as 12 degrees, 30 minutes and 0
     * seconds.
     */
    public void ButtonDegMunSec(View view) {
        try {
            if (OneZeroFor1 == 0) {
                // Only magnitudes between 0.000001 and 10000000 convert. Outside that range
                // nothing changes and the flag stays 0.
                if (CurrentNumber > 0.000001 || CurrentNumber < -0.000001)
                    if (CurrentNumber < 10000000 && CurrentNumber > -10000000) {
                        OneZeroFor1 = 1;
                        double MyDouble;
                        OutPutLayout.removeAllViews();
                        String Degrees = String.valueOf((int) CurrentNumber);
                        int MyInt;
                        MyInt = (int) CurrentNumber;
                        // The sign stays on the degrees only, because minutes and seconds are
                        // taken as absolute values.
                        MyDouble = CurrentNumber - MyInt;
                        MyDouble = Double.parseDouble(Approximate(String.valueOf(MyDouble)));
                        MyDouble = 60 * MyDouble;
                        MyDouble = Math.abs(MyDouble);
                        String Minutes = String.valueOf((int) MyDouble);
                        double Multiple60forMinutes = MyDouble;
                        MyInt = (int) MyDouble;
                        MyDouble = Multiple60forMinutes - MyInt;
                        double Multiple60forSeconds = MyDouble * 60;
                        Multiple60forSeconds = Math.abs(Multiple60forSeconds);

                        String RefactorSeconds1 = IntegerOrDouble(Multiple60forSeconds);

                        String RefactorSeconds2;

                        // Seconds are below 60, so the integer part has at most two digits, the
                        // dot falls within the first six characters, and DotIndex + 4 stays within
                        // them.
                        if (RefactorSeconds1.contains(".") && RefactorSeconds1.length() > 5) {
                            String CurrentNumber;

                            ArrayList<String> RefactorArray = new ArrayList<>();

                            for (int i = 0; i < 6; i++) {
                                CurrentNumber = String.valueOf(RefactorSeconds1.charAt(i));
                                RefactorArray.add(CurrentNumber);
                            }
                            //Load the first 6 characters of 12.34567834 (12.345) in Array named RefactorArray.

                            int DotIndex = -1;
                            for (int i = 0; i < RefactorArray.size(); i++) {
                                CurrentNumber = RefactorArray.get(i);
                                if (CurrentNumber.contains(".")) {
                                    DotIndex = i;
                                    break;
                                }
                            }

                            ArrayList<String> RefactorArray2 = new ArrayList<>();

                            for (int i = 0; i < (DotIndex + 4); i++) {
                                CurrentNumber = String.valueOf(RefactorArray.get(i));
                                RefactorArray2.add(CurrentNumber);
                            }
                            //Keep up to three digits after the dot.
                            //Load 12.345.

                            int Check1 = Integer.parseInt(RefactorArray2.get(DotIndex + 3));
                            if (Check1 > 4) {
                                int BeforeCheck1 = Integer.parseInt(RefactorArray2.get(DotIndex + 2));
                                int New1 = BeforeCheck1 + 1;

                                RefactorArray2.remove(DotIndex + 3);
                                RefactorArray2.set((DotIndex + 2), String.valueOf(New1));
                                //Round the third decimal into the second.
                                //Load 12.35.

                                int Check2 = Integer.parseInt(RefactorArray2.get(DotIndex + 2));
                                if (Check2 > 9) {
                                    int BeforeCheck2 = Integer.parseInt(RefactorArray2.get(DotIndex + 1));
                                    int New2 = BeforeCheck2 + 1;
                                    RefactorArray2.remove(DotIndex + 2);
                                    RefactorArray2.set((DotIndex + 1), String.valueOf(New2));

                                    int Check3 = Integer.parseInt(RefactorArray2.get(DotIndex + 1));
                                    // When the first decimal also carries to 10, the seconds
                                    // become the next whole number, so 12.996 becomes 13.
                                    if (Check3 > 9) {
                                        int SecondsIsInt = (int) Multiple60forSeconds;
                                        SecondsIsInt = SecondsIsInt + 1;
                                        RefactorSeconds2 = String.valueOf(SecondsIsInt);
                                    } else {
                                        RefactorSeconds2 = "";
                                        for (String part : RefactorArray2) {
                                            RefactorSeconds2 = RefactorSeconds2 + part;
                                        }
                                    }
                                }else {
                                    RefactorSeconds2 = "";
                                    for (String part : RefactorArray2) {
                                        RefactorSeconds2 = RefactorSeconds2 + part;
                                    }
                                }
                            } else {
                                RefactorArray2.remove(DotIndex + 3);
                                RefactorSeconds2 = "";
                                for (String part : RefactorArray2) {
                                    RefactorSeconds2 = RefactorSeconds2 + part;
                                }
                            }

                        } else {

                            RefactorSeconds2 = RefactorSeconds1;
                        }

                        String D600 = String.valueOf(RefactorSeconds2);
                        // Seconds such as 59.996 round up to exactly 60 in the steps above, which
                        // is why this carry is needed.
                        if (Double.parseDouble(D600) == 60) {
                            int MyInt2 = Integer.parseInt(Minutes);
                            MyInt2 = MyInt2 + 1;
                            Minutes = String.valueOf(MyInt2);
                            D600 = "0";
                        }
                        //If the result is 60 seconds then make it 0 seconds and add 1 to the minute.

                        MyInt = Integer.parseInt(Minutes);
                        if (MyInt >= 60) {
                            MyInt = Integer.parseInt(Degrees);
                            MyInt = MyInt + 1;
                            Degrees = String.valueOf(MyInt);
                            Minutes = "0";
                        }
                        //If the result is 60 minutes then make it 0 minutes and add 1 to the degree.

                        EditText Out = (EditText) getLayoutInflater().inflate(R.layout.text_number_degree, null);
                        SetTextNumberProperties(Out);
                        Out.setClickable(false);
                        Out.setFocusable(false);

                        String SecondSymbol = (String) getText(R.string.Seconds);
                        Out.setText(Degrees + getText(R.string.Degrees) + getText(R.string.Space) + Minutes + getText(R.string.Minutes) + getText(R.string.Space) + IntegerOrDouble(Double.parseDouble(D600)) + SecondSymbol);
                        OutPutLayout.addView(Out);
                    }
            } else {
                // A second press restores the plain result and clears the flag, so the next press
                // converts again.
                OutPutLayout.removeAllViews();
                SetFinalResult(CurrentNumber);
                OneZeroFor1 = 0;
            }
            AnimateLayout(OutPutLayout, null, null);
        } catch (Exception e) {
        }
    }


}
