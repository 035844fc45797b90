package com.renderedideas.platform;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * A sound with a number of players, played in turn so that plays can overlap. A player that cannot
 * be made (no audio line) stays null and is skipped.
 */
public class SoundEffect {
    private Player[] players;
    private int next;

    public SoundEffect(int volume, String path, int concurrent) {
        this.players = new Player[concurrent];
        for (int i = 0; i < concurrent; i++) {
            try {
                Player player = Manager.createPlayer(SoundEffect.class.getResourceAsStream(path), "audio/x-wav");
                player.realize();
                VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
                if (control != null) {
                    control.setLevel(volume);
                }
                this.players[i] = player;
            } catch (Exception e) {
                System.out.println("no player for " + path + ": " + e);
            }
        }
    }

    public void play() {
        Player player = this.players[this.next];
        this.next = (this.next + 1) % this.players.length;
        if (player == null) {
            return;
        }
        try {
            player.stop();
            player.setMediaTime(0);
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
