/*
 * Checks the main keypad under Robolectric: a sum typed into the first field, "=" on an empty
 * field, and the toast shown when "." or Ans is pressed before any field is chosen.
 */
package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void addsTwoNumbersFromTheKeypad() {
        MainActivity activity = Ui.start();
        Ui.touch(activity.FirstTextNumber);
        Ui.tap(activity.Bottom_Buttons, "2", "+", "3", "=");
        assertEquals("5", Ui.shown(activity.OutPutLayout));
    }

    @Test
    public void equalsOnAnEmptyFieldShowsError() {
        MainActivity activity = Ui.start();
        Ui.touch(activity.FirstTextNumber);
        Ui.tap(activity.Bottom_Buttons, "=");
        assertEquals("Error", Ui.shown(activity.OutPutLayout));
    }

    @Test
    public void pointAndAnsBeforeAFieldIsTouchedAskWhere() {
        MainActivity activity = Ui.start();
        Ui.tap(activity.Bottom_Buttons, ".");
        assertEquals("Select where to add", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts keeps the next assertion from passing on the first message.
        ShadowToast.reset();
        Ui.tap(activity.Bottom_Buttons, "Ans");
        assertEquals("Select where to add", ShadowToast.getTextOfLatestToast());
    }
}
