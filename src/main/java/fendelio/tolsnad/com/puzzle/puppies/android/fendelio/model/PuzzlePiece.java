/*
 * One piece of the puzzle: its bitmap, top-left position, size and index, plus a hit test for a
 * point.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model;

import android.graphics.Bitmap;

public class PuzzlePiece {

    public    int y;
    public Bitmap bitmap;
    public int x;
    public  int width;
    public int height;
    public int index;

    public PuzzlePiece(Bitmap bitmap, int x, int y, int width, int height, int index) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.index = index;
    }

    /**
     * Both edges count as inside. With x at 100 and width 50, any x1 from 100 to 150 hits, which
     * is 51 values; y works the same way with height.
     */
    public boolean contains(int x1, int y1) {
        if (x1-x> width) {
            return false;
        }
        if (x1-x<0) {
            return false;
        }

        if (y1-y >height)
            return false;
        if (y1 - y < 0) {
            return false;
        }
        return true;

    }
}
