// Stand-in for the host's chat message types.
package net.runelite.api;

public enum ChatMessageType {
    GAMEMESSAGE
}
