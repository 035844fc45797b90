package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Preferences;

import javax.microedition.lcdui.Graphics;

/**
 * Score, best and misses of one playground game. The best is stored under the game's key.
 */
public final class HighScore {
    static GameFont font;
    int score;
    int best;
    int missed;

    HighScore(String key) {
        if (Preferences.get(key) != null) {
            this.best = Integer.parseInt(Preferences.get(key));
        }
    }

    final void save(String key) {
        Preferences.set(key, Integer.toString(this.best));
    }

    /**
     * A hit: one more point, and the best follows the score.
     */
    final void hit() {
        this.score++;
        if (this.score > this.best) {
            this.best = this.score;
        }
    }

    /**
     * A miss. The third opens the game complete panel.
     */
    final void miss() {
        this.missed++;
        if (this.missed >= 3) {
            GameScreenManager.screenId = 6;
        }
    }

    /**
     * The HUD: each label left of its side menu point, the number right of it.
     */
    final void paint(Graphics g) {
        paintLine(g, GameResources.scoreLabelImage, this.score, GameScreenManager.sideMenuPoint);
        paintLine(g, GameResources.bestLabelImage, this.best, GameScreenManager.sideMenuPoint2);
        paintLine(g, GameResources.missedLabelImage, this.missed, GameScreenManager.sideMenuPoint3);
    }

    private static void paintLine(Graphics g, Bitmap label, int value, Point p) {
        Bitmap.drawImage(g, label, p.x - label.getWidth(), p.y);
        font.drawString(Integer.toString(value), g, p.x + 4, p.y);
    }
}
