/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: told when an ad's clickthrough closes.
 */
package delegate;

public interface ClickthroughDelegate {
    void onClosed();
}
