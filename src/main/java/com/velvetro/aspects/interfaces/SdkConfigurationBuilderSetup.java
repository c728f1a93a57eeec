/*
 * Declares a single callback that receives a configuration builder, typed as Object, to set up.
 */
package com.velvetro.aspects.interfaces;

public interface SdkConfigurationBuilderSetup {
    
    void setup(Object builder);
}
