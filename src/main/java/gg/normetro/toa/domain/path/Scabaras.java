package gg.normetro.toa.domain.path;

import gg.normetro.toa.domain.path.scabaras.LightPuzzleSolver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GroundObject;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.ProjectileMoved;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;

/**
 * Store of state in the Scabaras room
 */
@Singleton
public class Scabaras {
	/**
	 * Unflipped tile ids run from UNFLIPPED_MIN_ID to FLIPPED_MIN_ID minus one, which gives nine
	 * ids. Flipped ids take the ten ids after that.
	 */
	private final static int UNFLIPPED_MIN_ID = 45356;
	private final static int FLIPPED_MIN_ID = 45365;
	private final static int ANCIENT_BUTTON_ID = 45338;
	private final static int ANCIENT_BUTTON_MARK_ID = 45341;
	/**
	 * Plates above the base id, up to the max, map to values 1 to 9. LIGHT_PUZZLE_TILE shares the
	 * base id.
	 */
	private final static int PRESSURE_PLATE_BASE_ID = 45344;
	private final static int PRESSURE_PLATE_MAX_ID = 45353;
	private final static int LIGHT_PUZZLE_TILE_ON = 45384;
	private final static int LIGHT_PUZZLE_TILE = 45344;
	private final static int KEPHRI_BALL_ID = 2266;
	private final static int EXPLOSIVE_FLY_ID = 2147;
	private final static int EXPLOSIVE_SHADOW = 1447;
	private final static int FALLING_BOULDER_SHADOW = 317;

	/**
	 * Mapping of ground objects to their pressure value
	 */
	private final Map<GroundObject, Integer> pressure = new HashMap<>();

	/**
	 * The solution set for pressure puzzle
	 */
	private final Set<GroundObject> pressureSolution = new HashSet<>();

	/**
	 * The list of ancient button tiles in order
	 */
	private final Queue<WorldPoint> ancientButtonOrder = new LinkedList<>();

	/**
	 * List of the current Kephri balls on-screen
	 */
	private final List<Projectile> kephriBalls = new ArrayList<>();

	/**
	 * List of the current explosive flies being spawned
	 */
	private final List<Projectile> flies = new ArrayList<>();

	/**
	 * The tiles on screen for the light puzzle
	 */
	private final Set<GroundObject> lightTiles = new HashSet<>();

	/**
	 * The solution set for the light puzzle
	 */
	private final List<WorldPoint> lightTilesSolution = new ArrayList<>();

	/**
	 * The set of boulder falling spots found
	 */
	private final Set<GameObject> fallingBoulderTiles = new HashSet<>();

	/**
	 * The currently flipped tiles and their number
	 */
	private final Map<GroundObject, Integer> flipped = new HashMap<>();

	/**
	 * The currently unflipped tiles and their number
	 */
	private final Map<GroundObject, Integer> unflipped = new HashMap<>();

	private final Client client;

	/**
	 * Tick counts of the latest button mark and light tile flip. They group events that arrive in
	 * one burst.
	 */
	private int lastButtonPress;
	private int lastTileFlip;

	/**
	 * Create a new {@link Scabaras} instance
	 *
	 * @param client The API client
	 */
	@Inject
	public Scabaras(Client client) {
		this.client = client;
	}

	/**
	 * Initialise the room state by clearing all the data
	 */
	public void init() {
		pressure.clear();
		pressureSolution.clear();
		lightTiles.clear();
		lightTilesSolution.clear();
		ancientButtonOrder.clear();
		kephriBalls.clear();
		flies.clear();
		fallingBoulderTiles.clear();
		flipped.clear();
		unflipped.clear();
		lastButtonPress = 0;
	}

	/**
	 * Get the value of the pressure given the id
	 *
	 * @param id The pressure plate id
	 * @return Integer The pressure value
	 */
	private int getPressurePlateValue(int id) {
		// The value is the offset from the base id, so 45350 gives 6.
		return id - PRESSURE_PLATE_BASE_ID;
	}

	/**
	 * Tracks the pressure plates, light puzzle tiles and flipped/unflipped tiles as they spawn
	 */
	@Subscribe
	public void onGroundObjectSpawn(GroundObjectSpawned evt) {
		GroundObject spawned = evt.getGroundObject();

		// The strict lower bound keeps the light puzzle tile out of the pressure map, because its
		// id equals the base id.
		if (spawned.getId() > PRESSURE_PLATE_BASE_ID && spawned.getId() <= PRESSURE_PLATE_MAX_ID) {
			pressure.put(spawned, getPressurePlateValue(spawned.getId()));
		}

		if (spawned.getId() == LIGHT_PUZZLE_TILE) {
			lightTiles.add(spawned);
		}

		if (spawned.getId() >= UNFLIPPED_MIN_ID && spawned.getId() < FLIPPED_MIN_ID) {
			// Numbering starts at 1, so 45356 gives 1 and 45364 gives 9.
			unflipped.put(spawned, 1 + (spawned.getId() - UNFLIPPED_MIN_ID));
		}

		if (spawned.getId() >= FLIPPED_MIN_ID && spawned.getId() < (FLIPPED_MIN_ID + 10)) {
			// Ids 45365 to 45374 give 1 to 10.
			flipped.put(spawned, 1 + (spawned.getId() - FLIPPED_MIN_ID));
		}
	}

	/**
	 * Removes the tile states of despawned ground objects
	 */
	@Subscribe
	public void onGroundObjectDespawn(GroundObjectDespawned evt) {
		GroundObject despawned = evt.getGroundObject();
		// Both removals are unconditional and do nothing for objects that were never added.
		pressure.remove(despawned);
		lightTiles.remove(despawned);

		if (despawned.getId() >= UNFLIPPED_MIN_ID && despawned.getId() < FLIPPED_MIN_ID) {
			unflipped.remove(despawned);
		}

		if (despawned.getId() >= FLIPPED_MIN_ID && despawned.getId() < (FLIPPED_MIN_ID + 10)) {
			flipped.remove(despawned);
		}
	}

	/**
	 * Removes the pressure, light and flip state when no longer logged in
	 *
	 * @param gameStateChanged {@link GameStateChanged} Game state event
	 */
	@Subscribe
	public void onGameStateChange(GameStateChanged gameStateChanged) {
		// Any state other than LOGGED_IN clears this state, such as loading or logging out. Button
		// order, projectiles, light tiles and boulders are not cleared here.
		if (gameStateChanged.getGameState() != GameState.LOGGED_IN) {
			pressure.clear();
			pressureSolution.clear();
			lightTilesSolution.clear();
			flipped.clear();
			unflipped.clear();
		}
	}

	/**
	 * Tracks the ancient button order, light tile flips, falling boulders and covered flip tiles
	 *
	 * @param evt {@link GameObjectSpawned} Game object spawned event
	 */
	@Subscribe
	public void onGameObjectSpawned(GameObjectSpawned evt) {
		int tick = client.getTickCount();

		GameObject spawned = evt.getGameObject();

		if (spawned.getId() == ANCIENT_BUTTON_MARK_ID) {
			// A mark more than 8 ticks after the previous one starts a new order. Marks within 8
			// ticks are appended to the current order.
			if ((tick - lastButtonPress) > 8) {
				ancientButtonOrder.clear();
			}

			lastButtonPress = tick;
			ancientButtonOrder.add(evt.getTile().getWorldLocation());
		}

		// Several tiles can turn on in the same tick, so the stored solution is cleared once per
		// tick rather than once per tile.
		if (spawned.getId() == LIGHT_PUZZLE_TILE_ON && lastTileFlip != tick) {
			lastTileFlip = tick;
			lightTilesSolution.clear();
		}

		if (spawned.getId() == FALLING_BOULDER_SHADOW) {
			this.fallingBoulderTiles.add(spawned);
		}

		// Any game object spawning on a flip tile's location stops that tile being tracked. The
		// break is needed because removing an entry and then continuing the loop over keySet would
		// throw ConcurrentModificationException. Only the first match is removed.
		for (GroundObject flip : flipped.keySet()) {
			if (flip.getWorldLocation().equals(spawned.getWorldLocation())) {
				flipped.remove(flip);
				break;
			}
		}

		for (GroundObject unf : unflipped.keySet()) {
			if (unf.getWorldLocation().equals(spawned.getWorldLocation())) {
				unflipped.remove(unf);
				break;
			}
		}
	}

	/**
	 * Stop tracking the ancient button when it has "flashed"
	 *
	 * @param evt {@link GameObjectDespawned} Game object despawned event
	 */
	@Subscribe
	public void onGameObjectDespawned(GameObjectDespawned evt) {
		GameObject despawned = evt.getGameObject();

		// When the button despawns, the recorded order is cleared.
		if (despawned.getId() == ANCIENT_BUTTON_ID) {
			ancientButtonOrder.clear();
		}

		if (despawned.getId() == FALLING_BOULDER_SHADOW) {
			this.fallingBoulderTiles.remove(despawned);
		}
	}

	/**
	 * Keep track of all the projectiles spawned for the room
	 *
	 * @param evt {@link ProjectileSpawned} Projectile spawned event
	 */
	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned evt) {
		Projectile projectile = evt.getProjectile();

		if (projectile.getId() == KEPHRI_BALL_ID) {
			this.kephriBalls.add(projectile);
		}

		if (projectile.getId() == EXPLOSIVE_FLY_ID) {
			this.flies.add(projectile);
		}
	}

	/**
	 * Remove Kephri balls from the list when they hit their destination
	 *
	 * @param evt {@link ProjectileMoved} Projectile moved event
	 */
	@Subscribe
	public void onProjectileMoved(ProjectileMoved evt) {
		Projectile projectile = evt.getProjectile();

		// Projectiles that have not yet reached their end cycle are ignored.
		if (projectile.getEndCycle() > client.getGameCycle()) {
			return;
		}

		if (projectile.getId() == KEPHRI_BALL_ID) {
			this.kephriBalls.remove(projectile);
		}
	}

	/**
	 * Reads the target sum from the game message and picks the pressure plates adding up to it
	 *
	 * @param chatMessage {@link ChatMessage} Chat message event
	 */
	@Subscribe
	public void onChatMessage(ChatMessage chatMessage) {
		if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE) {
			return;
		}

		String message = chatMessage.getMessage();

		if (!message.contains("chipped into the stone")) {
			return;
		}

		// The number is taken between the first '>' and the first "</col>", so
		// "<col=ff0000>12</col> rest" gives 12. Text that is not an integer throws
		// NumberFormatException.
		String[] parts = message.split("</col>");
		String numberPart = parts[0].substring(parts[0].indexOf('>') + 1);
		int sum = Integer.parseInt(numberPart);
		// Plates are walked by ascending x, and each one whose value still fits in the remaining
		// sum is taken. Example: with sum 10 and values 4, 7, 6, the 4 is taken (6 left), the 7 is
		// skipped, and the 6 is taken (0 left).
		List<GroundObject> collect = this.getPressure().keySet()
				  .stream()
				  .sorted(Comparator.comparingInt(TileObject::getX))
				  .collect(Collectors.toList());
		for (GroundObject key : collect) {
			int value = this.getPressure().get(key);
			if (sum - value < 0) {
				continue;
			}

			// distanceTo2D is the larger of the x and y gaps, so eight plates at distance 1 means
			// the plate is fully surrounded. Such plates are skipped.
			if (collect
					  .stream()
					  .filter(co -> co.getWorldLocation().distanceTo2D(key.getWorldLocation()) == 1)
					  .count() >= 8) {
				continue;
			}

			this.pressureSolution.add(key);
			sum -= value;
		}
	}

	@Subscribe
	public void onGameTick(GameTick gameTick) {
		List<TileObject> lightTiles = TileObjects.getAll(LIGHT_PUZZLE_TILE);
		if (lightTiles.isEmpty()) {
			return;
		}

		if (lightTilesSolution.isEmpty()) {
			lightTilesSolution.addAll(solveLightPuzzle());
		}
	}

	/**
	 * Solve the light puzzle from the current on/off state of its tiles
	 *
	 * @return The tiles to flip, empty when all are already on
	 */
	public List<WorldPoint> solveLightPuzzle() {
		// A tile location counts as on when any tile object there has the on id. With no tiles the
		// map is empty, so an empty list is returned.
		List<TileObject> lightTiles = TileObjects.getAll(LIGHT_PUZZLE_TILE);
		Map<WorldPoint, Boolean> on = new HashMap<>();
		for (TileObject light : lightTiles) {
			on.put(light.getWorldLocation(), TileObjects.getAll(
					  to -> to.getWorldLocation().equals(light.getWorldLocation()) && to.getId() == LIGHT_PUZZLE_TILE_ON).size() > 0);
		}

		if (!on.containsValue(false)) {
			return new ArrayList<>();
		}

		LightPuzzleSolver solver = new LightPuzzleSolver(on);
		return solver.solve();
	}

	public Map<GroundObject, Integer> getPressure() {
		return pressure;
	}

	public Set<GroundObject> getPressureSolution() {
		return pressureSolution;
	}

	public Queue<WorldPoint> getAncientButtonOrder() {
		return ancientButtonOrder;
	}

	public List<Projectile> getKephriBalls() {
		return kephriBalls;
	}

	public List<Projectile> getFlies() {
		return flies;
	}

	public Set<GroundObject> getLightTiles() {
		return lightTiles;
	}

	public List<WorldPoint> getLightTilesSolution() {
		return lightTilesSolution;
	}

	public Set<GameObject> getFallingBoulderTiles() {
		return fallingBoulderTiles;
	}

	public Map<GroundObject, Integer> getFlipped() {
		return flipped;
	}

	public Map<GroundObject, Integer> getUnflipped() {
		return unflipped;
	}
}
