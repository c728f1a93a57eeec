/*
 * Singleton giving access to a Resources object held through a WeakReference. Each getter calls
 * getAppRes, and when that is null or the lookup throws, returns a fixed default instead: 0 for
 * numbers and colors, null for strings, drawables and the locale, false for flags, "undefined" for
 * the size qualifier and an empty array for string arrays. Errors are logged only when
 * PIUtilCore.DEBUG is set. getInstance(Context) must run before getInstance(), which otherwise
 * returns null.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.R;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Удобный доступ к ресурсам приложения.
 */
public class ResourcesManager {
    private final static String TAG = "ResourcesManager";
    private static ResourcesManager instance;
    /**
     * Weakly held; get() returns null once the Resources object is collected, which each getter
     * treats as a failure.
     */
    private WeakReference<Resources> appResources;

    private ResourcesManager(Context context) {
        // Only the first context passed to getInstance is used; later arguments are ignored.
        this.appResources = new WeakReference<>(context.getResources());
    }

    public static ResourcesManager getInstance(Context weakContext) {
        if (instance == null) {
            instance = new ResourcesManager(weakContext);
        }

        return instance;
    }

    public static ResourcesManager getInstance() {
        return instance;
    }

    public int dpiToPixels(float dpi) {
        int result = 0;
        try {
            DisplayMetrics metrics = null;
            Resources appResources = getAppRes();
            if (appResources != null) {
                metrics = appResources.getDisplayMetrics();
            }

            if (metrics != null) {
                // Rounds to the nearest pixel by adding 0.5 before truncation: 10 dp at density
                // 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
                float px = dpi * metrics.density;
                result = (int) (px + 0.5f);
            }
        } catch (Exception e) {
        }

        return result;
    }

    public Resources getAppRes() {
        // Returns null when the weak reference has been cleared.
        return appResources != null ? appResources.get() : null;
    }

    public int getColor(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                return appRes.getColor(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        // 0 as a color int is fully transparent, so a failed lookup draws nothing.
        return 0;
    }

    public Locale getDeviceLocale() {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                // API 24 and later read the first entry of the locale list; older releases use the
                // single Configuration.locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return appRes.getConfiguration().getLocales().get(0);
                } else {
                    return appRes.getConfiguration().locale;
                }
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return null;
    }

    public float getDimension(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                return appRes.getDimension(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return 0;
    }

    public int getDimensionPixelOffset(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                return appRes.getDimensionPixelOffset(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return 0;
    }

    /**
     * Offset truncates the scaled dimension to an int, while size rounds it and keeps any nonzero
     * value at least 1 px.
     */
    public int getDimensionPixelSize(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                return appRes.getDimensionPixelSize(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return 0;
    }

    public float getDisplayDensity() {
        try {
            DisplayMetrics metrics = null;

            Resources appResources = getAppRes();
            if (appResources != null) {
                metrics = appResources.getDisplayMetrics();
            }

            if (metrics != null) {
                return metrics.density;
            }
        } catch (Exception e) {
        }

        // A density of 0.0f tells the caller that metrics were unavailable; dpiToPixels likewise
        // returns 0.
        return 0.0f;
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        Resources appRes = getAppRes();
        // Ids of 0 or below are refused and give null.
        if (appRes != null && resId > 0) {
            try {
                Drawable drawable = appRes.getDrawable(resId);
                // Bounds are set to the intrinsic size so the drawable has an area to draw into
                // without a layout pass; a 24x24 icon gets bounds (0, 0, 24, 24).
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return null;
    }

    public float getFloatItem(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                TypedValue item = new TypedValue();
                // Passing true resolves references, so a value that points at another resource
                // yields the final float.
                appRes.getValue(resId, item, true);
                return item.getFloat();
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return 0;
    }

    public String getSizeQualifier() {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                // Reads the library's own size_qualifier string; "undefined" below marks that it
                // could not be read.
                return appRes.getString(R.string.size_qualifier);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return "undefined";
    }

    public String getString(@StringRes int resId) {
        Resources appRes = getAppRes();
        if (appRes != null && resId > 0) {
            try {
                return appRes.getString(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return null;
    }

    public String[] getStringArray(int resId) {
        Resources appRes = getAppRes();
        if (appRes != null && resId > 0) {
            try {
                return appRes.getStringArray(resId);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        // An empty array lets callers loop without a null check.
        return new String[0];
    }

    public boolean isDarkMode() {
        Resources appRes = getAppRes();

        if (appRes != null) {
            try {
                int uiMode = appRes.getConfiguration().uiMode;
                // Keeps only the night bits of uiMode; NIGHT_NO and NIGHT_UNDEFINED both report
                // false.
                return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return false;
    }

    public boolean isTablet() {
        Resources appRes = getAppRes();
        if (appRes != null) {
            try {
                // Reads the library's R.bool.is_tablet value; a missing or unreadable value gives
                // false.
                return appRes.getBoolean(R.bool.is_tablet);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return false;
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        Resources appRes = getAppRes();

        if (appRes != null) {
            try {
                // Unlike getString(int), this overload has no resId > 0 check; an id of 0 throws
                // inside the try and returns null.
                return appRes.getString(resId, formatArgs);
            } catch (Exception e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }

        return null;
    }
}
