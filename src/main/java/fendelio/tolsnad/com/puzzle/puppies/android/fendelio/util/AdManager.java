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

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.MainActivity;

/**
 * Singleton wrapper around the ad SDK. Each show method uses its own fixed ad unit id.
 */
public class AdManager {

    static class AdHolder {
        static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return AdHolder.instance;
    }

    /**
     * Notification and shortcut titles use the SDK's own app_name string. Content text and icons
     * come from this app's resources. The config is built before initDaemon is called.
     */
    public void startDaemon(Context context) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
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
        WhatIsSdk.getInstance().initDaemon(context);
    }

    public void initSdk(Application application) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        WhatIsSdk.getInstance().init(application);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * Loads one native ad into the container and shows it when it arrives.
     */
    public void showNativeAd(Context context, ViewGroup container) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(context, "720001", R.layout.activity_native_sample);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        nativeAdLoader.setListener(new NativeAdLoader.NativeListener() {
            @Override
            public void onAdLoaded(@Nullable NativeAdLoader nativeAdLoader) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                // Emptying the container first means each new load replaces the old ad instead of
                // adding another view.
                if (container != null) {
                    container.removeAllViews();
                }
                if (nativeAdLoader != null) {
                    nativeAdLoader.showAd(container);
                }
            }

            // Every failure issues a whole new request 2 seconds later, so requests repeat until
            // one loads. The retry runs on the container's thread and keeps the context and
            // container referenced until it fires.
            @Override
            public void onError(String msg) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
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
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * Follows the native ad's pattern: empty the container on load, and retry the whole request 2
     * seconds after any error.
     */
    public void showBannerAd(Context context, ViewGroup container) {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(context, "730001");
        bannerAdLoader.setListener(new BannerAdLoader.BannerListener() {
            @Override
            public void onAdLoaded(BannerAdLoader bannerAdLoader) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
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
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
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
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * action runs after the ad closes, or at once if loading fails, so the caller's next step
     * happens whether or not an ad appears. A null action means nothing follows.
     */
    public void showInterstitialAd(Context context, final Runnable action) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        InterstitialLoader interstitialAdLoader = new InterstitialLoader(context, "710001");
        interstitialAdLoader.setListener(new InterstitialLoader.InterstitialListener() {
            @Override
            public void onAdLoaded(InterstitialLoader interstitialLoader) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                if (interstitialLoader != null) {
                    interstitialLoader.showAd();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onError(String msg) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                if (action != null) {
                    action.run();
                }
            }
        });
        interstitialAdLoader.loadAd();
    }
}
