/*
 * Searches for a short sequence of tile presses that turns every light tile on. Each press toggles
 * that tile and the tiles up to two away in its row or column. solve tries each tile as the first
 * press and keeps the shortest sequence returned, while the recursive search explores the other
 * tiles in shuffled order and prunes against the shared best field.
 */
package gg.normetro.toa.domain.path.scabaras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

public class LightPuzzleSolver {

	/**
	 * Lit state per tile; presses never change it, since each one builds a new map.
	 */
	private final Map<WorldPoint, Boolean> state;
	private List<WorldPoint> best = new ArrayList<>();

	public List<WorldPoint> solve() {
		List<WorldPoint> best = new ArrayList<>();

		if (this.isSolved(this.state)) {
			return Collections.emptyList();
		}

		for (WorldPoint wp : this.state.keySet()) {
			List<WorldPoint> steps = new ArrayList<>();
			steps.add(wp);
			// A branch longer than 25 presses returns empty.
			steps = dynamicSolvePuzzle(this.state, wp, steps, 25);

			if (steps.isEmpty()) {
				continue;
			}

			if (best.isEmpty() || best.size() > steps.size()) {
				best = steps;
			}
		}

		return best;
	}

	/**
	 * Flip the tile and the tiles up to two away in its row and column, then search further flips
	 */
	private List<WorldPoint> dynamicSolvePuzzle(
			  Map<WorldPoint, Boolean> state,
			  WorldPoint flip,
			  List<WorldPoint> steps,
			  int max
	) {
		if (steps.size() > max) {
			return Collections.emptyList();
		}

		Map<WorldPoint, Boolean> next = new HashMap<>();
		for (WorldPoint wp : state.keySet()) {
			// Pressing (10,10) toggles (8..12,10) and (10,8..12) where present; diagonal tiles
			// stay unchanged.
			if (wp.distanceTo2D(flip) <= 2 && (wp.getX() == flip.getX() || wp.getY() == flip.getY())) {
				next.put(wp, !state.get(wp));
			} else {
				next.put(wp, state.get(wp));
			}
		}

		if (this.isSolved(next)) {
			return steps;
		}

		List<WorldPoint> shuffled = new ArrayList<>(next.keySet());
		// The shuffle means repeated solves can return different sequences.
		Collections.shuffle(shuffled);

		int bestSize = this.best.isEmpty() ? Integer.MAX_VALUE : this.best.size();

		if (steps.size() >= bestSize) {
			return best;
		}

		for (WorldPoint point : shuffled) {
			// Pressing the same tile twice in a row undoes it, so it is skipped.
			if (point.equals(flip)) {
				continue;
			}
			List<WorldPoint> copy = new ArrayList<>(steps);
			copy.add(point);

			List<WorldPoint> rec = dynamicSolvePuzzle(next, point, copy, max);

			if (rec.isEmpty()) {
				continue;
			}

			if (rec.size() >= bestSize) {
				continue;
			}

			best = rec;
		}

		return this.best;
	}

	/**
	 * An empty map counts as solved.
	 */
	private boolean isSolved(Map<WorldPoint, Boolean> state) {
		for (boolean value : state.values()) {
			if (!value) {
				return false;
			}
		}

		return true;
	}

	public LightPuzzleSolver(Map<WorldPoint, Boolean> state) {
		this.state = state;
	}
}
