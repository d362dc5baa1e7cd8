/*
 * EditText that gives every instance the Lato Regular typeface from the app's assets. Each of the
 * three constructors calls the same font step after super, so views built in code or inflated from
 * XML look alike.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomView_EditTextRegular extends EditText {
    public CustomView_EditTextRegular(Context context) {
        super(context);
        applyLatoRegularFont(context);
    }

    public CustomView_EditTextRegular(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLatoRegularFont(context);
    }

    public CustomView_EditTextRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoRegularFont(context);
    }

    private void applyLatoRegularFont(Context context) {
        // Runs after super, so it replaces any typeface set through XML attributes; the asset is
        // read anew for each instance.
        Typeface customFont= Typeface.createFromAsset(getContext().getAssets(), "font_lato-regular.ttf");
        setTypeface(customFont);
    }
}
