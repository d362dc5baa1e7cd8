/*
 * Shows a full-window loading dialog with a message and optional show and hide animations. The
 * animations are built in the constructor, and the hide animation gets a HideAnimationListener,
 * which later runs the real dismiss through DismissRunnable. When animated is false, dismiss
 * closes the dialog at once; when it is true, dismiss plays the hide animation and closes the
 * dialog when it ends.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AnimationFactory;

public class LoadingDialog extends Dialog {

    /**
     * Package-private so HideAnimationListener can post to it. It stays null until onCreate runs,
     * so any animation call before show would fail.
     */
    View contentView;
    private AnimationSet showAnimation, hideAnimation;
    private TextView messageView;
    private CharSequence message;
    /**
     * Both flags default to false: without animation the dialog shows and hides instantly, and the
     * back key is ignored.
     */
    private boolean animated, backPressEnabled;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, R.style.loading_dialog_style);
        initAnimations();
    }

    private void initAnimations() {
        showAnimation = AnimationFactory.createShowAnimation(getContext());
        hideAnimation = AnimationFactory.createHideAnimation(getContext());
        bindAnimationListener();
    }

    /**
     * Runs from onStart, after onCreate has set contentView.
     */
    private void startShowAnimation(boolean isTriggeredAnimated) {
        if (isTriggeredAnimated) {
            contentView.startAnimation(showAnimation);
        }
    }

    private void bindAnimationListener() {
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }


    /**
     * The non-animated path calls super.dismiss directly, because calling this class's dismiss
     * would recurse back into this method.
     */
    private void startHideAnimation(boolean isTriggeredAnimated) {
        if (isTriggeredAnimated) {
            contentView.startAnimation(hideAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * Only stored here. The text reaches the view in onCreate, so the message must be set before
     * the first show.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setBackPressEnabled(final boolean enabled) {
        this.backPressEnabled = enabled;
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    /**
     * An IllegalArgumentException from the hide path is printed and swallowed, so in that case the
     * dialog may stay open.
     */
    @Override
    public void dismiss() {
        try {
            startHideAnimation(animated);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed();
        }
    }

    /**
     * This is the real close, used by DismissRunnable at the end of the hide animation.
     */
    final void dismissDialog() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        setContentView(view);
        // Animations run on the window's content frame rather than on the inflated layout, so they
        // move the whole visible dialog.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        messageView = view.findViewById(R.id.dialog_loading_content);
        messageView.setText(message);
        // A tap outside never closes the dialog; closing is left to dismiss and, if enabled, the
        // back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startShowAnimation(animated);
    }

}
