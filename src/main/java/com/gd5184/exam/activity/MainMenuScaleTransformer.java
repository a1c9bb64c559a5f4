/*
 * Canvas transformer for SlidingMenu that zooms the menu out from its centre while it opens.
 */
package com.gd5184.exam.activity;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MainMenuScaleTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    MainMenuScaleTransformer(MainActivity activity) {
        this.activity = activity;
    }

    // Grows the menu from 75% to full size as it opens
    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Maps percentOpen to a scale: 0 gives 0.75, 0.5 gives 0.875 and 1 gives 1.0.
        float scale = (float) (percentOpen * 0.25d + 0.75d);
        // The pivot is the canvas centre, using integer halves of width and height, so the menu
        // grows evenly from the middle.
        canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
