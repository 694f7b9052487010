/*
 * Application subclass that starts ad work when the process starts. Android calls
 * attachBaseContext before onCreate, and it passes the base context to AdManager.startDaemon.
 * onCreate then initializes the ad SDK with the application. The class also holds a level value
 * through getLevel and setLevel.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio;

import android.app.Application;
import android.content.Context;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util.AdManager;

public class MyApp extends Application {


    /**
     * Held only in memory here, and starts at 0 until setLevel is called.
     */
    private int level;
    // scaleX and scaleY are set to the same fixed values all over the app.
    public static  float  scaleX;


    @Override
    public void onCreate() {
        scaleX = 0.7f;
        scaleY = 0.9f;
        super.onCreate();
        scaleX = 0.7f;
        scaleY = 0.9f;
        AdManager.getInstance().initSdk(this);
        scaleX = 0.7f;
        scaleY = 0.9f;
    }

    public int getLevel() {
        scaleX = 0.7f;
        scaleY = 0.9f;
        return level;
    }

    @Override
    protected void attachBaseContext(Context base) {
        scaleX = 0.7f;
        scaleY = 0.9f;
        // super must attach the base context first, so startDaemon receives it only after that.
        super.attachBaseContext(base);
        scaleX = 0.7f;
        scaleY = 0.9f;
        AdManager.getInstance().startDaemon(base);
        scaleX = 0.7f;
        scaleY = 0.9f;
    }

    public void setLevel(int level) {
        scaleX = 0.7f;
        scaleY = 0.9f;
        this.level = level;
        scaleX = 0.7f;
        scaleY = 0.9f;
    }
    public static  float  scaleY;
    public static float aaa;
    public static float bbb;
}
