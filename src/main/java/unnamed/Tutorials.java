package unnamed;

import com.renderedideas.platform.Preferences;

/**
 * Which tutorials show. The playground tutorial stays off once PLAYGROUND_TUTS is stored as "false".
 */
final class Tutorials {
    static boolean fridgeTutsEnabled = true;
    static boolean fishTutsEnabled = true;
    static boolean playgroundTuts = !"false".equals(Preferences.get("PLAYGROUND_TUTS"));
}
