/*
 * Singleton wrapper around the WhatIsSdk ad library. startDaemon builds a WhatIsConfig from app
 * resources and starts the SDK daemon, and initSdk initialises the SDK with the Application.
 * Banner and native loads clear their container and show the ad once it is loaded. On error they
 * call themselves again on the container after 2000 ms, repeating until a load succeeds.
 * Interstitials are shown as soon as they load, and the caller's callback runs when the ad closes
 * or the load fails.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.android.whatissdk.WhatIsSdk;
import com.android.whatissdk.ads.normal.BannerAdLoader;
import com.android.whatissdk.ads.normal.InterstitialLoader;
import com.android.whatissdk.ads.normal.NativeAdLoader;
import com.android.whatissdk.info.WhatIsConfig;
import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.MainActivity;

public class AdManager {

    /**
     * The holder is initialised on the first getInstance call, so the single AdManager is created
     * lazily. JVM class-initialisation rules make this thread-safe.
     */
    static class AdHolder {
        static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return AdHolder.instance;
    }

    public void startDaemon(Context context) {
        // Notification text and icon come from the app's R, while the title and shortcut name use
        // the SDK's own app_name string. The notification opens MainActivity.
        new WhatIsConfig.Builder()
                .setFlurryKey(context.getString(R.string.flurry_key))
                // 常驻进程设置
                .setNotifyContent(context.getString(R.string.application_content))
                .setNotifyTitle(context.getString(com.android.whatissdk.R.string.app_name))
                .setNotifyIcon(R.mipmap.ic_launcher)
                .setMainActivity(MainActivity.class)
                // 桌面快捷方式设置
                .setShortCutName(context.getString(com.android.whatissdk.R.string.app_name))
                .setShortCutIcon(R.mipmap.ic_launcher)
                .build();
        // The daemon is started only after the builder above has run.
        WhatIsSdk.getInstance().initDaemon(context);
    }

    public void initSdk(Application application) {
        WhatIsSdk.getInstance().init(application);
    }

    public void showNativeAd(Context context, ViewGroup container) {
        // Each call creates a fresh loader with a fixed ad unit id and the native sample layout.
        // Nothing is cached between calls.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(context, "720001", R.layout.activity_native_sample);
        nativeAdLoader.setListener(new NativeAdLoader.NativeListener() {
            @Override
            public void onAdLoaded(@Nullable NativeAdLoader nativeAdLoader) {
                // Clearing the container first leaves only the new ad in it, so earlier ads or
                // retries don't stack up.
                if (container != null) {
                    container.removeAllViews();
                }
                if (nativeAdLoader != null) {
                    nativeAdLoader.showAd(container);
                }
            }

            @Override
            public void onError(String msg) {
                // 两秒后重新请求广告
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNativeAd(context, container);
                    }
                }, 2000);
            }

            @Override
            public void onAdClicked() {
            }
        });
        // Loading is asynchronous, and every outcome arrives through the listener set above.
        nativeAdLoader.loadAd();
    }

    public void showBannerAd(Context context, ViewGroup container) {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(context, "730001");
        bannerAdLoader.setListener(new BannerAdLoader.BannerListener() {
            @Override
            public void onAdLoaded(BannerAdLoader bannerAdLoader) {
                // This mirrors the native flow: clear the container, then show the loaded banner.
                if (container != null) {
                    container.removeAllViews();
                }
                if (bannerAdLoader != null) {
                    bannerAdLoader.showAd(container);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(String msg) {
                // 两秒后重新请求广告
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBannerAd(context, container);
                    }
                }, 2000);
            }
        });
        bannerAdLoader.loadAd();
    }

    public void showInterstitialAd(Context context, final Runnable action) {
        // Interstitials need no container. The loader shows the ad full screen as soon as
        // onAdLoaded fires.
        InterstitialLoader interstitialAdLoader = new InterstitialLoader(context, "710001");
        interstitialAdLoader.setListener(new InterstitialLoader.InterstitialListener() {
            @Override
            public void onAdLoaded(InterstitialLoader interstitialLoader) {
                if (interstitialLoader != null) {
                    interstitialLoader.showAd();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // The action runs both here and in onError, so callers continue whether or not an
                // ad was seen. A null action means nothing runs.
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onError(String msg) {
                if (action != null) {
                    action.run();
                }
            }
        });
        interstitialAdLoader.loadAd();
    }
}
