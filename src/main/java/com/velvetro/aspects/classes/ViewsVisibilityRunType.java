package com.velvetro.aspects.classes;

/**
 * FAST runs the method right after the visibility changes are sent, LAZY once every change has
 * called back.
 */
public enum ViewsVisibilityRunType {
    FAST, LAZY
}
