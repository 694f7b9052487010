/*
 * Checks PuzzlePiece.contains on a piece at 10, 20 sized 50 by 40: it spans 10 to 60 across and 20
 * to 60 down, both ends included, and one step outside any side misses.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PuzzlePieceTest {

    @Test
    public void containsBothEdgesInclusive() {
        PuzzlePiece piece = new PuzzlePiece(null, 10, 20, 50, 40, 0);
        assertTrue(piece.contains(10, 20));
        assertTrue(piece.contains(60, 60));
        assertFalse(piece.contains(9, 30));
        assertFalse(piece.contains(61, 30));
        assertFalse(piece.contains(30, 19));
        assertFalse(piece.contains(30, 61));
    }
}
