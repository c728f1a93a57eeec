/*
 * Picks items at random with chance proportional to their weight. addEntry stores each item with
 * the running total of weights so far. getRandom draws a number in [0, total) and returns the
 * first item whose running total reaches it.
 */
package com.mopub.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedRandomItems <T> {
    private class Entry{
        Object object;
        double accumulatedWeight;
    }

    private Random rand = new Random();
    private List<Entry> entries = new ArrayList<Entry>();
    private double accumulatedWeight;

    public void addEntry(T object, double weight ) {
        accumulatedWeight += weight;
        Entry entry = new Entry();
        entry.object = object;
        entry.accumulatedWeight = accumulatedWeight;
        entries.add( entry);
    }

    public T getRandom() {
        // Weights 1 and 3 give totals 1 and 4; r = 2.5 skips the first and returns the second, so
        // the second is picked three times in four.
        double r = rand.nextDouble() * accumulatedWeight;

        for (Entry entry: entries) {
            if (entry.accumulatedWeight >= r) {
                return (T) entry.object;
            }
        }
        return null; //should only happen when there are no entries
    }
}
