package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' DialogAction: the button a callback was called for.
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
