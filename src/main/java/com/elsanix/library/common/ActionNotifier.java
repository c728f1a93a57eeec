/*
 * Keeps a list of Runnable callbacks and runs them all when action is called; adding and removing
 * are synchronized on the notifier.
 */
package com.elsanix.library.common;

import java.util.ArrayList;
import java.util.List;

public class ActionNotifier {

    /**
     * Created lazily by getCallbacks, so it is never null after any method has run.
     */
    private List<Runnable> callbacks;

    /**
     * The loop runs over a copy, so a callback may remove itself (the one-shot callbacks do).
     */
    public synchronized void action(){
        final List<Runnable> tmp = getCallbacks();
        if (tmp != null){
            final List<Runnable> list = new ArrayList<>(tmp);
            for (Runnable r : list){
                r.run();
            }
        }
    }

    public synchronized void addCallback(Runnable r){
        final List<Runnable> list = getCallbacks();
        // A callback that is already present (by equals) is not added a second time.
        if (!list.contains(r))
            list.add(r);
    }

    /**
     * Returns the live list rather than a copy, and is not synchronized.
     */
    public List<Runnable> getCallbacks(){
        if (callbacks == null)
            this.callbacks = new ArrayList<Runnable>();
        return this.callbacks;
    }

    public synchronized void removeCallback(Runnable r){
        final List<Runnable> list = getCallbacks();
        if (list != null && list.contains(r))
            list.remove(r);
    }

}
