/*
 * A TextView that always draws its text in the Lato Bold typeface from the app's assets. Each
 * constructor calls its base constructor and then applyLatoBoldFont, so any typeface given through
 * XML is overwritten.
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
 * Silences the lint warning that prefers AppCompatTextView over TextView.
 */
@SuppressLint("AppCompatCustomView")
public class CusotmViews_TextViewLatoBold extends TextView {

    public CusotmViews_TextViewLatoBold(Context context) {
        super(context);
        applyLatoBoldFont(context);
    }

    public CusotmViews_TextViewLatoBold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLatoBoldFont(context);
    }

    public CusotmViews_TextViewLatoBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoBoldFont(context);
    }

    /**
     * Only callable on API 21 and above, where this base constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CusotmViews_TextViewLatoBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyLatoBoldFont(context);
    }

    private void applyLatoBoldFont(Context context) {
        // This asset name uses an underscore before "bold", unlike the hyphen in the other two
        // font files; a new Typeface is created for each instance.
        Typeface customFont= Typeface.createFromAsset(getContext().getAssets(), "font_lato_bold.ttf");
        setTypeface(customFont);
    }
}
