package com.elsanix.library.interfaces;

/**
 * An adapter whose rows may include a header and a footer around its data rows.
 */
public interface TemplateAdapter {

    boolean hasHeader();

    boolean hasFooter();
}
