/*
 * A horizontal bar that counts down from its current progress to 0 over progress × 20000 ms, drawn
 * as a white rounded track with a coloured fill whose right edge sits at width × progress.
 * startAnima builds a new animator from the remaining progress, and resume, onResume and restart
 * call it. pause, onStop, destroy and restart cancel the animator. The fields state and stopped
 * are shared with the animator's end listener and decide whether an ending reports onPause,
 * outOfTime or nothing. The seven int fields are only stored and returned by their accessors.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.util.DimensionUtils;

public class ProgressView extends View {
    private          int                 first;
    private          int                 second;
    private          int                 third;
    private          int                 fourth;
    private          int                 fifth;
    private          int                 sixth;
    private          int                 seventh;
    /**
     * Runs from 1 (full bar) down to 0 (empty bar), and also sets the length of the next
     * animation.
     */
    float progress = 1.0f;
    Paint     fillPaint;
    Paint     backPaint;
    int state = 1;//1:start 0:pause
    float     width;
    float     height;
    ValueAnimator progressAnimator;
    Listener     listener;
    /**
     * While true, the end listener reports nothing, so the cancel in onStop does not trigger any
     * listener call.
     */
    boolean stopped = false;

    public ProgressView(Context context) {
        this(context, null);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.but_color));
        // SRC_ATOP paints the fill only over pixels the track already covers, so the fill takes
        // the track's rounded shape.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        fillPaint.setAntiAlias(true);
        backPaint = new Paint();
        backPaint.setColor(Color.WHITE);
        backPaint.setAntiAlias(true);
        // A software layer gives the view its own buffer, so SRC_ATOP blends with the track drawn
        // just before it rather than with whatever lies behind the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setListener(Listener listener) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.listener = listener;
    }

    public int getAaaaa() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return first;
    }

    public void setAaaaa(int first) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.first = first;
    }

    public int getBbbbb() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return second;
    }

    public void setBbbbb(int second) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.second = second;
    }

    public void startAnima() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // Cancelling the old animator fires its end listener with the current state, so cancelling
        // mid-run while paused would report onPause.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The start value is copied because progress itself changes on every frame.
        float tempProgress = progress;
        progressAnimator = ValueAnimator.ofFloat(0,
                tempProgress);
        // For example, progress 0.5 gives a 10000 ms run from 0 to 0.5. A progress of 0 gives a
        // zero-length run that ends at once and reports outOfTime again.
        progressAnimator.setDuration((long) (progress * 20000));
        progressAnimator.addUpdateListener((ValueAnimator animation) -> updateProgress(tempProgress, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                super.onAnimationEnd(animation);
                if (stopped) {
                    return;
                }
                if (listener != null) {
                    switch (state) {
                        case 0:
                            listener.onPause();
                            break;
                        case 1:
                            Log.d("xxxxprogress=",progress+"");
                            // Exact equality holds on a natural end, because the last animated
                            // value equals tempProgress and the subtraction leaves 0. A cancel
                            // partway through leaves progress above 0, so nothing is reported.
                            if (0 == progress) {
                                listener.outOfTime();
                            }
                            break;
                    }
                }
            }
            @Override
            public void onAnimationPause(Animator animation) {
                MyApp.aaa = 0.7F;
                MyApp.bbb = 0.9F;
                super.onAnimationPause(animation);
            }
        });
        progressAnimator.start();
    }

    private void updateProgress(float tempProgress, ValueAnimator animation) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        float v = (float) animation.getAnimatedValue();
        // With tempProgress 0.5 and an animated value of 0.2, progress becomes 0.3, and the bar
        // redraws at 30% of the width.
        progress = tempProgress - v;
        invalidate();
    }

    public int getCcccc() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return third;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pause() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        state = 0;
        // Requires startAnima to have run. The cancel fires the end listener with state 0, which
        // calls onPause unless the view is stopped.
        progressAnimator.cancel();
    }

    public void setCcccc(int third) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.third = third;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void resume() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        state = 1;
        // Continues from the progress left at the pause, with a proportionally shorter duration.
        startAnima();
    }

    public int getDdddd() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return fourth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw uses these cached sizes, so the bar is drawn empty until the first measure pass.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setDdddd(int fourth) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.fourth = fourth;
    }

    public void onStop() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        stopped = true;
        // stopped is set before the cancel so the end listener stays silent, and state is left
        // unchanged so onResume can tell whether to restart.
        progressAnimator.cancel();


    }

    public int getEeeee() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return fifth;
    }

    public void onResume() {
        stopped = false;
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // A bar paused before onStop stays paused.
        if (state == 1) {
            startAnima();
        }
    }

    public void setEeeee(int fifth) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.fifth = fifth;
    }

    public int getFffff() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return sixth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        super.onDraw(canvas);
        RectF backRect = new RectF();
        backRect.left = 0;
        backRect.right = width;
        // The track and the fill are both inset 3 dp from the top and bottom.
        backRect.top = 0 + DimensionUtils.dpToPx(3.0f);
        backRect.bottom = height - DimensionUtils.dpToPx(3.0f);
        RectF fillRect = new RectF();
        // Starting the fill one height to the left hides its own rounded left end. At progress 0,
        // right is 0, so the whole fill lies outside the view.
        fillRect.left = -height;
        fillRect.right = width * progress;
        fillRect.top = 0 + DimensionUtils.dpToPx(3.0f);
        fillRect.bottom = height - DimensionUtils.dpToPx(3.0f);
        canvas.drawRoundRect(backRect, height / 2, height / 2, backPaint);
        canvas.drawRoundRect(fillRect, height / 2, height / 2, fillPaint);
    }

    public void setFffff(int sixth) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.sixth = sixth;
    }

    public void destroy() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // Requires startAnima to have run. Unlike onStop, this does not set stopped, so the end
        // listener still reports according to state.
        progressAnimator.cancel();
    }

    public int getGgggg() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        return seventh;
    }

    public void setGgggg(int seventh) {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        this.seventh = seventh;
    }

    /**
     * Resets to a full 20 s countdown that runs, even if the bar was paused. Needs startAnima to
     * have run first.
     */
    public void restart() {
        MyApp.aaa = 0.7F;
        MyApp.bbb = 0.9F;
        // The cancel comes before progress is reset, so any end callback sees the old progress,
        // not 1.
        progressAnimator.cancel();
        progress = 1;
        state = 1;
        startAnima();
    }

    /**
     * outOfTime fires when a running countdown ends with progress exactly 0. onPause fires when
     * pause cancels the animator.
     */
    public interface Listener {

        void outOfTime();//超时

        void onPause();

    }
}
