/*
 * Lists items in the bundled latin font with 16 pixels of left padding, and ellipsizes dropdown
 * rows at their end.
 */
package com.selvivel.CalConversion;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MyArrayAdapter<T> extends ArrayAdapter<T>{

    Typeface typeface;

    public MyArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // The font is loaded from assets again on each call and kept in the field.
        typeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        // Dropdown rows are built by getView with the adapter's single resource; that resource's
        // root must be a TextView for the cast to succeed.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(typeface);
        // Padding is in raw pixels, not density-independent units.
        v.setPadding(16, 0, 0, 0);
        v.setEllipsize(TextUtils.TruncateAt.END);
        return v;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        typeface = Typeface.createFromAsset( getContext().getAssets(), "fonts/buttonsandroidlatin_semibold.otf");
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setPadding(16, 0, 0, 0);
        v.setTypeface(typeface);
        return v;
    }
}
