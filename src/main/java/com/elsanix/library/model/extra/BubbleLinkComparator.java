package com.elsanix.library.model.extra;

import com.elsanix.library.model.Link;

import java.util.Comparator;

/**
 * Orders links by scheme, host and path, without their arguments, so the links of one location
 * compare equal (as Link.equals does).
 */
public final class BubbleLinkComparator implements Comparator<Link> {

    @Override
    public int compare(Link a, Link b) {
        return key(a).compareTo(key(b));
    }

    private static String key(Link link) {
        return link.getScheme() + "://" + link.getHost() + link.getPath();
    }
}
