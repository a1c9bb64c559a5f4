/*
 * Joins oid and money into one query-style string exactly as given, without encoding. It then
 * calls PayService.pay on a new thread so the caller is not held, and posts the raw reply string,
 * which PayResultParser reads.
 */
package com.gd5184.exam.codec;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import payment.PayService;

/**
 * Pays an order through the payment service and posts the raw result (what=1) to the handler.
 */
public final class PayHelper {

    public static void pay(final Activity activity, final Handler handler, String oid, String money) {
        // For example, oid "A1" and money "9.90" give "oid=A1&money=9.90".
        final String orderInfo = "oid=" + oid + "&money=" + money;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = PayService.pay(activity, orderInfo);
                // obtainMessage ties the message to this handler, so it is delivered on the
                // handler's own thread rather than on this worker thread.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
