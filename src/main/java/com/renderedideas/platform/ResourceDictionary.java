package com.renderedideas.platform;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A keyed store of loaded resources.
 */
public class ResourceDictionary {
    public Hashtable table = new Hashtable();

    public Object get(Object key) {
        return this.table.get(key);
    }

    public void put(Object key, Object value) {
        this.table.put(key, value);
    }

    /**
     * True when the key is present (Hashtable.contains would test the values).
     */
    public boolean contains(Object key) {
        return this.table.containsKey(key);
    }

    public Object[] keys() {
        Object[] keys = new Object[this.table.size()];
        int i = 0;
        for (Enumeration e = this.table.keys(); e.hasMoreElements(); i++) {
            keys[i] = e.nextElement();
        }
        return keys;
    }
}
