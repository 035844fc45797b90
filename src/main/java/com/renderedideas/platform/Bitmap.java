package com.renderedideas.platform;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A single image loaded from the resources. A name without an extension gets ".png".
 */
public class Bitmap extends AnimationFrames {

    public Bitmap(String name) {
        super(createImage(name));
    }

    private static Image createImage(String name) {
        String path = "/" + name + (name.endsWith(".png") ? "" : ".png");
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            throw new IllegalArgumentException("missing image " + path);
        }
    }

    /**
     * Draws the frame with its top-left corner at (x, y).
     */
    public static void drawImage(Graphics g, AnimationFrames frame, int x, int y) {
        g.drawImage(frame.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void fillRect(Graphics g, int x, int y, int width, int height, String hexRgb) {
        g.setColor(Integer.parseInt(hexRgb, 16));
        g.fillRect(x, y, width, height);
    }

    public static void fillRectRgb(Graphics g, int x, int y, int width, int height, int red, int green, int blue) {
        g.setColor(red, green, blue);
        g.fillRect(x, y, width, height);
    }
}
