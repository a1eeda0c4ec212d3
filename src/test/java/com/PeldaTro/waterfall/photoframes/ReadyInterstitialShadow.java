package com.PeldaTro.waterfall.photoframes;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Has the ad stand-in report an interstitial ready, and keeps the listener the code then sets, so
 * that a test can play what the ad does next.
 */
@Implements(IronSource.class)
public class ReadyInterstitialShadow {
    static InterstitialListener listener;

    @Implementation
    protected static boolean isInterstitialReady() {
        return true;
    }

    @Implementation
    protected static void setInterstitialListener(InterstitialListener set) {
        listener = set;
    }
}
