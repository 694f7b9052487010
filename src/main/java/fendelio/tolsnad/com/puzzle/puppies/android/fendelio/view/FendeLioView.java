/*
 * A square Android view that shows a picture cut into a 3x3 grid of shuffled tiles and lets the
 * user swap tiles until the picture is whole again. Measuring fixes the board size; next() then
 * loads and cuts the numbered asset picture into tiles and has Shuffler shuffle them. onDraw
 * paints the tiles in list order with a gap between them and overlays the selected one. Touch
 * picks a tile, then swaps it with a second one through Shuffler and tells the listener once
 * Shuffler reports the puzzle solved.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.puzzle.pokemon.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model.PuzzlePiece;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util.Shuffler;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.util.DimensionUtils;

public class FendeLioView extends View {

    // 行数
    private int rows;
    // 列数
    private int columns;
    //移动次数
    private int moveCount;
    //耗时
    private int elapsedTime;
    //分数
    private int score;
    //用来在拼图中间增加间隙
    float tileGap = DimensionUtils.dp(3.0F);
    //画笔
    Paint tilePaint, highlightPaint;

    /**
     * Position in the tiles list of the tile waiting to be swapped, or -1 when none is selected.
     */
    int selectedIndex = -1;
    /**
     * Width of the picture area: the measured width minus the two gaps drawn between the three
     * columns.
     */
    float boardSize;
    /**
     * Last boardSize a picture was loaded for, so onMeasure reloads only when the size changes.
     */
    float boardSizeCache;
    //tiles
    List<PuzzlePiece> tiles = new ArrayList<>();
    /**
     * Set by pause() and cleared by resume(); it blocks tile selection but not drawing.
     */
    boolean paused = false;

    //原点坐标
    private int originX, originY;

    /**
     * May be null; onTouchEvent checks it before calling.
     */
    OnPuzzleSuccessListener listener;

    public FendeLioView(Context context) {
        this(context, null);
    }

    public int getOriginX() {
        return originX;
    }

    public FendeLioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public FendeLioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public int getOriginY() {
        return originY;
    }

    private void initPaints() {
        tilePaint = new Paint();
        highlightPaint = new Paint();
        // An alpha of 80 out of 255 keeps the highlight translucent, so the selected tile still
        // shows through it.
        highlightPaint.setColor(getResources().getColor(R.color.but_color));
        highlightPaint.setAlpha(80);
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the view is measured as a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Example: with a measured width of 300 and tileGap 3, boardSize is 294, tileSize is 98,
        // and the last column's right edge lands at 196 + 2 * 3 + 98 = 300.
        boardSize = getMeasuredWidth() - tileGap * 2;//内容矩形的大小
        // Image 1 is loaded and shuffled only when the board's size changes, so a re-layout keeps
        // the tiles in play; boardSize must be set first because the tile size is derived from it.
        if (boardSize == boardSizeCache) return;
        boardSizeCache = boardSize;
        next(1);
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Replaces the board with picture orderNumber, cut into nine tiles and shuffled, and must run
     * after boardSize is set.
     */
    public void next(int orderNumber) {
        // Old tile bitmaps are recycled before the list is cleared, so each new picture does not
        // keep the previous nine alive.
        if (tiles != null) {
            for (PuzzlePiece p : tiles) {
                p.bitmap.recycle();
            }
        }
        if (tiles == null) {
            tiles = new ArrayList<>();
        }
        tiles.clear();

        // Example: next(2) opens "2.jpg" from the app's assets.
        String filename = String.format("%d.jpg", orderNumber);
        Bitmap griddedBitmap = null;
        Bitmap source = null;

        try {
            InputStream inputStream = getContext().getAssets().open(filename);
            source = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            if (source == null) throw new IOException("cannot decode " + filename);
            // Scaled to a boardSize square, with boardSize cut down to a whole number of pixels.
            griddedBitmap = Bitmap.createScaledBitmap(source,
                    (int) boardSize, (int) boardSize, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable picture leaves the board empty.
        if (griddedBitmap == null) {
            invalidate();
            return;
        }

        int paddingV = 0;
        int paddingH = 0;

        //3x3 拼图
        int tileSize = (int) boardSize / 3;
        // Example: with tileSize 98, index 5 gives row 1 and column 2, so the tile is cut at x =
        // 196, y = 98.
        for (int index = 0; index < 9; index++) {
            int row = index / 3 + paddingV;
            int col = index % 3 + paddingH;
            int x = col * tileSize;
            int y = row * tileSize;
            Log.d("test-sdada", "x=" + x + " y=" + y);
            // The last argument is the row-major slot the piece was cut from.
            tiles.add(new PuzzlePiece(Bitmap.createBitmap(griddedBitmap, x, y, tileSize, tileSize),
                    x, y, tileSize, tileSize, index));
        }
        // Once the nine tiles are cut, the scaled and decoded pictures are released.
        if (griddedBitmap != null) griddedBitmap.recycle();
        if (source != null) source.recycle();
        // Shuffled only after all nine pieces exist, then redrawn.
        Shuffler.getInstance().shuffle(tiles);
        invalidate();
    }


    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingV = 0;
        // The board holds nine tiles, or none when its picture could not be loaded. The gap offset
        // grows with the list position, so index 4 is shifted by one tileGap on both axes.
        for (int index = 0; index < tiles.size(); index++) {
            // The gap offset comes from the list position, not from the piece's home slot.
            int row = index / 3 + paddingV;
            canvas.drawBitmap(
                    tiles.get(index).bitmap,
                    tiles.get(index).x + tileGap * (index % 3),
                    tiles.get(index).y + tileGap * row,
                    tilePaint
            );
            // The overlay uses the same left and top as the tile just drawn, so it covers that
            // tile exactly.
            if (index == selectedIndex) {
                int left = (int) (tiles.get(index).x + tileGap * (index % 3));
                int right = left + tiles.get(index).width;
                int top = (int) (tiles.get(index).y + tileGap * row);
                int bottom = top + tiles.get(index).height;
                canvas.drawRect(
                        new Rect(
                                left, top, right, bottom
                        ),
                        highlightPaint
                );
            }
        }
    }

    public int getRows() {
        return rows;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paused) return super.onTouchEvent(event);
        // Only the press starts a selection or a swap; moves and releases are passed straight to
        // the base view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < tiles.size(); i++) {
                if (tiles.get(i).contains((int) event.getX(), (int) event.getY())) {
                    // The first touch on a tile only marks it and redraws the highlight.
                    if (-1 == selectedIndex) {
                        selectedIndex = i;
                        invalidate();
                    } else {
                        // The second touch swaps the two list positions; touching the selected
                        // tile again passes the same index twice.
                        Shuffler.getInstance().swapTiles(tiles, i, selectedIndex);
                        selectedIndex = -1;
                        invalidate();

                        // Checked after every swap, so the listener may fire on any swap that
                        // completes the picture.
                        boolean isSolved = Shuffler.getInstance().isSolved(tiles);
                        if (isSolved) {
                            if (listener != null) listener.onPuzzleSuccess();
                        }
                    }
                    // Stops at the first tile that contains the touch point.
                    return super.onTouchEvent(event);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        Log.d("test-sdada", "performClick");
        return super.performClick();
    }

    /**
     * rows, columns, moveCount, elapsedTime and score are only stored and returned here; the
     * cutting and drawing use a fixed 3x3 grid.
     */
    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getMoveCount() {
        return moveCount;
    }

    public void setListener(OnPuzzleSuccessListener listener) {
        this.listener = listener;
    }

    public void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Only touch handling is paused; the board still draws.
     */
    public void pause() {
        this.paused = true;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void resume() {
        this.paused = false;
    }

    public int getScore() {
        return score;
    }

    public interface OnPuzzleSuccessListener {
        void onPuzzleSuccess();
    }
}
