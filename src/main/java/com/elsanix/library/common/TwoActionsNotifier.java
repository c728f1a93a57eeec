/*
 * Lets ActionNotifier.action() through only after both completeAction1 and completeAction2 have
 * run. Nothing clears the flags, so every later call passes.
 */
package com.elsanix.library.common;

public class TwoActionsNotifier extends ActionNotifier {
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
}
