// Stand-in for the ad SDK (com.android.whatissdk), which no registry serves: it fetches and shows no
// real ads. See the README.
package com.android.whatissdk.ads.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.whatissdk.WhatIsSdk;

/**
 * A native ad: the app's own layout, inflated into the container.
 */
public class NativeAdLoader {

    private final Context context;
    private final int layoutRes;
    private NativeListener listener;

    public NativeAdLoader(Context context, String unitId, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WhatIsSdk.getInstance().answer(context, () -> listener.onAdLoaded(this),
                () -> listener.onError("native: the SDK was not initialised with this application"));
    }

    public void showAd(ViewGroup container) {
        LayoutInflater.from(context).inflate(layoutRes, container, true);
    }

    public interface NativeListener {
        void onAdLoaded(NativeAdLoader nativeAdLoader);

        void onError(String msg);

        void onAdClicked();
    }
}
