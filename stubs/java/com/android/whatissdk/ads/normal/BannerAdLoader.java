// Stand-in for the ad SDK (com.android.whatissdk), which no registry serves: it fetches and shows no
// real ads. See the README.
package com.android.whatissdk.ads.normal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.whatissdk.WhatIsSdk;

/**
 * A banner: one plain view with the word "Ad".
 */
public class BannerAdLoader {

    private final Context context;
    private BannerListener listener;

    public BannerAdLoader(Context context, String unitId) {
        this.context = context;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WhatIsSdk.getInstance().answer(context, () -> listener.onAdLoaded(this),
                () -> listener.onError("banner: the SDK was not initialised with this application"));
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        container.addView(ad);
    }

    public interface BannerListener {
        void onAdLoaded(BannerAdLoader bannerAdLoader);

        void onAdClicked();

        void onError(String msg);
    }
}
