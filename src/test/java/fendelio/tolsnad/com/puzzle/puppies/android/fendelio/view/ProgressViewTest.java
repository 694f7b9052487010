/*
 * Unit tests of ProgressView's countdown with the choreographer paused, so frames follow the clock
 * that idle advances. Each test starts a countdown with onResume and lets five seconds pass. It
 * records listener calls in order in reports. It then checks which of pause, onStop, onResume,
 * resume and restart keep, hold or refill the twenty seconds.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The countdown's reports: a timeout only when it runs out, a pause as a pause, a stop as nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProgressViewTest {

    private final List<String> reports = new ArrayList<>();
    private ProgressView countdown;

    @Before
    public void startCountdown() {
        ShadowChoreographer.setPaused(true);
        countdown = new ProgressView(RuntimeEnvironment.getApplication());
        countdown.setListener(new ProgressView.Listener() {
            @Override
            public void outOfTime() {
                reports.add("outOfTime");
            }

            @Override
            public void onPause() {
                reports.add("onPause");
            }
        });
        countdown.onResume();
        idle(5);
    }

    /** A first frame starts a countdown that was just (re)started, then the clock runs on. */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void pauseReportsPauseAndHoldsTheRest() {
        countdown.pause();
        // Five seconds were used before the pause. onResume alone does not lift the pause, while
        // resume lets the remaining fifteen seconds run out within eighteen.
        idle(30);
        assertEquals(asList("onPause"), reports);
        countdown.onResume();
        idle(30);
        assertEquals(asList("onPause"), reports);
        countdown.resume();
        idle(18);
        assertEquals(asList("onPause", "outOfTime"), reports);
    }

    @Test
    public void stopReportsNothing() {
        countdown.onStop();
        idle(30);
        assertEquals(emptyList(), reports);
        // After onStop, onResume continues the countdown, and the fifteen seconds left run out.
        countdown.onResume();
        idle(18);
        assertEquals(asList("outOfTime"), reports);
    }

    @Test
    public void restartGivesAFullTwentySeconds() {
        idle(10);
        // Fifteen seconds in, restart refills all twenty: none has run out after nineteen, and all
        // have after twenty-one.
        countdown.restart();
        idle(19);
        assertEquals(emptyList(), reports);
        idle(2);
        assertEquals(asList("outOfTime"), reports);

        countdown.restart();
        countdown.pause();
        // Restart lifts a pause, which has still been reported, and gives a full twenty seconds
        // again.
        countdown.restart();
        idle(21);
        assertEquals(asList("outOfTime", "onPause", "outOfTime"), reports);
    }
}
