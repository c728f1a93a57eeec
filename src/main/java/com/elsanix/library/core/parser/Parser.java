package com.elsanix.library.core.parser;

import java.util.Map;

import javax.xml.transform.Source;

/**
 * Reads a fetched page into a model. The stylesheet named by xsltFileName turns the page into
 * JSON; params are handed to it as stylesheet parameters.
 */
public interface Parser<T> {

    T parse(String data, Source xslLocator, Class<T> clazz);

    void setParams(Map<String, Object> params);

    String xsltFileName();
}
