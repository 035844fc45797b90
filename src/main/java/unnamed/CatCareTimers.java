/*
 * Tracks how long ago five care actions happened and turns each gap into a level that starts at 1
 * and falls to 0 over that need's period. The last-action times are millisecond timestamps, held
 * in fields and in Preferences so they survive a restart. The setters write both together, and the
 * constructor reads them back. update must be called repeatedly: it recomputes every level from
 * the clock and, while screen 1 is showing, raises at most one alert flag per call, either on
 * GameScreenManager or on this object.
 */
package unnamed;

import com.renderedideas.platform.Preferences;

public final class CatCareTimers {
    /**
     * Bar positions are fractions of the screen size, read when the object is built, so
     * Screen.width and Screen.height must already be set; with a width of 240, feedBarX is 144.
     */
    private int feedBarX = (int) (Screen.width * 0.6f);
    private int feedBarY = (int) (Screen.height * 0.2f);
    private int playBarX = (int) (Screen.width * 0.1f);
    private int playBarY = (int) (Screen.height * 0.2f);
    private int bedroomBarX = (int) (Screen.width * 0.5f);
    private int bedroomBarY = (int) (Screen.height * 0.1f);
    private int toyBarX = (int) (Screen.width * 0.5f);
    private int toyBarY = (int) (Screen.height * 0.2f);
    private int toyListBarX = (int) (Screen.width * 0.6f);
    private int toyListBarY = (int) (Screen.height * 0.2f);
    /**
     * Epoch-millisecond time of the last feed. Unlike the other four, it is visible to the
     * package; it is written through setLastFeedTime so that the stored copy stays in step.
     */
    long lastFeedTime;
    private long lastPlayTime;
    private long lastBathTime;
    private long lastBedroomTime;
    private long currentTime;
    private long lastToyListTime;
    private boolean feedAlerted;
    private boolean bathAlerted;
    private boolean toyListAlerted;
    private boolean playAlerted;
    private boolean bedroomAlerted;
    private Point toyBar;
    private Point playBar;
    private Point bedroomBar;
    private Point feedBar;
    private Point bathBar;
    private Point toyListBar;
    /**
     * Each level is (period − elapsed seconds) / period: 1 just after the action and 0 once the
     * period has passed. Levels go negative after that and are never clamped.
     */
    private float playLevel;
    private int playElapsed;
    private int toyListElapsed;
    private float bathLevel;
    private int bathElapsed;
    private float toyListLevel;
    private int feedElapsed;
    private float bedroomLevel;
    private int bedroomElapsed;
    private float feedLevel;

    public CatCareTimers() {
        // Each time is loaded from its Preferences key as a decimal string. When the key is
        // missing, the current time is stored instead, so a first run starts every need full.
        // Long.parseLong throws if a stored value is not a whole number.
        if (Preferences.get("lastCatFeedTime") == null) {
            setLastFeedTime(System.currentTimeMillis());
        } else {
            this.lastFeedTime = Long.parseLong(Preferences.get("lastCatFeedTime"));
        }
        if (Preferences.get("lastBathTime") == null) {
            setLastBathTime(System.currentTimeMillis());
        } else {
            this.lastBathTime = Long.parseLong(Preferences.get("lastBathTime"));
        }
        if (Preferences.get("lastPlayTime") == null) {
            setLastPlayTime(System.currentTimeMillis());
        } else {
            this.lastPlayTime = Long.parseLong(Preferences.get("lastPlayTime"));
        }
        if (Preferences.get("lastBedroomTime") == null) {
            setLastBedroomTime(System.currentTimeMillis());
        } else {
            this.lastBedroomTime = Long.parseLong(Preferences.get("lastBedroomTime"));
        }
        if (Preferences.get("lastToyListTime") == null) {
            setLastToyListTime(System.currentTimeMillis());
        } else {
            this.lastToyListTime = Long.parseLong(Preferences.get("lastToyListTime"));
        }
        // Levels read 1.0 until the first update replaces them with values based on the clock.
        this.feedLevel = 1.0f;
        this.playLevel = 1.0f;
        this.bedroomLevel = 1.0f;
        this.toyListLevel = 1.0f;
        this.bathLevel = 1.0f;
        this.feedBar = new Point();
        this.feedBar.x = this.feedBarX;
        this.feedBar.y = this.feedBarY;
        this.playBar = new Point();
        this.playBar.x = this.playBarX;
        this.playBar.y = this.playBarY;
        this.bedroomBar = new Point();
        this.bedroomBar.x = this.bedroomBarX;
        this.bedroomBar.y = this.bedroomBarY;
        this.toyBar = new Point();
        this.toyBar.x = this.toyBarX;
        this.toyBar.y = this.toyBarY;
        this.bathBar = new Point();
        this.bathBar.x = this.bedroomBarX;
        this.bathBar.y = this.bedroomBarY;
        this.toyListBar = new Point();
        this.toyListBar.x = this.toyListBarX;
        this.toyListBar.y = this.toyListBarY;
    }

    /**
     * Each setter updates the field and persists the same value as a decimal string under the
     * matching key, so a later constructor resumes from it.
     */
    final void setLastFeedTime(long time) {
        this.lastFeedTime = time;
        Preferences.set("lastCatFeedTime", Long.toString(time));
    }

    public final void setLastBathTime(long time) {
        this.lastBathTime = time;
        Preferences.set("lastBathTime", Long.toString(time));
    }

    public final void setLastBedroomTime(long time) {
        this.lastBedroomTime = time;
        Preferences.set("lastBedroomTime", Long.toString(time));
    }

    public final void setLastToyListTime(long time) {
        this.lastToyListTime = time;
        Preferences.set("lastToyListTime", Long.toString(time));
    }

    public final void setLastPlayTime(long time) {
        this.lastPlayTime = time;
        Preferences.set("lastPlayTime", Long.toString(time));
    }

    /**
     * Elapsed times are whole seconds, truncated from the millisecond gap. The periods are play
     * 1800, bath 2400, bedroom and toy list 3000, and feed 3600. For example, 2700 s after a feed
     * the feed level is (3600 − 2700) / 3600 = 0.25.
     */
    public final void update() {
        this.currentTime = System.currentTimeMillis();
        this.playElapsed = (int) ((this.currentTime - this.lastPlayTime) / 1000);
        this.playLevel = (1800.0f - this.playElapsed) / 1800.0f;
        this.bathElapsed = (int) ((this.currentTime - this.lastBathTime) / 1000);
        this.bathLevel = (2400.0f - this.bathElapsed) / 2400.0f;
        this.bedroomElapsed = (int) ((this.currentTime - this.lastBedroomTime) / 1000);
        this.bedroomLevel = (3000.0f - this.bedroomElapsed) / 3000.0f;
        this.toyListElapsed = (int) ((this.currentTime - this.lastToyListTime) / 1000);
        this.toyListLevel = (3000.0f - this.toyListElapsed) / 3000.0f;
        this.feedElapsed = (int) ((this.currentTime - this.lastFeedTime) / 1000);
        this.feedLevel = (3600.0f - this.feedElapsed) / 3600.0f;
        // Levels are recomputed on every screen, but alerts are checked only while screenId is 1.
        if (GameScreenManager.screenId != 1) {
            return;
        }
        // The chain is else-if, so one call sets at most one flag, in the order feed, play, bath,
        // toy list, bedroom. Each need has two steps: below 0.3 it raises the GameScreenManager
        // flag, and once that flag is set and the level reaches 0 it sets this object's own flag.
        // At a feed level of 0.25 this call sets panelAlert, and the other needs wait for later
        // calls.
        if (this.feedLevel < 0.3f && GameScreenManager.screenId == 1 && !GameScreenManager.panelAlert) {
            GameScreenManager.panelAlert = true;
        } else if (GameScreenManager.panelAlert && this.feedLevel <= 0.0f && !this.feedAlerted) {
            this.feedAlerted = true;
        } else if (this.playLevel < 0.3f && GameScreenManager.screenId == 1 && !GameScreenManager.playgroundAlert) {
            GameScreenManager.playgroundAlert = true;
        } else if (GameScreenManager.playgroundAlert && this.playLevel <= 0.0f && !this.playAlerted) {
            this.playAlerted = true;
        } else if (this.bathLevel < 0.3f && GameScreenManager.screenId == 1 && !GameScreenManager.bathroomAlert) {
            GameScreenManager.bathroomAlert = true;
        } else if (GameScreenManager.bathroomAlert && this.bathLevel <= 0.0f && !this.bathAlerted) {
            this.bathAlerted = true;
        } else if (this.toyListLevel < 0.3f && GameScreenManager.screenId == 1 && !GameScreenManager.toysAlert) {
            GameScreenManager.toysAlert = true;
        } else if (GameScreenManager.toysAlert && this.toyListLevel <= 0.0f && !this.toyListAlerted) {
            this.toyListAlerted = true;
        } else if (this.bedroomLevel < 0.3f && GameScreenManager.screenId == 1 && !GameScreenManager.livingRoomAlert) {
            GameScreenManager.livingRoomAlert = true;
        } else if (GameScreenManager.livingRoomAlert && this.bedroomLevel <= 0.0f && !this.bedroomAlerted) {
            this.bedroomAlerted = true;
        }
    }

    /**
     * Clears the bath, play, bedroom and toy-list flags so each can be set again when its level
     * reaches 0. The GameScreenManager flags keep their values.
     */
    final void resetAlerts() {
        this.bathAlerted = false;
        this.playAlerted = false;
        this.bedroomAlerted = false;
        this.toyListAlerted = false;
    }
}
