package com.elsanix.library.core.parser;

import java.util.Map;

import javax.xml.transform.Source;

/**
 * For requests whose answer is not read: gives nothing.
 */
public final class VoidParser implements Parser<Void> {

    @Override
    public Void parse(String data, Source xslLocator, Class<Void> clazz) {
        return null;
    }

    @Override
    public void setParams(Map<String, Object> params) {
    }

    @Override
    public String xsltFileName() {
        return null;
    }
}
