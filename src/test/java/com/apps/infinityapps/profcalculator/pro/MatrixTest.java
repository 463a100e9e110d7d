/*
 * Runs the matrix screen reached from the navigation drawer: choosing sizes, typing cells on its
 * own keypad, computing with "=" and leaving the screen. The static helpers do the steps: open
 * selects a drawer item and closes the drawer at once, sizes taps the size buttons, fill types
 * each cell's text key by key, and rows reads a shown matrix back as nested brackets. Results are
 * checked on the last child of Matrix_MainLayout, where a successful "=" puts the result matrix.
 * Failures are checked through the latest toast and through nothing being added.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The matrix screen from the drawer: sizes, entry with its keypad, "=" and the way back. */
@RunWith(RobolectricTestRunner.class)
public class MatrixTest {

    /** Opens the drawer and selects the item, as a person does; the drawer's slides don't run here. */
    static MainActivity open(MainActivity a, int item) {
        // performIdentifierAction runs the item's handler as a tap would; closing the drawer
        // without animation and idling let the screen settle before the test goes on.
        Ui.openDrawer(a).getMenu().performIdentifierAction(item, 0);
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Ui.idle();
        return a;
    }

    /** Taps the first matrix's size, then the second's (multiplication only). */
    static void sizes(MainActivity a, String first, String second) {
        Ui.tap(a.Matrix_MainLayout, first);
        if (second != null) {
            // The second size is looked up among the siblings of the second matrix's 2 × 2 button,
            // because both rows of size buttons carry the same labels.
            Ui.tap((View) a.Matrix_Button2x2Matrix2.getParent(), second);
        }
    }

    static View keypad(MainActivity a) {
        // The keypad is the grandparent of its AC button, and taps are confined to it so that a
        // digit label cannot match a cell's text.
        return (View) a.Matrix_Operations_ButtonDeleteAll.getParent().getParent();
    }

    /** Touches each cell and types its value on the matrix keypad. */
    static void fill(MainActivity a, EditText[] cells, String... values) {
        // values[i] goes into cells[i], one key per character, so values needs at least as many
        // entries as cells.
        for (int i = 0; i < cells.length; i++) {
            Ui.touch(cells[i]);
            for (char key : values[i].toCharArray()) {
                Ui.tap(keypad(a), String.valueOf(key));
            }
        }
    }

    /** A matrix as rows of what its shown cells show, e.g. [[6,8],[10,12]]. */
    static String rows(View matrix) {
        // Child 2 of a matrix view holds its grid, which is laid out as columns, each column a
        // LinearLayout of cells.
        LinearLayout grid = (LinearLayout) ((LinearLayout) matrix).getChildAt(2);
        StringBuilder s = new StringBuilder("[");
        // The number of rows comes from the number of cells in the first column.
        for (int r = 0; r < ((LinearLayout) grid.getChildAt(0)).getChildCount(); r++) {
            s.append(r > 0 ? ",[" : "[");
            // Reading stops at the first hidden column, so a 2 × 2 matrix reads two columns even
            // when the grid holds three.
            for (int c = 0; c < grid.getChildCount() && grid.getChildAt(c).getVisibility() == View.VISIBLE; c++) {
                // Cell text is taken as shown: an empty cell reads "+" and a positive value reads,
                // for example, "+2".
                s.append(c > 0 ? "," : "").append(Ui.shown(((LinearLayout) grid.getChildAt(c)).getChildAt(r)));
            }
            s.append("]");
        }
        return s.append("]").toString();
    }

    static View last(MainActivity a) {
        // After a successful "=" this is the result matrix; otherwise it is not a LinearLayout,
        // which the tests take as "nothing was added".
        return a.Matrix_MainLayout.getChildAt(a.Matrix_MainLayout.getChildCount() - 1);
    }

    static EditText[] cells2x2(MainActivity a) {
        // Row by row, first matrix a1, b1, a2, b2, then the second's in the same order; letters
        // name columns and digits rows, as rows() reads them.
        return new EditText[] {a.Matrix_First_a1, a.Matrix_First_b1, a.Matrix_First_a2, a.Matrix_First_b2,
                a.Matrix_Second_a1, a.Matrix_Second_b1, a.Matrix_Second_a2, a.Matrix_Second_b2};
    }

    @Test
    public void drawerItemsOpenTheMatrixScreenOnTheirOperation() {
        MainActivity a = Ui.start();
        int[] items = {R.id.Adding_matrices, R.id.Subtract_matrices, R.id.Multiplying_matrices};
        String[] signs = {"+", "-", "×"};
        // The same activity goes through all three items, and each must show the matrix screen
        // with the main keypad hidden, the size chooser in place and the operation's sign on the
        // process button.
        for (int i = 0; i < 3; i++) {
            open(a, items[i]);
            assertEquals(View.VISIBLE, a.Matrix_ContainerLayout.getVisibility());
            assertEquals(View.GONE, a.Bottom_Buttons.getVisibility());
            assertSame(a.Matrix_Scroll_Starter, a.Matrix_Container_With_NavBar.getChildAt(1));
            assertEquals(signs[i], a.Matrix_ProcessButton.getText().toString());
        }
    }

    @Test
    public void addingGivesTheSecondMatrixTheFirstSize() {
        MainActivity a = open(Ui.start(), R.id.Adding_matrices);
        // Adding needs equal sizes, so one choice shapes both matrices: two rows of three empty
        // cells.
        sizes(a, "2 × 3", null);
        assertEquals("[[+,+,+],[+,+,+]]", rows(a.FirstNewMatrix));
        assertEquals("[[+,+,+],[+,+,+]]", rows(a.SecondNewMatrix));
    }

    @Test
    public void multiplyingLeavesOnlyMatchingSecondSizesAndSizeStartsAgain() {
        MainActivity a = open(Ui.start(), R.id.Multiplying_matrices);
        Button[] second = {a.Matrix_Button2x2Matrix2, a.Matrix_Button2x3Matrix2, a.Matrix_Button3x2Matrix2, a.Matrix_Button3x3Matrix2};
        String[] enabled = {"[false, false, true, true]", "[true, true, false, false]"};
        String[] first = {"2 × 3", "3 × 2"};
        // The second matrix's row count must equal the first's column count: a 2 × 3 first leaves
        // 3 × 2 and 3 × 3 enabled, and a 3 × 2 first leaves 2 × 2 and 2 × 3.
        for (Button b : second) {
            assertFalse("no second size before a first", b.isEnabled());
        }
        for (int i = 0; i < 2; i++) {
            sizes(a, first[i], null);
            boolean[] on = new boolean[4];
            for (int b = 0; b < 4; b++) {
                on[b] = second[b].isEnabled();
            }
            assertEquals(enabled[i], Arrays.toString(on));
        }
        // The loop left the first size at 3 × 2, so this gives a 3 × 2 first matrix and a 2 × 3
        // second one.
        Ui.tap((View) second[0].getParent(), "2 × 3");
        assertEquals("[[+,+],[+,+],[+,+]]", rows(a.FirstNewMatrix));
        assertEquals("[[+,+,+],[+,+,+]]", rows(a.SecondNewMatrix));

        // Size goes back to the size chooser but keeps the operation, and the first matrix's 2 × 2
        // button is found again.
        Ui.tap(keypad(a), "Size");
        assertEquals("×", a.Matrix_ProcessButton.getText().toString());
        assertSame(a.Matrix_Button2x2Matrix1, Ui.find(a.Matrix_ContainerLayout, "2 × 2"));
    }

    @Test
    public void keypadTypesSignsMovesAndClearsCells() {
        MainActivity a = open(Ui.start(), R.id.Adding_matrices);
        sizes(a, "2 × 2", null);
        Ui.touch(a.Matrix_First_a1);
        // In a1 the second point adds nothing, ± negates, DEL drops the 5 and 1 takes its place,
        // giving -0.1.
        Ui.tap(keypad(a), ".", "5", ".", "±", "DEL", "1");
        assertEquals("[[-0.1,+],[+,+]]", rows(a.FirstNewMatrix));

        // ▶ and ◀ move through the cells in a1, b1, a2 order, so two ◀ from a2 return to a1.
        Ui.tap(keypad(a), "▶", "2", "▶", "3", "◀", "◀");
        assertSame(a.Matrix_First_a1, a.getWindow().getCurrentFocus());
        assertEquals("[[-0.1,+2],[+3,+]]", rows(a.FirstNewMatrix));

        // "=" with empty cells adds no result, and AC then empties every cell.
        Ui.tap(a.Matrix_ContainerLayout, "=");
        Ui.tap(keypad(a), "AC");
        assertEquals("[[+,+],[+,+]]", rows(a.FirstNewMatrix));
        assertFalse(last(a) instanceof LinearLayout);
    }

    @Test
    public void storedValueAndAnsFillCells() {
        // Seeds variable a with 7 and the last answer with 10 before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit()
                .putString("s_a", "7.0").putString("ANS", "10.0").commit();
        MainActivity a = open(Ui.start(), R.id.Adding_matrices);
        sizes(a, "2 × 2", null);
        Ui.touch(a.Matrix_First_a1);
        // a puts 7 into a1, Ans then ± puts −10 into b1, and in a2 DEL erases the 7 so that 3
        // replaces it.
        Ui.tap(a.Matrix_ContainerLayout, "a");
        Ui.touch(a.Matrix_First_b1);
        Ui.tap(keypad(a), "Ans", "±");
        Ui.touch(a.Matrix_First_a2);
        Ui.tap(a.Matrix_ContainerLayout, "a");
        Ui.tap(keypad(a), "DEL", "3");
        fill(a, Arrays.copyOfRange(cells2x2(a), 3, 8), "4", "1", "1", "1", "1");
        Ui.tap(a.Matrix_ContainerLayout, "=");
        // Each second-matrix cell is 1, so the sum is [[7+1, −10+1], [3+1, 4+1]].
        assertEquals("[[8,-9],[4,5]]", rows(last(a)));
    }

    @Test
    public void equalsAppendsTheSumDifferenceAndProduct() {
        MainActivity a = Ui.start();
        int[] items = {R.id.Adding_matrices, R.id.Subtract_matrices, R.id.Multiplying_matrices};
        // With first [[1,2],[3,4]] and second [[5,6],[7,8]], the product's first cell is 1·5 + 2·7
        // = 19.
        String[] results = {"[[6,8],[10,12]]", "[[-4,-4],[-4,-4]]", "[[19,22],[43,50]]"};
        for (int i = 0; i < 3; i++) {
            open(a, items[i]);
            // Only multiplication asks for a second size.
            sizes(a, "2 × 2", i == 2 ? "2 × 2" : null);
            fill(a, cells2x2(a), "1", "2", "3", "4", "5", "6", "7", "8");
            Ui.tap(a.Matrix_ContainerLayout, "=");
            assertEquals(results[i], rows(last(a)));
        }
    }

    @Test
    public void product2x3By3x2IsA2x2ShownOnce() {
        MainActivity a = open(Ui.start(), R.id.Multiplying_matrices);
        sizes(a, "2 × 3", "3 × 2");
        fill(a, new EditText[] {a.Matrix_First_a1, a.Matrix_First_b1, a.Matrix_First_c1,
                a.Matrix_First_a2, a.Matrix_First_b2, a.Matrix_First_c2,
                a.Matrix_Second_a1, a.Matrix_Second_b1, a.Matrix_Second_a2,
                a.Matrix_Second_b2, a.Matrix_Second_a3, a.Matrix_Second_b3},
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        // 1·7 + 2·9 + 3·11 = 58 and 4·8 + 5·10 + 6·12 = 154. The second "=" must not add another
        // result, so the layout keeps 5 children.
        Ui.tap(a.Matrix_ContainerLayout, "=", "=");
        assertEquals("[[58,64],[139,154]]", rows(last(a)));
        assertEquals(5, a.Matrix_MainLayout.getChildCount());
    }

    @Test
    public void emptyCellOrNoSizeGivesTheMessage() {
        MainActivity a = open(Ui.start(), R.id.Adding_matrices);
        // With no size chosen there are no cells to read, so "=" shows the toast and adds nothing.
        Ui.tap(a.Matrix_ContainerLayout, "=");
        assertEquals("Error, Make sure you filled all fields",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(last(a) instanceof LinearLayout);

        sizes(a, "2 × 2", null);
        fill(a, Arrays.copyOfRange(cells2x2(a), 1, 8), "2", "3", "4", "5", "6", "7", "8");
        // Clears the earlier toast so that the next check sees a new one.
        ShadowToast.reset();
        Ui.tap(a.Matrix_ContainerLayout, "=");
        assertEquals("Error, Make sure you filled all fields",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(last(a) instanceof LinearLayout);
        // Once a1 is filled the same "=" succeeds: [[1,2],[3,4]] + [[5,6],[7,8]].
        fill(a, Arrays.copyOfRange(cells2x2(a), 0, 1), "1");
        Ui.tap(a.Matrix_ContainerLayout, "=");
        assertEquals("[[6,8],[10,12]]", rows(last(a)));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheKeypad() {
        MainActivity a = open(Ui.start(), R.id.Adding_matrices);
        // Both the screen's ◀ button and the system Back key return to the calculator keypad, and
        // Back must not finish the activity.
        Ui.tap(a.Matrix_ContainerLayout, "◀");
        assertEquals(View.GONE, a.Matrix_ContainerLayout.getVisibility());
        assertEquals(View.VISIBLE, a.Bottom_Buttons.getVisibility());

        open(a, R.id.Subtract_matrices);
        assertEquals(View.VISIBLE, a.Matrix_ContainerLayout.getVisibility());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.idle();
        assertEquals(View.GONE, a.Matrix_ContainerLayout.getVisibility());
        assertEquals(View.VISIBLE, a.Bottom_Buttons.getVisibility());
        assertFalse(a.isFinishing());
    }
}
