package com.apps.infinityapps.profcalculator.pro;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import java.util.ArrayList;

/**
 * Activity for the equation solver screen. It reads the quadratic (a, b, c) or cubic (a, b, c, d)
 * coefficients, each either typed or pulled from a stored value, and writes the roots into the
 * output layouts. QuadCubic_Tab selects which set is active.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public LinearLayout Quad_Layout_x1, Quad_Layout_x2;
    public LinearLayout Cubic_Layout_x1,Cubic_Layout_x2,Cubic_Layout_x3;
    public LinearLayout QuadraticLayout, CubicLayout;
    public LinearLayout OutPut_Quad, OutPut_Cubic;

    public EditText Cubic_a, Cubic_b, Cubic_c, Cubic_d;
    public EditText Cubic_a_Not, Cubic_b_Not, Cubic_c_Not, Cubic_d_Not;
    public Button Cubic_Process_a, Cubic_Process_b, Cubic_Process_c, Cubic_Process_d;
    public EditText Quad_a, Quad_b, Quad_c;
    public EditText Quad_a_Not, Quad_b_Not, Quad_c_Not;
    public Button Quad_Process_a, Quad_Process_b, Quad_Process_c;

    public Button Solve_Equation_ButtonDeleteAll;

    /**
     * The latest real roots, overwritten on each successful solve.
     */
    public double x1_store;
    public double x2_store;
    public double x3_store;

    public int QuadCubic_Tab = 0;


    public void Solve_Equation_ButtonDeleteAll(View Button) {


        // The outputs are cleared before the inputs, so no stale roots remain beside empty fields.
        this.Solve_Equation_ResetQuadLayout("", "");


        if (Quad_a.getVisibility() == View.VISIBLE) {
            Quad_a.requestFocus();
            Quad_a.setText("");
        } else {
            // A hidden Quad_a means a stored-value button sits in its slot. That button is removed
            // before Quad_a is shown again, so the field and the button are never both present.
            QuadraticLayout.removeViewAt(1);
            Quad_a.setVisibility(View.VISIBLE);
            Quad_a.requestFocus();
            Quad_a_Not.setVisibility(View.GONE);
        }


        if (Quad_b.getVisibility() == View.VISIBLE) {
            Quad_b.requestFocus();
            Quad_b.setText("");
        } else {
            // Each removal shifts every later child of QuadraticLayout down by one. The fixed
            // indices 1, 5 and 9 must still land on the stored-value button that Solve reads via
            // indexOfChild(Quad_Process_x) + 1.
            QuadraticLayout.removeViewAt(5);
            Quad_b.setVisibility(View.VISIBLE);
            Quad_b.requestFocus();
            Quad_b_Not.setVisibility(View.GONE);
        }

        if (Quad_c.getVisibility() == View.VISIBLE) {
            Quad_c.requestFocus();
            Quad_c.setText("");
        } else {
            QuadraticLayout.removeViewAt(9);
            Quad_c.setVisibility(View.VISIBLE);
            Quad_c.requestFocus();
            Quad_c_Not.setVisibility(View.GONE);
        }



        this.Solve_Equation_ResetCubicLayout("","","");



        if (Cubic_a.getVisibility() == View.VISIBLE) {
            Cubic_a.requestFocus();
            Cubic_a.setText("");
        } else {
            // Same slot rule as the quadratic fields, with the cubic indices 1, 5, 9 and 13 spaced
            // four children apart.
            CubicLayout.removeViewAt(1);
            Cubic_a.setVisibility(View.VISIBLE);
            Cubic_a.requestFocus();
            Cubic_a_Not.setVisibility(View.GONE);
        }


        if (Cubic_b.getVisibility() == View.VISIBLE) {
            Cubic_b.requestFocus();
            Cubic_b.setText("");
        } else {
            CubicLayout.removeViewAt(5);
            Cubic_b.setVisibility(View.VISIBLE);
            Cubic_b.requestFocus();
            Cubic_b_Not.setVisibility(View.GONE);
        }


        if (Cubic_c.getVisibility() == View.VISIBLE) {
            Cubic_c.requestFocus();
            Cubic_c.setText("");
        } else {
            CubicLayout.removeViewAt(9);
            Cubic_c.setVisibility(View.VISIBLE);
            Cubic_b.requestFocus();
            Cubic_c_Not.setVisibility(View.GONE);
        }


        if (Cubic_d.getVisibility() == View.VISIBLE) {
            Cubic_d.requestFocus();
            Cubic_d.setText("");
        } else {
            CubicLayout.removeViewAt(13);
            Cubic_d.setVisibility(View.VISIBLE);
            Cubic_d.requestFocus();
            Cubic_d_Not.setVisibility(View.GONE);
        }


        // Tab 0 focuses the quadratic form and tab 1 the cubic form. Any other value leaves focus
        // wherever the clearing steps above left it.
        if (QuadCubic_Tab == 0) {
            Quad_a.requestFocus();

        } else {
            if (QuadCubic_Tab == 1) {
                this.Cubic_a.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }



    public void Solve_Equation_ButtonFocusNext(View Button) {


        // The focused view must be non-null and an EditText. Both the cast and getId depend on it.
        EditText FocusedTextNumber = (EditText) this.getWindow().getCurrentFocus();


        // A field and its _Not twin are treated as the same position. If the next plain field is
        // hidden, its _Not twin is made visible and takes focus.
        if ((FocusedTextNumber.getId() == Quad_a.getId()) || (FocusedTextNumber.getId() == this.Quad_a_Not.getId())) {

            if (Quad_b.getVisibility() == View.VISIBLE) {
                this.Quad_b.requestFocus();
            } else {
                Quad_b_Not.setVisibility(View.VISIBLE);
                Quad_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Quad_b.getId()) || (FocusedTextNumber.getId() == this.Quad_b_Not.getId())) {


            if (Quad_c.getVisibility() == View.VISIBLE) {
                this.Quad_c.requestFocus();
            } else {
                Quad_c_Not.setVisibility(View.VISIBLE);
                Quad_c_Not.requestFocus();
            }
        }

        else if ((FocusedTextNumber.getId() == Cubic_a.getId()) || (FocusedTextNumber.getId() == this.Cubic_a_Not.getId())) {

            if (Cubic_b.getVisibility() == View.VISIBLE) {
                this.Cubic_b.requestFocus();
            } else {
                Cubic_b_Not.setVisibility(View.VISIBLE);
                Cubic_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_b.getId()) || (FocusedTextNumber.getId() == this.Cubic_b_Not.getId())) {


            if (Cubic_c.getVisibility() == View.VISIBLE) {
                this.Cubic_c.requestFocus();
            } else {
                Cubic_c_Not.setVisibility(View.VISIBLE);
                Cubic_c_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_c.getId()) || (FocusedTextNumber.getId() == this.Cubic_c_Not.getId())) {


            if (Cubic_d.getVisibility() == View.VISIBLE) {
                this.Cubic_d.requestFocus();
            } else {
                Cubic_d_Not.setVisibility(View.VISIBLE);
                Cubic_d_Not.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
    }


    public void Solve_Equation_ButtonFocusBack(View Button) {


        EditText FocusedTextNumber = (EditText) this.getWindow().getCurrentFocus();


        // First fields (Quad_a, Cubic_a) match no branch here, so Back leaves focus unchanged.
        if ((FocusedTextNumber.getId() == Quad_b.getId()) || (FocusedTextNumber.getId() == this.Quad_b_Not.getId())) {

            if (Quad_a.getVisibility() == View.VISIBLE) {
                this.Quad_a.requestFocus();
            } else {
                Quad_a_Not.setVisibility(View.VISIBLE);
                Quad_a_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Quad_c.getId()) || (FocusedTextNumber.getId() == this.Quad_c_Not.getId())) {


            if (Quad_b.getVisibility() == View.VISIBLE) {
                this.Quad_b.requestFocus();
            } else {
                Quad_b_Not.setVisibility(View.VISIBLE);
                Quad_b_Not.requestFocus();
            }
        }


         else if ((FocusedTextNumber.getId() == Cubic_b.getId()) || (FocusedTextNumber.getId() == this.Cubic_b_Not.getId())) {

            if (Cubic_a.getVisibility() == View.VISIBLE) {
                this.Cubic_a.requestFocus();
            } else {
                Cubic_a_Not.setVisibility(View.VISIBLE);
                Cubic_a_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_c.getId()) || (FocusedTextNumber.getId() == this.Cubic_c_Not.getId())) {


            if (Cubic_b.getVisibility() == View.VISIBLE) {
                this.Cubic_b.requestFocus();
            } else {
                Cubic_b_Not.setVisibility(View.VISIBLE);
                Cubic_b_Not.requestFocus();
            }
        } else if ((FocusedTextNumber.getId() == Cubic_d.getId()) || (FocusedTextNumber.getId() == this.Cubic_d_Not.getId())) {


            if (Cubic_c.getVisibility() == View.VISIBLE) {
                this.Cubic_c.requestFocus();
            } else {
                Cubic_c_Not.setVisibility(View.VISIBLE);
                Cubic_c_Not.requestFocus();
            }
        }


        this.AnimateLayout(this.QuadraticLayout, this.CubicLayout, null);
    }


    public void Solve_Equation_ButtonSolve(View Button) {


        if (this.QuadCubic_Tab == 0) {

            try {
                //Read Quadratic equation values

                double a = 0;
                double b = 0;
                double c = 0;

                double Quad_a_Sign = this.Solve_Equation_GetSign(Quad_Process_a);
                double Quad_b_Sign = this.Solve_Equation_GetSign(Quad_Process_b);
                double Quad_c_Sign = this.Solve_Equation_GetSign(Quad_Process_c);


                if (Quad_a.getVisibility() == View.VISIBLE) {

                    // The sign button holds the sign and the field holds the magnitude. For
                    // example, "-" with "3" gives a = -3. An empty field makes parseDouble throw,
                    // which the catch below reports.
                    a = Quad_a_Sign * Double.parseDouble(Quad_a.getText().toString());
                } else {

                    // When the field is hidden, the value's name is the text of the button just
                    // after the sign button. A non-Button in that slot throws ClassCastException,
                    // which is also caught.
                    Button ValueFromStorage = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_a) + 1);

                    a = Quad_a_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                if (Quad_b.getVisibility() == View.VISIBLE) {

                    b = Quad_b_Sign * Double.parseDouble(Quad_b.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_b) + 1);

                    b = Quad_b_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                if (Quad_c.getVisibility() == View.VISIBLE) {

                    c = Quad_c_Sign * Double.parseDouble(Quad_c.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.QuadraticLayout.getChildAt(this.QuadraticLayout.indexOfChild(Quad_Process_c) + 1);

                    c = Quad_c_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                Boolean BEqualZeroAndCNegative = false;


                // The flag is set only when b is exactly 0 and c is greater than 1. Its name does
                // not match that test, so read the test itself.
                if ((b == 0) && (c > 1)) {
                    BEqualZeroAndCNegative = true;
                }


                // Only a nonzero a is solved here. With a == 0 the equation is not quadratic, so
                // the user is sent back to field a.
                if ((a != 0) && (BEqualZeroAndCNegative == false)) {

                    Solve_Quad Solve = new Solve_Quad();

                    //Get x1,x2
                    ArrayList<Double> QuadList = Solve.Solve_Quad_Cubic_Equation(a, b, c);


                    // The solver must return at least two entries. x1 and x2 are kept in the store
                    // fields as the latest roots.
                    double x1 = QuadList.get(0);
                    double x2 = QuadList.get(1);


                    //Set x1,x2 in output layout
                    this.Solve_Equation_SetFinalResult(x1, Quad_Layout_x1);
                    this.Solve_Equation_SetFinalResult(x2, Quad_Layout_x2);


                    this.x1_store = x1;
                    this.x2_store = x2;


                    this.AnimateLayout(QuadraticLayout, null, null);

                } else if (a == 0) {

                    this.Solve_Equation_ShowShortMessage(this.getText(R.string.X2NotEqualZero).toString());


                    this.Quad_a.requestFocus();
                    Quad_a.setSelection(Quad_a.length());
                    this.Solve_Equation_ResetQuadLayout("", "");


                    this.AnimateLayout(QuadraticLayout, null, null);
                } else if (BEqualZeroAndCNegative == true) {

                    this.Solve_Equation_ResetQuadLayout("Not real value", "Not real value");

                    this.AnimateLayout(QuadraticLayout, null, null);
                }
            } catch (Exception ER) {

                this.Solve_Equation_ResetQuadLayout("", "");

                this.Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
            }

        } else if (this.QuadCubic_Tab == 1) {

            try {

                //Read Cubic equation values

                double a = 0;
                double b = 0;
                double c = 0;
                double d = 0;


                double Cubic_a_Sign = this.Solve_Equation_GetSign(Cubic_Process_a);
                double Cubic_b_Sign = Solve_Equation_GetSign(Cubic_Process_b);
                double Cubic_c_Sign = Solve_Equation_GetSign(Cubic_Process_c);
                double Cubic_d_Sign = Solve_Equation_GetSign(Cubic_Process_d);


                if (this.Cubic_a.getVisibility() == View.VISIBLE) {
                    a = Cubic_a_Sign * Double.parseDouble(this.Cubic_a.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_a) + 1);

                    a = Cubic_a_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                if (this.Cubic_b.getVisibility() == View.VISIBLE) {
                    b = Cubic_b_Sign * Double.parseDouble(this.Cubic_b.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_b) + 1);

                    b = Cubic_b_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                if (this.Cubic_c.getVisibility() == View.VISIBLE) {
                    c = Cubic_c_Sign * Double.parseDouble(this.Cubic_c.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_c) + 1);

                    c = Cubic_c_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }


                if (this.Cubic_d.getVisibility() == View.VISIBLE) {

                    d = Cubic_d_Sign * Double.parseDouble(this.Cubic_d.getText().toString());
                } else {

                    Button ValueFromStorage = (Button) this.CubicLayout.getChildAt(this.CubicLayout.indexOfChild(Cubic_Process_d) + 1);

                    d = Cubic_d_Sign * Double.parseDouble(this.GetValueFromStorage(ValueFromStorage.getText().toString()));
                }



                // A cubic needs a nonzero a. Otherwise the user is prompted to edit Cubic_a.
                if (a != 0) {

                    Cubic Solve = new Cubic();

                    //Get x1,x2,x3
                    ArrayList<String> CubicList = Solve.GetResult(a, b, c, d);


                   // An entry containing "Not" marks a root that is not real. Such a root leaves
                   // its x*_store value from the previous solve unchanged.
                   if(CubicList.get(0).contains("Not"))
                   {
                       // 0.0/0.0 is NaN. String.valueOf gives "NaN", which has no E, so
                       // SetFinalResult takes its plain-number branch that ends in the NaN check.
                       this.Solve_Equation_SetFinalResult(((double)0.0)/((double)0.0), Cubic_Layout_x1);
                   }
                   else {
                       double x1 = Double.parseDouble(CubicList.get(0));
                       this.Solve_Equation_SetFinalResult(x1, Cubic_Layout_x1);
                       this.x1_store = x1;
                   }



                    if(CubicList.get(1).contains("Not"))
                    {
                        this.Solve_Equation_SetFinalResult(((double)0.0)/((double)0.0), Cubic_Layout_x2);
                    }
                    else {

                        double x2 = Double.parseDouble(CubicList.get(1));

                        this.Solve_Equation_SetFinalResult(x2, Cubic_Layout_x2);
                        this.x2_store = x2;
                    }



                    if(CubicList.get(2).contains("Not"))
                    {
                        this.Solve_Equation_SetFinalResult(((double)0.0)/((double)0.0), Cubic_Layout_x3);
                    }
                    else {

                        double x3 = Double.parseDouble(CubicList.get(2));
                        this.Solve_Equation_SetFinalResult(x3, Cubic_Layout_x3);
                        this.x3_store = x3;
                    }


                    this.AnimateLayout(this.CubicLayout, null, null);


                } else if (a == 0) {

                    this.Solve_Equation_ShowShortMessage(this.getText(R.string.X3NotEqualZero).toString());

                    this.Cubic_a.requestFocus();
                    this.Cubic_a.setSelection(Cubic_a.length());
                    this.Solve_Equation_ResetCubicLayout("", "","");


                    this.AnimateLayout(this.CubicLayout, null, null);
                }
            } catch (Exception ER) {

                this.Solve_Equation_ResetCubicLayout("", "","");

                this.Solve_Equation_ShowShortMessage("Error, Make sure you filled all fields");
            }



        }


        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);


        this.AdsShow();
    }
    /**
     * Returns +1, -1, or 0 when the button text has neither sign.
     */
    public double Solve_Equation_GetSign(Button ProcessButton) {


        double Sign = 0;

        String SignString = ProcessButton.getText().toString();


        // "+" is tested before "-", so text holding both gives +1. Text holding neither gives 0,
        // which zeroes the coefficient. A zeroed a then reaches the "must not be zero" message.
        if (SignString.contains("+")) {
            Sign = 1;
        } else if (SignString.contains("-")) {
            Sign = -1;
        }


        return (Sign);
    }
    public String GetValueFromStorage(String Name) {

        String AnswerString;

        double Answer = 0;


        //define Android_Storage storage
        SharedPreferences SharedPref = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        // The "Ans" test must stay first. "Ans" also contains "n" and "s", so a later position
        // would send it to s_n. Any other name takes the first letter that matches, in the order
        // a, b, c, d, f, m, n, p, q, s, i, j.
        if (Name.contains("Ans")) {
            // A missing key yields "0", so an unset memory slot counts as zero rather than
            // failing.
            AnswerString = SharedPref.getString("ANS", "0");
        } else if (Name.contains("a")) {
            AnswerString = SharedPref.getString("s_a", "0");
        } else if (Name.contains("b")) {
            AnswerString = SharedPref.getString("s_b", "0");
        } else if (Name.contains("c")) {
            AnswerString = SharedPref.getString("s_c", "0");
        } else if (Name.contains("d")) {
            AnswerString = SharedPref.getString("s_d", "0");
        } else if (Name.contains("f")) {
            AnswerString = SharedPref.getString("s_f", "0");
        } else if (Name.contains("m")) {
            AnswerString = SharedPref.getString("s_m", "0");
        } else if (Name.contains("n")) {
            AnswerString = SharedPref.getString("s_n", "0");
        } else if (Name.contains("p")) {
            AnswerString = SharedPref.getString("s_p", "0");
        } else if (Name.contains("q")) {
            AnswerString = SharedPref.getString("s_q", "0");
        } else if (Name.contains("s")) {
            AnswerString = SharedPref.getString("s_s", "0");
        } else if (Name.contains("i")) {
            AnswerString = SharedPref.getString("s_i", "0");
        } else if (Name.contains("j")) {
            AnswerString = SharedPref.getString("s_j", "0");
        } else {
            // An unknown name gives "0.0". That still parses, so the coefficient silently becomes
            // zero.
            Answer = 0.0;
            AnswerString = String.valueOf(Answer);
        }


        return AnswerString;
    }



    public void Solve_Equation_ShowShortMessage(String Message) {

        // The toast uses the message_button layout as its view instead of the default toast text.
        Button MessageButton = (Button) this.getLayoutInflater().inflate(R.layout.message_button, null);

        MessageButton.setText(Message);

        Toast ErrorMessage = new Toast(this);
        ErrorMessage.setView(MessageButton);
        ErrorMessage.setDuration(Toast.LENGTH_SHORT);
        ErrorMessage.show();

    }
    /**
     * Fresh views are inflated on each call and the old ones removed, so each output holder has
     * exactly one child. Passing "" blanks the result.
     */
    public void Solve_Equation_ResetQuadLayout(String x1Text, String x2Text) {


        EditText TextNumber1 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText(x1Text);


        EditText TextNumber2 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText(x2Text);



        this.Quad_Layout_x1.removeAllViews();
        this.Quad_Layout_x2.removeAllViews();


        this.Quad_Layout_x1.addView(TextNumber1);
        this.Quad_Layout_x2.addView(TextNumber2);


        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }
    public void Solve_Equation_ResetCubicLayout(String x1Text, String x2Text,String x3Text) {


        EditText TextNumber1 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber1);
        TextNumber1.setText(x1Text);


        EditText TextNumber2 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber2);
        TextNumber2.setText(x2Text);


        EditText TextNumber3 = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
        this.Solve_Equation_SetNotTextNumberProperties(TextNumber3);
        TextNumber3.setText(x3Text);



        this.Cubic_Layout_x1.removeAllViews();
        this.Cubic_Layout_x2.removeAllViews();
        this.Cubic_Layout_x3.removeAllViews();


        this.Cubic_Layout_x1.addView(TextNumber1);
        this.Cubic_Layout_x2.addView(TextNumber2);
        this.Cubic_Layout_x3.addView(TextNumber3);



        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Quad, null);
    }
    public void Solve_Equation_SetFinalResult(double Result, LinearLayout OutPutLayout) {


        //Reset Output Layout
        OutPutLayout.removeAllViews();

        //Change Double To String
        String ResultString = String.valueOf(Result);


        // Java writes doubles with an exponent once the magnitude is at least 1e7 or below 1e-3.
        // For example, 12345678.0 becomes "1.2345678E7". Such values go to the power-of-ten
        // layout.
        if (ResultString.contains("E") || ResultString.contains("e")) {

            //Case1 : 52E45


            this.Solve_Equation_Power10(ResultString, OutPutLayout);
        } else {


            //Case2 : 5.444444


            //Round Number
            ResultString = this.Approximate(ResultString);


            //Change text format to:0.0000000, not 0E0032
            ResultString=this.IntegerOrDouble(Double.parseDouble(ResultString));



            //Change ResultString to TEXT-NUMBER
            EditText TextNumber = (EditText) this.getLayoutInflater().inflate(R.layout.text_number, null);
            this.Solve_Equation_SetNotTextNumberProperties(TextNumber);



            // Checked after rounding, so a NaN result shows as text instead of a number.
            if (ResultString.contains("NaN")) {

                TextNumber.setText("Not real value");

            } else {


                TextNumber.setText(ResultString);

            }



            //set Layout For Each x1,x2,x3
            OutPutLayout.addView(TextNumber);



        }



        this.AnimateLayout(this.OutPut_Cubic, this.OutPut_Cubic, null);
    }
    /**
     * Splits a Java exponent string at its first E or e. For "1.5E-7", IndexDot is 3, PowerString
     * is "-7" and NumberString is "1.5". The caller passes only strings containing an E, so both
     * parts are non-null.
     */
    public void Solve_Equation_Power10(String Number, LinearLayout OutPutLayout) {


        //Get Position of E(e) in number
        int IndexDot = 0;
        for (int x = 0; x < Number.length(); x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (Current.contains("E") || Current.contains("e")) {
                IndexDot = x;
                break;
            }
        }



        //Get Power Of 10
        String PowerString = null;
        for (int x = IndexDot + 1; x < Number.length(); x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (PowerString == null) {
                PowerString = "" + Current;
            } else {
                PowerString = PowerString + Current;
            }

        }




        //Get main number before 10^Power
        String NumberString = null;
        for (int x = 0; x < IndexDot; x++) {
            String Current = String.valueOf(Number.charAt(x));

            if (NumberString == null) {
                NumberString = "" + Current;
            } else {
                NumberString = NumberString + Current;
            }

        }



        //Round main number
        String NewNumberString = this.Approximate(NumberString);



        //Change text format to:0.0000000, not 0E0032
        NewNumberString = this.IntegerOrDouble(Double.parseDouble(NewNumberString));



        //Set Result To TextView
        this.Solve_Equation_TenPowerLayout(PowerString, NewNumberString, OutPutLayout);

    }

}
