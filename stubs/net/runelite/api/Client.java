// Stand-in for the host game client: holds the world state the game would report and records what is sent to it.
package net.runelite.api;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

public class Client {
    private final List<NPC> npcs = new CopyOnWriteArrayList<>();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final List<TileObject> tileObjects = new CopyOnWriteArrayList<>();
    private final List<Projectile> projectiles = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> varps = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> varbits = new ConcurrentHashMap<>();
    private final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
    private final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
    private final Set<Prayer> enabledPrayers = EnumSet.noneOf(Prayer.class);
    private final List<String> actions = new CopyOnWriteArrayList<>();
    private final Canvas canvas = new Canvas();
    private Player localPlayer;
    private int[] mapRegions = new int[0];
    private int tickCount;
    private int gameCycle;
    private int plane;
    private int baseX;
    private int baseY;
    private volatile int keyboardIdleTicks;
    private int mouseIdleTicks;
    private int prayerPoints;
    private int specEnergy;
    private boolean specEnabled;
    private SpellBook spellBook = SpellBook.STANDARD;
    private Spell selectedSpell;

    public Client() {
        // A headless JVM has no focus owner, so key events sent to the canvas are delivered to it directly
        KeyboardFocusManager.setCurrentKeyboardFocusManager(new DefaultKeyboardFocusManager() {
            @Override
            public boolean dispatchEvent(AWTEvent e) {
                return !(e instanceof KeyEvent && e.getSource() instanceof Canvas) && super.dispatchEvent(e);
            }
        });
        canvas.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                keyboardIdleTicks = 0;
                actions.add("key pressed " + KeyEvent.getKeyText(e.getKeyCode()));
            }

            @Override
            public void keyReleased(KeyEvent e) {
                keyboardIdleTicks = 0;
                actions.add("key released " + KeyEvent.getKeyText(e.getKeyCode()));
            }
        });
    }

    /** Host side: one game tick passes (30 client cycles); idle counters go up. */
    public void tick() {
        tickCount++;
        gameCycle += 30;
        keyboardIdleTicks++;
        mouseIdleTicks++;
    }

    public void interact(int identifier, int opcode, int param0, int param1) {
        actions.add("interact " + identifier + " " + opcode + " " + param0 + " " + param1);
    }

    /** Everything the plug-in sent: interactions, widget clicks, item actions, keys on the canvas. */
    public List<String> getActions() {
        return actions;
    }

    public synchronized Widget getWidget(WidgetInfo info) {
        return widgets.computeIfAbsent(info, Widget::new);
    }

    public synchronized boolean isPrayerActive(Prayer prayer) {
        return enabledPrayers.contains(prayer);
    }

    public synchronized void setPrayerActive(Prayer prayer, boolean active) {
        if (active) {
            enabledPrayers.add(prayer);
        } else {
            enabledPrayers.remove(prayer);
        }
    }

    public synchronized Set<Prayer> getEnabledPrayers() {
        return EnumSet.copyOf(enabledPrayers);
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public List<TileObject> getTileObjects() {
        return tileObjects;
    }

    public List<Projectile> getProjectiles() {
        return projectiles;
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public void setLocalPlayer(Player player) {
        localPlayer = player;
        players.add(player);
    }

    public int getVarp(int id) {
        return varps.getOrDefault(id, 0);
    }

    public void setVarp(int id, int value) {
        varps.put(id, value);
    }

    public int getVarbit(int id) {
        return varbits.getOrDefault(id, 0);
    }

    public void setVarbit(int id, int value) {
        varbits.put(id, value);
    }

    public ItemContainer getItemContainer(InventoryID id) {
        return containers.get(id);
    }

    public void setItemContainer(InventoryID id, ItemContainer container) {
        containers.put(id, container);
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public void setMapRegions(int... regions) {
        mapRegions = regions;
    }

    public int getTickCount() {
        return tickCount;
    }

    public int getGameCycle() {
        return gameCycle;
    }

    public void setGameCycle(int cycle) {
        gameCycle = cycle;
    }

    public int getPlane() {
        return plane;
    }

    /** Host side: the scene's south-west world tile and its plane. */
    public void setScene(int baseX, int baseY, int plane) {
        this.baseX = baseX;
        this.baseY = baseY;
        this.plane = plane;
    }

    public int getBaseX() {
        return baseX;
    }

    public int getBaseY() {
        return baseY;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public int getKeyboardIdleTicks() {
        return keyboardIdleTicks;
    }

    public int getMouseIdleTicks() {
        return mouseIdleTicks;
    }

    public void setIdleTicks(int keyboard, int mouse) {
        keyboardIdleTicks = keyboard;
        mouseIdleTicks = mouse;
    }

    public int getPrayerPoints() {
        return prayerPoints;
    }

    public void setPrayerPoints(int points) {
        prayerPoints = points;
    }

    public int getSpecEnergy() {
        return specEnergy;
    }

    public void setSpecEnergy(int energy) {
        specEnergy = energy;
    }

    public boolean isSpecEnabled() {
        return specEnabled;
    }

    public void setSpecEnabled(boolean enabled) {
        specEnabled = enabled;
    }

    public SpellBook getSpellBook() {
        return spellBook;
    }

    public void setSpellBook(SpellBook book) {
        spellBook = book;
    }

    public Spell getSelectedSpell() {
        return selectedSpell;
    }

    public void setSelectedSpell(Spell spell) {
        selectedSpell = spell;
    }
}
