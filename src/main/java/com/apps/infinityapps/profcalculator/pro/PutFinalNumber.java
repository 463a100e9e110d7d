/*
 * Rewrites a calculator line as a list of strings, one entry per child view. Each child is
 * classified by searching its numeric view id, as decimal text, for fixed digit patterns in a
 * fixed order. EditText and Button children contribute their text directly, while every other
 * recognised child is evaluated to a double by a new handler instance and stored as text. State,
 * MyANS and Storage are passed unchanged to every handler, and the list is overwritten in place.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PutFinalNumber {
    /**
     * CountLineArrayList must not exceed the number of children of TheLine or the size of
     * LineArrayList: getChildAt returns null past the end, and set throws
     * IndexOutOfBoundsException. Entries from index CountLineArrayList on are left untouched. An
     * exception from any handler leaves the entries before that child already replaced.
     */
    public ArrayList<String> Put (LinearLayout TheLine, ArrayList<String> LineArrayList, int CountLineArrayList, String State, double MyANS, ArrayList Storage) {
        // Puts the final value of each child of the line into the ArrayList
        for (int i = 0; i < CountLineArrayList; i++) {
            View child = TheLine.getChildAt(i);
            // Matching uses contains on the decimal id, so a pattern may sit anywhere in it and
            // the first test in the chain that matches wins. For example, an id of 543771 contains
            // 3771 and goes to the root branch before any 543 pattern is tried, so reordering
            // these tests can change which handler runs.
            String IDString = String.valueOf(child.getId());
            // Children matched here must be EditText instances; the cast throws ClassCastException
            // otherwise.
            if (IDString.contains("12341") || IDString.contains("12355")) {
                EditText ChildEditText = (EditText) child;
                int LengthOfCurrentChild = ChildEditText.length();
                // An empty box is stored as the marker text Nothing instead of a number.
                if (LengthOfCurrentChild == 0) {
                    LineArrayList.set(i, "Nothing");
                } else {
                    // A box holding only a minus sign becomes -1: "-" is stored as "-1", while
                    // "-5" falls to the next branch and is kept as "-5".
                    if ("-".equals(ChildEditText.getText().toString())) {
                        LineArrayList.set(i, "-" + "1");
                    } else {
                        // Any other text is copied verbatim without parsing, so "3.5" stays "3.5"
                        // and non-numeric text is not rejected here.
                        String ChildTextString = ChildEditText.getText().toString();
                        LineArrayList.set(i, ChildTextString);
                    }
                }
            } else {
                if (IDString.contains("22998")) {
                    // Buttons contribute their displayed label text unchanged; the cast requires
                    // the child to be a Button.
                    Button ChildButton = (Button) child;
                    String ChildStringProcess = ChildButton.getText().toString();
                    LineArrayList.set(i, ChildStringProcess);
                } else {
                    if (IDString.contains("46622")) {
                        FractionSimpleCalculation AnotherFraction = new FractionSimpleCalculation();
                        // FractionSimpleCalculation receives the whole child view and the same
                        // State, MyANS and Storage as this method.
                        double ResultAnotherFraction = AnotherFraction.CalculateFractionMain(child,State,MyANS,Storage);
                        // Results are stored through String.valueOf, so 8.0 becomes "8.0", NaN
                        // becomes "NaN" and positive infinity becomes "Infinity"; every branch
                        // below stores its result the same way.
                        LineArrayList.set(i,String.valueOf(ResultAnotherFraction));
                    } else {
                        if (IDString.contains("46633")) {
                            FractionCalculation Calculate;
                            Calculate = new FractionCalculation();
                            double ResultOfFraction;
                            // FractionCalculation evaluates the whole child, and its double
                            // replaces entry i.
                            ResultOfFraction = Calculate.CalculateFraction(child,State,MyANS,Storage);
                            LineArrayList.set(i,String.valueOf(ResultOfFraction));
                        } else {
                                if (IDString.contains("42233")) {
                                    BowsCalculations CalculateMyBows;
                                    CalculateMyBows = new BowsCalculations();
                                    double ResultBows;
                                    // Nothing returned by BowsCalculations is checked here, so an
                                    // exception it throws propagates out of Put.
                                    ResultBows = CalculateMyBows.Calculate(child,State,MyANS,Storage);
                                    LineArrayList.set(i,String.valueOf(ResultBows));
                                } else {
                                    if (IDString.contains("3771")) {
                                        RootCalculations CalculateMyRoot = new RootCalculations();
                                        // RootCalculations reads the index from child 0 of this
                                        // view, falling back to 2, and the radicand from child 2,
                                        // so the child must follow that layout.
                                        double ResultRoot = CalculateMyRoot.Calculate(child,State,MyANS,Storage);
                                        LineArrayList.set(i,String.valueOf(ResultRoot));
                                    } else {
                                        if (IDString.contains("49922")) {
                                            PowerCalculations CalculateMyPower;
                                            CalculateMyPower = new PowerCalculations();
                                            // PowerCalculations reads its base and exponent
                                            // layouts from children 0 and 1; an empty exponent box
                                            // makes it throw NumberFormatException, which leaves
                                            // this loop.
                                            double ResultPower = CalculateMyPower.Calculate(child,State,MyANS,Storage);
                                            LineArrayList.set(i,String.valueOf(ResultPower));
                                        } else {
                                                // Function ids come in pairs: the 54302x patterns
                                                // call the direct functions and the 54313x patterns
                                                // their inverses. The last digit, 1 to 6, selects
                                                // sin, cos, tan, sinh, cosh or tanh in that order.
                                                if (IDString.contains("543021")) {
                                                    SinCalculations CalculateMyFunction = new SinCalculations();
                                                    // Sine converts its argument from degrees when State
                                                    // contains DEG and returns exactly 0 for an angle
                                                    // equal to π.
                                                    double ResultFunction = CalculateMyFunction.CalculateSin(child,State,MyANS,Storage);
                                                    LineArrayList.set(i,String.valueOf(ResultFunction));
                                                } else {
                                                    if (IDString.contains("543131")) {
                                                        arcSinCalculations CalculateMyFunction = new arcSinCalculations();
                                                        // Arc sine converts only its result, so in DEG state
                                                        // 0.5 is stored as about 30.
                                                        double ResultFunction = CalculateMyFunction.CalculateSinInverse(child,State,MyANS,Storage);
                                                        LineArrayList.set(i,String.valueOf(ResultFunction));
                                                    } else {
                                                        if (IDString.contains("543022")) {
                                                            CosCalculations CalculateMyFunction = new CosCalculations();
                                                            double ResultFunction = CalculateMyFunction.CalculateCos(child,State,MyANS,Storage);
                                                            LineArrayList.set(i,String.valueOf(ResultFunction));
                                                        } else {
                                                            if (IDString.contains("543132")) {
                                                                arcCosCalculations CalculateMyFunction = new arcCosCalculations();
                                                                // Arc cosine gives NaN for inputs outside -1..1,
                                                                // which is stored as the text NaN.
                                                                double ResultFunction = CalculateMyFunction.CalculateCosInverse(child,State,MyANS,Storage);
                                                                LineArrayList.set(i,String.valueOf(ResultFunction));
                                                            } else {
                                                                if (IDString.contains("543023")) {
                                                                    TanCalculations CalculateMyFunction = new TanCalculations();
                                                                    // Tangent special-cases exactly π and π/2, storing 0
                                                                    // and Infinity for them.
                                                                    double ResultFunction = CalculateMyFunction.CalculateTan(child,State,MyANS,Storage);
                                                                    LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                } else {
                                                                    if (IDString.contains("543133")) {
                                                                        arcTanCalculations CalculateMyFunction = new arcTanCalculations();
                                                                        // Arc tangent converts its result to degrees in DEG
                                                                        // state, so 1 is stored as 45.
                                                                        double ResultFunction = CalculateMyFunction.CalculateTanInverse(child,State,MyANS,Storage);
                                                                        LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                    } else {
                                                                        if (IDString.contains("543024")) {
                                                                            SinhCalculations CalculateMyFunction = new SinhCalculations();
                                                                            // The hyperbolic handler applies no angle
                                                                            // conversion, so 1 gives sinh(1) ≈ 1.175 in either
                                                                            // mode.
                                                                            double ResultFunction = CalculateMyFunction.CalculateSinh(child,State,MyANS,Storage);
                                                                            LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                        } else {
                                                                            if (IDString.contains("543134")) {
                                                                                arcSinhCalculations CalculateMyFunction = new arcSinhCalculations();
                                                                                // Arc sinh uses a signed logarithmic formula, so a
                                                                                // negated input gives the negated result.
                                                                                double ResultFunction = CalculateMyFunction.CalculateSinhInverse(child,State,MyANS,Storage);
                                                                                LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                            } else {
                                                                                if (IDString.contains("543025")) {
                                                                                    CoshCalculations CalculateMyFunction = new CoshCalculations();
                                                                                    double ResultFunction = CalculateMyFunction.CalculateCosh(child,State,MyANS,Storage);
                                                                                    LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                                } else {
                                                                                    if (IDString.contains("543135")) {
                                                                                        arcCoshCalculations CalculateMyFunction = new arcCoshCalculations();
                                                                                        // Arc cosh yields NaN for inputs below 1 and 0 for
                                                                                        // exactly 1.
                                                                                        double ResultFunction = CalculateMyFunction.CalculateCoshInverse(child,State,MyANS,Storage);
                                                                                        LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                                    } else {
                                                                                        if (IDString.contains("543026")) {
                                                                                            TanhCalculations CalculateMyFunction = new TanhCalculations();
                                                                                            // Tanh results lie within -1 to 1 unless the input
                                                                                            // is NaN.
                                                                                            double ResultFunction = CalculateMyFunction.CalculateTanh(child,State,MyANS,Storage);
                                                                                            LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                                        } else {
                                                                                            if (IDString.contains("543136")) {
                                                                                                arcTanhCalculations CalculateMyFunction = new arcTanhCalculations();
                                                                                                // Arc tanh stores Infinity for 1, -Infinity for -1
                                                                                                // and NaN beyond that range.
                                                                                                double ResultFunction = CalculateMyFunction.CalculateTanhInverse(child,State,MyANS,Storage);
                                                                                                LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                                            } else {
                                                                                                if (IDString.contains("543244")) {
                                                                                                    lnCalculations CalculateMyln = new lnCalculations();
                                                                                                    // The natural-log handler stores -Infinity for 0 and
                                                                                                    // NaN for negatives.
                                                                                                    double Resultln = CalculateMyln.Calculate(child,State,MyANS,Storage);
                                                                                                    LineArrayList.set(i,String.valueOf(Resultln));
                                                                                                } else {
                                                                                                    if (IDString.contains("57799")) {
                                                                                                        AbsoluteCalculations CalculateMyABS = new AbsoluteCalculations();
                                                                                                        // AbsoluteCalculations evaluates the child with the
                                                                                                        // same arguments, and its result is stored like any
                                                                                                        // other handler's.
                                                                                                        double ResultAbsolute = CalculateMyABS.Calculate(child,State,MyANS,Storage);
                                                                                                        LineArrayList.set(i,String.valueOf(ResultAbsolute));
                                                                                                    } else {
                                                                                                        if (IDString.contains("543355")) {
                                                                                                            Log10Calculations CalculateMyFunction = new Log10Calculations();
                                                                                                            // Log10Calculations reads its expression from child
                                                                                                            // 2, so an expression worth 100 is stored as "2.0".
                                                                                                            double ResultFunction = CalculateMyFunction.CalculateLogarithm(child,State,MyANS,Storage);
                                                                                                            LineArrayList.set(i,String.valueOf(ResultFunction));
                                                                                                        } else {
                                                                                                            if (IDString.contains("")) {
                                                                                                                LogWithBaseCalculations CalculateMyLog = new LogWithBaseCalculations();
                                                                                                                // The base is parsed from child 1 with
                                                                                                                // Double.parseDouble, so an empty or non-numeric
                                                                                                                // base throws NumberFormatException out of this
                                                                                                                // loop.
                                                                                                                double ResultLog = CalculateMyLog.Calculate(child,State,MyANS,Storage);
                                                                                                                LineArrayList.set(i,String.valueOf(ResultLog));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
        // The returned reference is the LineArrayList argument itself, so the caller's list
        // already holds these entries.
        return LineArrayList;
    }

}
