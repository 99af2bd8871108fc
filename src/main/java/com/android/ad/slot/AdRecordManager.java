/*
 * Process-wide singleton holding a list of Record entries. Callers register and unregister records
 * through the two methods, which both lock the list.
 */
package com.android.ad.slot;

import java.util.ArrayList;

public class AdRecordManager {
    public static volatile AdRecordManager instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance even if several
     * threads call this first.
     */
    public static AdRecordManager getInstance() {
        if (instance == null) {
            synchronized (AdRecordManager.class) {
                if (instance == null) {
                    instance = new AdRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * The field is public, so any code that reads or iterates it directly should lock this same
     * list to stay consistent with add and remove.
     */
    public ArrayList<Record> records = new ArrayList<>();

    public void addRecord(Record record) {
        synchronized (records) {
            records.add(record);
        }
    }

    public void removeRecord(Record record) {
        synchronized (records) {
            records.remove(record);
        }
    }

    public interface Record {
    }
}
