/*
 * All keys live in a static Hashtable filled from the record store on first use. set changes the
 * table and then rewrites the whole table as record 1: an int count followed by each key and value
 * written with writeUTF. Read and write errors are printed and otherwise ignored, so the table in
 * memory stays in use either way.
 */
package com.renderedideas.platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * Stored settings: a table of strings kept in one record, written back on every set.
 */
public class Preferences {
    private static final String STORE = "preferences";
    private static Hashtable table;

    /**
     * Returns null when the key was never set.
     */
    public static String get(String key) {
        return (String) load().get(key);
    }

    public static void set(String key, String value) {
        // Hashtable.put throws on a null key or value.
        load().put(key, value);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // load reads this back in the same order: the count, then key and value pairs.
            out.writeInt(table.size());
            for (Enumeration e = table.keys(); e.hasMoreElements();) {
                String k = (String) e.nextElement();
                out.writeUTF(k);
                out.writeUTF((String) table.get(k));
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // The first save adds the record, which takes id 1 in a new store; every later save
            // overwrites record 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Hashtable load() {
        if (table != null) {
            return table;
        }
        // Set before reading, so a failed read leaves an empty table that is not read again.
        table = new Hashtable();
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                for (int n = in.readInt(); n > 0; n--) {
                    table.put(in.readUTF(), in.readUTF());
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }
}
