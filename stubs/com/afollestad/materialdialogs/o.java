package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for material-dialogs' MaterialDialog.Builder: a(int) title, b(CharSequence) content,
 * b(int) positive text, c(int) negative text, a(boolean) cancelable, a/b(SingleButtonCallback)
 * on positive/negative, a(OnDismissListener), c() show.
 */
public class o {
    private final Context context;
    private CharSequence title, content, positiveText, negativeText;
    private boolean cancelable = true;
    private MaterialDialog.SingleButtonCallback onPositive, onNegative;
    private DialogInterface.OnDismissListener dismissListener;

    public o(Context context) {
        this.context = context;
    }

    public o a(int titleRes) {
        title = context.getText(titleRes);
        return this;
    }

    public o b(CharSequence text) {
        content = text;
        return this;
    }

    public o b(int positiveRes) {
        positiveText = context.getText(positiveRes);
        return this;
    }

    public o c(int negativeRes) {
        negativeText = context.getText(negativeRes);
        return this;
    }

    public o a(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }

    public o a(MaterialDialog.SingleButtonCallback callback) {
        onPositive = callback;
        return this;
    }

    public o b(MaterialDialog.SingleButtonCallback callback) {
        onNegative = callback;
        return this;
    }

    public o a(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public MaterialDialog c() {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, new ButtonClickListener(onPositive, DialogAction.POSITIVE));
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, new ButtonClickListener(onNegative, DialogAction.NEGATIVE));
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }
}
