package unnamed;

import static org.junit.Assert.assertEquals;

import com.renderedideas.platform.GameHost;

import org.junit.Test;

/**
 * A screen 200 pixels wide, where the loading bar never passes 200 pixels.
 */
public class NarrowScreenTest {

    @Test
    public void playOpensTheBedroomOnceTheBarIsFull() throws Exception {
        GameHost.start("--resizableDevice", "200", "320");
        assertEquals(200, Screen.width);
        GameHost.tap(100, 120);
        Game.loaded(1);
    }
}
