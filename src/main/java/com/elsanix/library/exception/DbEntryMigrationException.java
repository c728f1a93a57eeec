package com.elsanix.library.exception;

/**
 * Thrown by a migration mapper for a row that cannot be carried to the other database; that row
 * is skipped.
 */
public class DbEntryMigrationException extends Exception {
}
