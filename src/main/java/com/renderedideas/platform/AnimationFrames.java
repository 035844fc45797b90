package com.renderedideas.platform;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * One frame of an animation. load reads a numbered set of frames from the resources.
 */
public class AnimationFrames {
    Image image;

    AnimationFrames(Image image) {
        this.image = image;
    }

    public int getWidth() {
        return this.image.getWidth();
    }

    public int getHeight() {
        return this.image.getHeight();
    }

    /**
     * Reads /name_1.png, /name_2.png, ... until one is missing. A name with no frame at all throws.
     */
    public static AnimationFrames[] load(String name) {
        Vector frames = new Vector();
        try {
            while (true) {
                frames.addElement(new AnimationFrames(Image.createImage("/" + name + "_" + (frames.size() + 1) + ".png")));
            }
        } catch (IOException e) {
        }
        if (frames.isEmpty()) {
            throw new IllegalArgumentException("no frames for " + name);
        }
        AnimationFrames[] result = new AnimationFrames[frames.size()];
        frames.copyInto(result);
        return result;
    }
}
