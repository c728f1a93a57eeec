/*
 * Walks view hierarchies to collect views by class or by touch point, tests parent relationships,
 * sets the visibility of several views at once, and checks by reflection whether a WebView was
 * destroyed. The search methods recurse through nested ViewGroups, and findChildViewsList hands
 * nested groups to findChildViews. Two static flags are shared by every call to
 * isWebViewDestroyed. Once a reflective method is found missing, its flag is cleared and that
 * lookup is skipped for the rest of the process.
 */
package com.velvetro.utils.common.helpers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.velvetro.utils.PIUtilCore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ViewHelper {

    private static final String TAG = ViewHelper.class.getSimpleName();

    /**
     * Cleared by isWebViewDestroyed when its method is not found, and never set back to true.
     */
    private static boolean    FIND_WEBVIEW_PROVIDER = true;
    private static boolean    FIND_WEBVIEW_CORE     = true;

    /**
     * The group itself is included when it is an instance of clazz, as is every matching
     * descendant at any depth; the HashSet holds each view once and keeps no order.
     */
    public static HashSet<View> findChildViews(ViewGroup viewGroup,
                                               Class<?> clazz) {
        HashSet<View> foundViews = new HashSet<View>();
        if (viewGroup == null || clazz == null) {
            return foundViews;
        }
        if (clazz.isAssignableFrom(viewGroup.getClass())) {
            foundViews.add(viewGroup);
        }

        View childView;

        if (viewGroup.getChildCount() == 0) {
            return foundViews;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                foundViews
                        .addAll(findChildViews((ViewGroup) childView, clazz));
            } else if (clazz.isAssignableFrom(childView.getClass())) {
                foundViews.add(childView);
            }
        }
        return foundViews;
    }

    public static List<View> findChildViewsList(ViewGroup viewGroup,
                                                Class<?> clazz) {
        List<View> foundViews = new ArrayList<View>();
        if (viewGroup == null || clazz == null) {
            return foundViews;
        }

        View childView;

        // Unlike findChildViews, this adds the root only when it has no children. Example: with
        // clazz ViewGroup.class and a root holding one childless FrameLayout, the result is just
        // the FrameLayout, because findChildViews adds that group itself.
        if (viewGroup.getChildCount() == 0 && clazz.isAssignableFrom(viewGroup.getClass())) {
            foundViews.add(viewGroup);
            return foundViews;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                foundViews
                        .addAll(findChildViews((ViewGroup) childView, clazz));
            } else if (clazz.isAssignableFrom(childView.getClass())) {
                foundViews.add(childView);
            }
        }

        return foundViews;
    }

    /**
     * Only views that are not ViewGroups and are shown are collected; groups are searched but
     * never added.
     */
    public static HashSet<View> findViewsByCoords(ViewGroup viewGroup, int x, int y) {
        HashSet<View> foundViews = new HashSet<>();

        if (viewGroup == null) return foundViews;

        View childView;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            childView = viewGroup.getChildAt(i);

            if (childView instanceof ViewGroup) {
                foundViews.addAll(findViewsByCoords((ViewGroup) childView, x, y));

            } else {
                final Rect rc = new Rect();
                // getHitRect fills rc in the coordinates of the child's parent, and x and y are
                // passed unchanged into nested groups.
                childView.getHitRect(rc);

                if (rc.contains(x, y) && childView.isShown()) {
                    foundViews.add(childView);
                }
            }
        }
        return foundViews;
    }

    public static boolean isViewAdded(View view) {
        return view != null && view.getParent() != null;
    }

    /**
     * Walks up the parent chain, comparing each ancestor with parent by equals; returns true for a
     * direct or indirect parent, and false once it reaches a parent that is not a View.
     */
    public static boolean isViewsParent(View test, Object parent) {
        if (test == null || test.getParent() == null || parent == null) {
            return false;

        } else {
            ViewParent testParent = test.getParent();

            if (testParent.equals(parent)) {
                return true;

            } else if (testParent instanceof View) {
                return isViewsParent((View) testParent, parent);

            } else {
                return false;
            }
        }
    }

    public static boolean isWebViewDestroyed(WebView v) {
        if (!FIND_WEBVIEW_PROVIDER && !FIND_WEBVIEW_CORE) {
            return false;
        }

        try {
            // If getWebViewProvider exists, its result is probed; otherwise getWebViewCore is
            // looked up on the WebView itself.
            Object wv = v;

            if (FIND_WEBVIEW_PROVIDER) {
                try {
                    Method method = v.getClass().getMethod("getWebViewProvider");
                    method.setAccessible(true);
                    wv = method.invoke(v);

                } catch (NoSuchMethodException e) {
                    FIND_WEBVIEW_PROVIDER = false;

                    if (PIUtilCore.DEBUG) {
                        Logger.i(TAG, "getWebViewProvider() method is not found");
                    }
                }
            }

            // A destroyed web view has no WebViewCore anymore
            if (FIND_WEBVIEW_CORE && wv != null) {
                Method method = wv.getClass().getMethod("getWebViewCore");
                method.setAccessible(true);
                wv = method.invoke(wv);

                // True only when getWebViewCore returns null; a null provider skips this block and
                // yields false.
                return wv == null;
            }

        } catch (NoSuchMethodException e) {
            // A missing getWebViewCore disables the check, so every later call returns false at
            // once.
            FIND_WEBVIEW_CORE = false;
            if (PIUtilCore.DEBUG) {
                Logger.i(TAG, "getWebViewCore() method is not found");
            }

        } catch (Exception e) {
            // reflection failed, treat the view as not destroyed
        }

        return false;
    }

    /**
     * A null array and null entries are skipped; each remaining view gets the same visibility
     * value.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        if (views == null) return;

        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
