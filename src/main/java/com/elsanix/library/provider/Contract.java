package com.elsanix.library.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class Contract {

    private static final String TAG = "Contract";

    // Database 

    public static final String DATABASE_NAME = "craigslist.db";
    /**
     * Schema version for the main database file. The second file has its own name and version pair
     * below, so each file's version can change independently.
     */
    public static final int DATABASE_VERSION = 31;

    /**
     * Has a single constant, so DB_SOURCE below cannot take any other value.
     */
    public enum DbSource {
        ROOM
    }
    /**
     * Name and version of a second database file, kept apart from DATABASE_NAME and
     * DATABASE_VERSION.
     */
    public static final String DATABASE_BACKPAGE_NAME = "backpage.db";
    public static final int DATABASE_BACKPAGE_VERSION = 10;


    /**
     * Fixed to the enum's only constant, so any check against it sees ROOM.
     */
    public static final DbSource DB_SOURCE = DbSource.ROOM;

    /**
     * Like every nested class here, it is abstract and holds only static members, so it is never
     * instantiated. Implementing BaseColumns supplies _ID, whose value is "_id".
     */
    public static abstract class Agent implements BaseColumns {

        public static final String TABLE_NAME = "agents";

        public static final String COLUMN_CATEGORY_ABBR = "category_abbr";

        public static final String COLUMN_CREATED = "created";

        public static final String COLUMN_UPDATED = "updated";

        public static final String COLUMN_DISPLAY_NAME = "display_name";

        public static final String COLUMN_ENABLED = "enabled";

        public static final String COLUMN_SMART_NOTIFICATION = "is_smart_notification";

        public static final String COLUMN_FREQ = "freq";

        public static final String COLUMN_SERVER_ID = "server_id";

        public static final String COLUMN_LAST_FOUND_COUNT = "last_found_count";

        public static final String COLUMN_PARAMS = "params";

        /**
         * Lists all eleven names, with _ID first. When passed as a query projection, cursor column
         * indexes follow this order, so inserting a name shifts the index of every name after it.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_CATEGORY_ABBR,
                COLUMN_CREATED,
                COLUMN_UPDATED,
                COLUMN_DISPLAY_NAME,
                COLUMN_ENABLED,
                COLUMN_SMART_NOTIFICATION,
                COLUMN_FREQ,
                COLUMN_SERVER_ID,
                COLUMN_LAST_FOUND_COUNT,
                COLUMN_PARAMS
        };
    }

    /**
     * Names for the reply_templates table: an id, a timestamp, a name and a body.
     */
    public static abstract class ReplyTemplate implements BaseColumns {

        public static final String TABLE_NAME = "reply_templates";

        public static final String COLUMN_TIMESTAMP = "timestamp";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_TEMPLATE_BODY = "template_body";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_TEMPLATE_BODY
        };

        /**
         * Expands to "name DESC, timestamp DESC". Templates sort by name in descending order, and
         * two templates with the same name put the larger timestamp first.
         */
        public static final String ORDER_BY_NAME_AND_TIMESTAMP_DESC =
                COLUMN_NAME + " DESC, " + COLUMN_TIMESTAMP + " DESC";

        /**
         * The bare column name "_id" used as a selection rather than a comparison, so it takes no
         * selection arguments.
         */
        public static final String SELECT_WITHOUT_HEADERS = _ID;

        /**
         * A null selection, which a content resolver query treats as having no WHERE clause, so
         * every row matches.
         */
        public static final String SELECT_WITH_HEADERS = null;

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.ReplyTemplatesContentProvider";

        public static final String CONTENT_URI_PATH = "reply_template";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class SavedSearch implements BaseColumns {

        public static final String TABLE_NAME = "saved_searches";

        public static final String COLUMN_TIMESTAMP = "timestamp";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_QUERY = "query";

        public static final String COLUMN_HREF = "href";

        public static final String COLUMN_BADGE_VALUE = "badge_value";

        public static final String COLUMN_AGENT_ID = "agent_id";

        public static final String COLUMN_CATEGORY_NAME = "category_name";

        public static final String COLUMN_OBJECT = "object";

        /**
         * Omits COLUMN_CATEGORY_NAME. ALL_COLUMNS below is the same list with category_name
         * inserted before object, so pick whichever array matches the columns the caller reads by
         * index.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF,
                COLUMN_BADGE_VALUE,
                COLUMN_AGENT_ID,
                COLUMN_OBJECT
        };

        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF,
                COLUMN_BADGE_VALUE,
                COLUMN_AGENT_ID,
                COLUMN_CATEGORY_NAME,
                COLUMN_OBJECT
        };

        /**
         * Four names without _ID, in timestamp, name, query, href order. It leaves out the badge,
         * agent id, category and object columns that the two lists above carry.
         */
        public static final String[] CL_BP_COLUMNS = {
                COLUMN_TIMESTAMP,
                COLUMN_NAME,
                COLUMN_QUERY,
                COLUMN_HREF
        };

        /**
         * Expands to "href DESC, timestamp DESC", so rows group by href and, within one href, the
         * larger timestamp comes first.
         */
        public static final String ORDER_BY_HREF_AND_TIMESTAMP_DESC =
                COLUMN_HREF + " DESC, " + COLUMN_TIMESTAMP + " DESC";

        public static final String SELECT_WITHOUT_HEADERS = _ID;

        /**
         * A null selection, so a query using it returns all rows.
         */
        public static final String SELECT_WITH_HEADERS = null;

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.SavedSearchesContentProvider";

        public static final String CONTENT_URI_PATH = "saved_search";

        public static final String CONTENT_URI_PATH_INC_PPP = "saved_search_inc_ppp";

        public static final String CONTENT_URI_PATH_PROJECTION = "saved_search_projection";

        /**
         * All three URIs here share one authority and differ only in their last path segment. That
         * segment is the only thing telling them apart, so the three path strings must stay
         * distinct.
         */
        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        public static final Uri contentUriIncPPP =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH_INC_PPP).build();

        public static final Uri contentUriProjections =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH_PROJECTION).build();
    }

    /**
     * Its TABLE_NAME and column names are the same strings as FavoriteLocation's, so SQL built
     * from either class names the same table and columns; only the authority and path differ.
     */
    public static abstract class PostLocation implements BaseColumns {

        public static final String TABLE_NAME = "favorite_locations";

        public static final String COLUMN_LINK = "link";

        public static final String COLUMN_MARKED = "marked";

        public static final String COLUMN_TYPE = "type";

        public static final String COLUMN_AREA_TYPE = "area_type";

        public static final String COLUMN_LOC_INDEX = "loc_index";

        public static final String COLUMN_OBJECT = "object";

        /**
         * Six names, without COLUMN_TYPE.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        /**
         * Same as COLUMNS with COLUMN_TYPE inserted after area_type, giving seven names. Link,
         * marked and object each sit one position later here than in COLUMNS.
         */
        public static final String[] EX_COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        /**
         * One placeholder; the marked value is the single selection argument.
         */
        public static final String SELECT_FAVORITE_LOCATIONS = COLUMN_MARKED + " = ?";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.PostLocationsContentProvider";

        public static final String CONTENT_URI_PATH = "post_location";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class FavoriteLocation implements BaseColumns {

        public static final String TABLE_NAME = "favorite_locations";

        public static final String COLUMN_LINK = "link";

        public static final String COLUMN_MARKED = "marked";

        public static final String COLUMN_TYPE = "type";

        public static final String COLUMN_AREA_TYPE = "area_type";

        public static final String COLUMN_LOC_INDEX = "loc_index";

        public static final String COLUMN_OBJECT = "object";

        /**
         * Six names, without COLUMN_TYPE. EX_COLUMNS adds it after area_type, which shifts the
         * later positions by one.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        public static final String[] EX_COLUMNS = {
                _ID,
                COLUMN_LOC_INDEX,
                COLUMN_AREA_TYPE,
                COLUMN_TYPE,
                COLUMN_LINK,
                COLUMN_MARKED,
                COLUMN_OBJECT
        };

        /**
         * Takes one argument, the marked value.
         */
        public static final String SELECT_FAVORITE_LOCATIONS = COLUMN_MARKED + " = ?";

        /**
         * A null selection, so a query using it returns every row in the table.
         */
        public static final String SELECT_ALL_FAVORITE_LOCATIONS = null;

        /**
         * Matches rows whose area_type differs from the single argument.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_WITHOUT_AREA =
                COLUMN_AREA_TYPE + " != ?";

        /**
         * Two placeholders bound in order: first the area_type to exclude, then the link to match.
         * For example, arguments {a, l} select rows where area_type != a and link = l.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_WITHOUT_AREA_WITH_LINK =
                COLUMN_AREA_TYPE + " != ? AND " + COLUMN_LINK + " = ?";

        /**
         * Two arguments bound in order: the area_type value first, then the marked value.
         */
        public static final String SELECT_FAVORITE_LOCATIONS_WITH_AREA =
                COLUMN_AREA_TYPE + " = ? AND " + COLUMN_MARKED + " = ?";

        public static final String SELECT_FAVORITE_LOCATIONS_ACTUAL = COLUMN_MARKED + " = ? +actual";

        /**
         * Written with a literal LINK rather than built from COLUMN_LINK, so renaming that
         * constant does not change this clause or the one below.
         */
        public static final String SELECT_FAVORITE_LOCATION_BY_LINK =
                "LINK = ?";
        public static final String SELECT_FAVORITE_LOCATION_WITHOUT_LINK =
                "LINK != ?";


        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.FavoriteLocationsContentProvider";

        public static final String CONTENT_URI_PATH = "favorite_location";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        public static final String FAST_CONTENT_URI_PATH = "favorite_location_fast";

        /**
         * Second URI under the same authority; only the favorite_location_fast segment separates
         * it from contentUri.
         */
        public static final Uri fastContentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(FAST_CONTENT_URI_PATH).build();
    }

    /**
     * Has no TABLE_NAME. Its SELECT_* strings are not SQL with ? placeholders; each is a template
     * holding one %s to be filled in by format substitution.
     */
    public static abstract class Location implements BaseColumns {

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_TYPE = "type";

        public static final String COLUMN_LINK = "link";

        public static final String COLUMN_OBJECT = "object";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_NAME,
                COLUMN_TYPE,
                COLUMN_LINK,
                COLUMN_OBJECT
        };

        /**
         * For example, formatting with "x" gives "SELECT AREAS WHERE NAME = x". The value is
         * placed into the text itself, so no selection arguments are bound.
         */
        public static final String SELECT_LOCATIONS_BY_NAME =
                "SELECT AREAS WHERE NAME = %s";

        public static final String SELECT_LOCATION_BY_ID =
                "SELECT AREA WHERE ID = %s";

        public static final String SELECT_SUBLOCATIONS =
                "SELECT SUBAREAS WHERE ID = %s";

        public static final String SELECT_SUBLOCATIONS_BY_LINK =
                "SELECT SUBAREAS WHERE LINK = %s";

        /**
         * Differs from SELECT_LOCATION_ARRAY_BY_COORDINATES only by AREA versus AREAS. Code that
         * tells the two apart must compare the whole string.
         */
        public static final String SELECT_LOCATION_BY_COORDINATES =
                "SELECT AREA WHERE COORDINATES = %s";

        public static final String SELECT_LOCATION_BY_LINK =
                "SELECT AREA WHERE LINK = %s";

        public static final String SELECT_LOCATION_ARRAY_BY_COORDINATES =
                "SELECT AREAS WHERE COORDINATES = %s";


        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.LocationsContentProvider";

        public static final String CONTENT_URI_PATH = "location";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class FavoriteAd implements BaseColumns {

        public static final String TABLE_NAME = "favorite_ads";

        public static final String COLUMN_POSTING_ID = "posting_id";

        public static final String COLUMN_TIMESTAMP = "timestamp";

        public static final String COLUMN_UPDATED_TIMESTAMP = "updated_timestamp";

        public static final String COLUMN_OBJECT = "object";

        /**
         * Five names, _ID first, then posting id, the two timestamps and object.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_POSTING_ID,
                COLUMN_TIMESTAMP,
                COLUMN_UPDATED_TIMESTAMP,
                COLUMN_OBJECT
        };

        /**
         * The same four names as COLUMNS, in the same order, with _ID dropped.
         */
        public static final String[] COLUMNS_CL_BP = {
                COLUMN_POSTING_ID,
                COLUMN_TIMESTAMP,
                COLUMN_UPDATED_TIMESTAMP,
                COLUMN_OBJECT
        };

        /**
         * One argument, the posting id to match.
         */
        public static final String SELECT_FAVORITE_ADS_BY_POSTING_ID =
                COLUMN_POSTING_ID + " = ?";

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.FavoriteAdsContentProvider";

        public static final String CONTENT_URI_PATH = "favorite_ad";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class KnownAd implements BaseColumns {

        public static final String TABLE_NAME = "known_ads";

        public static final String COLUMN_POSTING_ID = "posting_id";

        public static final String COLUMN_TIMESTAMP = "timestamp";

        /**
         * Lists only _id and posting_id. Reads through this array do not return the timestamp that
         * DELETE_OLD_ITEMS compares.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_POSTING_ID
        };

        /**
         * Expands to "timestamp < ?". The comparison is strict, so a row whose timestamp equals
         * the argument is kept.
         */
        public static final String DELETE_OLD_ITEMS =
                COLUMN_TIMESTAMP + " < ?";

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.KnownAdsContentProvider";

        public static final String CONTENT_URI_PATH = "know_ad_item";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class ReadAd implements BaseColumns {

        public static final String TABLE_NAME = "read_ads";

        public static final String COLUMN_READ = "read";

        /**
         * Two names only, _id and read.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_READ
        };

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.ReadAdsContentProvider";

        public static final String CONTENT_URI_PATH = "read_ad_item";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    /**
     * Defines neither TABLE_NAME nor COLUMNS. Its SELECT_* values are fixed tokens with no
     * placeholder, unlike the %s templates in Location.
     */
    public static abstract class Category implements BaseColumns {

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_OBJECT = "object";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.CategoriesContentProvider";

        public static final String CONTENT_URI_PATH = "category";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        public static final String SELECT_TOP_CATEGORY_BY_HREF = "SELECT TOP BY HREF";

        public static final String SELECT_TOP_CATEGORY_BY_HREF_INC_PERSONALS = "SELECT TOP BY HREF INC PERSONALS";

        /**
         * Unlike its siblings, this token uses underscores instead of spaces. Code that matches
         * tokens must compare against the constants rather than retyped text.
         */
        public static final String SELECT_CATEGORY_BY_NAME = "SELECT_CATEGORY_BY_NAME";

        public static final String SELECT_CATEGORY_BY_ID = "SELECT BY ID";

        public static final String SELECT_CATEGORY_BY_ID_INC_PERSONALS = "SELECT BY ID INC PERSONALS";

        public static final String SELECT_CATEGORY_BY_HREF = "SELECT BY HREF";

        public static final String SELECT_SUB_CATEGORIES_BY_ID = "SELECT SUB BY ID";

        public static final String SELECT_IS_PERSONAL_CATEGORY = "SELECT IS PERSONAL";
    }

    public static abstract class ConfigValue implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.ConfigContentProvider";

        public static final String CONTENT_URI_PATH = "config_value";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * Two names; object is the only data column.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    public static abstract class DrawerItem implements BaseColumns {

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_OBJECT = "object";

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.DrawerContentProvider";

        public static final String CONTENT_URI_PATH = "drawer_item";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * Three names: _id, name and object.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_NAME,
                COLUMN_OBJECT
        };
    }

    public static abstract class Building implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.BuildingsContentProvider";

        public static final String CONTENT_URI_PATH = "building";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * Two names, _id and object, the same pair several classes here declare for themselves.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    public static abstract class SearchFilter implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.SearchFiltersContentProvider";

        public static final String CONTENT_URI_PATH = "search_filter";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * A %s template like those in Location, not a ? clause. For example, formatting with "h"
         * gives "SELECT FILTERS WHERE HREF = h".
         */
        public static final String SELECT_FILTER_BY_HREF =
                "SELECT FILTERS WHERE HREF = %s";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    public static abstract class MoPubRule implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.MoPubRulesContentProvider";

        public static final String CONTENT_URI_PATH = "mopub_rule";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * Two names, _id and object.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    /**
     * Pairs a posting URL with a location href. The constant names differ from the stored names:
     * COLUMN_POSTING_URL is "url" and COLUMN_LOCATION_HREF is "href".
     */
    public static abstract class PostingLocationsMappings implements BaseColumns {

        public static final String TABLE_NAME = "posting_locations_mappings";

        public static final String COLUMN_POSTING_URL = "url";

        public static final String COLUMN_LOCATION_HREF = "href";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_POSTING_URL,
                COLUMN_LOCATION_HREF
        };

        /**
         * Expands to "url = ?"; the posting URL is its one argument.
         */
        public static final String WHERE_POSTING_URL =
                COLUMN_POSTING_URL + " = ?";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.PostingLocationsMappingsContentProvider";

        public static final String CONTENT_URI_PATH = "mapping";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class UrlPatterns implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.UrlPatternsContentProvider";

        public static final String CONTENT_URI_PATH = "urlpatterns";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        /**
         * Two names, _id and object.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    public static abstract class Ad implements BaseColumns {

        public static final String TABLE_NAME = "ads";

        public static final String COLUMN_AD_ID = "ad_id";

        public static final String COLUMN_PLACE = "place";

        public static final String COLUMN_DATE = "date";

        public static final String COLUMN_TIMESTAMP = "timestamp";

        public static final String COLUMN_PAGE_NAME = "page_name";

        public static final String COLUMN_OBJECT = "object";

        public static final String COLUMN_GROUP_TIMESTAMP = "gr_timestamp";

        public static final String COLUMN_TITLE = "title";

        public static final String COLUMN_UNIQUE_FILTER_KEY = "unique_filter_key";

        public static final String COLUMN_TOP_CAT_HREF = "top_cat_href";

        public static final String COLUMN_LINK = "link";

        public static final String COLUMN_IS_NEAR_BY = "is_near_by";

        public static final String COLUMN_USER_ID = "user_id";

        /**
         * Ten names. COLUMN_AD_ID, COLUMN_UNIQUE_FILTER_KEY, COLUMN_TOP_CAT_HREF and
         * COLUMN_USER_ID are declared but not listed, so a query using this array as its
         * projection does not return them.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_LINK,
                COLUMN_PLACE,
                COLUMN_DATE,
                COLUMN_TIMESTAMP,
                COLUMN_PAGE_NAME,
                COLUMN_OBJECT,
                COLUMN_TITLE,
                COLUMN_GROUP_TIMESTAMP,
                COLUMN_IS_NEAR_BY
        };

        /**
         * Expands to "ads.title = ? AND ads.page_name = ?", taking the title first and the page
         * name second. Qualifying with the table name keeps the clause unambiguous if the query
         * joins another table with a title or page_name column.
         */
        public static final String SELECT_BY_TITLE_INC_PAGE_NAME =
                TABLE_NAME + "." + COLUMN_TITLE + " = ?" + " AND " +
                        TABLE_NAME + "." + COLUMN_PAGE_NAME + " = ?";

        // Content provider.

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.AdsContentProvider";

        public static final String CONTENT_URI_PATH = "ad";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();

        public static Uri contentUriWithPath(String contentUriPath) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(contentUriPath).build();
        }
    }

    /**
     * Base for the four account classes below, which inherit COLUMN_OBJECT and COLUMNS and add
     * only an authority, a path and a URI. Static fields are inherited, not copied, so
     * ManageAccountItem.COLUMNS refers to this same array.
     */
    public static abstract class UniversalItem implements BaseColumns {

        public static final String COLUMN_OBJECT = "object";

        public static final String[] COLUMNS = {
                _ID,
                COLUMN_OBJECT
        };
    }

    public static abstract class ManageAccountItem extends UniversalItem {
        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.ManageAccountContentProvider";

        public static final String CONTENT_URI_PATH = "manage_account_item";

        public static final Uri contentUri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class AddAccountItem extends UniversalItem {
        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.AddAccountContentProvider";

        public static final String CONTENT_URI_PATH = "add_account_item";

        public static final Uri contentUri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class AccountItem extends UniversalItem {
        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.AccountsContentProvider";

        public static final String CONTENT_URI_PATH = "my_accounts_item";

        public static final Uri contentUri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    public static abstract class ManageAccountSettingsItem extends UniversalItem {
        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.ManageAccountSettingsContentProvider";

        public static final String CONTENT_URI_PATH = "manage_account_settings_item";

        public static final Uri contentUri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }

    /**
     * The column values and the path match the names the platform's SearchManager uses for search
     * suggestions. They are suggest_text_1 and its siblings, and search_suggest_query as the path.
     * The names are private, so callers reach them only through COLUMNS, in its order.
     */
    public static abstract class AutoCompleteLocation implements BaseColumns {

        private static final String COLUMN_SUGGEST_TEXT_1 = "suggest_text_1";

        private static final String COLUMN_SUGGEST_TEXT_2 = "suggest_text_2";

        private static final String COLUMN_SUGGEST_ICON_1 = "suggest_icon_1";

        private static final String COLUMN_SUGGEST_ICON_2 = "suggest_icon_2";

        private static final String COLUMN_SUGGEST_DATA = "suggest_intent_data";
        
        private static final String COLUMN_SUGGEST_DATA_ID = "suggest_intent_data_id";

        /**
         * Seven names, _ID first. A cursor built with this array has its columns in exactly this
         * order.
         */
        public static final String[] COLUMNS = {
                _ID,
                COLUMN_SUGGEST_TEXT_1,
                COLUMN_SUGGEST_TEXT_2,
                COLUMN_SUGGEST_ICON_1,
                COLUMN_SUGGEST_ICON_2,
                COLUMN_SUGGEST_DATA,
                COLUMN_SUGGEST_DATA_ID
        };

        public static final int MODE = 1;

        public static final String AUTHORITY =
                "com.brisatia.googleplay.craig.freever.provider.SuggestionsContentProvider";

        public static final String CONTENT_URI_PATH = "search_suggest_query";

        public static final Uri contentUri =
                new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(CONTENT_URI_PATH).build();
    }
}
