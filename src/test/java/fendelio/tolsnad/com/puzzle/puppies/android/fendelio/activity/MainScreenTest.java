/*
 * Robolectric tests of the app's start and of the main screen's exit dialog. Each test builds
 * MainActivity through create, start and resume with launch, which then drains the main looper so
 * work posted during start-up has run before the views are checked. That work includes the ad
 * SDK's answers to loads. The first test compares the SDK's daemon config with the app's string
 * resources. The second opens the exit dialog twice, once to cancel and once to leave.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.whatissdk.WhatIsSdk;
import com.android.whatissdk.info.WhatIsConfig;
import com.puzzle.pokemon.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // WhatIsSdk.answer posts each load's result to the main looper, so without this idle the
        // banner would not yet be in its container.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The app's start: MyApp sets up the ad SDK and the main screen shows Start and a banner. */
    @Test
    public void startShowsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // getDaemonConfig returns the config that was built last when initDaemon ran, so these
        // checks need MyApp to build the config before it calls initDaemon.
        WhatIsConfig config = WhatIsSdk.getInstance().getDaemonConfig();
        assertEquals(app.getString(R.string.flurry_key), config.flurryKey);
        assertEquals(app.getString(R.string.application_content), config.notifyContent);
        assertEquals(app.getString(R.string.app_name), config.notifyTitle);
        assertEquals(app.getString(R.string.app_name), config.shortCutName);
        assertEquals(MainActivity.class, config.mainActivity);

        MainActivity main = launch();
        Button start = main.findViewById(R.id.but_start);
        assertEquals("Start", start.getText().toString());
        FrameLayout ads = main.findViewById(R.id.ad_container);
        // Exactly one child is expected: a second banner shown into the same container would add a
        // second view.
        assertEquals(1, ads.getChildCount());
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());
    }

    /** Back opens the exit dialog: cancel keeps the screen, exit closes it after the interstitial. */
    @Test
    public void exitDialog() {
        MainActivity main = launch();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Exit does not finish the screen at once: the finish waits on work posted to the main
        // looper, so it is checked both before and after idling.
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
