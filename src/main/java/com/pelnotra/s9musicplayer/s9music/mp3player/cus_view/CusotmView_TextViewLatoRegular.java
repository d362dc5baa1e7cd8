/*
 * A TextView that always draws its text in the Lato Regular typeface from the app's assets. Every
 * constructor runs the base constructor first and then applyLatoRegularFont, so inflated and
 * code-built views look the same and any XML typeface is replaced.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Silences the lint warning that suggests AppCompatTextView instead of the plain TextView.
 */
@SuppressLint("AppCompatCustomView")
public class CusotmView_TextViewLatoRegular extends TextView {
    public CusotmView_TextViewLatoRegular(Context context) {
        super(context);
        applyLatoRegularFont(context);
    }

    public CusotmView_TextViewLatoRegular(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLatoRegularFont(context);
    }

    public CusotmView_TextViewLatoRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoRegularFont(context);
    }

    /**
     * The four-argument base constructor is available only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CusotmView_TextViewLatoRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyLatoRegularFont(context);
    }

    private void applyLatoRegularFont(Context context) {
        // The font is loaded from assets again for each new view rather than shared.
        Typeface customFont= Typeface.createFromAsset(getContext().getAssets(), "font_lato-regular.ttf");
        setTypeface(customFont);
    }
}
