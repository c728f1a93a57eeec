package ui.adview;

/**
 * Marker interface without members.
 */
public interface AdContentMarker {
}
