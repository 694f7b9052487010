/*
 * Singleton that shuffles and checks a puzzle held as a list of nine PuzzlePiece objects. shuffle
 * walks slots 0 to 8 and swaps each one with a slot drawn without replacement. swapTiles exchanges
 * the content of two slots while each slot keeps its own x and y. isSolved reports whether every
 * slot holds the piece whose index equals its position.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.model.PuzzlePiece;

public class Shuffler {

    static class InstanceHolder {
        static Shuffler instance = new Shuffler();
    }

    /**
     * This list is copied at the start of every shuffle, so draws never change it.
     */
    List initialOrder = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);

    public static Shuffler getInstance() {
        return InstanceHolder.instance;
    }

    public void shuffle(List<PuzzlePiece> pieces) {
        int selectedIndex;
        List<Integer> availablePieces = new ArrayList<>();
        availablePieces.addAll(this.initialOrder);
        for (int i = 0; i < 9; i++) {
            // Example: on the first pass one of nine values is picked, say 4, so slots 0 and 4
            // swap and 4 is removed. The next pass then picks from the eight values that remain.
            selectedIndex = new Random().nextInt(availablePieces.size());
            swapTiles(pieces, i, availablePieces.get(selectedIndex));
            availablePieces.remove(selectedIndex);
        }
    }

    /**
     * If both indices are equal, the final set puts the original object back into the slot, so the
     * list is left unchanged.
     */
    public void swapTiles(List<PuzzlePiece> pieces, int firstIndex, int secondIndex) {
        PuzzlePiece temp = pieces.get(firstIndex);
        PuzzlePiece temp2 = pieces.get(secondIndex);
        // the first piece's content moves to the second slot, keeping that slot's position
        PuzzlePiece newPuzzlePiece = new PuzzlePiece(temp.bitmap, temp2.x, temp2.y, temp.width, temp.height, temp.index);
        pieces.set(secondIndex, newPuzzlePiece);
        // The second piece object is reused: it takes the first slot's coordinates and moves into
        // that slot.
        temp2.x = temp.x;
        temp2.y = temp.y;
        pieces.set(firstIndex, temp2);
    }

    public boolean isSolved(List<PuzzlePiece> pieces) {
        // The list needs at least nine pieces. The check stops at the first slot whose index
        // doesn't match.
        for (int i = 0; i < 9; i++) {
            if (pieces.get(i).index != i) {
                return false;
            }
        }
        return true;
    }
}
