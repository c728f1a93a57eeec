/*
 * A WrapperModel type that declares no members of its own, so it can be used as a query class.
 */
package com.elsanix.library.db.interfaces;

public interface DbUSTopCategoriesContainer extends WrapperModel {
}
