/*
 * Plays sound effects by key and loads them one at a time into a shared dictionary. Asking for a
 * key that is not loaded first releases all loaded sounds, then loads just that key, so
 * alternating between two keys reloads each one every time.
 */
package unnamed;

import com.renderedideas.platform.ResourceDictionary;
import com.renderedideas.platform.SoundEffect;
import java.util.Enumeration;

public final class SoundManager {
    public static ResourceDictionary sounds;

    /**
     * Creates the dictionary on first use and ignores an id that is already present, so an
     * existing effect is never replaced.
     */
    private static void addSound(Object id, int volume, String path, int concurrent) {
        if (sounds == null) {
            sounds = new ResourceDictionary();
        } else if (sounds.contains(id)) {
            return;
        }
        sounds.put(id, new SoundEffect(volume, path, concurrent));
    }

    private static void loadSound(Object key) {
        if (sounds != null && sounds.contains(key)) {
            return;
        }
        releaseSounds();
        try {
            // Keys are compared by identity with the SoundKeys constants. catWash loads at volume
            // 80 with 12 as its concurrent count; the rest load at 100 and 1. A load failure
            // prints a trace and leaves that key unloaded.
            if (key == SoundKeys.catAngry) {
                addSound(SoundKeys.catAngry, 100, "/Audio/catAngry.wav", 1);
            } else if (key == SoundKeys.catCry) {
                addSound(SoundKeys.catCry, 100, "/Audio/catCry.wav", 1);
            } else if (key == SoundKeys.eatSound) {
                addSound(SoundKeys.eatSound, 100, "/Audio/eatSound.wav", 1);
            } else if (key == SoundKeys.catWash) {
                addSound(SoundKeys.catWash, 80, "/Audio/catWash2.wav", 12);
            } else if (key == SoundKeys.cougar) {
                addSound(SoundKeys.cougar, 100, "/Audio/coungar.wav", 1);
            } else if (key == SoundKeys.catFall) {
                addSound(SoundKeys.catFall, 100, "/Audio/catFallSound.wav", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playSound(Object key) {
        System.out.println("inside sound manager play " + GameBootstrap.soundEnabled);
        // Stays silent while sound is off. loadSound builds the dictionary if none exists.
        if (!GameBootstrap.soundEnabled) {
            return;
        }
        loadSound(key);
        SoundEffect sound = (SoundEffect) sounds.get(key);
        if (sound != null) {
            sound.play();
        }
    }

    /**
     * Copies every effect out of the table into an array, releases each one, then empties the
     * table and drops the dictionary so the next load starts a new one.
     */
    public static void releaseSounds() {
        if (sounds == null) {
            return;
        }
        ResourceDictionary s = sounds;
        Object[] values = new Object[s.table.size()];
        int offset = 0;
        Enumeration e = s.table.elements();
        while (e.hasMoreElements()) {
            int i = offset;
            offset++;
            values[i] = e.nextElement();
        }
        Object[] list = values;
        for (int i2 = 0; i2 < list.length; i2++) {
            SoundEffect sound = (SoundEffect) list[i2];
            sound.release();
        }
        sounds.table.clear();
        sounds = null;
    }
}
