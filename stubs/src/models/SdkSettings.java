/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: it holds no settings.
 */
package models;

public class SdkSettings {
}
