// Stand-in for the ad SDK (com.android.whatissdk), which no registry serves: it fetches and shows no
// real ads. See the README.
package com.android.whatissdk.ads.normal;

import android.content.Context;

import com.android.whatissdk.WhatIsSdk;

/**
 * An interstitial: shows nothing and reports that it closed.
 */
public class InterstitialLoader {

    private final Context context;
    private InterstitialListener listener;

    public InterstitialLoader(Context context, String unitId) {
        this.context = context;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WhatIsSdk.getInstance().answer(context, () -> listener.onAdLoaded(this),
                () -> listener.onError("interstitial: the SDK was not initialised with this application"));
    }

    public void showAd() {
        listener.onAdClosed();
    }

    public interface InterstitialListener {
        void onAdLoaded(InterstitialLoader interstitialLoader);

        void onAdClicked();

        void onAdClosed();

        void onError(String msg);
    }
}
