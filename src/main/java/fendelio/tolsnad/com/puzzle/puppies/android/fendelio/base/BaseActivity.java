/*
 * Abstract activity base that sets up the window, inflates the layout from getLayoutRes, binds
 * views with ButterKnife and then calls initData. On destroy it unbinds the views and releases
 * every registered Releasable. It stores puzzle state for subclasses (rows, columns, moves,
 * seconds and two size values) and forwards banner, native and interstitial ad requests to the
 * AdManager singleton. Every method declared here first writes 0.7F and 0.9F into the static
 * MyApp.aaa and MyApp.bbb fields.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util.AdManager;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.ActivityContract;

public abstract class BaseActivity extends AppCompatActivity implements ActivityContract.Page {

    private int moves;
    private int seconds;
    private int rows;
    private int columns;
    Unbinder unbinder;
    /**
     * Hook lists start empty. releaseAll walks releasables from onDestroy, while stopAll and
     * resetAll walk the other two lists only when a subclass calls them.
     */
    List<Lifecycles.Releasable> releasables = new ArrayList<Lifecycles.Releasable>();
    List<Lifecycles.Stoppable> stoppables = new ArrayList<Lifecycles.Stoppable>();
    List<Lifecycles.Resettable> resettables = new ArrayList<Lifecycles.Resettable>();
    /**
     * width and height are reached only through getEeeee/setEeeee and getFffff/setFffff.
     */
    private int width;
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shared static values are set before super.onCreate runs and written again once setup
        // has finished.
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        super.onCreate(savedInstanceState);

        // The layout id is read first, but it is applied only after the window flags, because
        // requestWindowFeature must be called before any content is set or Android throws.
        int layoutRes = getLayoutRes();
        if (fullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideBar()) {
            // getSupportActionBar returns null when the theme has no action bar, so the check
            // avoids a NullPointerException.
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        // A layout id of 0 skips setContentView, and ButterKnife then binds against whatever view
        // the activity already has.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }

        // Binding happens after the content view exists so views can be found. initData runs after
        // binding so it can use bound fields.
        unbinder = ButterKnife.bind(this);
        initData();
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    public int getColumns() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return columns;
    }

    /**
     * Returns true by default, so every subclass is full screen unless it overrides this. hideBar
     * follows the same pattern for the action bar.
     */
    public boolean fullScreen() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return true;
    }

    public void setColumns(int columns) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.columns = columns;
    }

    public boolean hideBar() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return true;
    }

    public int getRows() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return rows;
    }

    @Override
    protected void onDestroy() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // The superclass teardown runs first, then views are unbound, and only then are the
        // releasables released.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        releaseAll();
    }

    public void setRows(int rows) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.rows = rows;
    }

    /**
     * Calls the {@link Lifecycles.Releasable#release release} method on
     * all registered {@link Lifecycles.Releasable} objects.
     */
    private void releaseAll() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // Hooks run in the order they were registered. An empty list does nothing.
        for (Lifecycles.Releasable releasable : releasables) {
            releasable.release();
        }

    }


    public int getMoves() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return moves;
    }

    /**
     * Calls the {@link Lifecycles.Stoppable#stop stop} method on
     * all registered {@link Lifecycles.Stoppable} objects.
     */
    protected void stopAll() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        for (Lifecycles.Stoppable stoppable : stoppables) {
            stoppable.stop();
        }

    }

    public void setMoves(int moves) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.moves = moves;
    }


    /**
     * Calls the {@link Lifecycles.Resettable#reset reset} method on
     * all registered {@link Lifecycles.Resettable} objects.
     */
    protected void resetAll() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        for (Lifecycles.Resettable resettable : resettables) {
            resettable.reset();
        }

    }


    public int getSeconds() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return seconds;
    }


    public void showBanner(ViewGroup viewGroup) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        AdManager.getInstance().showBannerAd(this, viewGroup);
    }

    public void setSeconds(int seconds) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.seconds = seconds;
    }

    public void showNative(ViewGroup viewGroup) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        AdManager.getInstance().showNativeAd(this, viewGroup);
    }

    public int getEeeee() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return width;
    }

    /**
     * Passes a null callback, so nothing runs after the interstitial closes or fails.
     */
    public void showFull() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        showFull(null);
    }

    public void setEeeee(int width) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.width = width;
    }

    public void showFull(Runnable runnable) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        AdManager.getInstance().showInterstitialAd(this, runnable);
    }

    public int getFffff() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return height;
    }

    /**
     * The View parameter lets this be wired from an android:onClick layout attribute. The activity
     * finishes first and then requests an interstitial, using itself as the context.
     */
    public void onBackClick(View view) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        finish();
        showFull();
    }

    public void setFffff(int height) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.height = height;
    }
}
