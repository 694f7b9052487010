/*
 * End-to-end Robolectric tests of the game screen. Each test starts on the main screen with the
 * choreographer paused and presses Start. It then builds FendeLioActivity from the intent that
 * click recorded, since Robolectric records started activities rather than launching them. Result
 * and help screens are built the same way through nextStarted. The helpers tap a slot's centre,
 * compare the centre pixel of a level's picture with the middle tile's, and solve the board by
 * swaps. idle advances the main looper's clock so the 20-second countdown runs.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.puzzle.pokemon.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.FendeLioActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.HelpActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.MainActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity.ResultActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model.PuzzlePiece;

/** The game screen, reached from the main screen's Start button, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * One step of clock: enough for a paused choreographer's next frame and for posted work to
     * run.
     */
    private static final Duration FRAME = Duration.ofMillis(50);

    /**
     * Kept so that finishResult can drive the game's lifecycle by hand while a result screen
     * covers it.
     */
    private ActivityController<FendeLioActivity> gameController;
    private FendeLioActivity game;
    private FendeLioView board;
    private ProgressView countdown;

    @Before
    public void startFromMainScreen() {
        // Frames follow the clock that idleFor advances, so the countdown takes its 20 s.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(FRAME);
        main.findViewById(R.id.but_start).performClick();
        gameController = Robolectric.buildActivity(FendeLioActivity.class, nextStarted(FendeLioActivity.class)).setup();
        game = gameController.get();
        idle(FRAME);
        board = game.findViewById(R.id.ppv);
        countdown = game.findViewById(R.id.progress);
    }

    /** Runs what a failed test left posted, such as Butter Knife's re-enabling of clicks. */
    @After
    public void flush() {
        idle(FRAME);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private Intent nextStarted(Class<? extends Activity> screen) {
        // Each call takes the next recorded start off the queue, so a start already read is not
        // seen again, and null means nothing new was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void click(int id) {
        game.findViewById(id).performClick();
        idle(FRAME);
    }

    private String label() {
        return ((TextView) game.findViewById(R.id.but_level)).getText().toString();
    }

    /** Taps the middle of slot i; each slot keeps its place on the board. */
    private void tap(int slot) {
        // Slots are spaced by the tile width alone, as the first test checks; with 300-pixel
        // tiles, slot 5 is tapped at 750, 450. Only a down event is sent, so a tile must react to
        // the start of a touch.
        int size = board.tiles.get(0).width;
        float x = slot % 3 * size + size / 2f, y = slot / 3 * size + size / 2f;
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        board.dispatchTouchEvent(down);
        down.recycle();
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int pictureCentre(int level) throws IOException {
        // The picture for level n is the asset n.jpg, and only its centre pixel is compared with
        // the board's.
        return centre(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(level + ".jpg")));
    }

    /** The middle tile (index 4) shows the middle of the level's picture. */
    private int boardCentre() {
        for (PuzzlePiece piece : board.tiles) {
            if (piece.index == 4) return centre(piece.bitmap);
        }
        throw new AssertionError("no middle tile");
    }

    /**
     * Sorts the board like a selection sort. For each slot in turn it finds the first slot from
     * there on that holds the piece indexed as that slot, then taps both to swap them. Slots
     * already right are skipped, since tapping one tile twice only deselects it. It needs indexes
     * 0 to 8 once each and returns the swap count; for indexes 1, 0, 2 to 8 it makes one swap.
     */
    private int solve() {
        int swaps = 0;
        for (int slot = 0; slot < 9; slot++) {
            int from = slot;
            while (board.tiles.get(from).index != slot) from++;
            if (from == slot) continue;
            tap(slot);
            tap(from);
            swaps++;
        }
        return swaps;
    }

    @Test
    public void startsLevelOneShuffledAtScreenWidth() throws IOException {
        assertEquals("Level 1", label());
        int width = game.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, board.getMeasuredWidth());
        // The gap is 3 dp, and the tiles split what is left after two gaps: a 1080-pixel width at
        // density 3 gives a 9-pixel gap and tiles of (1080 - 18) / 3 = 354 pixels.
        float gap = 3 * game.getResources().getDisplayMetrics().density;
        assertEquals(gap, board.tileGap, 0f);
        int tile = board.tiles.get(0).width;
        assertEquals((int) (width - 2 * gap) / 3, tile);
        Set<Integer> indexes = new HashSet<>();
        boolean shuffled = false;
        for (int slot = 0; slot < 9; slot++) {
            PuzzlePiece piece = board.tiles.get(slot);
            indexes.add(piece.index);
            shuffled |= piece.index != slot;
            assertEquals(slot % 3 * tile, piece.x);
            assertEquals(slot / 3 * tile, piece.y);
            assertEquals(tile, piece.bitmap.getWidth());
        }
        assertEquals(9, indexes.size());
        assertTrue(shuffled);
        assertEquals(pictureCentre(1), boardCentre());
        // Five of the twenty seconds gone should leave about three quarters, well under the 0.9
        // bound.
        idle(Duration.ofSeconds(5));
        assertTrue(countdown.progress < 0.9f);
    }

    @Test
    public void tapsSelectSwapAndSolve() {
        int a = board.tiles.get(0).index, b = board.tiles.get(8).index;
        tap(0);
        assertEquals(0, board.selectedIndex);
        // Tapping the selected slot again deselects it without moving its piece.
        tap(0);
        assertEquals(-1, board.selectedIndex);
        assertEquals(a, board.tiles.get(0).index);
        tap(0);
        tap(8);
        assertEquals(-1, board.selectedIndex);
        assertEquals(b, board.tiles.get(0).index);
        assertEquals(a, board.tiles.get(8).index);
        // A swap exchanges the pieces, but each one takes its new slot's position, so slot 0's
        // piece is at x 0 and slot 8's is at two tile widths.
        assertEquals(0, board.tiles.get(0).x);
        assertEquals(2 * board.tiles.get(0).width, board.tiles.get(8).x);

        assertTrue(solve() > 0);
        Intent result = nextStarted(ResultActivity.class);
        assertTrue(result.getBooleanExtra("isSuccess", false));
        // A solved board must stop the countdown: thirty more seconds start no timeout screen.
        idle(Duration.ofSeconds(30));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void countdownRunsOutAfterTwentySeconds() {
        idle(Duration.ofSeconds(19));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Twenty-one seconds in, the timeout has started the result screen; the default of true
        // makes the check fail if the extra is missing.
        idle(Duration.ofSeconds(2));
        assertFalse(nextStarted(ResultActivity.class).getBooleanExtra("isSuccess", true));
    }

    @Test
    public void pauseStopsCountdownAndBoard() {
        idle(Duration.ofSeconds(10));
        click(R.id.but_control);
        TextView control = game.findViewById(R.id.but_control);
        assertEquals("Continue", control.getText().toString());
        tap(0);
        assertEquals(-1, board.selectedIndex);
        idle(Duration.ofSeconds(30));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(R.id.but_control);
        assertEquals("Pause", control.getText().toString());
        tap(0);
        assertEquals(0, board.selectedIndex);
        // Ten seconds were left at the pause, so after nine more seconds none has run out, and
        // after eleven the time is up.
        idle(Duration.ofSeconds(9));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(Duration.ofSeconds(2));
        nextStarted(ResultActivity.class);
    }

    @Test
    public void levelButtonLoadsNextLevelAndWraps() throws IOException {
        idle(Duration.ofSeconds(10));
        click(R.id.but_level);
        assertEquals("Level 2", label());
        board.requestLayout();
        idle(FRAME);
        assertEquals(pictureCentre(2), boardCentre());
        // A new level refills the countdown, even though ten seconds had gone.
        assertEquals(1f, countdown.progress, 0.02f);
        for (int level = 3; level <= 30; level++) {
            click(R.id.but_level);
        }
        assertEquals("Level 30", label());
        assertEquals(pictureCentre(30), boardCentre());
        click(R.id.but_level);
        assertEquals("Level 1", label());
        assertEquals(pictureCentre(1), boardCentre());

        // A level past the thirty pictures leaves no tiles. Drawing the empty board must not
        // throw, and the button then moves on to level 2's picture.
        board.next(31);
        assertTrue(board.tiles.isEmpty());
        board.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        click(R.id.but_level);
        assertEquals(pictureCentre(2), boardCentre());
    }

    @Test
    public void helpShowsLevelPicture() throws IOException {
        click(R.id.but_level);
        click(R.id.but_help);
        // The help screen shows the current level, here 2, as a square bitmap as wide as the
        // screen, and it carries a banner.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, nextStarted(HelpActivity.class)).setup().get();
        idle(FRAME);
        Bitmap picture = ((BitmapDrawable) ((ImageView) help.findViewById(R.id.iv_puzzle)).getDrawable()).getBitmap();
        int width = game.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, picture.getWidth());
        assertEquals(width, picture.getHeight());
        assertEquals(pictureCentre(2), centre(picture));
        assertEquals(1, ((FrameLayout) help.findViewById(R.id.ad_container)).getChildCount());
        help.findViewById(R.id.but_back).performClick();
        idle(FRAME);
        assertTrue(help.isFinishing());
    }

    /**
     * Plays out a result screen as Android would. The game is paused and stopped beneath it, and
     * the result screen is built from the recorded intent and checked. Its button must finish it
     * with RESULT_OK. The game is then restarted, handed the result and resumed, so it gets
     * onActivityResult before onResume.
     */
    private void finishResult(String text, String button) {
        Intent intent = nextStarted(ResultActivity.class);
        gameController.pause().stop();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle(FRAME);
        assertEquals(text, ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        TextView ok = result.findViewById(R.id.but_result);
        assertEquals(button, ok.getText().toString());
        FrameLayout ads = result.findViewById(R.id.ad_container);
        assertEquals("Sponsored", ((TextView) ads.getChildAt(0)).getText().toString());
        ok.performClick();
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        gameController.restart();
        shadowOf(game).receiveResult(intent, shadowOf(result).getResultCode(), null);
        gameController.resume();
        idle(FRAME);
    }

    @Test
    public void resultScreenLeadsToNextOrSameLevel() throws IOException {
        solve();
        finishResult("Level cleared!", "Next");
        assertEquals("Level 2", label());
        assertEquals(pictureCentre(2), boardCentre());

        // Running out of time on level 2 and trying again keeps the level and refills the
        // countdown.
        idle(Duration.ofSeconds(21));
        finishResult("Time is up!", "Try again");
        assertEquals("Level 2", label());
        assertEquals(1f, countdown.progress, 0.02f);
    }
}
