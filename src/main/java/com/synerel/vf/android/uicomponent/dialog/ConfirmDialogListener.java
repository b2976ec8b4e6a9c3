package com.synerel.vf.android.uicomponent.dialog;

import android.app.Dialog;

/**
 * A tap on one of {@link CommonDialog}'s buttons.
 */
public interface ConfirmDialogListener {

    /**
     * @param leftClicked  the first (left) button was tapped
     * @param rightClicked the second (right) button was tapped
     */
    void onButtonClick(Dialog dialog, boolean leftClicked, boolean rightClicked);
}
