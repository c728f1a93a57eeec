package com.elsanix.library.interfaces;

import com.elsanix.library.model.PostFieldData;

/**
 * A view that shows one field of a posting form and writes what the user enters back into it.
 */
public interface PostFieldView {

    void setData(PostFieldData data);

    void setContentDescription(CharSequence contentDescription);
}
