package unnamed;

/**
 * Keys of the sounds SoundManager can load, compared by identity.
 */
final class SoundKeys {
    static final Object catAngry = new Object();
    static final Object catCry = new Object();
    static final Object eatSound = new Object();
    static final Object catWash = new Object();
    static final Object cougar = new Object();
    static final Object catFall = new Object();
}
