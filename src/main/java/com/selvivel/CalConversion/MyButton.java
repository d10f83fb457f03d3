/*
 * Paints each button's label itself, centred, with its own Paint instead of the standard text
 * drawing. Each constructor loads five fonts and sizes the label from whatever text the button
 * holds at that moment. It then maps the script index to a font: 1, 2 and 3 pick the nko, adlam
 * and arabic assets, and any other value picks latin. On every draw, onDraw checks the label:
 * three special labels use the Kigelia font and all others the script font. CalcFrag calls
 * setScript after inflation to switch fonts per script.
 */
package com.selvivel.CalConversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    /**
     * Drawing paint for onDraw; its size is fixed in the constructor and its typeface is reset on
     * every draw.
     */
    Paint paint;

    Typeface typeface;
    Typeface latinTypeface;
    Typeface nkoTypeface;
    Typeface adlamTypeface;
    Typeface arabicTypeface;
    /**
     * Font for the label MEM and for the two non-ASCII labels that CalcFrag gives f2 for Nko and
     * Adlam.
     */
    Typeface specialTypeface;

    Integer script = 0;

    public MyButton(Context context) {
        super(context);

        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setElegantTextHeight(true);
        paint.setColor(getResources().getColor(R.color.labels));
        paint.setAntiAlias(true);

        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");
        specialTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/Kigelia-Semibold.otf");

        // The three special labels plus 123 and 321 get the buttonSpec_text size, all others
        // button_text. The size is chosen once from the current text, so a later setText, such as
        // CalcFrag's on f2, leaves it unchanged.
        if (!getText().equals("MEM") && !getText().equals("\u07e6\u07df\u07cc") && !getText().equals("\uD83A\uDD03\uD83A\uDD0B\uD83A\uDD15\uD83A\uDD46") && !getText().equals("123") && !getText().equals("321")) {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.button_text));
        } else {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.buttonSpec_text));
        }

        // script is still its initial 0 in this constructor, so latin is chosen.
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
        // Unlike Conversion and Equation, this applies the font in the layout editor preview too.
        setTypeface(typeface);
        invalidate();
        requestLayout();
    }

    public int getScript(){
        return script;
    }

    /**
     * super.onDraw is not called, so the standard text drawing is skipped and only this label
     * appears over the background, which View.draw paints before onDraw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 123 and 321 get the larger size in the constructor but are drawn here in the script
        // font, since only these three labels switch to Kigelia.
        if (!getText().equals("MEM") && !getText().equals("\u07e6\u07df\u07cc") && !getText().equals("\uD83A\uDD03\uD83A\uDD0B\uD83A\uDD15\uD83A\uDD46")){
            paint.setTypeface(typeface);
            // drawText takes the baseline, and Align.CENTER centres on x. For a 120 by 81 pixel
            // button with button_shift 10, the label goes at x 60 and baseline y 50, because 81 /
            // 2 truncates to 40.
            canvas.drawText(getText().toString(), getWidth() / 2, getHeight() / 2 +  getResources().getDimensionPixelSize(R.dimen.button_shift), paint);
        }
        else {
            paint.setTypeface(specialTypeface);
            canvas.drawText(getText().toString(), getWidth() / 2, getHeight() / 2 + getResources().getDimensionPixelSize(R.dimen.button_shift), paint);
        }
    }

    /**
     * s must not be null, since comparing script with 1 unboxes it. Unlike the two text views, the
     * text is not set again; init alone reapplies the font and requests a redraw and relayout.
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
        init();
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setElegantTextHeight(true);
        paint.setColor(getResources().getColor(R.color.labels));
        paint.setAntiAlias(true);

        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");
        specialTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/Kigelia-Semibold.otf");

        // super has already applied the layout's text at this point, so labels set in XML are
        // matched here.
        if (!getText().equals("MEM") && !getText().equals("\u07e6\u07df\u07cc") && !getText().equals("\uD83A\uDD03\uD83A\uDD0B\uD83A\uDD15\uD83A\uDD46") && !getText().equals("123") && !getText().equals("321")) {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.button_text));
        } else {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.buttonSpec_text));
        }

        // Index 1 of the Equation styleable supplies the script, default 0, and recycling in
        // finally releases the array even if reading fails. Layout inflation uses this
        // constructor, so buttons declared in XML get their starting font here.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Equation, 0, 0);
        try {
            script = a.getInteger(1, 0);
        }
        finally {
            a.recycle();
        }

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

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setElegantTextHeight(true);
        paint.setColor(getResources().getColor(R.color.labels));
        paint.setAntiAlias(true);

        latinTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        nkoTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        adlamTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        arabicTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidarabic_semibold.otf");
        specialTypeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/Kigelia-Semibold.otf");

        if (!getText().equals("MEM") && !getText().equals("\u07e6\u07df\u07cc") && !getText().equals("\uD83A\uDD03\uD83A\uDD0B\uD83A\uDD15\uD83A\uDD46") && !getText().equals("123") && !getText().equals("321")) {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.button_text));
        } else {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.buttonSpec_text));
        }

        // No attributes are read here, so script stays 0 and latin is picked.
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
