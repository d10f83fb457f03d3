/*
 * Shows text in one of four bundled fonts picked by an integer script index, as Conversion does,
 * but each constructor loads the fonts itself. The mapping sends 1, 2 and 3 to the nko, adlam and
 * arabic assets and any other value to latin. Only the two-argument constructor, the one layout
 * inflation calls, reads the index from attributes. setScript changes the index later and
 * reapplies the font through init.
 */
package com.selvivel.CalConversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Equation extends AppCompatTextView {
    CharSequence text;

    Typeface typeface;
    Typeface latinTypeface;
    Typeface nkoTypeface;
    Typeface adlamTypeface;
    Typeface arabicTypeface;

    Integer script = 0;

    public Equation(Context context) {
        super(context);

        // The fonts must load before the selection below; until then these fields are null and
        // init would pass null to setTypeface.
        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");

        // No attributes are read in this constructor, so script is still 0 and the latin font is
        // chosen.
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

    private void init() {
        // In the layout editor preview isInEditMode is true and the font is left unset.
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
     * s must not be null, since script == 1 unboxes it and would throw.
     */
    public void setScript(Integer s){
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
        // Sets the text shown again, so it stays shown.
        setText(getText());
        init();
    }

    public Equation(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 of the Equation styleable gives the script, 0 when the attribute is absent;
        // recycling in finally returns the array even if the read fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Equation, 0, 0);
        try {
            script = a.getInteger(1, 0);
        }
        finally {
            a.recycle();
        }

        // Both the attribute read and these loads must finish before the mapping below, which
        // needs the script and all four fonts.
        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");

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

    public Equation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");

        // This constructor reads no attributes, so script stays 0 and latin is picked.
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
