package com.selvivel.CalConversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheLatinKeypadAndZeroValues() {
        MyButton one = activity.findViewById(R.id.keypad).findViewById(R.id.dummy_button9);
        MyButton ts = activity.findViewById(R.id.keypad).findViewById(R.id.dummy_button3);
        assertSame(one.latinTypeface, one.typeface);
        assertEquals("b", ts.getText().toString());
        assertSame(ts.nkoTypeface, ts.typeface);
        assertEquals("0", shown(R.id.total));
        assertEquals("0", shown(R.id.transform));
    }

    @Test
    public void longPressOnTsClearsInputEquationAndValues() {
        activity.inputString = "12+3";
        activity.totalFloat = new BigDecimal("15");
        activity.transformFloat = new BigDecimal("0.5");
        activity.displayVals(activity.totalFloat, activity.findViewById(R.id.total));
        activity.displayVals(activity.transformFloat, activity.findViewById(R.id.transform));
        ((TextView) activity.findViewById(R.id.equation)).setText("12+3");

        activity.findViewById(R.id.dummy_button3).performLongClick();

        assertEquals("", activity.inputString);
        assertEquals("", shown(R.id.equation));
        assertEquals(BigDecimal.ZERO, activity.totalFloat);
        assertEquals(BigDecimal.ZERO, activity.transformFloat);
        assertEquals("0", shown(R.id.total));
        assertEquals("0", shown(R.id.transform));
    }
}
