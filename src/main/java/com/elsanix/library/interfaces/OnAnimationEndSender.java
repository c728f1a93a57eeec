package com.elsanix.library.interfaces;

/**
 * A layout that reports the end of its animations; the report can be switched off and on.
 */
public interface OnAnimationEndSender {

    void turnOffAnimEndEvent();

    void turnOnAnimEndEvent();
}
