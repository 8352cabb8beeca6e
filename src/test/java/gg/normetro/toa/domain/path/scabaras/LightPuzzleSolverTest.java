package gg.normetro.toa.domain.path.scabaras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class LightPuzzleSolverTest {

    /** A 2x2 board, true where a tile is lit. */
    private static Map<WorldPoint, Boolean> board(String rows) {
        Map<WorldPoint, Boolean> board = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            board.put(new WorldPoint(i % 2, i / 2, 0), rows.charAt(i) == '1');
        }
        return board;
    }

    @Test
    void flipsTurnEveryTileOn() {
        Map<WorldPoint, Boolean> board = board("0110");
        List<WorldPoint> flips = new LightPuzzleSolver(new HashMap<>(board)).solve();
        assertFalse(flips.isEmpty());
        for (WorldPoint flip : flips) {
            // A flip toggles its tile and those up to two away along its row and column
            board.replaceAll((tile, lit) -> (tile.getX() == flip.getX() || tile.getY() == flip.getY()) != lit);
        }
        assertFalse(board.containsValue(false));
    }

    @Test
    void aLitBoardNeedsNoFlips() {
        assertTrue(new LightPuzzleSolver(board("1111")).solve().isEmpty());
    }

    @Test
    void oneFlipIsFoundWhenOneIsEnough() {
        assertEquals(List.of(new WorldPoint(0, 0, 0)), new LightPuzzleSolver(board("0001")).solve());
    }
}
