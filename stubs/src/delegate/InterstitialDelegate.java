/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: told when an interstitial or its browser closes.
 */
package delegate;

public interface InterstitialDelegate {
    void onClickthroughBrowserClosed();

    void onInterstitialClosed();
}
