/*
 * Holds the load-more links for one href and carries them across instance-state saves.
 * swapLoadMoreUrls replaces the stored links only when the old href it receives equals the stored
 * href. The new items first pass through ArrayHelper.optimizeArray with a BubbleLinkComparator.
 * The save and restore methods write and read the links under the same key, but href itself is
 * never written to the bundle.
 */
package com.elsanix.library.receivers;

import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinksArray;
import com.elsanix.library.model.extra.BubbleLinkComparator;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_ads_load_more_links_keeper)
public final class LoadMoreLinksKeeper {
	/**
	 * Bundle key shared by onSaveInstanceState and onRestoreInstanceState, so both must use the
	 * same value.
	 */
	public static final String EXTRA_LOAD_MORE_LINKS = "EXTRA_LOAD_MORE_LINKS";
	private static final String TAG = LoadMoreLinksKeeper.class.getSimpleName();
	private String href;
	private Link[] links;

	public String getHref() {
		return href;
	}

	public Link[] getLinks() {
		return links;
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (VelvetroApplication.DEBUG) {
			Logger.d("LoadMoreLinksKeeper/LinksHelper", "onRestoreInstanceState(" + savedInstanceState + ")");
		}
		// A null bundle leaves the current links untouched instead of clearing them.
		if (savedInstanceState != null) {
			setLinks(LinksHelper.readLinksFromBundle(EXTRA_LOAD_MORE_LINKS, savedInstanceState));
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (VelvetroApplication.DEBUG) {
			Logger.d("LoadMoreLinksKeeper/LinksHelper", "onSaveInstanceState(" + outState + ")");
		}
		LinksHelper.writeLinksToBundle(EXTRA_LOAD_MORE_LINKS, getLinks(), outState);
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setLinks(Link[] links) {
		this.links = links;
	}

	public void swapLoadMoreUrls(Object owner, String oldHref, LinksArray links) {
		if (TextUtils.equals(getHref(), oldHref)) {
			// A null stored href matches a null oldHref, since TextUtils.equals treats two nulls
			// as equal.
			this.links = ArrayHelper.optimizeArray((Link[]) links.getItems(), Link.class, new BubbleLinkComparator());
		}
	}
}
