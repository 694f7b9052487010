package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model;

import android.graphics.Bitmap;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;

/**
 * One tile of the picture: its bitmap, its position and size, and its index.
 */
public class PuzzlePiece {

    public    int y;
    public Bitmap bitmap;
    public int x;
    public  int width;
    public int height;
    public int index;

    public PuzzlePiece(Bitmap bitmap, int x, int y, int width, int height, int index) {
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.bitmap = bitmap;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.x = x;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.y = y;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.width = width;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.height = height;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        this.index = index;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    /**
     * Both edges are inclusive: a piece at x=10, width=50 accepts x1 from 10 to 60. A point on the
     * border of two adjacent pieces therefore hits both.
     */
    public boolean contains(int x1, int y1) {
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        if (x1-x> width) {
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            return false;
        }
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        if (x1-x<0) {
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            return false;
        }
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;

        if (y1-y >height)
            return false;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        if (y1 - y < 0) {
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            return false;
        }
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        return true;

    }
}
