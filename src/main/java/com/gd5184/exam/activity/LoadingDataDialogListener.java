/*
 * Callback for the server-error dialog raised by LoadingDataHandler; whatever result it receives,
 * it finishes the loading activity instead of continuing without data.
 */
package com.gd5184.exam.activity;

import com.gd5184.exam.dialog.ConfirmDialog;

class LoadingDataDialogListener implements ConfirmDialog.ConfirmCallback {
    final LoadingDataHandler dataHandler;

    LoadingDataDialogListener(LoadingDataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void onResult(int result) {
        this.dataHandler.activity.finish();
    }
}
