// Stand-in for UnionPay's UPPayAssistEx (com.unionpay, served by no registry): startPay opens the
// stand-in pay screen, which answers unpaid ("pay_result" = "cancel") to the caller's
// onActivityResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    private static final int REQUEST_PAY = 10;

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, StandInPayActivity.class)
                .putExtra("tn", tn).putExtra("mode", mode), REQUEST_PAY);
    }
}
