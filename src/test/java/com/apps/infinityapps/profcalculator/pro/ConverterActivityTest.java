/*
 * Drives ConverterActivity, reached through MainActivity's drawer, and checks its two unit lists,
 * the row highlight, the converted output and the Buy and Back buttons. open passes the intent
 * that MainActivity started to a new ConverterActivity. row, rows and highlighted read each side's
 * scrolling list of unit rows, and type feeds keys through the field's input connection. convert
 * chains a group choice, two row touches and typing into one call and returns the shown output.
 * The tests compare that output text with worked values.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {

    /** Opens the converter as a person does: the drawer, then its Converter item. */
    static ConverterActivity open() {
        MainActivity main = Ui.start();
        // performIdentifierAction returns true only when the item was handled, so a drawer that
        // ignored Converter fails here.
        assertTrue(Ui.openDrawer(main).getMenu().performIdentifierAction(R.id.Converter, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), intent.getComponent().getClassName());
        // The converter is built from the exact intent MainActivity started, so whatever that
        // intent carries reaches it.
        ConverterActivity activity = Robolectric.buildActivity(ConverterActivity.class, intent).setup().get();
        Ui.idle();
        return activity;
    }

    static View row(LinearLayout side, int index) {
        // Each side holds one ScrollView whose only child is the LinearLayout of unit rows. A
        // different layout fails here with a ClassCastException.
        return ((LinearLayout) ((ScrollView) side.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    static int rows(LinearLayout side) {
        return ((LinearLayout) ((ScrollView) side.getChildAt(0)).getChildAt(0)).getChildCount();
    }

    /** The index of the highlighted row. */
    static int highlighted(LinearLayout side) {
        int found = -1;
        for (int i = 0; i < rows(side); i++) {
            Drawable background = row(side, i).getBackground();
            // A row counts as highlighted when its background came from mypro_red_background. The
            // assertion fails if a second row on the same side is highlighted too, and -1 comes
            // back when no row is.
            if (background != null && shadowOf(background).getCreatedFromResId() == R.drawable.mypro_red_background) {
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    /** Types keys into the input through the keyboard's connection, one change per key. */
    static void type(ConverterActivity activity, String keys) {
        Ui.touch(activity.InputText);
        InputConnection keyboard = activity.InputText.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            // newCursorPosition 1 leaves the cursor after the inserted key, so keys append in
            // order. Idling after each key lets the change handler run once per key.
            keyboard.commitText(String.valueOf(key), 1);
            Ui.idle();
        }
    }

    /** Picks the group in the spinner and the two units by touch, then types the value. */
    static String convert(ConverterActivity activity, int group, int from, int to, String value) {
        activity.Converter_Select_UnitGroup_List.setSelection(group);
        // Idling lets the spinner's listener rebuild both lists before any row is touched.
        Ui.idle();
        Ui.touch(row(activity.Converter_From_layout, from));
        Ui.touch(row(activity.Converter_To_layout, to));
        type(activity, value);
        return Ui.shown(activity.OutPutLayout);
    }

    @Test
    public void eachGroupRebuildsBothLists() {
        ConverterActivity activity = open();
        String[] first = {"nmNanometres", "mm²Square Millimetres", "cm³Cubic Centimetres", "mgMilligrams",
                "μsMicroseconds", "m/sMetres per Seconds", "°CCelsius", "BBytes"};
        int[] counts = {11, 10, 9, 6, 8, 4, 3, 10};
        // A spinner starts at position 0, and selecting the current position fires no change.
        // Counting down from 7 makes every step a real change.
        for (int group = 7; group >= 0; group--) {
            activity.Converter_Select_UnitGroup_List.setSelection(group);
            Ui.idle();
            for (LinearLayout side : new LinearLayout[] {activity.Converter_From_layout, activity.Converter_To_layout}) {
                // Each side keeps exactly one child, so a rebuild replaces the list rather than
                // adding another, and row 0 is highlighted again.
                assertEquals(1, side.getChildCount());
                assertEquals(counts[group], rows(side));
                assertEquals(first[group], Ui.shown(row(side, 0)));
                assertEquals(0, highlighted(side));
            }
        }
    }

    @Test
    public void touchingARowHighlightsItAndConverts() {
        ConverterActivity activity = open();
        type(activity, "2.5");
        Ui.touch(row(activity.Converter_From_layout, 4));
        assertEquals(4, highlighted(activity.Converter_From_layout));
        // With 2.5 already typed, touching a row converts at once, with no further typing.
        assertEquals("2.5×109", Ui.shown(activity.OutPutLayout));
        Ui.touch(row(activity.Converter_To_layout, 3));
        assertEquals(3, highlighted(activity.Converter_To_layout));
        assertEquals("250", Ui.shown(activity.OutPutLayout));
    }

    @Test
    public void rowsFromFiveOnIgnoreATouch() {
        ConverterActivity activity = open();
        assertEquals("250", convert(activity, 0, 4, 3, "2.5"));
        Ui.touch(row(activity.Converter_From_layout, 5));
        // Group 0 has 11 rows, so From row 5 and To row 10 both exist; the touches reach real rows
        // and still change nothing.
        Ui.touch(row(activity.Converter_To_layout, 10));
        assertEquals(4, highlighted(activity.Converter_From_layout));
        assertEquals(3, highlighted(activity.Converter_To_layout));
        assertEquals("250", Ui.shown(activity.OutPutLayout));
    }

    @Test
    public void buyOpensTheStoreListingOrItsWebPage() {
        ConverterActivity activity = open();
        String listing = "details?id=com.apps.optionalapp.profcalculator.pro";
        Ui.tap(activity.BigParent, "Buy");
        // Without activity checking, the market: link counts as started.
        assertEquals("market://" + listing, shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/" + listing;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Now the market: link cannot resolve and throws, so the activity falls back to the web
        // address, which the browser entry makes resolvable.
        shadowOf(activity.getApplication()).checkActivities(true);
        Ui.tap(activity.BigParent, "Buy");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void typingConvertsOnEachChangeAndOnDone() {
        ConverterActivity activity = open();
        // In group 5, from row 1 to row 0, 9 gives 2.5. The added 0 makes 90, which gives 25, so
        // each key triggers a conversion.
        assertEquals("2.5", convert(activity, 5, 1, 0, "9"));
        type(activity, "0");
        assertEquals("25", Ui.shown(activity.OutPutLayout));

        // With the output cleared, the Done action alone has to rebuild it.
        activity.OutPutLayout.removeAllViews();
        activity.InputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("25", Ui.shown(activity.OutPutLayout));

        // Deleting two characters before the cursor empties the field.
        activity.InputText.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(2, 0);
        type(activity, "-");
        type(activity, ".");
        assertEquals("-.", activity.InputText.getText().toString());
        // "-." is not a number, so the last result stays on screen.
        assertEquals("25", Ui.shown(activity.OutPutLayout));
    }

    @Test
    public void examplesShowTheirValues() {
        ConverterActivity activity = open();
        assertEquals("250", convert(activity, 0, 4, 3, "2.5"));
        assertEquals("30000", convert(activity, 1, 4, 2, "3"));
        assertEquals("1500", convert(activity, 3, 3, 2, "1.5"));
        assertEquals("212", convert(activity, 6, 0, 2, "100"));
        assertEquals("25", convert(activity, 5, 1, 0, "90"));
        assertEquals("-273.15", convert(activity, 6, 1, 0, "0"));
        assertEquals("1048576", convert(activity, 7, 2, 0, "1"));
        assertEquals("1×10-9", convert(activity, 0, 0, 4, "1"));
        assertEquals("1.073741824×109", convert(activity, 7, 3, 0, "1"));
    }

    @Test
    public void backClosesAndTheInputRowFocusesTheField() {
        ConverterActivity activity = open();
        activity.InputText.clearFocus();
        assertFalse(activity.InputText.hasFocus());
        ((View) activity.InputText.getParent()).performClick();
        assertTrue(activity.InputText.hasFocus());

        Ui.tap(activity.BigParent, "Back");
        // Back finishes the converter.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slipsShowTheRightNumbers() {
        ConverterActivity activity = open();
        convert(activity, 0, 4, 3, "1");
        activity.Converter_Select_UnitGroup_List.setSelection(3);
        Ui.idle();
        // After the group change both lists are back on row 0, the same unit, so typing 1 shows 1.
        type(activity, "1");
        assertEquals("1", Ui.shown(activity.OutPutLayout));

        // These are further group and row pairs with their expected outputs.
        assertEquals("1.6387064×10-5", convert(activity, 2, 4, 3, "1"));
        assertEquals("-3", convert(activity, 6, 2, 0, "26.6"));
        assertEquals("1440", convert(activity, 4, 4, 3, "24"));
        assertEquals("-20", convert(activity, 6, 1, 0, "253.15"));
    }
}
