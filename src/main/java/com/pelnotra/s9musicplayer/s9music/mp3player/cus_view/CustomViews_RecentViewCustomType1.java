/*
 * Compound row view that inflates a fixed layout into itself and fills an icon, a big text and an
 * optional small text from XML attributes. Constructors that take an AttributeSet run initViews,
 * which inflates the children, looks them up and applies the attributes in that order. After
 * setup, the getters and setters let callers change the inflated children directly.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;

public class CustomViews_RecentViewCustomType1 extends RelativeLayout {

    private ImageView icon;
    private ImageView playIcon;
    private CusotmView_TextViewLatoRegular bigText;
    private CusotmView_TextViewLatoLight smallText;

    public CustomViews_RecentViewCustomType1(Context context) {
        super(context);
    }

    public CustomViews_RecentViewCustomType1(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing 0 as defStyleAttr means no theme attribute supplies default values, so only the
        // XML attributes and the fallbacks below apply.
        initViews(context, attrs, 0);
    }

    public CustomViews_RecentViewCustomType1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs, defStyleAttr);
    }

    public CustomViews_RecentViewCustomType1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is available, nothing is inflated and every child field stays null.
        if (inflater != null) {
            // Inflating with this as root attaches the children to this view, so the findViewById
            // calls below can find them.
            inflater.inflate(R.layout.layout_recent_viewcustom_type, this);

            // The style resource argument is 0, so defaults can come only from defStyleAttr, not
            // from a fixed style resource.
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttrStyleables.recent_customer_type1, defStyleAttr, 0);

            playIcon = findViewById(R.id.img_recent_viewcustom_type__img_play);
            icon = findViewById(R.id.img_recent_viewcustom_type__img_icon);
            bigText = findViewById(R.id.tv_recent_viewcustom_type__big_text);
            smallText = findViewById(R.id.tv_recent_viewcustom_type__small_text);

            // attribute indices: 0 icon, 1 big text, 2 small text visibility, 3 small text
            Drawable iconDrawable = styledAttributes.getDrawable(R.styleable.recent_customer_type1_iconBackground);
            // Without an iconBackground attribute, the icon keeps whatever background the layout
            // gives it.
            if (iconDrawable != null) {
                icon.setBackgroundDrawable(iconDrawable);
            }

            String bigTextString = styledAttributes.getString(R.styleable.recent_customer_type1_mainText);
            String smallTextString = styledAttributes.getString(R.styleable.recent_customer_type1_subText);
            // The default is true, so the small text shows unless showSubText is set to false.
            boolean smallTextVisible = styledAttributes.getBoolean(R.styleable.recent_customer_type1_showSubText, true);
            // Every value has been read by this point, which is why the array can be recycled
            // here, before the views are filled.
            styledAttributes.recycle();

            // A missing mainText attribute gives an empty big text instead of null.
            bigText.setText(bigTextString != null ? bigTextString : "");

            if (smallTextString != null) {
                smallText.setText(smallTextString);
            } else {
                smallText.setText("");
            }

            if (smallTextVisible) {
                smallText.setVisibility(VISIBLE);
            } else {
                // GONE also removes the space the small text would take, unlike INVISIBLE.
                smallText.setVisibility(GONE);
            }
        }
    }

    /**
     * The getters return the inflated children themselves, so changes made through them show in
     * this view.
     */
    public ImageView getIconImg() {
        return icon;
    }

    public ImageView getIconPlay() {
        return playIcon;
    }

    public TextView getSmallTextView() {
        return smallText;
    }

    public void setBigTextView(String text) {
        bigText.setText(text);
    }

    /**
     * This sets the icon's image content, which is drawn over any background drawable taken from
     * XML.
     */
    public void setIconBitmap(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setSmallTextView(String text) {
        smallText.setText(text);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setSmallTextViewVisible(int visiblity) {
        smallText.setVisibility(visiblity);
    }
}
