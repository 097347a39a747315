package com.yueshitong.jumpbridge;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.pay.PayApi;
import app.pay.PayCallback;
import app.pay.PayRequest;

/**
 * Stand-in for the set-top box vendor's payment bridge SDK (the mibox channel); no registry serves
 * it. Holds only the members the app calls. No payment is ever taken: payRouter answers every
 * request with {@link #RESULT_UNPAID}. Only a test's own call to {@link #setResultForTest} may make
 * it answer otherwise.
 */
public final class JumpBridgeContext {
    /** The code the app treats as paid (see VipActivity.onPayResult, PlayDetailActivity3.startPay). */
    public static final int RESULT_PAID = -1;
    public static final int RESULT_UNPAID = 1;

    private static final JumpBridgeContext INSTANCE = new JumpBridgeContext();

    private PayApi payment;
    private Integer resultForTest;

    private JumpBridgeContext() {
    }

    public static JumpBridgeContext getInstance() {
        return INSTANCE;
    }

    public void setPayment(PayApi payment) {
        this.payment = payment;
    }

    public PayApi getPayment() {
        return payment;
    }

    public void init(Application application) {
        if (payment != null) {
            payment.init(application);
        }
    }

    public void payRouter(Activity activity, PayRequest request) {
        PayCallback callback = request == null ? null : request.getCallback();
        if (callback == null) {
            return;
        }
        // The answer comes later on the main thread, as from the box's pay screen: the callers show
        // their loading after handing the request over and hide it in the callback.
        final int code = resultForTest != null ? resultForTest : RESULT_UNPAID;
        final String msg = resultForTest != null ? "test result" : "未支付";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, msg));
    }

    /** For tests only: the code the next payRouter calls answer with; null restores "unpaid". */
    public void setResultForTest(Integer code) {
        resultForTest = code;
    }
}
