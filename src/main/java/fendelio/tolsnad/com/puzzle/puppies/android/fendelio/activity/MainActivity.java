/*
 * Start screen of the app. initData adjusts the layout through DimensionUtils and shows a banner
 * in ad_container, the start button opens FendeLioActivity, and Back shows the exit dialog. The
 * count, limit and moveCount getters and setters just store and return plain int fields.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.ExitDialogHelper;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.util.DimensionUtils;

public class MainActivity extends BaseActivity {
    private int limit;
    private int count;
    @BindView(R.id.ad_container)
    FrameLayout ad_container;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public int getMoveCount() {
        return moveCount;
    }

    @Override
    public void initData() {
        DimensionUtils.adjustLayout(this);
        showBanner(ad_container);
    }

    private int moveCount;

    @Override
    public void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    /**
     * Adds no extras, so the screen opens the same way from any caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getCount() {
        return count;
    }

    @OnClick(R.id.but_start)
    public void startPuzzle() {
        FendeLioActivity.start(this);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * super.onBackPressed is not called, so Back alone never closes this screen. What happens next
     * is left to the exit dialog.
     */
    @Override
    public void onBackPressed() {
        ExitDialogHelper.getInstance().show(this);
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    protected void onDestroy() {
        // resetAll and stopAll run before super.onDestroy, while the activity has not yet been
        // torn down.
        resetAll();
        stopAll();
        super.onDestroy();
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
