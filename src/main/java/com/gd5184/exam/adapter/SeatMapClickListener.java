/*
 * Opens the seat's venue on a map. If the Baidu Map package is installed, it starts the app from
 * the intent URI; otherwise it opens the web marker URL with ACTION_VIEW.
 */
package com.gd5184.exam.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.net.URISyntaxException;

class SeatMapClickListener implements View.OnClickListener {
    final SeatAdapter owner;
    private final String appUri;
    private final String webUri;

    SeatMapClickListener(SeatAdapter owner, String appUri, String webUri) {
        this.owner = owner;
        this.appUri = appUri;
        this.webUri = webUri;
    }

    @Override
    public void onClick(View view) {

        if (owner.isAppInstalled("com.baidu.BaiduMap")) {
            try {
                // Intent.getIntent parses the intent: string into an Intent; a malformed URI is
                // only logged, so the click then does nothing.
                Intent intent = Intent.getIntent(appUri);
                owner.context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(webUri);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            owner.context.startActivity(webIntent);
        }
    }
}
