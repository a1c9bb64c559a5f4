/*
 * Callback for the server-error dialog raised by LoadingInitHandler; any result finishes
 * LoadingActivity, so start-up stops without init data.
 */
package com.gd5184.exam.activity;

import com.gd5184.exam.dialog.ConfirmDialog;

class LoadingInitDialogListener implements ConfirmDialog.ConfirmCallback {
    final LoadingInitHandler initHandler;

    LoadingInitDialogListener(LoadingInitHandler initHandler) {
        this.initHandler = initHandler;
    }

    @Override
    public void onResult(int result) {
        this.initHandler.activity.finish();
    }
}
