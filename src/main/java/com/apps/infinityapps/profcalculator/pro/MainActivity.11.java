package com.apps.infinityapps.profcalculator.pro;

import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    //the main viariables that will be accessed all over the program
    public double ANS;
    public double CurrentNumber;
    public int OneZeroFor2 = 0;//whether a simple fraction is currently shown
    /**
     * Whether a mixed fraction is shown. Each fraction path clears the other flag, so at most one
     * of the two is 1.
     */
    public int OneZeroFor3 = 0;
    /**
     * 0 while the next storage toggle hides the panel, 1 while it shows it.
     */
    public int ShowHideStorage = 0;
    public double NumberToStore;

    /**
     * Indexed by storage slot, a to q as 0 to 8.
     */
    ArrayList<Double> StorageArray = new ArrayList<>();
    /**
     * This field shares its name with the imported Animation class. Where a type is expected, as
     * in ShowHideStorage, the name still means the class.
     */
    public boolean Animation = true;
    public ImageButton ButtonShoeHideStorage, ButtonPowerConverter;
    public LinearLayout OutPutLayout, Top_Screen, StorageLayout;

    public void ButtonFractionConverter(View view) {
        if (OneZeroFor2 == 0)//we dont' have an exsisting fraction
        {
            int NumberAsInt = (int) CurrentNumber;
            if (NumberAsInt != CurrentNumber)//only numbers with a decimal part
            {
                int MyInt = (int) CurrentNumber;
                double Differnce = CurrentNumber - MyInt;
                double MyDouble = Double.parseDouble(Approximate(BigDecimal.valueOf(Differnce)
                        .toPlainString()));
                String MyDoubleAsString = String.valueOf(MyDouble);
                String MyIntAsString = BigDecimal.valueOf(MyInt).toPlainString();

                Boolean EqualZero = false;
                if (MyDouble == 0 && MyInt == 0) {
                    EqualZero = true;
                }
                // The length limits keep PowerOfTen at most 10^8, within int range. A value whose
                // whole part is 0 and whose approximated fraction is 0 is not converted.
                if (EqualZero != true && MyDoubleAsString.length() < 11 && MyIntAsString.length() < 9) {
                    // Only one fraction form is shown at a time, so the mixed-fraction flag is
                    // cleared.
                    OneZeroFor2 = 1;
                    OneZeroFor3 = 0;
                    OutPutLayout.removeAllViews();

                    // PowerOfTen is 10 raised to the number of characters after "0." in the
                    // approximated fraction. For 3.25 the fraction 0.25 gives 100, Above is 25 + 3
                    // * 100 = 325, and AsFraction reduces 325/100 to 13/4.
                    int PowerOfTen = 1;
                    int Base = MyInt;
                    int Length = MyDoubleAsString.length();
                    for (int i = 1; i <= (Length - 2); i++) {
                        PowerOfTen = PowerOfTen * 10;
                    }
                    int Above = (int) (PowerOfTen * MyDouble);


                    //adding the base number
                    Above = Above + (Base * PowerOfTen);

                    ArrayList<Integer> MyNumbers = AsFraction(Above, PowerOfTen);

                    LayoutInflater MyInflater = getLayoutInflater();
                    LinearLayout MyFraction = (LinearLayout) MyInflater.inflate(R.layout.fraction_simple
                            , null);
                    SetFractionSimpleProperties(MyFraction);

                    LinearLayout AboveLayout = (LinearLayout) MyFraction.getChildAt(0);
                    LinearLayout BelowLayout = (LinearLayout) MyFraction.getChildAt(2);
                    EditText AboveText = (EditText) AboveLayout.getChildAt(0);
                    EditText BelowText = (EditText) BelowLayout.getChildAt(0);
                    AboveText.setClickable(false);
                    AboveText.setFocusable(false);
                    BelowText.setClickable(false);
                    BelowText.setFocusable(false);

                    MyFraction.setOnTouchListener(null);
                    // the field are here disabeled to forbid the touch on the number
                    AboveText.setText(String.valueOf(MyNumbers.get(0)));
                    BelowText.setText(String.valueOf(MyNumbers.get(1)));
                    OutPutLayout.addView(MyFraction);
                }
            }
        } else//we do this when the button is pressed again
        {
            // A second tap while the simple fraction is shown restores the decimal result from
            // CurrentNumber.
            OutPutLayout.removeAllViews();
            SetFinalResult(CurrentNumber);
            OneZeroFor2 = 0;
        }
        // This runs on every tap, including when no fraction was built and the output is
        // unchanged.
        AnimateLayout(OutPutLayout, null, null);
    }

    /**
     * Adds a long-press handler that switches the output between the decimal result and a mixed
     * fraction with the whole part in its own field.
     */
    public void SetLongClick(View MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (OneZeroFor3 == 0)//we dont' have an exsisting fraction
                {
                    int NumberAsInt = (int) CurrentNumber;
                    if (NumberAsInt != CurrentNumber)//only numbers with a decimal part
                    {
                        int MyInt = (int) CurrentNumber;
                        double Differnce = CurrentNumber - MyInt;
                        double MyDouble = Double.parseDouble(Approximate(BigDecimal.valueOf(Differnce)
                                .toPlainString()));
                        String MyDoubleAsString = String.valueOf(MyDouble);
                        String MyIntAsString = String.valueOf(MyInt);
                        // The mixed form needs a nonzero whole part; 3.25 shows as 3 and 1/4. The
                        // numerator and denominator are made positive, so a negative value's sign
                        // appears only on the whole part.
                        if (MyInt != 0 && MyDoubleAsString.length() < 10 && MyIntAsString.length() < 9) {
                            OneZeroFor3 = 1;
                            OneZeroFor2 = 0;

                            OutPutLayout.removeAllViews();

                            int PowerOfTen = 1;
                            int Base = MyInt;
                            int Length = MyDoubleAsString.length();
                            for (int i = 1; i <= (Length - 2); i++) {
                                PowerOfTen = PowerOfTen * 10;
                            }
                            int Above = (int) (PowerOfTen * MyDouble);

                            //StartFraction
                            ArrayList<Integer> MyNumbers = AsFraction(Math.abs(Above),
                                    Math.abs(PowerOfTen));

                            LayoutInflater MyInflater = getLayoutInflater();
                            LinearLayout MyFraction = (LinearLayout) MyInflater.inflate(R.layout.fraction
                                    , null);
                            SetFractionProperties(MyFraction);

                            LinearLayout BaseLayout = (LinearLayout) MyFraction.getChildAt(0);
                            LinearLayout InnerFraction = (LinearLayout) MyFraction.getChildAt(1);

                            LinearLayout AboveLayout = (LinearLayout) InnerFraction.getChildAt(0);
                            LinearLayout BelowLayout = (LinearLayout) InnerFraction.getChildAt(2);
                            EditText BaseText = (EditText) BaseLayout.getChildAt(0);
                            EditText AboveText = (EditText) AboveLayout.getChildAt(0);
                            EditText BelowText = (EditText) BelowLayout.getChildAt(0);
                            BaseText.setClickable(false);
                            BaseText.setFocusable(false);
                            AboveText.setClickable(false);
                            AboveText.setFocusable(false);
                            BelowText.setClickable(false);
                            BelowText.setFocusable(false);

                            MyFraction.setOnTouchListener(null);
                            // the field are here disabeled to forbid the touch on the number
                            AboveText.setText(String.valueOf(MyNumbers.get(0)));
                            BelowText.setText(String.valueOf(MyNumbers.get(1)));
                            BaseText.setText(String.valueOf(Base));
                            OutPutLayout.addView(MyFraction);
                        }
                    }
                } else//we do this when the button is pressed again
                {
                    OutPutLayout.removeAllViews();
                    SetFinalResult(CurrentNumber);
                    OneZeroFor3 = 0;
                }
                AnimateLayout(OutPutLayout, null, null);
                // Returning true consumes the long press, so the button's ordinary click does not
                // also fire.
                return true;
            }


        });
    }

    /**
     * This is Euclid's algorithm. gcm(a, 0) is a, so a zero numerator reduces to 0/1.
     */
    public int gcm(int a, int b) {
        return b == 0 ? a : gcm(b, a % b);
    }

    /**
     * Returns the numerator and denominator divided by their greatest common divisor. Both
     * arguments being zero would divide by zero, but the callers always pass a power of ten of at
     * least 1 as b.
     */
    public ArrayList<Integer> AsFraction(int a, int b) {
        int divider = gcm(a, b);
        ArrayList<Integer> MyArray = new ArrayList<Integer>();
        MyArray.add(a / divider);
        MyArray.add(b / divider);
        return MyArray;

    }

    /**
     * Each tap moves the shown number's decimal point one place right and lowers the power of ten
     * by one. The first tap also rewrites the plain result as number × 10^0 and shifts it straight
     * away, so 3.25 first shows as 32.5 × 10^-1.
     */
    public void ButtonPowerConverter(View view) {
        // Nothing happens when the answer is zero, infinite or NaN. String.valueOf gives
        // "Infinity" or "-Infinity" for the infinite cases, and both contain "fini".
        if (ANS == 0 || String.valueOf(ANS).contains("fini") || String.valueOf(ANS).contains("NaN")) {

        } else {
            try {
                // Only a single plain number is turned into the power form, and not when its text
                // holds the degrees string. The new power starts at 0, so the value is unchanged.
                if (OutPutLayout.getChildCount() == 1) {
                    EditText MyNumberText = (EditText) OutPutLayout.getChildAt(0);
                    String NumberOfText = MyNumberText.getText().toString();
                    if (NumberOfText.contains(getText(R.string.Degrees))) {

                    } else {
                        LayoutInflater MyInflater = getLayoutInflater();
                        LinearLayout PowerLayout = (LinearLayout) MyInflater.inflate(R.layout.power
                                , null);
                        SetPowerProperties(PowerLayout);

                        LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
                        NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

                        EditText NumberText = (EditText) NumberLayout.getChildAt(0);
                        NumberText.setClickable(false);
                        NumberText.setFocusable(false);
                        NumberText.setText(String.valueOf("10"));
                        LinearLayout PowerRightLayout = (LinearLayout) PowerLayout.getChildAt(1);
                        EditText PowerText = (EditText) PowerRightLayout.getChildAt(0);
                        PowerText.setClickable(false);
                        PowerText.setFocusable(false);
                        PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
                        PowerText.setText("0");

                        Button ProcessButton = (Button) MyInflater.inflate(R.layout.process_button, null);
                        SetProcessButtonProperties(ProcessButton, "\u00D7");
                        OutPutLayout.addView(ProcessButton);
                        OutPutLayout.addView(PowerLayout);
                    }
                }
            } catch (Exception e) {

            }
            // This block runs even when the one above built nothing, so later taps keep shifting
            // an existing power form. It expects the output children to be the number, the "×"
            // sign and the power layout at indices 0 to 2. Any other shape throws a cast or index
            // error, and the catch leaves the display as it was.
            try {
                EditText NumberText = (EditText) OutPutLayout.getChildAt(0);
                LinearLayout PowerLayout = (LinearLayout) OutPutLayout.getChildAt(2);
                LinearLayout InnerPowerLayout = (LinearLayout) PowerLayout.getChildAt(1);
                EditText PowerText = (EditText) InnerPowerLayout.getChildAt(0);
                String Number = NumberText.getText().toString();
                int Power = Integer.parseInt(PowerText.getText().toString());
                String NewNumber = "";
                int NewPower = Power - 1;
                if (Number.contains(".")) {
                    ArrayList<String> PointArray = new ArrayList<String>();
                    int DotIndex = 0;
                    for (int i = 0; i < Number.length(); i++) {
                        // This local String hides the double field of the same name; the field is
                        // not read or changed here.
                        String CurrentNumber = String.valueOf(Number.charAt(i));
                        PointArray.add(CurrentNumber);
                        if (CurrentNumber.contains(".")) {
                            DotIndex = i;
                        }
                    }
                    // The point moves one place right while the power drops by one, so the value
                    // stays the same: 3.25 becomes 32.5 with power -1. When only one digit follows
                    // the point, the point is dropped instead: 3.5 becomes 35.
                    if (DotIndex == PointArray.size() - 2) {
                        PointArray.remove(DotIndex);
                    } else {
                        PointArray.remove(DotIndex);
                        PointArray.add((DotIndex + 1), ".");

                    }
                    // A leading zero left by the shift is dropped: 0.25 becomes 02.5 and then 2.5.
                    if (PointArray.get(0).contains("0")) {
                        PointArray.remove(0);

                    }
                    // The same applies to negatives, where the zero sits after the sign: -0.25
                    // becomes -2.5.
                    if (PointArray.get(0).contains("-")) {
                        if (PointArray.get(1).contains("0")) {
                            PointArray.remove(1);
                        }
                    }
                    for (String t : PointArray) {
                        NewNumber = NewNumber + t;
                    }

                } else {
                    ArrayList<String> NoPointArray = new ArrayList<String>();
                    for (int i = 0; i < Number.length(); i++) {
                        String CurrentNumber = String.valueOf(Number.charAt(i));
                        NoPointArray.add(CurrentNumber);
                    }
                    // Whole numbers get a trailing zero instead: 325 becomes 3250 with power -1.
                    NoPointArray.add("0");
                    for (String t : NoPointArray) {
                        NewNumber = NewNumber + t;
                    }

                }
                // Results longer than 14 characters are not shown, and number and power both stay
                // unchanged, so the two never disagree.
                if (NewNumber.length() <= 14) {
                    NumberText.setText(NewNumber);
                    PowerText.setText(String.valueOf(NewPower));
                }
            } catch (Exception e) {

            }
            AnimateLayout(OutPutLayout, null, null);
        }
    }

    /**
     * A long press does the reverse shift: the point moves one place left and the power rises by
     * one.
     */
    public void SetLongClickForPowerConverter(View MyButton) {
        MyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ANS == 0 || String.valueOf(ANS).contains("fini") || String.valueOf(ANS).contains("NaN")) {

                } else {
                    try {
                        if (OutPutLayout.getChildCount() == 1) {
                            EditText MyNumberText = (EditText) OutPutLayout.getChildAt(0);
                            String NumberOfText = MyNumberText.getText().toString();
                            if (NumberOfText.contains(getText(R.string.Degrees))) {

                            } else {
                                LayoutInflater MyInflater = getLayoutInflater();
                                LinearLayout PowerLayout = (LinearLayout) MyInflater.inflate(R.layout.power
                                        , null);
                                SetPowerProperties(PowerLayout);

                                LinearLayout NumberLayout = (LinearLayout) PowerLayout.getChildAt(0);
                                NumberLayout.setBackgroundResource(R.drawable.mypro_transparent_back);

                                EditText NumberText = (EditText) NumberLayout.getChildAt(0);
                                NumberText.setClickable(false);
                                NumberText.setFocusable(false);
                                NumberText.setText(String.valueOf("10"));
                                LinearLayout PowerRightLayout = (LinearLayout) PowerLayout.getChildAt(1);
                                EditText PowerText = (EditText) PowerRightLayout.getChildAt(0);
                                PowerText.setClickable(false);
                                PowerText.setFocusable(false);
                                PowerText.setBackgroundResource(R.drawable.mypro_transparent_back);
                                PowerText.setText("0");

                                Button ProcessButton = (Button) MyInflater.inflate(R.layout.process_button, null);
                                SetProcessButtonProperties(ProcessButton, "\u00D7");
                                OutPutLayout.addView(ProcessButton);
                                OutPutLayout.addView(PowerLayout);
                            }
                        }
                    } catch (Exception e) {

                    }
                    try {
                        EditText NumberText = (EditText) OutPutLayout.getChildAt(0);
                        LinearLayout PowerLayout = (LinearLayout) OutPutLayout.getChildAt(2);
                        LinearLayout InnerPowerLayout = (LinearLayout) PowerLayout.getChildAt(1);
                        EditText PowerText = (EditText) InnerPowerLayout.getChildAt(0);
                        String Number = NumberText.getText().toString();
                        int Power = Integer.parseInt(PowerText.getText().toString());
                        String NewNumber = "";
                        int NewPower = Power + 1;
                        Boolean IsMinus = false;
                        if (Number.contains(".")) {
                            ArrayList<String> PointArray = new ArrayList<String>();
                            // Minus signs are stripped here and put back as one leading sign at
                            // the end, so DotIndex counts digits and the point only.
                            for (int i = 0; i < Number.length(); i++) {
                                String CurrentNumber = String.valueOf(Number.charAt(i));
                                if (!CurrentNumber.contains("-")) {
                                    PointArray.add(CurrentNumber);
                                } else {
                                    IsMinus = true;
                                }
                            }
                            int DotIndex = 0;
                            for (int u = 0; u < PointArray.size(); u++) {
                                String Current = PointArray.get(u);
                                if (Current.contains(".")) {
                                    DotIndex = u;
                                    break;
                                }
                            }

                            // With one digit before the point a leading zero is added: 3.25
                            // becomes 0.325 with power +1. Otherwise the point moves one place
                            // left, so 32.5 becomes 3.25.
                            if (DotIndex == 1) {
                                PointArray.remove(DotIndex);
                                PointArray.add(0, ".");
                                PointArray.add(0, "0");
                            } else {
                                PointArray.remove(DotIndex);
                                PointArray.add((DotIndex - 1), ".");

                            }

                            for (String t : PointArray) {
                                NewNumber = NewNumber + t;
                            }


                        } else {
                            ArrayList<String> NoPointArray = new ArrayList<String>();
                            for (int i = 0; i < Number.length(); i++) {
                                String CurrentNumber = String.valueOf(Number.charAt(i));
                                if (!CurrentNumber.contains("-")) {
                                    NoPointArray.add(CurrentNumber);
                                } else {
                                    IsMinus = true;
                                }
                            }
                            // A trailing zero is removed rather than adding a point: 3250 becomes
                            // 325. Otherwise a single digit gets "0." in front, so 5 becomes 0.5,
                            // and longer numbers get a point before the last digit, so 325 becomes
                            // 32.5.
                            if (NoPointArray.get(NoPointArray.size() - 1).contains("0")) {
                                NoPointArray.remove(NoPointArray.size() - 1);

                            } else {
                                if (NoPointArray.size() == 1) {
                                    NoPointArray.add(NoPointArray.size() - 1, "0");
                                    NoPointArray.add(NoPointArray.size() - 1, ".");

                                } else {
                                    NoPointArray.add(NoPointArray.size() - 1, ".");

                                }
                            }

                            for (String t : NoPointArray) {
                                NewNumber = NewNumber + t;
                            }

                        }
                        if (IsMinus) {
                            NewNumber = "-" + NewNumber;
                        }
                        if (NewNumber.length() <= 14) {
                            NumberText.setText(NewNumber);
                            PowerText.setText(String.valueOf(NewPower));
                        }
                    } catch (Exception e) {
                    }
                    AnimateLayout(OutPutLayout, null, null);

                }
                return true;
            }
        });

    }

    /**
     * ShowHideStorage at 0 means the next tap hides the storage panel and shows the "show" icon;
     * at 1 it does the reverse.
     */
    public void ShowHideStorage(View view) {
        if (ShowHideStorage == 0) {
            ShowHideStorage = 1;
            Animation GoOutRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_right_fade_out);
            Animation GoOutLeft = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_left_fade_out);
            Animation GoInRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.inter_right_fade_in);
            StorageLayout.setVisibility(View.GONE);
            StorageLayout.startAnimation(GoOutRight);
            ButtonShoeHideStorage.startAnimation(GoOutLeft);
            ButtonShoeHideStorage.setImageResource(R.mipmap.show_storage);
            ButtonShoeHideStorage.startAnimation(GoInRight);
            GoOutRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    StorageLayout.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            ShowHideStorage = 0;
            Animation GoIn = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.enter_left_fade_in);
            Animation GoOutLeft = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.out_left_fade_out);
            Animation GoInRight = AnimationUtils.loadAnimation(getApplicationContext()
                    , R.anim.inter_right_fade_in);

            StorageLayout.setVisibility(View.VISIBLE);
            StorageLayout.startAnimation(GoIn);
            ButtonShoeHideStorage.startAnimation(GoOutLeft);
            ButtonShoeHideStorage.setImageResource(R.mipmap.hide_storage);
            ButtonShoeHideStorage.startAnimation(GoInRight);
            GoIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    StorageLayout.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
        AnimateLayout(Top_Screen, null, null);
    }

    /**
     * Slots a, b, c, d, f, m, n, p and q map to indices 0 to 8. Remove then add at the same index
     * replaces the entry, so the list must already hold that index or remove throws
     * IndexOutOfBoundsException.
     */
    public void Store_a(View view) {
        StorageArray.remove(0);
        StorageArray.add(0, NumberToStore);
        MessageAndDisMiss("a", R.mipmap.store_a);
        // The slot is also saved as text under "s_" plus its letter in "MyPref". apply() writes in
        // the background and reports no failure.
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_a", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_b(View view) {
        StorageArray.remove(1);
        StorageArray.add(1, NumberToStore);
        MessageAndDisMiss("b", R.mipmap.store_b);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_b", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_c(View view) {
        StorageArray.remove(2);
        StorageArray.add(2, NumberToStore);
        MessageAndDisMiss("c", R.mipmap.store_c);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_c", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_d(View view) {
        StorageArray.remove(3);
        StorageArray.add(3, NumberToStore);
        MessageAndDisMiss("d", R.mipmap.store_d);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_d", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_f(View view) {
        StorageArray.remove(4);
        StorageArray.add(4, NumberToStore);
        MessageAndDisMiss("f", R.mipmap.store_f);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_f", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_m(View view) {
        StorageArray.remove(5);
        StorageArray.add(5, NumberToStore);
        MessageAndDisMiss("m", R.mipmap.store_m);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_m", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_n(View view) {
        StorageArray.remove(6);
        StorageArray.add(6, NumberToStore);
        MessageAndDisMiss("n", R.mipmap.store_n);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_n", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_p(View view) {
        StorageArray.remove(7);
        StorageArray.add(7, NumberToStore);
        MessageAndDisMiss("p", R.mipmap.store_p);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_p", String.valueOf(NumberToStore));
        MyEditor.apply();
    }

    public void Store_q(View view) {
        StorageArray.remove(8);
        StorageArray.add(8, NumberToStore);
        MessageAndDisMiss("q", R.mipmap.store_q);
        SharedPreferences SharedPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor MyEditor = SharedPref.edit();
        MyEditor.putString("s_q", String.valueOf(NumberToStore));
        MyEditor.apply();
    }
}
