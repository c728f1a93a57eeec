/*
 * Calls ActionNotifier.action() only while both completion flags are set. The flags stay set
 * across calls until reset, reset1 or reset2 clears them, so the same notifier can gate several
 * rounds.
 */
package com.elsanix.library.common;

public class ReuseableTwoActionsNotifier extends ActionNotifier {
    private boolean action1, action2;

    @Override
    public void action() {
        if (action1 && action2) {
            super.action();
        }
    }

    public void completeAction1() {
        action1 = true;
    }

    public void completeAction2() {
        action2 = true;
    }

    public void completeActions(){
        completeAction1();
        completeAction2();
    }

    public void reset(){
        reset1();

        reset2();
    }

    public void reset1(){
        action1 = false;
    }

    public void reset2(){
        action2 = false;
    }
}
