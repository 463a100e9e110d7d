package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
