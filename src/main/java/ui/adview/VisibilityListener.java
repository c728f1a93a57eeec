/*
 * Callback with one method that receives visibility as a boolean.
 */
package ui.adview;

public interface VisibilityListener {
    public void onVisibilityChanged(final boolean isVisible);
}
