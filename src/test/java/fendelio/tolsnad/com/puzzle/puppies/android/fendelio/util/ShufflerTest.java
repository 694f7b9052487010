/*
 * Tests Shuffler on a solved 3 by 3 board of 10-unit pieces, where piece i sits in slot i. Shuffle
 * must permute the pieces while every slot keeps its coordinates, and isSolved must hold only when
 * each piece's index matches its slot.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model.PuzzlePiece;

public class ShufflerTest {

    private static List<PuzzlePiece> board() {
        List<PuzzlePiece> pieces = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Slot i lies at column i % 3 and row i / 3; for i = 5 that gives x 20, y 10.
            pieces.add(new PuzzlePiece(null, i % 3 * 10, i / 3 * 10, 10, 10, i));
        }
        return pieces;
    }

    @Test
    public void shuffleKeepsTheNinePiecesAndTheSlots() {
        // A shuffle may leave every piece in place, so movement is only required somewhere across
        // five rounds.
        boolean moved = false;
        for (int round = 0; round < 5; round++) {
            List<PuzzlePiece> pieces = board();
            Shuffler.getInstance().shuffle(pieces);
            Set<Integer> indexes = new HashSet<>();
            for (int slot = 0; slot < 9; slot++) {
                PuzzlePiece piece = pieces.get(slot);
                indexes.add(piece.index);
                moved |= piece.index != slot;
                assertEquals(slot % 3 * 10, piece.x);
                assertEquals(slot / 3 * 10, piece.y);
            }
            assertEquals(9, indexes.size());
        }
        assertTrue(moved);
    }

    @Test
    public void solvedOnlyWithEveryPieceAtHome() {
        List<PuzzlePiece> pieces = board();
        assertTrue(Shuffler.getInstance().isSolved(pieces));
        Shuffler.getInstance().swapTiles(pieces, 7, 8);
        assertFalse(Shuffler.getInstance().isSolved(pieces));
        Shuffler.getInstance().swapTiles(pieces, 8, 7);
        assertTrue(Shuffler.getInstance().isSolved(pieces));
    }
}
