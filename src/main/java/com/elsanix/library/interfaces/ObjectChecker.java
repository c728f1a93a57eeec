package com.elsanix.library.interfaces;

/**
 * A condition that a pit stop (WaitForObject) polls until it holds.
 */
public interface ObjectChecker {
    boolean check();
}
