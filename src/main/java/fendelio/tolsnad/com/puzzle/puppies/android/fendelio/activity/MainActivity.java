package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.ExitDialogHelper;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.util.DimensionUtils;

/**
 * Start screen with a start button and a banner ad.
 */
public class MainActivity extends BaseActivity {
    private int limit;
    private int count;
    @BindView(R.id.ad_container)
    FrameLayout ad_container;
    @Override
    public int getLayoutRes() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return R.layout.activity_main;
    }

    @Override
    public int getMoveCount() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return moveCount;
    }

    @Override
    public void initData() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        // Layout sizes are adjusted once, when the screen's data is set up.
        DimensionUtils.adjustLayout(this);
        showBanner(ad_container);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    private int moveCount;

    @Override
    public void setMoveCount(int moveCount) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.moveCount = moveCount;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }

    /**
     * Starts with no extras.
     */
    public static void start(Context context) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public int getCount() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return count;
    }

    @OnClick(R.id.but_start)
    public void startPuzzle() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        FendeLioActivity.start(this);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public void setCount(int count) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.count = count;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }

    /**
     * Shows the exit dialog instead of calling super, so back alone never closes this screen.
     */
    @Override
    public void onBackPressed() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        ExitDialogHelper.getInstance().show(this);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public int getLimit() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return limit;
    }

    /**
     * resetAll and stopAll both run before super.onDestroy(), in that order.
     */
    @Override
    protected void onDestroy() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        resetAll();
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        stopAll();
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        super.onDestroy();
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public void setLimit(int limit) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.limit = limit;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }
}
