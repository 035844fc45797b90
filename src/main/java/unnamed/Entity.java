/*
 * Base for drawable items that hold a float position read through getX and getY. Subclasses supply
 * scaling and painting, and the child methods default to doing nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entity {
    protected float x;
    protected float y;

    abstract void setScale(float scale);

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    abstract void paint(Graphics graphics);

    void addChild(Entity child) {
    }

    Entity getChild(int index) {
        return null;
    }
}
