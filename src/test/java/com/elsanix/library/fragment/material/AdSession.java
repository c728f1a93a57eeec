package com.elsanix.library.fragment.material;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.Search;

/**
 * An ad's page opened as a user opens it: the main screen against the site stand-in (BrowseSession), one favourite
 * area, a category's ads list, and a tap on the row of the ad with the title; the ads pager shows the ad's page.
 */
public final class AdSession implements AutoCloseable {
    public final BrowseSession session;
    public final MaterialAdsFragment pager;

    public AdSession(String area, String category, String title) throws Exception {
        session = new BrowseSession();
        session.favoriteAreas("http://127.0.0.1/" + area);
        MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
        session.await("a category tab", () -> categoryTab(tabs) != null);
        Search search = new Search();
        search.setHref(category);
        categoryTab(tabs).showAdsPage(search);
        MaterialBaseAdsFragment ads = session.awaitPage(MaterialBaseAdsFragment.class);
        session.await("the row of " + title, () -> row(ads, title) != null);
        row(ads, title).itemView.performClick();
        pager = session.awaitPage(MaterialAdsFragment.class);
    }

    /** The ad's page that the pager shows, once its view is made. */
    public MaterialAdFragment page() {
        session.await("the ad's page", () -> shownAd() != null);
        return shownAd();
    }

    private MaterialAdFragment shownAd() {
        for (Fragment child : pager.getChildFragmentManager().getFragments()) {
            if (child instanceof MaterialAdFragment && child.getView() != null && child.getUserVisibleHint()) {
                return (MaterialAdFragment) child;
            }
        }
        return null;
    }

    /** The list's row that shows the title (the list capitalizes each word), bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder row(MaterialBaseAdsFragment ads, String title) {
        RecyclerView list = ads.getRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            for (String text : BrowseSession.texts(holder.itemView)) {
                if (text.equalsIgnoreCase(title)) {
                    return holder;
                }
            }
        }
        return null;
    }

    private static MaterialBaseCategoriesFragment categoryTab(MaterialCategoriesFragment tabs) {
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof MaterialBaseCategoriesFragment && tab.getView() != null) {
                return (MaterialBaseCategoriesFragment) tab;
            }
        }
        return null;
    }

    @Override
    public void close() {
        session.close();
    }
}
