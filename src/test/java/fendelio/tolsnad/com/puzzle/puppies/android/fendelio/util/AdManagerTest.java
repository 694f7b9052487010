/*
 * Tests how AdManager copes with failed ad loads. The activities' ads are loaded while WhatIsSdk
 * has not been given this application, so their first answers fail. The first test then calls init
 * and lets the clock run, to see banner and native loads retried two seconds after failing. The
 * second checks that an interstitial that fails to load still runs the action given to it.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.whatissdk.WhatIsSdk;
import com.puzzle.pokemon.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.MainActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.ResultActivity;

/** Under a plain Application the SDK is not set up for the app, so every load fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    /**
     * The paused main looper runs each task that falls due within the given time, including tasks
     * posted while it runs.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void failedBannerAndNativeLoadsRetryTwoSecondsLater() {
        FrameLayout banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.ad_container);
        FrameLayout nativeAd = Robolectric.buildActivity(ResultActivity.class).setup().get().findViewById(R.id.ad_container);
        idle(0);
        WhatIsSdk.getInstance().init(RuntimeEnvironment.getApplication());
        // At 1900 ms after the failures the retry is not yet due; by 2100 ms it has run and, now
        // that init holds the application these activities belong to, it has loaded.
        idle(1900);
        assertEquals(0, banner.getChildCount());
        assertEquals(0, nativeAd.getChildCount());
        idle(200);
        assertEquals(1, banner.getChildCount());
        assertEquals("Sponsored", ((TextView) nativeAd.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedInterstitialRunsItsActionAndSkipsNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        AdManager.getInstance().showInterstitialAd(main, runs::incrementAndGet);
        AdManager.getInstance().showInterstitialAd(main, null);
        assertEquals(0, runs.get());
        idle(0);
        assertEquals(1, runs.get());
    }
}
