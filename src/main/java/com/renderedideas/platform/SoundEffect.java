package com.renderedideas.platform;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * A sound with a number of players, played in turn so that plays can overlap. A player that cannot
 * be made (no audio line) stays null and is skipped.
 */
public class SoundEffect {
    private int volume;
    private String path;
    private Player[] players;
    private int next;

    public SoundEffect(int volume, String path, int concurrent) {
        this.volume = volume;
        this.path = path;
        this.players = new Player[concurrent];
        for (int i = 0; i < concurrent; i++) {
            this.players[i] = load();
        }
    }

    private Player load() {
        try {
            Player player = Manager.createPlayer(SoundEffect.class.getResourceAsStream(this.path), "audio/x-wav");
            player.realize();
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(this.volume);
            }
            return player;
        } catch (Exception e) {
            System.out.println("no player for " + this.path + ": " + e);
            return null;
        }
    }

    /**
     * Starts the next player and puts a fresh one in its place: the host closes a player once its
     * sound ends, and one still playing is left to end.
     */
    public void play() {
        int slot = this.next;
        Player player = this.players[slot];
        this.next = (this.next + 1) % this.players.length;
        if (player == null) {
            return;
        }
        this.players[slot] = load();
        try {
            player.start();
        } catch (Exception e) {
            System.out.println("sound not played: " + e);
        }
    }

    public void release() {
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                this.players[i].close();
                this.players[i] = null;
            }
        }
    }
}
