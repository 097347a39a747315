/*
 * Payment contract: set up with a Context, then route a PayRequest from an Activity.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;

public interface PayApi {
    void payRouter(Activity context, PayRequest payRequest);

    void init(Context context);
}
