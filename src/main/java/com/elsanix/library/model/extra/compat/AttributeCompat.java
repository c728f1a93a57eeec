/*
 * Converts single attributes and lists of attributes from the parallel model package, copying each
 * key and value; null input gives null.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.Attribute;

import java.util.ArrayList;

public final class AttributeCompat {

    public static Attribute migrate(com.brisatia.android.craig.library.model.Attribute source) {
        if (source == null) return null;
        Attribute destination = new Attribute();
        destination.setKey(source.getKey());
        destination.setValue(source.getValue());
        return destination;
    }

    public static ArrayList<Attribute> migrate(ArrayList<com.brisatia.android.craig.library.model.Attribute> source) {
        if (source == null) return null;
        ArrayList<Attribute> destination = new ArrayList<>();
        // Order is kept and each element goes through the single-item overload, so a null element
        // stays null in the output list.
        for (int i = 0; i < source.size(); i++) {
            destination.add(migrate(source.get(i)));
        }
        return destination;
    }

}
