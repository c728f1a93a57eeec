/*
 * Works as a two-condition gate where each completion is pushed onto a per-action stack. action()
 * passes through while both stacks are non-empty, and each reset call pops one entry. For example,
 * completing action1 twice and calling reset1 once still leaves that side open.
 */
package com.elsanix.library.common;

import java.util.Stack;

public class ReuseableTwoActionsStatefulNotifier extends ActionNotifier {
    private Stack<Boolean> action1Stack = new Stack<>(), action2Stack = new Stack<>();

    @Override
    public void action() {
        if (!action1Stack.empty() && !action2Stack.empty()) {
            super.action();
        }
    }

    public void completeAction1() {
        action1Stack.push(true);
    }

    public void completeAction2() {
        action2Stack.push(true);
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
        if(!action1Stack.empty()) {
            action1Stack.pop();
        }
    }

    public void reset2(){
        if(!action2Stack.empty()) {
            action2Stack.pop();
        }
    }
}
