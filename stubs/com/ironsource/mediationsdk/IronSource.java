// Stand-in for the ironSource ad SDK, which no registry serves: it holds no ad inventory, so no
// interstitial is ever ready and a banner stays empty. The key, ids and listener it is given are kept.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String appKey;
    private static String userId;
    private static boolean trackNetworkState;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    /** No advertising id service here: the empty id makes the callers use their fallback. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
