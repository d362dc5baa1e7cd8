/*
 * A TextView that always draws its text in the Lato Light typeface from the app's assets. Each of
 * the four constructors calls the base constructor and then applyLatoLightFont, so the font
 * applies whether the view comes from code or from XML. Any typeface set through XML attributes is
 * overwritten.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

public class CusotmView_TextViewLatoLight extends TextView {
    public CusotmView_TextViewLatoLight(Context context) {
        super(context);
        applyLatoLightFont(context);
    }

    public CusotmView_TextViewLatoLight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLatoLightFont(context);
    }

    public CusotmView_TextViewLatoLight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoLightFont(context);
    }

    /**
     * The four-argument base constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CusotmView_TextViewLatoLight(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyLatoLightFont(context);
    }

    private void applyLatoLightFont(Context context) {
        // getContext() is used, not the parameter. A new Typeface is read from the asset file for
        // every instance, which costs I/O per view.
        Typeface customFont= Typeface.createFromAsset(getContext().getAssets(), "font_lato-light.ttf");
        setTypeface(customFont);
    }
}
