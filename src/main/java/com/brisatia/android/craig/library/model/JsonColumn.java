/*
 * Declares an empty JsonColumn class with no fields or methods.
 */
package com.brisatia.android.craig.library.model;

public class JsonColumn {
}
