/*
 * Drives the real MainActivity under Robolectric: each test gets its own activity already through
 * create, start and resume, then reads views by id and compares texts and typefaces. The tests
 * cover the keypad and fonts at start, the chooser switching through every script while the total
 * and equation stay, the chooser rows' font and padding, and a long press on dummy_button3
 * resetting the shared input and values.
 */
package com.selvivel.CalConversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so no test sees another's inputs or
     * chosen script.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheLatinKeypadAndZeroValues() {
        // The keypad fragment is only found here because the chooser's first selection has already
        // committed the Latin keypad during setup.
        MyButton one = activity.findViewById(R.id.keypad).findViewById(R.id.dummy_button9);
        MyButton ts = activity.findViewById(R.id.keypad).findViewById(R.id.dummy_button3);
        assertSame(one.latinTypeface, one.typeface);
        // Even on the Latin keypad this key shows "b" in the Nko typeface, matching index 0 of
        // tsScript below.
        assertEquals("b", ts.getText().toString());
        assertSame(ts.nkoTypeface, ts.typeface);
        assertEquals("0", shown(R.id.total));
        assertEquals("0", shown(R.id.transform));
    }

    private static Typeface[] faces(MyButton key) {
        return new Typeface[] {key.latinTypeface, key.nkoTypeface, key.adlamTypeface, key.arabicTypeface};
    }

    @Test
    public void choosingEachScriptShowsItsKeypadAndKeepsTheTotal() {
        // Expected memory-key label for each script index; Latin and Arabic share "MEM".
        String[] memory = {"MEM", "\u07e6\u07df\u07cc", "\ud83a\udd03\ud83a\udd0b\ud83a\udd15\ud83a\udd46", "MEM"};
        // Typeface index this key uses on each script: 2 on Adlam, 1 on the other three.
        int[] tsScript = {1, 1, 2, 1};
        // The total and equation are set before any switch so the loop can check that replacing
        // the keypad leaves them untouched.
        activity.displayVals(new BigDecimal("42.5"), activity.findViewById(R.id.total));
        ((TextView) activity.findViewById(R.id.equation)).setText("85/2");
        Spinner chooser = activity.findViewById(R.id.script);
        // The order ends on 0 so the Latin keypad is also checked after a replacement, not only as
        // inflated at start.
        for (int script : new int[] {1, 2, 3, 0}) {
            chooser.setSelection(script);
            // The fragment transaction is committed asynchronously; idling the main looper runs it
            // before the keys are looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // Keys are looked up again on each pass because replace() inflates new views.
            MyButton one = activity.findViewById(R.id.dummy_button9);
            MyButton ts = activity.findViewById(R.id.dummy_button3);
            MyButton lp = activity.findViewById(R.id.dummy_button4a);
            // calc_frag_rtl puts 1 last in its row.
            boolean rtl = script == 1 || script == 2;
            // Index 2 on Nko and Adlam and 0 on the others tells which keypad layout was inflated.
            assertEquals(rtl ? 2 : 0, ((ViewGroup) one.getParent()).indexOfChild(one));
            assertSame(faces(one)[script], one.typeface);
            assertSame(faces(ts)[tsScript[script]], ts.typeface);
            assertEquals(memory[script], ((TextView) activity.findViewById(R.id.dummy_button1)).getText().toString());
            // On Arabic the parenthesis key is mirrored with scaleX -1 while its text stays "(".
            assertEquals(script == 3 ? -1f : 1f, lp.getScaleX(), 0f);
            assertEquals("(", lp.getText().toString());

            Conversion total = activity.findViewById(R.id.total);
            assertEquals("42.5", total.getText().toString());
            assertEquals("85/2", shown(R.id.equation));
            // The array is in the chooser's order, so the script index picks the typeface the
            // total should now use.
            assertSame(new Typeface[] {total.latinTypeface, total.nkoTypeface, total.adlamTypeface,
                    total.arabicTypeface}[script], total.getTypeface());
        }
    }

    @Test
    public void chooserRowsUseTheLatinFontAndPadding() {
        Spinner chooser = activity.findViewById(R.id.script);
        MyArrayAdapter<?> adapter = (MyArrayAdapter<?>) chooser.getAdapter();
        TextView row = (TextView) chooser.getSelectedView();
        assertEquals("Latin", row.getText().toString());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/buttonsandroidlatin_semibold.otf"), row.getTypeface());
        assertEquals(16, row.getPaddingLeft());

        // Index 3 is the fourth entry; a null convertView makes the adapter build a new row.
        TextView dropDown = adapter.getDropDownView(3, null, chooser);
        assertEquals("Arabic", dropDown.getText().toString());
        assertEquals(row.getTypeface(), dropDown.getTypeface());
        assertEquals(16, dropDown.getPaddingLeft());
        assertEquals(TextUtils.TruncateAt.END, dropDown.getEllipsize());
    }

    @Test
    public void longPressOnTsClearsInputEquationAndValues() {
        activity.inputString = "12+3";
        activity.totalFloat = new BigDecimal("15");
        activity.transformFloat = new BigDecimal("0.5");
        // Showing the values first means the reset must also rewrite the shown text, not just the
        // fields.
        activity.displayVals(activity.totalFloat, activity.findViewById(R.id.total));
        activity.displayVals(activity.transformFloat, activity.findViewById(R.id.transform));
        ((TextView) activity.findViewById(R.id.equation)).setText("12+3");

        activity.findViewById(R.id.dummy_button3).performLongClick();

        assertEquals("", activity.inputString);
        assertEquals("", shown(R.id.equation));
        // BigDecimal.equals also compares scale, so the reset must leave a value equal to
        // BigDecimal.ZERO itself; 0.0 would fail.
        assertEquals(BigDecimal.ZERO, activity.totalFloat);
        assertEquals(BigDecimal.ZERO, activity.transformFloat);
        assertEquals("0", shown(R.id.total));
        assertEquals("0", shown(R.id.transform));
    }
}
