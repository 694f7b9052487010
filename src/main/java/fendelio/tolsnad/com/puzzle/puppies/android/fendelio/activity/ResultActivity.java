/*
 * Shows the outcome of a puzzle attempt and hands control back to the caller. start passes the
 * outcome as the boolean extra isSuccess and waits for a result under request code 0. initData
 * reads the extra back, treating a missing one as success, and fills the text and button with
 * either the cleared and next strings or the failure and try-again strings. Closing through finish
 * always reports RESULT_OK, which FendeLioActivity uses to load its next or repeated level.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;

public class ResultActivity extends BaseActivity {

    /**
     * Holds the value read in initData; its initial true matches the extra's default.
     */
    boolean isSuccess = true;

    /**
     * Filled from resources by the binder; the display methods below use resource ids directly
     * instead.
     */
    @BindString(R.string.puzzle_success)
    String success;

    @BindString(R.string.puzzle_fail)
    String fail;

    @BindView(R.id.but_result)
    Button butResult;

    @BindView(R.id.tv_result)
    TextView tvResult;


    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    @Override
    public int getLayoutRes() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return R.layout.activity_result;
    }

    /**
     * Uses request code 0, the only code FendeLioActivity.onActivityResult acts on. The
     * caller has to be an Activity so the result can come back to it.
     */
    public static void start(Activity context, boolean isSuccess) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        Intent intent = new Intent(context, ResultActivity.class);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        intent.putExtra("isSuccess", isSuccess);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        context.startActivityForResult(intent,0);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        super.onCreate(savedInstanceState);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        showFull();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    @Override
    public void initData() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        showNative(ad_container);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // A missing extra counts as success, so opening this screen without start shows the
        // cleared message.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

        // true shows level_cleared with a next button; false shows puzzle_fail with a try_again
        // button.
        if (isSuccess) {
            MyApp.bbb = 0.9F;
            MyApp.aaa = 0.7F;
            showSuccess();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        } else {
            showFailure();
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }


    /**
     * Runs for the result button and for any other call to finish, so every exit through finish
     * reports RESULT_OK, with no data Intent, only the code.
     */
    @OnClick(R.id.but_result)
    @Override
    public void finish() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        // setResult must come before super.finish for the code to reach the caller.
        setResult(Activity.RESULT_OK);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        super.finish();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    private void showSuccess() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        tvResult.setText(R.string.level_cleared);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

        butResult.setText(R.string.next);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    private void showFailure() {
        tvResult.setText(R.string.puzzle_fail);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;

        butResult.setText(R.string.try_again);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    /**
     * Plain storage for the overridden accessors below; no other method here reads or writes them.
     */
    private int rows, columns, moves, seconds;

    @Override
    public int getMoves() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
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
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return rows;
    }

    @Override
    public void setRows(int rows) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.rows = rows;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    @Override
    public int getColumns() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return columns;
    }

    @Override
    public void setColumns(int columns) {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        this.columns = columns;
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
    }

    @Override
    public int getSeconds() {
        MyApp.bbb = 0.9F;
        MyApp.aaa = 0.7F;
        return seconds;
    }

    @Override
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
