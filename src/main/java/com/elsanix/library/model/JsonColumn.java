package com.elsanix.library.model;

/**
 * Stands for a JSON text column; ParsersFactory gives the JsonColumnParser for it.
 */
public class JsonColumn {
}
