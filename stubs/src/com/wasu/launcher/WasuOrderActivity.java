package com.wasu.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Wasu set-top launcher's order screen (action "com.wasu.intent.orderActivity",
 * opened by WasuChannelStrategy.openVip); the launcher is another app and no registry serves it.
 * No payment is taken: it answers the order with status 0 (unpaid; PayResultReceiver takes 20 as
 * paid) and closes. Only a test's own call to {@link #setStatusForTest} may change the answer.
 */
public class WasuOrderActivity extends Activity {
    public static final int STATUS_UNPAID = 0;

    private static int statusForTest = STATUS_UNPAID;

    /** For tests only: the status the next orders answer with. */
    public static void setStatusForTest(int status) {
        statusForTest = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.wasu.intent.action.order.orderactivity.result");
        result.putExtra("orderJsonResult", "{\"status\":" + statusForTest + "}");
        sendBroadcast(result);
        Log.i("WasuLauncher", "order screen: answers status " + statusForTest);
        finish();
    }
}
