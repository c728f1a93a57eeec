/*
 * Reads category records from the content provider and turns them into Category objects or a
 * breadcrumb string. Each lookup puts a named query in the selection argument, with the id or href
 * as its only selection argument, and closes the cursor in a finally block. It returns null when
 * nothing matches or the query throws, logging the error only in debug builds. breadcrumbs builds
 * on parent, walking up the parent ids one query at a time.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.Stack;

public final class CategoriesContentProviderProxy {
    private static final String TAG = "CategoriesContentProviderProxy";

    /**
     * Leaves null or empty input as it is; otherwise it uppercases with the default locale.
     */
    private String upperCase(String string) {
        return !TextUtils.isEmpty(string) ? string.toUpperCase() : string;
    }

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * A parent id of zero or below marks a top-level category, so no query runs and null is
     * returned. Null also comes back if the query throws, and either case ends the ancestor walk
     * in breadcrumbs.
     */
    private Category parent(Category category) {
        Category parent = null;
        if (category != null && category.getParentId() > 0) {
            Cursor c = null;
            try {
                c = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY ID", new String[]{String.valueOf(category.getParentId())}, null);
                parent = Category.fromCursor(c, true);
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            } finally {
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }
        }
        return parent;
    }

    public String breadcrumbs(Category category, boolean includeAllOf) {
        if (category == null) {
            return null;
        }
        // Collect the category and all its ancestors; the root ends up on top of the stack
        Stack<Category> stack = new Stack<Category>();
        stack.push(category);
        // Each pass costs one provider query, and the loop stops at the first category whose
        // parent lookup yields null.
        while (true) {
            category = parent(category);
            if (category == null) {
                break;
            }
            stack.push(category);
        }
        StringBuilder sb = new StringBuilder();
        // first3 is true only for a category with no parent when includeAllOf is set, and it picks
        // the suffix branch below instead of trimming.
        boolean first = true, first3 = stack.size() == 1 && includeAllOf;
        while (stack.size() > 0) {
            category = stack.pop();
            String name = category.getName();
            if (!TextUtils.isEmpty(name)) {
                // Only the first non-empty name, the root's, is uppercased, and empty names are
                // skipped along with their separator. For Books > Fiction > Crime the builder
                // holds "BOOKS / Fiction / Crime / ".
                if (first) {
                    first = false;
                    name = upperCase(name);
                    sb.append(String.format("%s / ", name));
                } else {
                    sb.append(String.format("%s / ", name));
                }
            }
        }
        String result = sb.toString();
        // Trimming the trailing separator turns that into "BOOKS / Fiction / Crime", and a
        // trailing ": " is then stripped as well.
        if (!first3) {
            result = StringTrimmer.trimRight(result, " / ");
            result = StringTrimmer.trimRight(result, ": ");
        } else {
            // The stack held one entry here, so category is still the argument. For a root named
            // Books the result is "BOOKS / " followed by the common_all_of text and " Books", with
            // every word capitalized, and the separator stays. If either string is empty, only
            // "BOOKS / " is returned.
            String aa = ResourcesManager.getInstance().getString(R.string.common_all_of), name = category.getName();
            if (!TextUtils.isEmpty(aa) && !TextUtils.isEmpty(name)) {
                result += WordCapitalize.capitalizeEveryWord(new StringBuilder(aa).append(" ").append(name).toString());
            }
        }
        return result;
    }

    public Category byHref(String href) {
        Category byHref = null;
        Cursor c = null;
        try {
            c = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY HREF", new String[]{href}, null);
            if (c != null && c.getCount() > 0) {
                byHref = Category.fromCursor(c);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return byHref;
    }

    public Category byId(int id) {
        Category byId = null;
        Cursor c = null;
        try {
            // Unlike byHref, this query name includes personal categories, and the id is sent as
            // its decimal string.
            c = getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY ID INC PERSONALS", new String[]{new StringBuilder().append(id).toString()}, null);
            if (c != null && c.getCount() > 0) {
                byId = Category.fromCursor(c);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return byId;
    }

    public Category[] root() {
        Category[] categories = null;
        Cursor c = null;
        try {
            // Asks for the children of id 0, the value that parent treats as having no parent.
            c = getContentResolver().query(Contract.Category.contentUri, null, "SELECT SUB BY ID", new String[]{"0"}, null);
            if (c != null) {
                // The array is sized from the row count and filled in cursor order. An empty
                // cursor gives a zero-length array, while a null cursor or any exception gives
                // null.
                categories = new Category[c.getCount()];
                int i = 0;
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    categories[i] = Category.fromCursor(c);
                    i++;
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            categories = null;
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return categories;
    }


    public Category topByHref(String href) {
        Category byHref = null;
        Cursor c = null;
        try {
            // Same shape as byHref, but with the top-level-by-href query that also covers personal
            // categories.
            c = getContentResolver().query(Contract.Category.contentUri, null, "SELECT TOP BY HREF INC PERSONALS", new String[]{href}, null);
            if (c != null && c.getCount() > 0) {
                byHref = Category.fromCursor(c);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return byHref;
    }
}
