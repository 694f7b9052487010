package fendelio.tolsnad.com.puzzle.puppies.mylibrary.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes for the views: dp to pixels, and the side of the square puzzle board, which fills
 * the screen's width. Until adjustLayout records an activity's display metrics, the system's are
 * used.
 */
public class DimensionUtils {

    private static DisplayMetrics metrics;

    public static void adjustLayout(Activity activity) {
        metrics = activity.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static float dpToPx(float dp) {
        return dp(dp);
    }

    public static int getPuzzleSize() {
        return metrics().widthPixels;
    }
}
