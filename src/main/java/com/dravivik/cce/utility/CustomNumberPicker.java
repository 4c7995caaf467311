/*
 * A NumberPicker that restyles its text field. Every child added through any addView overload is
 * passed to applyTypeface, which changes only EditText children, giving them the held typeface and
 * a fixed size. The two overloads that take layout params load the font from the app's assets
 * first. The single-argument overload uses whatever the field already holds.
 */
package com.dravivik.cce.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class CustomNumberPicker extends NumberPicker {
    /**
     * Read by applyTypeface on each addView call.
     */
    public Typeface typeface;

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void addView(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.addView(child);
        // No asset is loaded on this path, so the child gets the typeface last loaded or set, or
        // the field's initial null.
        applyTypeface(child);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, index, params);
        // Loads the font again on every call. Typeface.createFromAsset throws if the asset file is
        // missing from the package.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Poppins-Light.ttf");
        applyTypeface(child);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, params);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Poppins-Light.ttf");
        applyTypeface(child);
    }

    public final void applyTypeface(View view) {
        // Other child types, such as the increment and decrement buttons, are left unchanged.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTypeface(this.typeface);
            // The float overload of setTextSize uses scaled pixels, so 17 follows the user's
            // font-size setting.
            editText.setTextSize(17.0f);
        }
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    /**
     * Only affects children added later, since applyTypeface runs only from addView; the two
     * params overloads then replace this value with the asset font.
     */
    public final void setTypeface(Typeface typeface2) {
        this.typeface = typeface2;
    }
}
