/*
 * Checks that a stylesheet compiled by the app's cached Saxon transformer factory can call the
 * EXSLT regexp:replace function, and that its 'i' flag makes the match ignore case, by turning a
 * one-element document into text.
 */
package com.elsanix.library.net.xsltf;

import static org.junit.Assert.assertEquals;

import com.elsanix.library.core.parser.CachedSaxonTransformerFactory;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stylesheets' regexp:replace, as the app's transformer factory registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class XSLTRegExpReplaceTest {

    @Test
    public void optionIReplacesEveryMatchInAnyCase() throws Exception {
        // The first call passes no flags, so only the lowercase 'bike' matches, giving 'Bike x';
        // the second passes 'i', so both words match, giving 'x x'.
        String xsl = "<xsl:stylesheet version='3.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
                + " xmlns:regexp='http://exslt.org/regular-expressions'><xsl:output method='text'/>"
                + "<xsl:template match='/'><xsl:value-of select=\"regexp:replace('Bike bike', 'bike', '', 'x'),"
                + " regexp:replace('Bike bike', 'bike', 'i', 'x')\"/></xsl:template></xsl:stylesheet>";
        StringWriter out = new StringWriter();
        new CachedSaxonTransformerFactory().newTransformer(new StreamSource(new StringReader(xsl), "test:replace.xsl"))
                .transform(new StreamSource(new StringReader("<a/>")), new StreamResult(out));
        // xsl:value-of joins the two strings of its sequence with one space: 'Bike x' plus ' '
        // plus 'x x'.
        assertEquals("Bike x x x", out.toString());
    }
}
