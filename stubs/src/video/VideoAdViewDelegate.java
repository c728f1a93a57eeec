/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: told when a video ad's browser closes.
 */
package video;

public interface VideoAdViewDelegate {
    void onClickthroughBrowserClosed();
}
