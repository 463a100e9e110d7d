/*
 * Drives the main calculator screen under Robolectric and checks what the expression line and the
 * output line show. Each test gets a fresh activity and first touches the first number field, so
 * that key taps land in the expression. The helpers feed key labels to the keypad, long-press keys
 * to open their pop-ups and pick entries there, and move focus either to the line's end or into
 * one field of a structure by child path. Results are read back as the text that Ui.shown collects
 * from a layout, and storage tests also read the MyPref preferences.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's jobs, from the keypad to what the output line shows. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The activity under test, created anew before every test by start.
     */
    private MainActivity a;

    @Before
    public void start() {
        // Gives the expression line's first field the focus before any key is tapped, and every
        // test types from there.
        a = Ui.start();
        Ui.touch(a.FirstTextNumber);
    }

    private void keys(String... keys) {
        // Keys are named by the label they show, such as "×10ⁿ" or "AC", and are searched only
        // among the bottom keypad's views.
        Ui.tap(a.Bottom_Buttons, keys);
    }

    private String out() {
        // Holds the result as displayed: besides numbers, the tests expect "Error", "Infinity",
        // "0.0" or "=3" here.
        return Ui.shown(a.OutPutLayout);
    }

    /** Long-presses a key; the entry is then tapped in the pop-up that opened. */
    private static void hold(View key) {
        key.performLongClick();
        // Lets the long click's pop-up open before the test picks an entry from it.
        Ui.idle();
    }

    private static void choose(PopupWindow popUp, String entry) {
        // Looks the entry up inside the pop-up's own content view, not in the activity's layout.
        Ui.tap(popUp.getContentView(), entry);
    }

    /** Touches the right end of the expression line, where typing goes on after a structure. */
    private void touchLineEnd() {
        View line = a.BasicLayout;
        long now = SystemClock.uptimeMillis();
        // x is the width minus one, so the point stays inside the view's bounds at its right edge;
        // y is the vertical middle.
        float x = line.getWidth() - 1f;
        float y = line.getHeight() / 2f;
        // A down and then an up, 50 ms apart on the same time base, so the line receives one
        // complete tap.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle();
    }

    /** Touches the field at the given child path under the expression line. */
    private void touchField(int... path) {
        View view = a.BasicLayout;
        // Each index picks a child of the current view, so (0, 2, 0) means the first structure,
        // then its third child, then that child's first child; every step but the last must reach
        // a ViewGroup or the cast fails.
        for (int i : path) {
            view = ((ViewGroup) view).getChildAt(i);
        }
        Ui.touch(view);
    }

    /** "13/4" for a simple fraction, "3 1/4" for a mixed one. */
    private static String fraction(View view) {
        ViewGroup f = (ViewGroup) view;
        // Two children mark a mixed fraction: the whole part, then a simple fraction that the
        // recursive call reads.
        if (f.getChildCount() == 2) {
            return Ui.shown(f.getChildAt(0)) + " " + fraction(f.getChildAt(1));
        }
        // A simple fraction has three children and the middle one is skipped, so numerator 13 and
        // denominator 4 read "13/4".
        return Ui.shown(f.getChildAt(0)) + "/" + Ui.shown(f.getChildAt(2));
    }

    // 1. Expressions and "="

    @Test
    public void operatorsFollowPrecedence() {
        // 12.5×4 = 50 and 6÷3 = 2 are worked out before the minus, giving 50 − 2 = 48.
        keys("1", "2", ".", "5", "×", "4", "−", "6", "÷", "3", "=");
        assertEquals("48", out());
    }

    @Test
    public void factorialAndPercent() {
        // 5! = 120 and 200×5% = 200×0.05 = 10, which makes 130.
        keys("5", "n!", "+", "2", "0", "0", "×", "5", "%", "=");
        assertEquals("130", out());
        // 0! is 1, and 5.0 is accepted as the whole number 5, so the next case gives 120.
        keys("AC", "0", "n!", "=");
        assertEquals("1", out());
        keys("AC", "5", ".", "0", "n!", "=");
        assertEquals("120", out());
    }

    @Test
    public void piAnsAndE() {
        keys("2", "π", "=");
        assertEquals("6.2831853072", out());
        // Ans brings back 6.2831853072, and the long press on the π key enters that key's second
        // constant instead of π.
        keys("AC", "Ans", "−");
        hold(a.ButtonPiExposition);
        keys("=");
        assertEquals("3.5649034792", out());
    }

    @Test
    public void signAndTimesTenPower() {
        // ± makes the 4 negative before ×3, and ×10ⁿ followed by 2 multiplies by 100: −12 × 100 =
        // −1200.
        keys("4", "±", "×", "3", "×10ⁿ", "2", "=");
        assertEquals("-1200", out());
    }

    @Test
    public void danglingOperatorShowsError() {
        // An operator with no right operand gives Error rather than 5.
        keys("5", "×", "=");
        assertEquals("Error", out());
    }

    /** Slip: −2.9999999999999996 rounded its carry toward zero and showed −1. */
    @Test
    public void negativeResultCarriesAwayFromZero() {
        // In double arithmetic 1.1 − 4.1 comes out as −2.9999999999999996, and the shown result
        // must still be −3.
        keys("1", ".", "1", "−", "4", ".", "1", "=");
        assertEquals("-3", out());
    }

    // 2. Structures

    @Test
    public void parenthesesThenTouchAtLineEnd() {
        keys("( )", "2", "+", "3");
        // This touch moves typing past the closing parenthesis, so × and 4 follow the group
        // instead of going inside it.
        touchLineEnd();
        keys("×", "4", "=");
        assertEquals("(2+3)×4", Ui.shown(a.BasicLayout));
        assertEquals("20", out());
    }

    @Test
    public void fractionsFromKeyAndPopUp() {
        keys("a/b", "1");
        // Path (0, 2, 0) is the first fraction, then its denominator part, then that part's field.
        touchField(0, 2, 0);
        keys("2");
        touchLineEnd();
        keys("+");
        hold(a.ButtonFraction);
        // The pop-up's a/b entry enters the same simple fraction as the plain key.
        choose(a.PopUpFractionButton, "a/b");
        keys("1");
        // The second fraction is child 2 of the line, after the first fraction (0) and the + sign
        // (1); 1/2 + 1/3 = 0.8333333333.
        touchField(2, 2, 0);
        keys("3", "=");
        assertEquals("0.8333333333", out());
    }

    @Test
    public void mixedFraction() {
        hold(a.ButtonFraction);
        choose(a.PopUpFractionButton, "a b/c");
        keys("3");
        // Child 1 of the mixed fraction is its inner simple fraction, whose children 0 and 2 hold
        // the numerator and the denominator: 3 + 1/4 = 3.25.
        touchField(0, 1, 0, 0);
        keys("1");
        touchField(0, 1, 2, 0);
        keys("4", "=");
        assertEquals("3.25", out());
    }

    @Test
    public void roots() {
        // √16 + ∛27 + √9 = 4 + 3 + 3 = 10.
        keys("√", "1", "6");
        touchLineEnd();
        keys("+");
        hold(a.ButtonRoot);
        choose(a.PopUpRootButton, "∛x");
        keys("2", "7");
        touchLineEnd();
        keys("+");
        hold(a.ButtonRoot);
        choose(a.PopUpRootButton, "√x");
        keys("9", "=");
        assertEquals("10", out());
        keys("AC");
        hold(a.ButtonRoot);
        choose(a.PopUpRootButton, "ⁿ√x");
        // (0, 0, 0, 0) reaches the root's index field and (0, 2, 1, 0) its radicand; the fourth
        // root of 81 is 3.
        touchField(0, 0, 0, 0);
        keys("4");
        touchField(0, 2, 1, 0);
        keys("8", "1", "=");
        assertEquals("3", out());
    }

    @Test
    public void powers() {
        // 2¹⁰ + 7² + 2³ + 3² = 1024 + 49 + 8 + 9 = 1090. The x² and x³ entries carry their
        // exponent, while xʸ and xⁿ wait for it to be typed.
        keys("2", "xʸ", "1", "0");
        touchLineEnd();
        keys("+", "7");
        hold(a.ButtonPower);
        choose(a.PopUpPowerButton, "x²");
        keys("+", "2");
        hold(a.ButtonPower);
        choose(a.PopUpPowerButton, "x³");
        keys("+", "3");
        hold(a.ButtonPower);
        choose(a.PopUpPowerButton, "xⁿ");
        keys("2", "=");
        assertEquals("1090", out());
    }

    @Test
    public void absoluteLnAndLogs() {
        // |−5| + ln 1 + log 100 = 5 + 0 + 2 = 7.
        keys("|x|", "±", "5");
        touchLineEnd();
        keys("+", "ln", "1");
        touchLineEnd();
        keys("+", "log", "1", "0", "0", "=");
        assertEquals("7", out());
        keys("AC");
        hold(a.ButtonLog);
        choose(a.PopUpLogButton, "logₙ");
        keys("2");
        // Field 3 of the logₙ structure takes the argument after the base 2: log₂ 8 + log 10 = 3 +
        // 1 = 4.
        touchField(0, 3, 0);
        keys("8");
        touchLineEnd();
        keys("+");
        hold(a.ButtonLog);
        choose(a.PopUpLogButton, "log");
        keys("1", "0", "=");
        assertEquals("4", out());
    }

    // 3. Trigonometric and hyperbolic keys

    @Test
    public void trigInDegrees() {
        // Angles start in degrees: sin 30° = 0.5, cos 60° + tan 45° = 1.5, and tan 90° shows
        // Infinity rather than Error.
        keys("sin", "3", "0", "=");
        assertEquals("0.5", out());
        keys("AC", "cos", "6", "0");
        touchLineEnd();
        keys("+", "tan", "4", "5", "=");
        assertEquals("1.5", out());
        keys("AC", "tan", "9", "0", "=");
        assertEquals("Infinity", out());
    }

    @Test
    public void inversesInDegrees() {
        // sin⁻¹ 1 = 90°, and further down cos⁻¹ 0 + tan⁻¹ 1 = 90 + 45 = 135.
        hold(a.ButtonSin);
        choose(a.PopUpSinButton, "sin⁻¹");
        keys("1", "=");
        assertEquals("90", out());
        keys("AC");
        hold(a.ButtonCos);
        choose(a.PopUpCosButton, "cos⁻¹");
        keys("0");
        touchLineEnd();
        keys("+");
        hold(a.ButtonTan);
        choose(a.PopUpTanButton, "tan⁻¹");
        keys("1", "=");
        assertEquals("135", out());
    }

    @Test
    public void radiansAfterDegRad() {
        // Tapping the key labelled DEG turns radians on, so sin⁻¹ 1 = π/2 ≈ 1.5707963268 and sin 1
        // ≈ 0.8414709848.
        Ui.tap(a.Top_Screen, "DEG");
        hold(a.ButtonSin);
        choose(a.PopUpSinButton, "sin⁻¹");
        keys("1", "=");
        assertEquals("1.5707963268", out());
        keys("AC");
        hold(a.ButtonSin);
        choose(a.PopUpSinButton, "sin");
        keys("1", "=");
        assertEquals("0.8414709848", out());
        // With the RAD label tapped the mode is degrees again, and "=" works the same sin(1) as
        // sin 1° ≈ 0.0174524064.
        Ui.tap(a.Top_Screen, "RAD");
        keys("=");
        assertEquals("0.0174524064", out());
    }

    @Test
    public void hyperbolicsAndInverses() {
        // sinh 1 + cosh 1 = e¹ ≈ 2.7182818285.
        keys("sinh", "1");
        touchLineEnd();
        keys("+", "cosh", "1", "=");
        assertEquals("2.7182818285", out());
        keys("AC");
        // sinh⁻¹ 1 + cosh⁻¹ 1 + tanh⁻¹ 0.5 ≈ 0.8813735870 + 0 + 0.5493061443.
        hold(a.ButtonSinh);
        choose(a.PopUpSinhButton, "sinh⁻¹");
        keys("1");
        touchLineEnd();
        keys("+");
        hold(a.ButtonCosh);
        choose(a.PopUpCoshButton, "cosh⁻¹");
        keys("1");
        touchLineEnd();
        keys("+");
        hold(a.ButtonTanh);
        choose(a.PopUpTanhButton, "tanh⁻¹");
        keys("0", ".", "5", "=");
        assertEquals("1.4306797314", out());
        keys("AC");
        hold(a.ButtonSinh);
        choose(a.PopUpSinhButton, "sinh⁻¹");
        // ± after the digits makes the argument −100000000, and sinh⁻¹ of a negative number is
        // negative.
        keys("1", "0", "0", "0", "0", "0", "0", "0", "0", "±", "=");
        assertEquals("-19.1138279245", out());
    }

    /** Slip: the plain tanh entry clicked the tan key and dismissed the tan pop-up (null). */
    @Test
    public void tanhEntryOfItsPopUp() {
        hold(a.ButtonTanh);
        // The field is expected to be null after the choice, so the pop-up is kept here to check
        // that it closed.
        PopupWindow popUp = a.PopUpTanhButton;
        choose(popUp, "tanh");
        assertFalse(popUp.isShowing());
        assertNull(a.PopUpTanhButton);
        keys("1", "=");
        assertEquals("tanh(1)", Ui.shown(a.BasicLayout));
        // tanh 1 ≈ 0.7615941560, which shows without its trailing zero.
        assertEquals("0.761594156", out());
    }

    // 4. Editing

    @Test
    public void backspaceInsideAndOutOfAStructure() {
        // The first DEL erases the 9 and the second the now empty root, so 3 follows "7+".
        keys("7", "+", "√", "9", "DEL", "DEL", "3", "=");
        assertEquals("7+3", Ui.shown(a.BasicLayout));
        assertEquals("10", out());
    }

    @Test
    public void deleteAllClearsLineAndResult() {
        // After AC the line is empty and the output shows 0.0, and the next "=" still works as
        // usual.
        keys("√", "1", "6", "=", "AC");
        assertEquals("", Ui.shown(a.BasicLayout));
        assertEquals("0.0", out());
        keys("7", "=");
        assertEquals("7", out());
    }

    // 5. Result views

    @Test
    public void fractionConverterAndItsLongPress() {
        keys("3", ".", "2", "5", "=");
        // One click turns 3.25, which is 325/100, into 13/4 after dividing by 25; a second click
        // brings back the decimal.
        a.ButtonFractionConverting.performClick();
        assertEquals("13/4", fraction(a.OutPutLayout.getChildAt(0)));
        a.ButtonFractionConverting.performClick();
        assertEquals("3.25", out());
        a.ButtonFractionConverting.performLongClick();
        assertEquals("3 1/4", fraction(a.OutPutLayout.getChildAt(0)));
        // 100 × 0.57 is 56.99…: the numerator is rounded, not cut to 56.
        keys("AC", "3", ".", "5", "7", "=");
        // 357/100 stays as it is because 357 = 3·7·17 shares no factor with 100.
        a.ButtonFractionConverting.performClick();
        assertEquals("357/100", fraction(a.OutPutLayout.getChildAt(0)));
        a.ButtonFractionConverting.performLongClick();
        assertEquals("3 57/100", fraction(a.OutPutLayout.getChildAt(0)));
        // 1234 × 10^7 is past an int: such a value stays as it is.
        keys("AC", "1", "2", "3", "4", ".", "5", "6", "7", "8", "9", "0", "1", "=");
        a.ButtonFractionConverting.performClick();
        assertEquals("1234.5678901", out());
    }

    @Test
    public void powerConverterAndItsLongPress() {
        keys("3", ".", "2", "5", "=");
        // 3.25 is shown as 32.5 with the exponent −1 after the 10; "=" restores 3.25 before the
        // long press moves the point the other way, to 0.325×10¹.
        a.ButtonPowerConverter.performClick();
        assertEquals("32.5×10-1", out());
        keys("=");
        a.ButtonPowerConverter.performLongClick();
        assertEquals("0.325×101", out());
    }

    @Test
    public void degreesMinutesSecondsAndBack() {
        keys("1", "2", ".", "5", "=");
        // 0.5° is 30′, so 12.5 becomes 12° 30′ 0″, and a second tap converts it back.
        Ui.tap(a.Top_Screen, "D°M′S″");
        assertEquals("12° 30′ 0″", out());
        Ui.tap(a.Top_Screen, "D°M′S″");
        assertEquals("12.5", out());
        // Between −1 and 0 the whole part is 0: the minus stays on the degrees.
        keys("AC", "0", ".", "2", "5", "±", "=");
        Ui.tap(a.Top_Screen, "D°M′S″");
        assertEquals("-0° 15′ 0″", out());
        keys("AC", "1", "2", ".", "0", "0", "0", "1", "=");
        Ui.tap(a.Top_Screen, "D°M′S″");
        // 0.0001° × 3600 = 0.36″.
        assertEquals("12° 0′ 0.36″", out());
    }

    // 6. Storage

    @Test
    public void storeKeepsTheResultAndTheBarAddsIt() {
        keys("3", "=");
        // STO stores the result under q, both as "3.0" in the MyPref preferences and in the
        // output, which then reads "=3".
        Ui.tap(a.Top_Screen, "STO");
        PopupWindow popUp = a.PopUpStorage;
        choose(popUp, "q");
        assertFalse(popUp.isShowing());
        assertEquals("3.0", a.getSharedPreferences("MyPref", 0).getString("s_q", null));
        assertEquals("=3", out());
        keys("AC");
        // The storage bar's q key enters q, worth 3, so q×2 = 6.
        Ui.tap(a.StorageLayout, "q");
        keys("×", "2", "=");
        assertEquals("6", out());
    }

    @Test
    public void showHideStorageTogglesTheBar() {
        Ui.tap(a.Top_Screen, "a…j");
        // The first tap on a…j hides the storage bar and the second shows it again.
        assertEquals(View.GONE, a.StorageLayout.getVisibility());
        Ui.tap(a.Top_Screen, "a…j");
        assertEquals(View.VISIBLE, a.StorageLayout.getVisibility());
    }

    @Test
    public void storedValuesListAddsClearsAndCloses() {
        // AC comes before STO, yet b is listed as 3, the last result.
        keys("3", "=", "AC");
        Ui.tap(a.Top_Screen, "STO");
        choose(a.PopUpStorage, "b");
        hold(a.ButtonStore);
        PopupWindow list = a.PopUpShowStorage;
        // Row 1 belongs to b, the second variable, matching index 1 of StorageArray below.
        ViewGroup rows = list.getContentView().findViewById(R.id.AndIDShowStorageLinearLayout);
        assertEquals("b=3", Ui.shown(rows.getChildAt(1)));
        // Choosing b closes the list and enters b, so "=" shows 3.
        choose(list, "b");
        assertFalse(list.isShowing());
        keys("=");
        assertEquals("3", out());
        hold(a.ButtonStore);
        list = a.PopUpShowStorage;
        // Clear all zeroes b's slot in StorageArray and removes s_b from the preferences.
        choose(list, "Clear all");
        assertFalse(list.isShowing());
        assertEquals(0.0, (double) a.StorageArray.get(1), 0);
        assertNull(a.getSharedPreferences("MyPref", 0).getString("s_b", null));
        hold(a.ButtonStore);
        list = a.PopUpShowStorage;
        // rows still refers to the layout taken from the first list, which now reads b=0.
        assertEquals("b=0", Ui.shown(rows.getChildAt(1)));
        choose(list, "Close");
        assertFalse(list.isShowing());
    }
}
