package com.elsanix.library.db.interfaces;

import java.util.List;

/**
 * The related rows of a model, such as the states of a continent.
 */
public interface DbWrapperList<T extends WrapperModel> extends List<T> {
}
