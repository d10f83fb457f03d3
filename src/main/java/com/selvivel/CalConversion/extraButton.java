package com.selvivel.CalConversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that draws its own label centered with a custom Paint, using one of three bundled fonts
 * chosen by the script value.
 */
public class extraButton extends AppCompatButton {
    Typeface currentFont;
    /**
     * Script 1 selects the NKo font, 2 the Adlam font, and any other value, including the default
     * 0, the Kigelia font.
     */
    Integer script = 0;
    Paint paint;
    Typeface nkoFont;
    Typeface kigeliaFont;
    Typeface adlamFont;

    public extraButton(Context context) {
        super(context);

        // set up the paint used to draw the button text
        paint = new Paint();
        // Centered alignment makes the x passed to drawText the middle of the text, so half the
        // width centers it horizontally.
        paint.setTextAlign(Paint.Align.CENTER);
        // Use the "elegant height", which will be positioned properly when centered.
        paint.setElegantTextHeight(true);
        // The dimension is read in pixels, so the drawn text size already matches the screen
        // density.
        int equationSize = getResources().getDimensionPixelSize(R.dimen.equation_text);
        paint.setTextSize(equationSize);
        int equationColor = getResources().getColor(R.color.operator);
        paint.setColor(equationColor);
        paint.setAntiAlias(true);

        //grab the three fonts from assets and store them in seperate Typeface's
        nkoFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        kigeliaFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Kigelia-Semibold.otf");
        adlamFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        //set current font equal to desired font
        if (script == 1) {
            currentFont = nkoFont;
        } else if (script == 2) {
            currentFont = adlamFont;
        } else {
            currentFont = kigeliaFont;
        }

        init();
    }

    /**
     * Applies the chosen font to the base button as well, then redraws and remeasures because a
     * new typeface can change the text size.
     */
    private void init() {
        setTypeface(currentFont);

        invalidate();
        requestLayout();
    }


    public int getScript() {
        return script;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setTypeface(currentFont);
        // The y value is the text baseline, so the fixed 12 pixel offset moves it below the
        // vertical middle; a 100 pixel tall button draws at 62.
        canvas.drawText(getText().toString(), getWidth() / 2,
                getHeight() / 2 + 12,
                paint);
    }

    /**
     * The value is unboxed in the comparisons below, so passing null throws a
     * NullPointerException.
     */
    public void setScript(Integer s) {
        this.script = s;

        if (script == 1) {
            currentFont = nkoFont;
        } else if (script == 2) {
            currentFont = adlamFont;
        } else {
            currentFont = kigeliaFont;
        }
        init();
    }

    public extraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // set up the paint used to draw the button text
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // Use the "elegant height", which will be positioned properly when centered.
        paint.setElegantTextHeight(true);
        int equationSize = getResources().getDimensionPixelSize(R.dimen.equation_text);
        paint.setTextSize(equationSize);
        int equationColor = getResources().getColor(R.color.operator);
        paint.setColor(equationColor);
        paint.setAntiAlias(true);

        //grab the three fonts from assets and store them in seperate Typeface's
        nkoFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        kigeliaFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Kigelia-Semibold.otf");
        adlamFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");

        //read the desired script from the XML attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.Equation, 0, 0);
        // The TypedArray must be recycled even if reading fails, hence the finally block.
        try {
            //script is 0 by default
            script = a.getInteger(1, 0);
        } finally {
            a.recycle();
        }

        //set current font equal to desired font
        if (script == 1) {
            currentFont = nkoFont;
        } else if (script == 2) {
            currentFont = adlamFont;
        } else {
            currentFont = kigeliaFont;
        }

        init();
    }

    public extraButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // set up the paint used to draw the button text
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // Use the "elegant height", which will be positioned properly when centered.
        paint.setElegantTextHeight(true);
        int equationSize = getResources().getDimensionPixelSize(R.dimen.equation_text);
        paint.setTextSize(equationSize);
        int equationColor = getResources().getColor(R.color.operator);
        paint.setColor(equationColor);
        paint.setAntiAlias(true);

        //grab the three fonts from assets and store them in seperate Typeface's
        nkoFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidnko_semibold.otf");
        kigeliaFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Kigelia-Semibold.otf");
        adlamFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/buttonsandroidadlam_semibold.otf");
        //set current font equal to desired font
        if (script == 1) {
            currentFont = nkoFont;
        } else if (script == 2) {
            currentFont = adlamFont;
        } else {
            currentFont = kigeliaFont;
        }

        init();
    }
}
