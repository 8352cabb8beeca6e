// Stand-in for the host's SoundEffectPlayed event; a consumed sound is not played.
package net.runelite.api.events;

public class SoundEffectPlayed {
    private final int soundId;
    private boolean consumed;

    public SoundEffectPlayed(int soundId) {
        this.soundId = soundId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
