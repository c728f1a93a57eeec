/*
 * Turns a search href into a map of request parameters. It looks up the category for the href,
 * loads that category's search fields, converts them to an "&"-joined query string with
 * SearchFieldsQueryConverter, and splits the result into name/value pairs. It returns null when
 * the href is empty, there is no application instance, no category or fields are found, or the
 * query holds only the plain text-query pair.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.provider.Contract;

import java.util.HashMap;

public class SearchParamsHelper {

    /**
     * static synchronized locks on the class, so only one lookup runs at a time across all
     * callers.
     */
    public synchronized static HashMap<String, String> params(String searchHref) {
        Cursor cursor = null;

        Context context = CraigslistApplication_.getInstance();
        if (!TextUtils.isEmpty(searchHref) && context != null) {
            try {
                cursor = context.getContentResolver().query(Contract.Category.contentUri, null, "SELECT TOP BY HREF", new String[]{searchHref}, null);
                Category category = Category.fromCursor(cursor);

                // The category cursor is closed here because the variable is reused for the filter
                // query; the finally block only closes whatever the variable holds last.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                cursor = null;

                if (category != null) {
                    cursor = context.getContentResolver().query(Contract.SearchFilter.contentUri, null, "SELECT FILTERS WHERE HREF = %s", new String[]{category.getHref()}, null);
                    SearchFields searchFields = SearchFields.fromCursor(cursor, true);
                    if (searchFields != null) {


                        SearchField queryField = SearchFieldFinder.find(searchFields.getFields(), SearchField.QUERY);

                        String queryFieldValue = null;

                        if (queryField != null) {
                            queryFieldValue = queryField.getName();
                        }

                        String query = SearchFieldsQueryConverter.convert(searchFields.getFields());

                        String[] queryArray = query != null ? query.split("&") : null;

                        // Parses when there are two or more pairs, or exactly one non-empty pair
                        // that does not start with the query field's name. For example,
                        // "query=bike&min_price=10" is parsed, while a lone "query=bike" (query
                        // field named "query") returns null.
                        if ((queryArray != null && queryArray.length > 1) ||
                                ((!TextUtils.isEmpty(queryFieldValue)
                                        && (queryArray != null && queryArray.length == 1 && !TextUtils.isEmpty(queryArray[0])) && (!queryArray[0].startsWith(queryFieldValue))))
                                ) {


                            HashMap<String, String> params = new HashMap<>();

                            for (String param : queryArray) {
                                // Pairs without "=" are skipped. "a=" splits to one element and is
                                // skipped too. "a=b=c" stores a→b and drops "c". A repeated name
                                // keeps its last value.
                                if (param.contains("=")) {
                                    String[] split = param.split("=");

                                    if (split.length > 1) {
                                        params.put(split[0], split[1]);
                                    }
                                }
                            }

                            return params;
                        }

                    }
                }

            } catch (Exception e) {
                throw e;
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return null;
    }

}
