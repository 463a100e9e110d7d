/*
 * Exercises the equation solvers: quadratic and cubic equations, and linear systems of two or
 * three equations, reached from drawer items or from shortcuts in the drawer header. Helpers type
 * coefficients on the solver's own keypad, map a space to ▶ and '-' to ±, press Solve, and read
 * the shown roots joined by commas. A root can be stored in a variable with the STO key beside it,
 * and calculate then checks it on the main calculator after the test leaves the solver. Refusals
 * come back as toasts read through ShadowToast.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test starts its own activity, through open, openFromHeader or Ui.start.
 */
@RunWith(RobolectricTestRunner.class)
public class SolverTest {

    /** Starts the app and picks a drawer item as a person does. */
    private static MainActivity open(int item) {
        MainActivity activity = Ui.start();
        // The item's handler runs directly, and Ui.idle lets its views settle before typing
        // starts.
        Ui.openDrawer(activity).getMenu().performIdentifierAction(item, 0);
        Ui.idle();
        return activity;
    }

    /** Starts the app and taps a shortcut of the drawer's header. */
    private static MainActivity openFromHeader(String shortcut) {
        MainActivity activity = Ui.start();
        // getHeaderView(0) is the drawer's header, and the shortcut is found there by its label.
        Ui.tap(Ui.openDrawer(activity).getHeaderView(0), shortcut);
        return activity;
    }

    /** Taps keys of the solver keypad (the fields above it may show the same digits). */
    private static void keys(MainActivity activity, String... keys) {
        Ui.tap((View) activity.SolveQuad_ButtonSolve.getParent().getParent(), keys);
    }

    /** Touches a field, then types its values with the solver keypad, "-" as ±, ▶ between. */
    private static void type(MainActivity activity, View field, String values) {
        Ui.touch(field);
        for (char key : values.toCharArray()) {
            // "1 -5 6" types 1, ▶, ±, 5, ▶, 6: the sign key comes before the digits it negates,
            // and a trailing space still moves on one field.
            keys(activity, key == ' ' ? "▶" : key == '-' ? "±" : String.valueOf(key));
        }
    }

    private static void solve(MainActivity activity, View field, String values) {
        type(activity, field, values);
        keys(activity, "Solve");
    }

    private static void solveSystem(MainActivity activity, String... rows) {
        // EquationGroup_Tab 0 means the two-equation tab is showing; any other value picks the
        // three rows.
        LinearLayout[] views = activity.EquationGroup_Tab == 0
                ? new LinearLayout[] {activity.EquationGroup2_FirstEquation, activity.EquationGroup2_SecondEquation}
                : new LinearLayout[] {activity.EquationGroup_FirstEquation, activity.EquationGroup_SecondEquation,
                        activity.EquationGroup_ThirdEquation};
        for (int i = 0; i < rows.length; i++) {
            // Child 1 of a row is its first coefficient field, and the ▶ keys in the row's text
            // reach the others.
            type(activity, views[i].getChildAt(1), rows[i]);
        }
        keys(activity, "Solve");
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String roots(LinearLayout... layouts) {
        StringBuilder text = new StringBuilder();
        for (LinearLayout layout : layouts) {
            // Results are joined by ", ", so two roots read like "3, 2".
            text.append(text.length() == 0 ? "" : ", ").append(Ui.shown(layout));
        }
        return text.toString();
    }

    /** Stores a shown result: its STO key, then the variable in the storage pop-up. */
    private static void store(MainActivity activity, LinearLayout result, String variable) {
        // The STO key sits beside the result, in its parent, not in the top bar.
        Ui.tap((View) result.getParent(), "STO");
        Ui.tap(activity.PopUpStorage.getContentView(), variable);
    }

    /** Evaluates keys on the main calculator, stored variables from its storage bar. */
    private static String calculate(MainActivity activity, String... keys) {
        // AC and then a touch on the line's first child reset the expression and focus it before
        // any key is tapped.
        Ui.tap(activity.Bottom_Buttons, "AC");
        Ui.touch(activity.BasicLayout.getChildAt(0));
        for (String key : keys) {
            // One-letter keys such as a or b are variables and are tapped on the storage bar;
            // everything else, "=" and "+" included, goes to the main keypad.
            Ui.tap(key.length() == 1 && Character.isLetter(key.charAt(0)) ? activity.StorageLayout
                    : activity.Bottom_Buttons, key);
        }
        return Ui.shown(activity.OutPutLayout);
    }

    @Test
    public void quadraticFromTheDrawerShowsBothRoots() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        solve(activity, activity.Quad_a, "1 -5 6");
        // x² − 5x + 6 = (x − 3)(x − 2).
        assertEquals("3, 2", roots(activity.Quad_Layout_x1, activity.Quad_Layout_x2));
    }

    @Test
    public void quadraticFromTheHeaderShowsNotRealRoots() {
        MainActivity activity = openFromHeader("Quadratic equation");
        solve(activity, activity.Quad_a, "1 1 1");
        // The discriminant is 1 − 4 = −3, which is below zero.
        assertEquals("Not real value, Not real value", roots(activity.Quad_Layout_x1, activity.Quad_Layout_x2));
    }

    @Test
    public void quadraticWithoutBTermTellsRealFromNotRealRoots() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        solve(activity, activity.Quad_a, "1 0 4");
        // With b = 0, x² + 4 has no real root, while −x² + 4 = 0 gives x = ±2.
        assertEquals("Not real value, Not real value", roots(activity.Quad_Layout_x1, activity.Quad_Layout_x2));
        keys(activity, "AC");
        solve(activity, activity.Quad_a, "-1 0 4");
        assertEquals("-2, 2", roots(activity.Quad_Layout_x1, activity.Quad_Layout_x2));
    }

    @Test
    public void quadraticRefusesZeroAAndEmptyFields() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        solve(activity, activity.Quad_a, "0 1 1");
        // a = 0 is refused with its own message, while "1 2" leaves c empty and gets the general
        // error.
        assertEquals(activity.getString(R.string.X2NotEqualZero), toast());
        keys(activity, "AC");
        solve(activity, activity.Quad_a, "1 2");
        assertEquals("Error, Make sure you filled all fields", toast());
    }

    @Test
    public void quadraticKeypadEditsTheFields() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        type(activity, activity.Quad_a, "12.5.");
        // The second point of "12.5." adds nothing, so three DELs leave 1; ± gives −1, ▶ 7 fills
        // b, and ◀ 3 turns a into −13.
        keys(activity, "DEL", "DEL", "DEL", "±", "▶", "7");
        keys(activity, "◀", "3");
        assertEquals("-13x²+7x+= 0", Ui.shown(activity.QuadraticLayout));
        keys(activity, "AC");
        // After AC no digits are left in the equation.
        assertEquals("-x²+x+= 0", Ui.shown(activity.QuadraticLayout));
    }

    @Test
    public void cubicTabShowsThreeRoots() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        Ui.tap(activity.ContainerLayout, "Cubic");
        // (x − 1)(x − 2)(x − 3) expands to coefficients 1, −6, 11, −6.
        solve(activity, activity.Cubic_a, "1 -6 11 -6");
        assertEquals("1, 2, 3", roots(activity.Cubic_Layout_x1, activity.Cubic_Layout_x2, activity.Cubic_Layout_x3));
        keys(activity, "AC");
        // x³ + x = x(x² + 1) has the real root 0 and two roots that are not real.
        solve(activity, activity.Cubic_a, "1 0 1 0");
        assertEquals("0, Not real value, Not real value",
                roots(activity.Cubic_Layout_x1, activity.Cubic_Layout_x2, activity.Cubic_Layout_x3));
        keys(activity, "AC");
        solve(activity, activity.Cubic_a, "0 1 1 1");
        // A zero cubic term is refused, as a zero a is in the quadratic.
        assertEquals(activity.getString(R.string.X3NotEqualZero), toast());
    }

    @Test
    public void storedVariableAndAnsServeAsCoefficients() {
        MainActivity activity = Ui.start();
        // When the solver opens, a holds 6 and Ans holds 5.
        calculate(activity, "6", "=");
        Ui.tap(activity.Top_Screen, "STO");
        Ui.tap(activity.PopUpStorage.getContentView(), "a");
        calculate(activity, "5", "=");
        Ui.tap(Ui.openDrawer(activity).getHeaderView(0), "Quadratic equation");
        // "1 -" leaves ± pressed in b's field, so Ans gives −5, and a from the solver's storage
        // bar puts 6 into c: x² − 5x + 6.
        type(activity, activity.Quad_a, "1 -");
        keys(activity, "Ans", "▶");
        Ui.tap(activity.QuadCubic_StorageLayout, "a");
        keys(activity, "Solve");
        assertEquals("3, 2", roots(activity.Quad_Layout_x1, activity.Quad_Layout_x2));
    }

    @Test
    public void rootsGoIntoStorageButNotRealOnesAreRefused() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        solve(activity, activity.Quad_a, "1 -5 6");
        // x2 is 2 here.
        store(activity, activity.Quad_Layout_x2, "a");
        Ui.tap(activity.ContainerLayout, "Cubic");
        solve(activity, activity.Cubic_a, "1 -6 11 -6");
        // x3 of this cubic is 3.
        store(activity, activity.Cubic_Layout_x3, "b");
        keys(activity, "AC");
        solve(activity, activity.Cubic_a, "1 0 1 0");
        // The second root of x³ + x is not real, so STO shows the toast.
        Ui.tap((View) activity.Cubic_Layout_x2.getParent(), "STO");
        assertEquals("Can not store", toast());
        Ui.tap(activity.ContainerLayout, "◀");
        // a + b = 2 + 3.
        assertEquals("5", calculate(activity, "a", "+", "b", "="));
    }

    @Test
    public void systemOfTwoFromTheDrawerAndTheHeader() {
        MainActivity activity = open(R.id.Solve_2_equations);
        // x + y = 3 and x − y = 1 give x = 2, y = 1.
        solveSystem(activity, "1 1 3", "1 -1 1");
        assertEquals("2, 1", roots(activity.EquationGroup2_X_Result, activity.EquationGroup2_Y_Result));

        activity = openFromHeader("System of 2 equations");
        solveSystem(activity, "1 1 3", "1 -1 1");
        assertEquals("2, 1", roots(activity.EquationGroup2_X_Result, activity.EquationGroup2_Y_Result));
        // No x in the first equation.
        activity = open(R.id.Solve_2_equations);
        solveSystem(activity, "0 1 2", "1 1 3");
        // The first row gives y = 2, then x = 3 − 2 = 1.
        assertEquals("1, 2", roots(activity.EquationGroup2_X_Result, activity.EquationGroup2_Y_Result));
    }

    @Test
    public void systemOfThreeAndADependentSystem() {
        MainActivity activity = open(R.id.Solve_3_equations);
        // x + y + z = 6, 2x − y + z = 3 and x + 2y − z = 2 are solved by (1, 2, 3).
        solveSystem(activity, "1 1 1 6", "2 -1 1 3", "1 2 -1 2");
        assertEquals("1, 2, 3", roots(activity.EquationGroup_X_Result, activity.EquationGroup_Y_Result,
                activity.EquationGroup_Z_Result));
        keys(activity, "AC");
        // The second row is twice the first, so there is no single solution.
        solveSystem(activity, "1 1 1 6", "2 2 2 12", "1 2 -1 2");
        assertEquals("No Solution", toast());
        // No x in the first equation; then no y left in the second once x is cleared from it.
        activity = open(R.id.Solve_3_equations);
        solveSystem(activity, "0 1 1 5", "1 1 0 3", "1 0 1 4");
        assertEquals("1, 2, 3", roots(activity.EquationGroup_X_Result, activity.EquationGroup_Y_Result,
                activity.EquationGroup_Z_Result));
        keys(activity, "AC");
        solveSystem(activity, "1 1 1 6", "2 2 1 9", "1 2 3 14");
        assertEquals("1, 2, 3", roots(activity.EquationGroup_X_Result, activity.EquationGroup_Y_Result,
                activity.EquationGroup_Z_Result));
    }

    @Test
    public void equationGroupKeypadEditsTheRows() {
        MainActivity activity = open(R.id.Solve_3_equations);
        View x = activity.EquationGroup_FirstEquation.getChildAt(1);
        // 12, 5, 6 and 7 go into x, y, z and the constant; the last ▶ leaves focus on the
        // constant, and DEL removes its 7.
        type(activity, x, "12 5 6 7 ");
        keys(activity, "DEL");
        // Three ◀ go back to x, where DEL turns 12 into 1.
        keys(activity, "◀", "◀", "◀", "DEL");
        assertEquals("+1x+5y+6z=+", Ui.shown(activity.EquationGroup_FirstEquation));
        keys(activity, "AC");
        // After AC the row shows no digits.
        assertEquals("+x+y+z=+", Ui.shown(activity.EquationGroup_FirstEquation));
    }

    @Test
    public void systemResultsGoIntoStorage() {
        MainActivity activity = open(R.id.Solve_2_equations);
        // Before any Solve there is no result to store.
        Ui.tap((View) activity.EquationGroup2_X_Result.getParent(), "STO");
        assertEquals("Can not store", toast());
        solveSystem(activity, "1 1 3", "1 -1 1");
        // y = 1 goes into a, and z = 3 from the three-equation tab goes into b, so a + b = 4.
        store(activity, activity.EquationGroup2_Y_Result, "a");
        Ui.tap(activity.ContainerLayout, "3 equations");
        solveSystem(activity, "1 1 1 6", "2 -1 1 3", "1 2 -1 2");
        store(activity, activity.EquationGroup_Z_Result, "b");
        Ui.tap(activity.ContainerLayout, "◀");
        assertEquals("4", calculate(activity, "a", "+", "b", "="));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheKeypad() {
        MainActivity activity = open(R.id.Quadratic_Equation);
        type(activity, activity.Quad_a, "7");
        // ◀ leaves the solver while a field still holds 7.
        Ui.tap(activity.ContainerLayout, "◀");
        assertEquals(View.GONE, activity.ContainerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.Bottom_Buttons.getVisibility());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Ui.openDrawer(activity).getMenu().performIdentifierAction(R.id.Solve_3_equations, 0);
        drawer.closeDrawer(GravityCompat.START, false); // its closing animation never runs here
        Ui.idle();
        // After leaving and opening another solver, the quadratic's a field is empty.
        assertEquals("", activity.Quad_a.getText().toString());
        // The Back key leaves the solver the same way ◀ does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.idle();
        assertEquals(View.GONE, activity.ContainerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.Bottom_Buttons.getVisibility());
    }
}
