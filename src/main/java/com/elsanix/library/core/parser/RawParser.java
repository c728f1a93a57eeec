/*
 * Passes the page through unchanged: parse returns data as given and ignores the stylesheet source
 * and class, setParams discards its map, and xsltFileName returns null.
 */
package com.elsanix.library.core.parser;

import java.util.Map;

import javax.xml.transform.Source;

/**
 * Gives the page text itself, with no stylesheet.
 */
public final class RawParser implements Parser<String> {

    @Override
    public String parse(String data, Source xslLocator, Class<String> clazz) {
        return data;
    }

    @Override
    public void setParams(Map<String, Object> params) {
    }

    @Override
    public String xsltFileName() {
        return null;
    }
}
