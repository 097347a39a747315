package com.wasu.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Wasu set-top launcher's account login screen (action
 * "com.wasu.smartmiao.LOGIN", opened by WasuChannelStrategy.openLogin); the launcher is another
 * app and no registry serves it. Nobody logs in here: it closes without sending
 * "com.wasu.smartmiao.LOGIN_SUCCESS", and WasuLoginProvider keeps reporting no login.
 */
public class WasuLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WasuLauncher", "login screen: nobody logs in");
        finish();
    }
}
