/*
 * Serves a read-only category tree through the provider's query method. The selection string picks
 * a lookup, this thread's repository answers it, and each category found becomes a row holding its
 * id, name and parcel bytes. Repositories are cached per thread name in a map guarded by
 * categoriesRepositoryLock, and all of them are cleared when a file whose name contains
 * categories_tree is written, moved in or deleted. Sub-category listings also get a header row
 * each time the first letter of the names changes; HeadersInfo carries that running state across
 * the rows of one query.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.db.BaseCategoriesRepository;
import com.elsanix.library.db.CategoriesRepository;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.AllOfCategory;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.HeaderCategory;
import com.elsanix.library.model.IsPersonalCategory;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class CategoriesContentProvider extends ContentProvider {

    private static final String TAG = CategoriesContentProvider.class.getSimpleName();

    /**
     * Row layout of every cursor built here: _id holds the category id as a string, name the
     * display name, and object the byte array from Parcel.marshall of the category.
     */
    private static final String[] COLUMNS = new String[]{
            "_id",
            "name",
            "object"
    };

    private static final int CONTENT_CATEGORY = 0;

    /**
     * Matches any authority with the path "category" to CONTENT_CATEGORY; any other URI gets
     * NO_MATCH and the query returns an empty cursor.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Guards categoriesRepositoryInstances. getCategoriesRepository and clearCache are the only
     * methods that read or write the map.
     */
    private final Object categoriesRepositoryLock;

    /**
     * (key, value) = ("thread name", instance of CategoriesRepository)
     */
    private HashMap<String, BaseCategoriesRepository> categoriesRepositoryInstances;

    static {
        sURLMatcher.addURI("*", "category", CONTENT_CATEGORY);
    }

    /**
     * Gives the content resolver used for notification URIs; it must be set before query runs,
     * since each path that returns a cursor calls base.getContentResolver().
     */
    protected ContentProviderBase base;

    /**
     * Supplies the database passed to CategoriesRepository.Companion.build when a thread first
     * needs a repository.
     */
    protected ContentSourceConfig contentSourceConfig;

    public CategoriesContentProvider() {
        super();
        categoriesRepositoryLock = new Object();
        categoriesRepositoryInstances = new HashMap<>();
    }

    /**
     * Registers the href alias for the best-of category before super.attachInfo, which is where
     * the platform calls onCreate, so the mapping is in place before any query can arrive.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        BaseCategoriesRepository.Companion.mapHrefTo("about/best/all", context.getString(R.string.common_best_of_href));
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Clears the cache of every thread's categories repository
     */
    public synchronized void clearCache(Object sender, Runnable callback) {
        // Takes the provider monitor and then the map lock, so clearing cannot interleave with
        // getCategoriesRepository adding an instance.
        synchronized (categoriesRepositoryLock) {
            for (BaseCategoriesRepository categoriesRepository : categoriesRepositoryInstances.values()) {
                categoriesRepository.clearCache();
            }
        }
    }

    /**
     * Only file names containing categories_tree count. A write-close or move-in clears every
     * repository cache and notifies observers of Contract.Category.contentUri, so cursors
     * registered on it can reload; a delete only clears the caches. Other events, or a null name,
     * do nothing.
     */
    public void onFileObserverEvent(Object sender, Integer event, String path, String observedFileName) {
        if (observedFileName != null && observedFileName.contains("categories_tree")) {
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("DataMapsFileObserver", path + " has changed");
                    }
                    clearCache(this, null);
                    LocalLoaderManager.notifyContentResolver(Contract.Category.contentUri, null);
                    break;
                case FileObserver.DELETE:
                    clearCache(this, null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // Used only in the log line; the repository is looked up by the same thread name inside
        // getCategoriesRepository.
        String threadName = Thread.currentThread().getName();
        BaseCategoriesRepository categoriesRepository = getCategoriesRepository();
        Logger.d(TAG, "Read from CategoriesRepository (Thread name: " + threadName + ")");

        HeadersInfo headersInfo = new HeadersInfo();
        MatrixCursor cursor = new MatrixCursor(COLUMNS);

        // The finally block closes the repository on every exit from the try, including each early
        // return, while the instance stays cached in the map for this thread.
        try {
            if (sURLMatcher.match(uri) == CONTENT_CATEGORY) {

                // Selections are compared as exact, case-sensitive strings. When a selection has
                // no arguments, or matches none of these, control falls through to the end of the
                // branch and an empty cursor is returned.
                boolean isPersonalSelection = TextUtils.equals("SELECT IS PERSONAL", selection);
                boolean isBYHREFSelection = TextUtils.equals("SELECT BY HREF", selection);
                boolean isCATEGORY_BY_NAMESelection = TextUtils.equals("SELECT_CATEGORY_BY_NAME", selection);
                boolean isTOP_BYHREFSelection = TextUtils.equals("SELECT TOP BY HREF", selection);
                boolean isBYIDSelection = TextUtils.equals("SELECT BY ID", selection);
                boolean isBYIDIncPSelection = TextUtils.equals("SELECT BY ID INC PERSONALS", selection);

                // The plain and INC PERSONALS id selections take the same path. The first argument
                // is parsed to an int; an unknown id gives a null category, which joinItem
                // ignores, so the cursor comes back empty.
                if ((isBYIDSelection || isBYIDIncPSelection) && selectionArgs != null && selectionArgs.length > 0) {

                    int id = SimpleTypeParser.tryParseInt(selectionArgs[0]);
                    Category category = categoriesRepository.findCategoryById(id);
                    joinItem(cursor, category);

                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                }

                // Returns a single IsPersonalCategory(false) row whatever the argument holds, as
                // long as at least one argument is given.
                if (isPersonalSelection && selectionArgs != null && selectionArgs.length > 0) {

                    joinItem(cursor, new IsPersonalCategory(false));

                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                }

                if (isBYHREFSelection && selectionArgs != null && selectionArgs.length > 0) {

                    String href = selectionArgs[0];
                    // An empty href returns null rather than a cursor, while the name and top-href
                    // lookups below return an empty cursor in the same case.
                    if (TextUtils.isEmpty(href)) {
                        return null;
                    }

                    Category category = categoriesRepository.findCategoryByHref(href);

                    if (category != null) {
                        joinItem(cursor, category);
                    }

                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                }

                if (isCATEGORY_BY_NAMESelection && selectionArgs != null && selectionArgs.length > 0) {

                    String name = selectionArgs[0];
                    if (TextUtils.isEmpty(name)) {
                        cursor.setNotificationUri(base.getContentResolver(), uri);
                        return cursor;
                    }

                    // The name is split into a path, so "Jobs/Software" becomes ["Jobs",
                    // "Software"] for findCategoryByNames.
                    String[] names = name.split("/");
                    Category category = categoriesRepository.findCategoryByNames(names);

                    if (category != null) {
                        joinItem(cursor, category);
                    }

                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                }

                // Both top-href selections share a single findTopCategoryByHref lookup.
                boolean isINCPersonals = TextUtils.equals("SELECT TOP BY HREF INC PERSONALS", selection);

                if ((isTOP_BYHREFSelection || isINCPersonals) && selectionArgs != null && selectionArgs.length > 0) {

                    String href = selectionArgs[0];
                    if (TextUtils.isEmpty(href)) {
                        cursor.setNotificationUri(base.getContentResolver(), uri);
                        return cursor;
                    }

                    Category category = categoriesRepository.findTopCategoryByHref(href);

                    if (category != null) {
                        joinItem(cursor, category);
                    }

                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                }

                // Lists the direct children of the category with the given id; nothing is added
                // when the parent id is unknown or the repository returns no sub-category array.
                if ("SELECT SUB BY ID".equals(selection) && selectionArgs != null && selectionArgs.length > 0) {

                    int categoryId = SimpleTypeParser.tryParseInt(selectionArgs[0]);
                    Category category = categoriesRepository.findCategoryById(categoryId);

                    if (category != null) {
                        Category[] directSubCategories = categoriesRepository.findSubCategoriesFor(categoryId);

                        if (directSubCategories != null) {

                            String categoryHref = category.getHref();
                            // When the parent's href is an all-of category, an AllOfCategory
                            // wrapping the parent goes to index 0; for 3 children the array
                            // becomes 4 long, with the children at indexes 1 to 3.
                            if (!TextUtils.isEmpty(categoryHref) && BaseCategoriesRepository.Companion.isAllOfCategory(categoryHref)) {
                                // Add "All" category to the top of list
                                AllOfCategory allCategory = new AllOfCategory(category);
                                Category[] tempArray = new Category[directSubCategories.length + 1];
                                tempArray[0] = allCategory;
                                System.arraycopy(directSubCategories, 0, tempArray, 1, directSubCategories.length);
                                directSubCategories = tempArray;
                            }

                            // Categories that will be placed to the bottom of list
                            List<Category> categoriesForPending = new ArrayList<>();

                            // For a parent whose href is in PERSONALS_HREFS, each child gets a
                            // location exclusion list chosen by the content source that
                            // HidewayZoneHelper reports; for any other source the child is left
                            // unchanged.
                            boolean isPersonalsParent = StringArrayHelper.stringArrayHasItem(Constants.PERSONALS_HREFS, category.getHref());

                            for (Category subCategory : directSubCategories) {

                                if (isPersonalsParent) {
                                    ContentSource contentSource = HidewayZoneHelper.get();
                                    if (contentSource == ContentSource.CRAIGSLIST) {
                                        subCategory.setExceptLocationsContaining(Constants.CL_US_LOCATIONS_ARR);
                                    } else if (contentSource == ContentSource.BACKPAGE) {
                                        subCategory.setExceptLocationsContaining(Constants.BP_US_LOCATIONS_ARR);
                                    }
                                }

                                String name = subCategory.getName();
                                // Names starting with "[" are held back and added after all other
                                // children, so they form the last header sections.
                                boolean isAdultCategory = !TextUtils.isEmpty(name) && name.startsWith("[");

                                if (isAdultCategory) {
                                    categoriesForPending.add(subCategory);
                                } else {
                                    // Each child goes through addCategoryWithCheck with one shared
                                    // HeadersInfo, so header rows follow the order in which
                                    // children reach the cursor.
                                    addCategoryWithCheck(categoryId, cursor, subCategory, headersInfo);
                                }
                            }

                            addCategoriesWithCheck(categoryId, cursor, categoriesForPending, headersInfo);
                        }
                    }
                }


                cursor.setNotificationUri(base.getContentResolver(), uri);

                return cursor;
            }

        } finally {
            categoriesRepository.close();
        }

        // Reached only for URIs the matcher rejects, giving an empty cursor that still watches the
        // URI.
        cursor.setNotificationUri(base.getContentResolver(), uri);

        return cursor;
    }

    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Filters one child before it is written. A null is skipped; an only-for list keeps the
     * category only when the favorites check passes, and an except list drops it when the check
     * passes. When categoryId is 0 and the name is non-empty, the resource id is set to -1 first.
     */
    private void addCategoryWithCheck(int categoryId, MatrixCursor cursor, Category category,
            HeadersInfo headersInfo) {

        if (category == null) {
            return;
        }

        String name = category.getName();
        // Lowercasing does not change whether a string is empty, so this amounts to a
        // non-empty-name test.
        if (categoryId == 0 && !TextUtils.isEmpty(name != null ? name.toLowerCase() : name)) {
            category.setResId(-1);
        }

        if (category.getOnlyForLocationsContaining() != null) {
            boolean pass = hasFavoriteLocationFrom(category.getOnlyForLocationsContaining(),
                    new FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher() {

                        // Set once onMatchFound fires; validate ignores its argument and reports
                        // whether any match was seen.
                        boolean result;

                        @Override
                        public void onMatchFound() {
                            result = true;
                        }

                        @Override
                        public boolean validate(int value) {
                            return result;
                        }
                    });
            if (!pass)
                return;
        }

        if (category.getExceptLocationsContaining() != null) {
            boolean pass = hasFavoriteLocationFrom(category.getExceptLocationsContaining(),
                    new FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher() {

                        // Counts matches; validate passes only when the count equals the value it
                        // is given, so 2 matches against a value of 2 pass and the category is
                        // dropped.
                        private int matchesCount;

                        @Override
                        public void onMatchFound() {
                            matchesCount++;
                        }

                        @Override
                        public boolean validate(int value) {
                            return matchesCount == value;
                        }
                    });
            if (pass)
                return;
        }

        joinItem(cursor, category, headersInfo);
    }

    /**
     * Runs addCategoryWithCheck on each list entry in order; a null list adds nothing.
     */
    private void addCategoriesWithCheck(int categoryId, MatrixCursor cursor,
            List<Category> directSubCategories, HeadersInfo headersInfo) {

        if (directSubCategories != null) {
            for (Category category : directSubCategories) {
                addCategoryWithCheck(categoryId, cursor, category, headersInfo);
            }
        }
    }

    /**
     * Hands the location list and the matcher unchanged to the favorite-locations proxy from
     * ContentProvidersHelper.flocations().
     */
    private boolean hasFavoriteLocationFrom(String[] locations, FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher matcher) {

        return ContentProvidersHelper.flocations().hasFavoriteLocationFrom(locations, matcher);
    }

    /**
     * A header row takes the current row count as its id, so the id equals its position in the
     * cursor, and it records the section parity and the first position of the section it opens.
     */
    private void joinHeaderItem(MatrixCursor cursor, String letter, int sectionId, int position) {

        Category category = new HeaderCategory(letter);
        category.setSectionManager(sectionId);
        category.setSectionFirstPosition(position);
        category.setId(cursor.getCount());

        // The parcel is recycled right after marshall, because its bytes are already copied into
        // the array.
        Parcel p = Parcel.obtain();
        category.writeToParcel(p, 0);
        byte data[] = p.marshall();
        p.recycle();

        cursor.newRow()
                .add(Integer.toString(category.getId()))
                .add(category.getName())
                .add(data);
    }

    private void joinItem(MatrixCursor cursor, Category category) {
        joinItem(cursor, category, null);
    }

    private void joinItem(MatrixCursor cursor, Category category,
            HeadersInfo headersInfo) {

        if (cursor == null || category == null) {
            return;
        }

        // Any category with a non-empty href is written with personals set to false.
        String categoryHref = category.getHref();
        if (!TextUtils.isEmpty(categoryHref))
            category.setPersonals(false);

        // Header tracking runs only for sub-category listings; single lookups pass a null
        // headersInfo.
        if (headersInfo != null) {

            String name = category.getName();
            // Takes the first character of the name, or "" for an empty name; since lastHeader
            // starts as "", an empty-named category at the start gets no header.
            String firstLetter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1);

            if (!TextUtils.equals(headersInfo.lastHeader, firstLetter)) {

                // sectionManager starts at -1, so headers alternate 0, 1, 0 and so on. For
                // children Apps, Art and Books, header A is row 0 (section 0), Apps row 1, Art row
                // 2, header B row 3 (section 1) and Books row 4, with first positions 0, 0 and 3.
                headersInfo.sectionManager = (headersInfo.sectionManager + 1) % 2;

                int position = cursor.getCount();
                headersInfo.sectionFirstPosition = position;
                headersInfo.lastHeader = firstLetter;

                joinHeaderItem(cursor, firstLetter, headersInfo.sectionManager, position);
            }

            // Each item records the section it belongs to and the row of that section's header.
            category.setSectionManager(headersInfo.sectionManager);
            category.setSectionFirstPosition(headersInfo.sectionFirstPosition);
        }

        Parcel p = Parcel.obtain();
        category.writeToParcel(p, 0);
        byte data[] = p.marshall();

        cursor.newRow()
                .add(Integer.toString(category.getId()))
                .add(category.getName())
                .add(data);

        // Here the parcel is recycled after the row is added; the row holds the marshalled array,
        // not the parcel.
        p.recycle();
    }

    /**
     * Returns this thread's repository, building one from contentSourceConfig's database on first
     * use. Threads that share a name share an instance, and the lock stops two callers from
     * building the same entry at once.
     */
    private BaseCategoriesRepository getCategoriesRepository() {
        synchronized (categoriesRepositoryLock) {
            String threadName = Thread.currentThread().getName();
            BaseCategoriesRepository categoriesRepository = categoriesRepositoryInstances.get(threadName);
            if (categoriesRepository == null) {
                Logger.d(TAG, "Create instance of CategoriesRepository (Thread name: " + threadName +
                        ")");
                categoriesRepository = CategoriesRepository.Companion.build(contentSourceConfig.getDb());
                // cache it
                categoriesRepositoryInstances.put(threadName, categoriesRepository);
            }
            return categoriesRepository;
        }
    }

    /**
     * Running header state for one sub-category query: the last header letter, the current 0/1
     * section value, and the row where the current section's header sits.
     */
    private static class HeadersInfo {
        String lastHeader = "";
        int sectionManager = -1;
        int sectionFirstPosition = 0;
    }
}
