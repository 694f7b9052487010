/*
 * Screen that shows the whole picture for one puzzle level, with a banner ad and a back button.
 * start puts the level in the launching Intent. initData shows the banner, reads the level back
 * and sets the ImageView to what getBitmap returns; getBitmap loads the asset named after the
 * level and scales it to the puzzle size. HelpActivity_ViewBinding fills the view fields and also
 * routes back-button clicks to finish. The other overridden getters and setters just store and
 * return plain int fields.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.puzzle.pokemon.android.R;

import java.io.IOException;
import java.io.InputStream;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;
import fendelio.tolsnad.com.puzzle.puppies.mylibrary.util.DimensionUtils;

public class HelpActivity extends BaseActivity {
    /**
     * Package-private so HelpActivity_ViewBinding, in the same package, can assign it. This and
     * the other bound fields are null until binding has run, and again after unbind.
     */
    @BindView(R.id.iv_puzzle)
    ImageView iv;
    @BindView(R.id.but_back)
    Button butBack;
    /**
     * Stays 0 until initData reads the extra. getBitmap builds its asset name from it, so the
     * extra has to be read first.
     */
    int level;
    /**
     * moveCount, count, limit, size and score all start at 0 and change only through their
     * setters.
     */
    private int moveCount;
    /**
     * Handed to showBanner in initData as the place for the banner ad.
     */
    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * The level travels in the "level" extra, which initData reads back.
     */
    public static void start(Context context, int level) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        Intent intent = new Intent(context, HelpActivity.class);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        intent.putExtra("level", level);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        context.startActivity(intent);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public int getMoveCount() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return moveCount;
    }

    /**
     * The layout must contain iv_puzzle, but_back and ad_container. The binding looks up each one
     * as a required view and fails when one is absent.
     */
    @Override
    public int getLayoutRes() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return R.layout.activity_helper;
    }

    @Override
    public void setMoveCount(int moveCount) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.moveCount = moveCount;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    @Override
    public void setCount(int count) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        // count is declared further down. Java lets any method use a field wherever in the class
        // it is declared, as setLimit also does with limit.
        this.count = count;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }

    @Override
    public void initData() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        showBanner(ad_container);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        // Falls back to 1 when the Intent has no "level" extra, for example when the screen is
        // opened without start.
        level = getIntent().getIntExtra("level", 1);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        // getBitmap returns null when the asset cannot be opened, and the view then shows no
        // image.
        iv.setImageBitmap(getBitmap());
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    private int count;

    @Override
    public int getCount() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return count;
    }

    @Override
    public void setLimit(int limit) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.limit = limit;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }

    /**
     * Loads the asset "<level>.jpg" and scales it to a square of puzzle size. For example, level 3
     * opens "3.jpg". Returns null when the picture cannot be opened or decoded.
     */
    public Bitmap getBitmap() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        // Uses the level as it is, so when there is no extra the default 1 gives "1.jpg".
        String pictureName = String.format("%d.jpg", level);
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        InputStream inputStream;
        try {
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            // Reads from the app's assets folder. A missing file throws IOException, which sends
            // control to the catch below.
            inputStream = getAssets().open(pictureName);
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            // A picture that cannot be decoded goes to the catch below, like one that cannot be
            // opened.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // Closed after decoding and before the null check, so it is released on both the
            // decoded and the undecodable path.
            inputStream.close();
            if (bitmap == null) throw new IOException("cannot decode " + pictureName);
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            // Both sides use getPuzzleSize, so the picture is stretched to a square whatever its
            // shape: a 600x400 picture with a puzzle size of 900 becomes 900x900. The true flag
            // asks for filtering while scaling.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, DimensionUtils.getPuzzleSize(), DimensionUtils.getPuzzleSize(), true);
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            return resizedBitmap;
        } catch (IOException e) {
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            e.printStackTrace();
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleY = 0.9f;
            MyApp.scaleX = 0.7f;
        }
        // Reached only after an IOException.
        return null;
    }

    private int size;

    @Override
    public int getSize() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return size;
    }

    @Override
    public void setSize(int size) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.size = size;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
    }

    @Override
    @OnClick(R.id.but_back)
    public void finish() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        super.finish();
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        MyApp.scaleY = 0.9f;
    }

    private int score;

    @Override
    public int getScore() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return score;
    }

    @Override
    public int getLimit() {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        return limit;
    }

    @Override
    public void setScore(int score) {
        MyApp.scaleY = 0.9f;
        MyApp.scaleX = 0.7f;
        this.score = score;
    }

    private int limit;
}
