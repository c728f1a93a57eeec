package com.elsanix.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Filter arguments merged into a search link: an appended argument replaces the one of the same
 * name, the others stay.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @Test
    public void mergedArgumentsReplaceTheirNamesakes() {
        Link link = new Link("http://127.0.0.1/sfbay/search/bia?sort=date&query=bike");
        link.mergeArgs("query=road&min_price=5");
        assertEquals("http://127.0.0.1/sfbay/search/bia?sort=date&query=road&min_price=5", link.toString());

        // argument order does not matter; names do
        assertTrue(link.hasSameArgsAs(new Link("http://127.0.0.1/sfbay/search/bia?min_price=1&query=x&sort=p")));
        assertFalse(link.hasSameArgsAs(new Link("http://127.0.0.1/sfbay/search/bia?query=road")));
        // a piece without a name is dropped
        assertEquals("a=1", new LinkArguments("=x&a=1").toString());
    }
}
