/*
 * Carries the strings and callback for one payment. Callers chain setters on PayRequest.Builder,
 * each returning the same builder, then call build, which copies the builder's current values into
 * a new request whose fields stay public and writable.
 */
package app.pay;

public class PayRequest {


    public String subject;
    public String orderId;
    public PayCallback callback;
    public String body;
    public String returnUrl;
    public String notifyUrl;
    public String signature;

    /**
     * Copies values, not the builder, so later builder changes do not reach a request already
     * built; fields left unset stay null and nothing is checked.
     */
    public PayRequest(Builder builder) {
        orderId = builder.orderId;
        body = builder.body;
        notifyUrl = builder.notifyUrl;
        returnUrl = builder.returnUrl;
        subject = builder.subject;
        callback = builder.callback;
        signature = builder.signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Mutable builder whose setters return this so calls chain; one builder can build several
     * requests, each a snapshot of its fields at that moment.
     */
    public static class Builder {
        public String orderId;
        public String subject;
        public String body;
        public String returnUrl;
        public String notifyUrl;
        public PayCallback callback;
        public String signature;


        /**
         * No field is required, so an untouched builder yields a request whose fields are all
         * null.
         */
        public PayRequest build() {
            return new PayRequest(this);
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder callback(PayCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder returnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

    }

}
