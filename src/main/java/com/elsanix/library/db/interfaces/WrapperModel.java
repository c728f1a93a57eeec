package com.elsanix.library.db.interfaces;

/**
 * Marks a read-only model that a DbWrapper query can return.
 */
public interface WrapperModel {
}
