package com.jalnolix.jalnolix.app;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric takes this class in place of MyApplication: Fresco's SoLoader can't find a native
 * library folder on the host, so it is put in test mode before the app starts as usual.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
