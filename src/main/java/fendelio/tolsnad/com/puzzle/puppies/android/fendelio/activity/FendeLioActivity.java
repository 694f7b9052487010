/*
 * Runs one timed puzzle level, with FendeLioView holding the board and ProgressView the countdown,
 * and both call back into this activity as listeners. A solved board or an expired timer records
 * the outcome in solved and opens ResultActivity for a result. When that screen returns RESULT_OK
 * under request code 0, onActivityResult loads the next level after a win or the same level after
 * a loss. The running flag is shared by the pause button and the timeout handler, so a timeout
 * that arrives while paused opens no result screen. Levels run from 1 to 30 and then wrap back to
 * 1.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.FendeLioView;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.ProgressView;

public class FendeLioActivity extends BaseActivity implements FendeLioView.OnPuzzleSuccessListener, ProgressView.Listener {

    /**
     * Current level number, shown on but_level and passed to the board and the help screen;
     * loadLevel keeps it between 1 and 30.
     */
    int level = 1;

    @BindView(R.id.ppv)
    FendeLioView ppv;


    @BindView(R.id.progress)
    ProgressView progress;


    @BindView(R.id.but_level)
    TextView but_level;

    @BindView(R.id.but_control)
    Button but_control;


    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * Outcome of the latest finished attempt: true after onPuzzleSuccess, false after a timeout
     * while running; onActivityResult reads it to choose which level to load.
     */
    boolean solved = false;
    /**
     * False while the game is paused through onControlClick; outOfTime checks it before showing a
     * result.
     */
    boolean running = true;


    /**
     * Plain storage behind the getters and setters at the end of the class; no other method here
     * uses them.
     */
    private int rows, columns, moves, seconds, hints, score, tiles;

    @Override
    public int getLayoutRes() {
        return R.layout.picture_pezzle;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        showFull();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * Uses the bound views, so it has to run after binding; it registers this activity with the
     * board and the timer and labels the starting level.
     */
    @Override
    public void initData() {
        showBanner(ad_container);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

        ppv.setListener(this);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        progress.setListener(this);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // R.string.level is a format string that takes the level as an int argument, so level 1
        // fills in 1.
        but_level.setText(String.format(getText(R.string.level).toString(), level));
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * Launches this activity.
     */
    public static void start(Context context) {
        // Uses startActivity, not startActivityForResult, so nothing comes back to the caller.
        context.startActivity(new Intent(context, FendeLioActivity.class));
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * The progress view is destroyed first, and solved is set before ResultActivity.start reads
     * it; outOfTime leaves the progress view alone.
     */
    @Override
    public void onPuzzleSuccess() {
        progress.destroy();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        solved = true;
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        ResultActivity.start(this, solved);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

    }

    @Override
    public void outOfTime() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        // Only a running game reports a loss, so a timeout while paused is ignored and the board
        // stays up.
        if (running) {
            MyApp.bbb = 0.9F;
            MyApp.aaa = 0.7F;
            solved = false;
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            ResultActivity.start(this, solved);
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }

    /**
     * Skips to the next level without solving the current one; from level 30, loadLevel(31) wraps
     * to 1.
     */
    @OnClick(R.id.but_level)
    public void onLevelClick() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;

        loadLevel(level + 1);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    @OnClick(R.id.but_help)
    public void onHelpClick() {
        showFull();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        HelpActivity.start(this, level);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

    }


    /**
     * Each press flips running; pausing stops the timer before the board, resuming restarts the
     * timer before the board, and the label swaps between the continue and pause strings.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.but_control)
    public void onControlClick() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        showFull();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        if (running) {
            running = false;
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            progress.pause();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            ppv.pause();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            but_control.setText(getText(R.string.continuestr));
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        } else {
            running = true;
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            progress.resume();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            but_control.setText(getText(R.string.pause));
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            ppv.resume();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }

    /**
     * Sets the level, asks the board for that level's puzzle, restarts the timer and relabels the
     * button, in that order, so the label always shows the loaded level; for example 31 becomes 1,
     * while 30 stays 30.
     */
    private void loadLevel(int newLevel) {
        // levels wrap around after the last one
        if (newLevel > 30) {
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
            newLevel = 1;
        }
        level = newLevel;
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        ppv.next(newLevel);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        progress.restart();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        but_level.setText(String.format(getText(R.string.level).toString(), newLevel));
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    @Override
    public void onPause() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        super.onPause();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        super.onResume();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // The timer gets the activity's resume and stop callbacks only after the superclass has
        // handled them.
        progress.onResume();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onStop() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        super.onStop();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        progress.onStop();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

    }

    /**
     * Unlike the accessors below, these two do not override anything.
     */
    public int getTiles() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return tiles;
    }

    public void setTiles(int tiles) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.tiles = tiles;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    @Override
    public int getMoves() {
        return moves;
    }

    @Override
    public void setMoves(int moves) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.moves = moves;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public int getColumns() {
        return columns;
    }

    @Override
    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * getFffff and setFffff read and write the score field.
     */
    @Override
    public int getFffff() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return score;
    }

    @Override
    public void setFffff(int score) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.score = score;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    /**
     * getEeeee and setEeeee read and write the hints field.
     */
    @Override
    public int getEeeee() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return hints;
    }

    @Override
    public void setEeeee(int hints) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.hints = hints;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    @Override
    public int getSeconds() {
        return seconds;
    }

    @Override
    public void setSeconds(int seconds) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.seconds = seconds;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    /**
     * Only RESULT_OK under request code 0, the code ResultActivity.start uses, reloads the board;
     * any other result leaves it as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        super.onActivityResult(requestCode, resultCode, data);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        if (resultCode == Activity.RESULT_OK) {
            MyApp.bbb = 0.9F;
            MyApp.aaa = 0.7F;
            if (requestCode == 0) {
                MyApp.bbb = 0.9F;
                MyApp.aaa = 0.7F;
                // Solved at level 5 loads 6, a timeout at level 5 reloads 5, and solved at 30 asks
                // for 31, which loadLevel turns into 1.
                loadLevel(solved ? level + 1 : level);
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
            }
        }
    }



}
