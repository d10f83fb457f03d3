/*
 * Builds Conversion, Equation, MyButton and extraButton straight from the application context and
 * checks which typeface each one uses. The script comes either from an attribute set, as XML
 * inflation would supply it, or from setScript afterwards. For the buttons, onDraw is called on a
 * Canvas subclass that only records the font and size of the text drawn, so the test reads what
 * the button would have painted.
 */
package com.selvivel.CalConversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScriptViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps the font and size of the last label drawn. */
    private static class Recorder extends Canvas {
        Typeface face;
        float size;

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            face = paint.getTypeface();
            size = paint.getTextSize();
        }
    }

    /**
     * The script index is passed as a string, the way an XML attribute value arrives.
     */
    private static AttributeSet script(int script) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.script, String.valueOf(script)).build();
    }

    @Test
    public void textViewsTakeTheirScriptFromXmlAndSetScript() {
        Conversion total = new Conversion(context, script(2));
        Equation equation = new Equation(context, script(2));
        assertSame(total.adlamTypeface, total.getTypeface());
        assertSame(equation.adlamTypeface, equation.getTypeface());

        total.setScript(3);
        equation.setScript(1);
        assertSame(total.arabicTypeface, total.getTypeface());
        assertSame(equation.nkoTypeface, equation.getTypeface());

        // Out-of-range indices, 4 and -1, both fall back to the Latin typeface.
        total.setScript(4);
        equation.setScript(-1);
        assertSame(total.latinTypeface, total.getTypeface());
        assertSame(equation.latinTypeface, equation.getTypeface());
    }

    @Test
    public void myButtonDrawsDigitsInTheScriptFontAndMemoryLabelsInKigelia() {
        Recorder canvas = new Recorder();
        MyButton digit = new MyButton(context);
        digit.setText("7");
        digit.setScript(3);
        digit.onDraw(canvas);
        assertSame(digit.arabicTypeface, canvas.face);
        // A digit is drawn at the button_text size in the typeface of script 3.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.button_text), canvas.size, 0f);

        // The label comes from the android:text attribute, so it is in place from construction.
        MyButton memory = new MyButton(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "MEM").build());
        memory.setScript(1);
        memory.onDraw(canvas);
        // Even with script 1 set, the memory label uses specialTypeface at the buttonSpec_text
        // size.
        assertSame(memory.specialTypeface, canvas.face);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.buttonSpec_text), canvas.size, 0f);
        // The script-specific memory label also keeps specialTypeface, not only the plain "MEM".
        memory.setText("\u07e6\u07df\u07cc");
        memory.onDraw(canvas);
        assertSame(memory.specialTypeface, canvas.face);
    }

    @Test
    public void extraButtonDrawsInNkoAdlamOrKigeliaByScript() {
        Recorder canvas = new Recorder();
        extraButton nko = new extraButton(context, script(1));
        extraButton adlam = new extraButton(context, script(2));
        // Script 3 takes kigeliaFont here, unlike scripts 1 and 2.
        extraButton other = new extraButton(context, script(3));
        nko.onDraw(canvas);
        assertSame(nko.nkoFont, canvas.face);
        adlam.onDraw(canvas);
        assertSame(adlam.adlamFont, canvas.face);
        other.onDraw(canvas);
        assertSame(other.kigeliaFont, canvas.face);

        // Changing the script after construction takes effect on the next draw.
        other.setScript(2);
        other.onDraw(canvas);
        assertSame(other.adlamFont, canvas.face);
    }
}
