/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: an MRAID event that an ad's creative sent; none is ever sent.
 */
package models.mraid;

public class MraidEvent {
}
