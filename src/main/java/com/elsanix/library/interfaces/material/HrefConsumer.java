package com.elsanix.library.interfaces.material;

/**
 * Callback interface that receives an href.
 */
public interface HrefConsumer {
    /**
     * @param href the selected href.
     */
    void consume(String href);
}
