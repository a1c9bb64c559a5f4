/*
 * Update-dialog callback: on result 1 it parses the file URL that was saved from the init response
 * and starts an ACTION_VIEW intent for it, leaving the download to whichever app handles that URI.
 * Other results close the dialog without doing anything.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.net.Uri;

import com.gd5184.exam.dialog.ConfirmDialog;

class MainUpdateDownloadListener implements ConfirmDialog.ConfirmCallback {
    final MainActivity activity;

    MainUpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            Uri uri = Uri.parse(this.activity.userPrefs.getFileUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.activity.startActivity(intent);
        }
    }
}
