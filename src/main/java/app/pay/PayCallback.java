/*
 * Receives a payment's outcome as an integer code plus a message.
 */
package app.pay;

public interface PayCallback {
    void onResult(int code, String msg);

}
