/*
 * Tests the platform services the game sits on: accelerometer and multitouch input, the sound and
 * animation-frame caches, persistent preferences, page-view requests and the device and purchase
 * factories. The host is started once for the class, so every test shares its static game state,
 * and several tests first replace a static cache so that entries left by earlier tests do not
 * count. Persistence and audio are checked in a separate JVM started by run(), which executes
 * RestartRun in one mode and hands back the last line it printed that starts with "read ".
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nokia.mid.ui.multipointtouch.MultipointTouch;
import com.renderedideas.platform.AnimationFrames;
import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.ResourceDictionary;
import com.renderedideas.platform.SoundEffect;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.MeasurementRange;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What serves the game from below: devices, sound, the frame cache, storage and analytics.
 */
public class PlatformTest {

    /**
     * Runs once before any test, because the tests read screens and game statics that exist only
     * after the host has started.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        GameHost.start();
    }

    /**
     * Builds one sensor reading as three single-value Data items, one per axis, all sharing a
     * ChannelInfo whose only range is -20 to 20; the test expects that range to appear after the
     * three axis values in GameHost.reading().
     */
    static Data[] reading(int type, double x, double y, double z) {
        ChannelInfo info = new ChannelInfo(type, new MeasurementRange[]{new MeasurementRange(-20, 20)});
        Data[] data = new Data[3];
        double[] values = {x, y, z};
        for (int i = 0; i < 3; i++) {
            // The int copy truncates toward zero, so reading(1, 1.5, -2, 9.5) stores the ints 1,
            // -2 and 9 next to the exact doubles.
            data[i] = new Data(info, new double[]{values[i]}, new int[]{(int) values[i]});
        }
        return data;
    }

    @Test
    public void accelerometerReadingsReachTheGameUntilItStops() throws Exception {
        AccelerometerSensor sensor = new AccelerometerSensor();
        sensor.start();
        // Gives start() half a second to set up its connection before that private field is read
        // by reflection.
        Thread.sleep(500);
        org.microemu.cldc.sensor.Connection sensorConnection = (org.microemu.cldc.sensor.Connection) Game.field(AccelerometerSensor.class, "connection").get(sensor);
        // give() pushes the items to the sensor's listener as a device would; readings of both
        // type 1 and type 2 reach GameHost.
        sensorConnection.give(reading(1, 1.5, -2, 9.5));
        assertArrayEquals(new double[]{1.5, -2, 9.5, -20, 20}, GameHost.reading(), 0);
        sensorConnection.give(reading(2, 3, 4, 5));
        assertArrayEquals(new double[]{3, 4, 5, -20, 20}, GameHost.reading(), 0);
        // Once the sensor has stopped, the later 7,7,7 reading is ignored, so x stays at the 3
        // from the previous reading.
        sensor.stop();
        sensorConnection.give(reading(2, 7, 7, 7));
        assertEquals(3, GameHost.reading()[0], 0);
    }

    @Test
    public void multipointTouchReachesTheCurrentScreenUntilDetached() throws Exception {
        List<String> seen = new ArrayList<>();
        ScreenBase recorder = new ScreenBase() {
            @Override
            public void onPointerPressed(int x, int y) {
                seen.add("press " + x + "," + y);
            }

            @Override
            public void onPointerReleased(int x, int y) {
                seen.add("release " + x + "," + y);
            }

            @Override
            public void onPointerDragged(int id, int x, int y) {
                seen.add("drag " + id + " " + x + "," + y);
            }
        };
        // The menu screen is saved here and put back at the end of the locked block, so the
        // recorder is the current screen only while the touches are sent.
        ScreenBase menu = Screen.currentScreen;
        MultitouchInput input = new MultitouchInput();
        GameHost.locked(() -> {
            Screen.currentScreen = recorder;
            MultipointTouch touch = MultipointTouch.getInstance();
            // State 1 arrives as a press, state 3 as a drag that carries the pointer id and state
            // 2 as a release, as the expected list shows.
            touch.touch(1, 1, 10, 20);
            touch.touch(1, 3, 30, 40);
            touch.touch(1, 2, 30, 40);
            // After detach() the input no longer forwards touches, so the later press on pointer 2
            // never reaches the recorder.
            input.detach();
            touch.touch(2, 1, 50, 60);
            Screen.currentScreen = menu;
        });
        assertEquals("[press 10,20, drag 1 30,40, release 30,40]", seen.toString());
    }

    @Test
    public void soundsLoadOneAtATimeOnlyWhileSoundIsOn() {
        // A fresh dictionary keeps sounds loaded by earlier tests out of the size check.
        SoundManager.sounds = new ResourceDictionary();
        GameBootstrap.soundEnabled = true;
        SoundManager.playSound(SoundKeys.cougar);
        assertTrue(SoundManager.sounds.contains(SoundKeys.cougar));
        SoundManager.playSound(SoundKeys.eatSound);
        assertTrue(SoundManager.sounds.contains(SoundKeys.eatSound));
        // Loading eatSound dropped cougar, so the dictionary holds only the most recent sound.
        assertEquals("one at a time", 1, SoundManager.sounds.table.size());
        // With sound off, playSound loads nothing. releaseSounds then discards the whole
        // dictionary instead of emptying it.
        GameBootstrap.soundEnabled = false;
        SoundManager.playSound(SoundKeys.catWash);
        assertFalse(SoundManager.sounds.contains(SoundKeys.catWash));
        SoundManager.releaseSounds();
        assertNull(SoundManager.sounds);
    }

    @Test
    public void framesAreCachedByUseAndAFailedLoadEvictsTheLeastUsed() {
        // Creating the world sets GameState.instance, the cat whose animator rows are checked
        // below.
        new GameWorld();
        GameState cat = GameState.instance;
        GameResources.resourceCache = new ResourceDictionary();
        // playerAnimation(i) loads cacheKeys[i]; the third path has no frames, so loading it
        // fails.
        GameResources.cacheKeys = new String[]{"player/Walk/walk", "player/Run/Run", "player/missing/none"};
        AnimationFrames[] walk = GameResources.playerAnimation(0);
        assertSame(walk, GameResources.playerAnimation(0));
        AnimationFrames[] run = GameResources.playerAnimation(1);
        // The animator now holds run in row 0 and walk in row 1. Walk has been requested twice and
        // run once.
        cat.animator.addAnimation(run, 500);
        cat.animator.addAnimation(walk, 500);

        // The failed load evicts by least use: first run (one use), then walk (two uses). Each
        // evicted array is also cleared from the cat's rows, and once the cache is empty the call
        // returns null.
        assertNull("nothing left to evict", GameResources.playerAnimation(2));
        assertEquals(0, GameResources.resourceCache.table.size());
        assertNull("run, used once, went first", cat.animator.frames[0]);
        assertNull(cat.animator.frames[1]);
    }

    @Test
    public void preferencesPersistAcrossRuns() throws Exception {
        // A new directory for each test run keeps records from earlier runs out of the store.
        File home = new File("target/restart-" + System.nanoTime());
        // "store" and "read" run in separate JVMs, so the values can only pass between them
        // through the file record store: the sound setting left off, a ring best of 1 from one
        // hit, and the care time 1234.
        run(home, "store");
        String read = run(home, "read");
        assertEquals("read false RING 1 1234", read);
    }

    @Test
    public void eachButtonTapSoundsOnAnAudioLine() throws Exception {
        File home = new File("target/sound-" + System.nanoTime());
        home.mkdirs();
        // Points ALSA's default device at a null sink in the child's home directory, so audio
        // lines open and play without sound hardware.
        Files.write(new File(home, ".asoundrc").toPath(), "pcm.!default { type null }\n".getBytes());
        assertEquals("read 3", run(home, "sound"));
    }

    static String run(File home, String what) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-Duser.home=" + home.getAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), RestartRun.class.getName(), what);
        // ALSA looks for .asoundrc under HOME, so HOME is set to the same directory as user.home.
        builder.environment().put("HOME", home.getAbsolutePath());
        Process process = builder.redirectErrorStream(true).start();
        String last = null;
        // Reading the child's merged output to the end before waitFor keeps the child from
        // blocking on a full pipe; lines without the "read " prefix, such as its trace output, are
        // skipped. The result is null if no such line appears.
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("read ")) {
                    last = line;
                }
            }
        }
        assertEquals(0, process.waitFor());
        return last;
    }

    @Test
    public void pageViewsCarryTheEncodedPathAndRefuseAnEmptyOne() {
        HttpRequest request = new PageViewRequest("menu/play now").buildRequest();
        // A missing leading slash is added, the slash is encoded as %2F and the space as %20
        // rather than +. No utmdt parameter is sent.
        assertEquals("%2Fmenu%2Fplay%20now", request.parameters.get("utmp"));
        assertFalse(request.parameters.containsKey("utmdt"));
        assertEquals("%2Fhome", new PageViewRequest("/home").buildRequest().parameters.get("utmp"));
        try {
            // An empty path is rejected in the constructor, before any request is built.
            new PageViewRequest("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("URI must not be empty.", e.getMessage());
        }
    }

    @Test
    public void deviceControlAndPurchasesAreAbsentOnThisHost() {
        try {
            // Both factories throw ClassNotFoundException on this host, and the tests tell them
            // apart by message.
            DeviceApi.create();
            fail();
        } catch (ClassNotFoundException e) {
            assertEquals("No API", e.getMessage());
        }
        try {
            PurchaseFactory.createInstance();
            fail();
        } catch (ClassNotFoundException e) {
            assertEquals("No IAP", e.getMessage());
        }
    }
}
