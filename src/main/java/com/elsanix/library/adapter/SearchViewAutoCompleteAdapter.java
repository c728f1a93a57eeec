/*
 * Supplies search suggestions to an autocomplete field by querying a URL and showing the returned
 * strings. getFilter hands back a Filter whose performFiltering builds a request from the template
 * set by setUrl, the typed text and the category set by setCatHref, then fetches and parses it
 * through searchByUrl. publishResults then swaps the parsed list into items and notifies
 * observers, and getView renders each string. setUrl must be called before filtering, or every
 * query yields an empty list.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.List;

public final class SearchViewAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final String TAG = SearchViewAutoCompleteAdapter.class.getSimpleName();
    /**
     * Replaced as a whole by publishResults, never edited in place; the null checks in getCount
     * and getItem guard against that field being null.
     */
    private List<String> items = new ArrayList<String>();
    /**
     * Format template with four string slots filled in order: scheme, host, encoded query and
     * category href.
     */
    private String url;
    private String catHref;
    private Context context;

    public SearchViewAutoCompleteAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public String getItem(int i) {
        // An index at or past the end yields null rather than throwing, so a stale position after
        // a swap shows empty text.
        return items != null && i < items.size() ? items.get(i) : null;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses the ViewHolder kept in the view's tag, or creates and attaches one for a recycled
     * view without it. If no view can be inflated, the holder stays null and nothing is bound.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            final Context context = getContext();
            if (context != null) {
                final LayoutInflater layoutInflater = LayoutInflater.from(context);
                if (layoutInflater != null) {
                    view = layoutInflater.inflate(R.layout.view_search_autocomplete_item, viewGroup, false);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = null;
                }
            } else {
                holder = null;
            }
        } else {
            Object tag = view.getTag();
            if (tag instanceof ViewHolder) {
                holder = (ViewHolder) tag;
            } else {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
        }
        if (holder != null) {
            // Both text views show the same suggestion string.
            holder.text1.setText(getItem(i));
            holder.text2.setText(getItem(i));
        }
        return view;
    }

    private List<String> searchByUrl(String str) {
        List<String> items = new ArrayList<>();
        try {
            // Uri.encode keeps typed text from breaking the URL, so a query of "red bike" is
            // inserted as "red%20bike". A null template makes String.format throw, which the catch
            // below turns into an empty list.
            String url = String.format(getUrl(), "https", "losangeles.craigslist.org", Uri.encode(str), catHref);
            String result = getApiClient().raw(url);
            // Parsed as a raw List, so the elements are whatever Gson makes of the JSON array; a
            // JSON array of strings gives strings.
            List<String> ret = GsonHelper.getInstance().fromJson(result, List.class);
            if (ret != null) {
                items.addAll(ret);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        return items;
    }

    /**
     * Protected so a subclass can supply another client.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    public Filter getFilter() {
        return new Filter() {

            // Filter runs this off the main thread, which is why the blocking network call in
            // searchByUrl is made here. A null constraint returns results with count 0.
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (charSequence != null) {
                    List<String> items = searchByUrl(charSequence.toString());
                    filterResults.values = items;
                    filterResults.count = items.size();
                }
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // With no results the old items stay in place, but observers are told the data set
                // is invalid.
                if (filterResults != null && filterResults.count > 0) {
                    items = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Fills the last slot of the URL template on the next filter run.
     */
    public void setCatHref(String catHref) {
        this.catHref = catHref;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private static final class ViewHolder {
        public TextView text1;
        public TextView text2;

        public ViewHolder(View view) {
            this.text1 = (TextView) view.findViewById(R.id.text1);
            this.text2 = (TextView) view.findViewById(R.id.text2);
        }
    }

}
