package com.apps.infinityapps.profcalculator.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {

    @Test
    public void convertsMetresToCentimetres() {
        ConverterActivity activity = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        Spinner groups = activity.findViewById(R.id.Converter_Select_UnitGroup_List);
        groups.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        row(activity.Converter_From_layout, 4).performClick();
        row(activity.Converter_To_layout, 3).performClick();
        ((EditText) activity.findViewById(R.id.InputText)).setText("2.5");

        assertEquals("250", shown(activity.OutPutLayout));
    }

    static View row(LinearLayout container, int index) {
        ScrollView list = (ScrollView) container.getChildAt(0);
        return ((LinearLayout) list.getChildAt(0)).getChildAt(index);
    }

    static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(shown(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
