/*
 * Shows text in one of four bundled fonts chosen by an integer script index: 1, 2 and 3 select the
 * nko, adlam and arabic assets, and any other value selects latin. Only the two-argument
 * constructor reads the index from layout attributes, and setScript changes it later. In each case
 * init applies the chosen font and asks for a redraw and relayout. CalcFrag finds views of this
 * type by id and passes them to MainActivity.displayVals.
 */
package com.selvivel.CalConversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Conversion extends AppCompatTextView {
    CharSequence text;
    Paint paint;

    Typeface typeface;
    Integer script = 0;
    TypedArray attributes;
    /**
     * Field initializers run after the superclass constructor, so getContext() already works here;
     * all four fonts load for every instance before any constructor body runs.
     */
    Typeface latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
    Typeface nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
    Typeface adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
    Typeface arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");
    public Conversion(Context context) {
        super(context);

        paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.equation_text));
        paint.setColor(getResources().getColor(R.color.text));
        paint.setAntiAlias(true);
        paint.setTypeface(latinTypeface);

        // This constructor reads no attributes, so script still holds its initial 0 and the chain
        // ends on the latin font.
        if (script == 1) {
            typeface = nkoTypeface;
        } else  if (script == 2) {
            typeface = adlamTypeface;
        } else  if (script == 3) {
            typeface = arabicTypeface;
        } else {
            typeface = latinTypeface;
        }

        init();
    }

    private void init() {
        // isInEditMode is true in the layout editor preview, where the font is left unapplied.
        if (!isInEditMode()) {
            setTypeface(typeface);
            invalidate();
            requestLayout();
        }
    }

    public int getScript(){
        return script;
    }

    /**
     * Selects the font for the new index and reapplies it, keeping the text shown.
     */
    public void setScript(Integer s){
        // s must not be null: the comparison below unboxes it and would throw, leaving script null
        // so getScript throws as well.
        script = s;
        if (script == 1) {
            typeface = nkoTypeface;
        }
        else if (script == 2) {
            typeface = adlamTypeface;
        }
        else if (script == 3) {
            typeface = arabicTypeface;
        }
        else {
            typeface = latinTypeface;
        }
        setText(getText());
        init();
    }

    public Conversion(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.equation_text));
        paint.setColor(getResources().getColor(R.color.text));
        paint.setAntiAlias(true);
        paint.setTypeface(latinTypeface);

        // Index 1 of the Equation styleable supplies the script, defaulting to 0; recycling in
        // finally releases the array even if a read throws.
        attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Equation, 0, 0);
        try {
            script = attributes.getInteger(1, 0);
            attributes.getInteger(0, 0);
        }
        finally {
            attributes.recycle();
        }

        if (script == 1) {
            typeface = nkoTypeface;
        } else  if (script == 2) {
            typeface = adlamTypeface;
        } else  if (script == 3) {
            typeface = arabicTypeface;
        } else {
            typeface = latinTypeface;
        }

        init();
    }

    public Conversion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.equation_text));
        paint.setColor(getResources().getColor(R.color.text));
        paint.setAntiAlias(true);
        paint.setTypeface(latinTypeface);

        // As in the one-argument constructor, script is still 0 here, so the latin font is chosen.
        if (script == 1) {
            typeface = nkoTypeface;
        } else if (script == 2) {
            typeface = adlamTypeface;
        } else if (script == 3) {
            typeface = arabicTypeface;
        } else {
            typeface = latinTypeface;
        }

        init();
    }
}
