/*
 * Builds and shows a title-less star-rating dialog whose five stars start out filled to match the
 * rating saved in AppSettings. Each star gets its own listener class, which shares this object's
 * rating, context and listener fields. Each listener also holds all five image views and the
 * dialog, so it can redraw the row, save the new rating and later close the dialog.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.RatingListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

/**
 * Five-star rating dialog. A tap saves the rating through AppSettings, then after a short delay
 * the dialog closes and one RatingListener method runs. Each star count calls a different
 * method.
 */
public class RateAppDialog {

    /**
     * The current star count, from 1 to 5 once set. buildDialog loads it from AppSettings, and a
     * star listener overwrites it on tap before saving.
     */
    int rating = 0;
    /**
     * Must be an Activity, because buildDialog casts it to check isFinishing. Any other Context
     * throws ClassCastException on show.
     */
    Context context;

    /**
     * Called by the star timers after the dialog closes. Each star count calls a different method,
     * for example onThreeStars for the third star.
     */
    RatingListener listener;
    private String message = "How would you like this app?";
    private int iconResId;

    public RateAppDialog(@NonNull Context context, @NonNull RatingListener listener, @NonNull int iconResId) {
        this.context = context;
        this.listener = listener;
        this.iconResId = iconResId;
    }

    /**
     * Runs again on each show call, so every call creates a new Dialog and new listeners. Earlier
     * dialogs are not reused.
     */
    private void buildDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_vote_rate);
        CusotmView_TextViewLatoRegular tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getResources().getString(R.string.string_rate_app));
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(iconResId);
        final ImageView ivOne = dialog.findViewById(R.id.ivOne);
        final ImageView ivTwo = dialog.findViewById(R.id.ivTwo);
        final ImageView ivThree = dialog.findViewById(R.id.ivThree);
        final ImageView ivFour = dialog.findViewById(R.id.ivFour);
        final ImageView ivFive = dialog.findViewById(R.id.ivFive);
        // Restores the saved rating so the row reflects the last choice. For example, a stored 3
        // fills the first three stars and empties the last two.
        rating = AppSettings.getStars(context);
        // Any value other than 1 to 5 matches no case and leaves the stars as the layout draws
        // them.
        switch (rating) {
            case 1:
                ivOne.setImageResource(R.drawable.ico_stared);
                ivTwo.setImageResource(R.drawable.star);
                ivThree.setImageResource(R.drawable.star);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 2:
                ivOne.setImageResource(R.drawable.ico_stared);
                ivTwo.setImageResource(R.drawable.ico_stared);
                ivThree.setImageResource(R.drawable.star);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 3:
                ivOne.setImageResource(R.drawable.ico_stared);
                ivTwo.setImageResource(R.drawable.ico_stared);
                ivThree.setImageResource(R.drawable.ico_stared);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 4:
                ivOne.setImageResource(R.drawable.ico_stared);
                ivTwo.setImageResource(R.drawable.ico_stared);
                ivThree.setImageResource(R.drawable.ico_stared);
                ivFour.setImageResource(R.drawable.ico_stared);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 5:
                ivOne.setImageResource(R.drawable.ico_stared);
                ivTwo.setImageResource(R.drawable.ico_stared);
                ivThree.setImageResource(R.drawable.ico_stared);
                ivFour.setImageResource(R.drawable.ico_stared);
                ivFive.setImageResource(R.drawable.ico_stared);
                break;
        }
        // All five listeners get the same views and dialog, so any tap can redraw the whole row
        // and close this particular dialog.
        ivOne.setOnClickListener(new OneStarListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        ivTwo.setOnClickListener(new TwoStarListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        ivThree.setOnClickListener(new ThreeStarListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        ivFour.setOnClickListener(new FourStarListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        ivFive.setOnClickListener(new FiveStarListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        // Showing a dialog on an Activity that is finishing is skipped. In that case the dialog is
        // built but never shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void show() {
        buildDialog();
    }
}
