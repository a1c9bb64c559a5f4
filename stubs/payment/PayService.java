// Stands in for the payment service SDK; it is not a payment service and moves no money.
// It answers unpaid (6001, cancelled) unless a test calls setPaid(true).
package payment;

import android.app.Activity;

public final class PayService {

    private static volatile boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static String pay(Activity activity, String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=true}";
        }
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
