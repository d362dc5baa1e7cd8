/*
 * EditText that applies the Lato light italic typeface from assets in all three constructors, so
 * the font is set whether the view is built in code or inflated from XML.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Silences the lint warning about extending the platform EditText instead of its AppCompat
 * version.
 */
@SuppressLint("AppCompatCustomView")
public class CustomView_EditTextLightItalic extends EditText {
    public CustomView_EditTextLightItalic(Context context) {
        super(context);
        applyLatoLightItalicFont(context);
    }

    public CustomView_EditTextLightItalic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLatoLightItalicFont(context);
    }

    public CustomView_EditTextLightItalic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoLightItalicFont(context);
    }

    private void applyLatoLightItalicFont(Context context) {
        // The font file is loaded again for every view created, and createFromAsset throws if the
        // asset is missing.
        Typeface customFont= Typeface.createFromAsset(getContext().getAssets(), "font_lato-lightitalic.ttf");
        setTypeface(customFont);
    }
}
