package com.elsanix.library.model;

/**
 * A section title among the option values of a list, such as "nearby areas"; it is shown as a
 * header, not as a choice.
 */
public final class JSONValueHeader extends JSONValue {

    public JSONValueHeader(String name) {
        super(name);
    }
}
