/*
 * Keeps one process-wide instance that holds the window service. It uses the default display to
 * report the screen's pixel size and rotation, then decides whether the current horizontal extent
 * reaches 728 dp. getInstance(Context) must run once before the no-argument getInstance returns
 * anything but null. The large-ad check combines screenSize, getDisplayOrientation and the density
 * from ResourcesManager. It caches a portrait-normalised width and height in dp across calls.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

public class ScreenSizeManager
{

    private static final String TAG = "ScreenSizeManager";

    /**
     * Fetched once from the first context passed in; the context itself is not kept.
     */
    private WindowManager windowManager;

    private static ScreenSizeManager instance;

    private ScreenSizeManager(Context context){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    }

    private WindowManager getWindowManager(){
        return windowManager;
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static ScreenSizeManager getInstance(Context context){
        if(instance == null){
            instance = new ScreenSizeManager(context);
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run.
     */
    public static ScreenSizeManager getInstance(){
        return instance;
    }



    /**
     * Plain width and height pair; both fields stay 0 when built from a null Point.
     */
    public static class Size{
        private int width;
        private int height;

        public Size(int width, int height){
            this.width = width;
            this.height = height;
        }


        public Size(Point size){
            if(size != null) {
                width = size.x;
                height = size.y;
            }
        }

        public int getHeight(){
            return height;
        }

        public int getWidth(){
            return width;
        }

    }

    /**
     * Pixel size from Display.getSize of the default display, or 0 x 0 when no window service was
     * obtained, so callers never receive null.
     */
    @NonNull
    public Size screenSize(){
        Display screen = null;
        WindowManager wm = getWindowManager();
        if(wm != null) {
            screen = wm.getDefaultDisplay();
            Point size = new Point();
            screen.getSize(size);
            return new Size(size);
        } else {
            return new Size(0, 0);
        }
    }

    /**
     * Gets the current orientation of the display (landscape or portrait).
     * @return Returns
     * "landscape" if orientation is landscape,
     * "reverse landscape" if orientation is reverse landscape,
     * "portrait" if orientation is portrait,
     * "reverse portrait" if orientation is reverse portrait or
     * "unknown"
     */
    private String getDisplayOrientation(){
        WindowManager wm = getWindowManager();
        Display display = null;
        if(wm != null){
            display = wm.getDefaultDisplay();
        }
        if (display != null)
        {
            // Rotation is relative to the natural orientation, and ROTATION_0 is taken as
            // portrait; the only remaining value, ROTATION_270, falls through to reverse
            // landscape.
            int orientation = display.getRotation();
            if (orientation == Surface.ROTATION_0) {
                return "portrait";
            } else if (orientation == Surface.ROTATION_90) {
                return "landscape";
            } else if (orientation == Surface.ROTATION_180) {
                return "reverse portrait";
            }
            return "reverse landscape";
        }
        // Reached only when no window service is available.
        return "unknown";
    }


    /**
     * Portrait-normalised size in dp, filled on the first call that sees a known orientation and
     * reused on later calls; 0 means not yet computed.
     */
    private int displayWidth = 0;
    private int displayHeight = 0;


    /**
     * Returns whether the device can show big MoPub ads
     *
     * @return true if it can, otherwise false
     */
    public boolean canShowLargeMoPubAds(){
        if(PIUtilCore.DEBUG) {
            Logger.d(TAG, "canShowLargeMoPubAds()");
        }
        if (ResourcesManager.getInstance().getAppRes() != null)
        {
            try
            {
                String orientation = getDisplayOrientation();

                // Computed only while either value is still 0; with an unknown orientation nothing
                // is stored, and the next call tries again.
                if (displayWidth == 0 || displayHeight == 0)
                {
                    Size screenSize = screenSize();
                    float density = ResourcesManager.getInstance().getDisplayDensity();
                    int width = (int)((float)screenSize.getWidth() / density);
                    int height = (int)((float)screenSize.getHeight() / density);

                    // In landscape the current width is the long side, so the two values are
                    // swapped to store the portrait width and height. Example: 2560x1600 px at
                    // density 2 gives 1280x800 dp, stored as displayWidth 800 and displayHeight
                    // 1280.
                    if ("landscape".equals(orientation) || "reverse landscape".equals(orientation))
                    {
                        displayWidth = height;
                        displayHeight = width;
                    } else if ("portrait".equals(orientation) || "reverse portrait".equals(orientation))
                    {
                        displayWidth = width;
                        displayHeight = height;
                    }
                }

                if(PIUtilCore.DEBUG) {
                    Logger.d(TAG, String.format("orientation: %1$s\ndisplayWidth: %2$d\ndisplayHeight: %3$d", orientation, displayWidth, displayHeight));
                }
                // Both branches test the current horizontal extent: displayHeight in landscape and
                // displayWidth in portrait. The 800x1280 dp example passes in either orientation,
                // while 1080x1920 px at density 3 gives 360x640 dp and fails both.
                boolean result = false;
                if ("landscape".equals(orientation) || "reverse landscape".equals(orientation))
                {
                    result = displayHeight >= 728;
                    if(PIUtilCore.DEBUG) {
                        Logger.d(TAG, "displayHeight >= 728, canShow " + result);
                    }
                } else if ("portrait".equals(orientation) || "reverse portrait".equals(orientation))
                {
                    result = displayWidth >= 728;
                    if(PIUtilCore.DEBUG) {
                        Logger.d(TAG, "displayWidth >= 728, canShow " + result);
                    }
                }

                return result;
            } catch (Exception e)
            {
                if(PIUtilCore.DEBUG) {
                    Logger.e(TAG, "", e);
                }
            }
        }
        // Reached when app resources are unavailable or an exception was thrown; an unknown
        // orientation instead returns the false set before the branches.
        return false;
    }
}
