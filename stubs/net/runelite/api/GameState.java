// Stand-in for the host's game states.
package net.runelite.api;

public enum GameState {
    LOADING,
    LOGGED_IN
}
