/*
 * Static helpers for Link values: percent-encoding argument values in place, reducing a URL to an
 * http site address without search and module path segments, and storing link arrays in a Bundle.
 * writeLinksToBundle and readLinksFromBundle share one layout: the count as an int under the key
 * and each link's marshalled bytes under key_0, key_1 and so on.
 */
package com.elsanix.library.common;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinkArgument;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.UrlHelper;

import java.util.ArrayList;
import java.util.List;

public final class LinksHelper {
	private static final String TAG = "LinksHelper";

	/**
	 * Encodes each non-null argument value with Uri.encode in place, then sets the query to the
	 * string form of the argument list; a null link is returned unchanged.
	 */
	public static Link encodeArgs(Link l) {
		if (null != l) {
			ArrayList<LinkArgument> list = l.getArgs();
			if (null != list) {
				for (LinkArgument arg : list) {
					final String v = arg.getValue();
					if (null != v) {
						arg.setValue(Uri.encode(v));
					}
				}
			}

			l.setQuery("" + list);
		}
		return l;
	}

	public static String getSite(final String url, final String module) {
		if (TextUtils.isEmpty(url))
			return url;

		final Link l = new Link(url);
		if (!(l.hasHost() && l.hasPath()))
			return "";

		final String host = l.getHost();
		final String path = l.getPath();
		if (!TextUtils.isEmpty(path)) {
			// String.replace removes every occurrence, not only a leading one: path /search/cars/x
			// with module cars becomes /cars/x, then /x, while /search/cars becomes empty, so only
			// scheme and host are passed.
			final String p = path.replace("/search", "").replace("/" + module, "");
			if (!TextUtils.isEmpty(p))
				return UrlHelper.buildUrl(new String[]{"http", host, p});
			else
				return UrlHelper.buildUrl(new String[]{"http", host});
		} else {
			return UrlHelper.buildUrl(new String[]{"http", host});
		}
	}

	public static Link[] readLinksFromBundle(final String key, final Bundle data) {
		if (TextUtils.isEmpty(key) || null == data || !data.containsKey(key))
			return null;

		final int count = data.getInt(key, 0);
		if (count > 0) {
			final List<Link> list = new ArrayList<Link>(count);
			for (int i = 0; i < count; i++) {
				// Entries that Link.fromBlob turns into null are dropped, so the array can be
				// shorter than count.
				final byte[] b = data.getByteArray(key + "_" + i);

				final Link link = Link.fromBlob(b);
				if (null != link) {
					list.add(link);
				}
			}
			return list.toArray(new Link[list.size()]);
		} else {
			return null;
		}
	}

	public static void writeLinksToBundle(final String key, final Link[] links, final Bundle output) {
		if (TextUtils.isEmpty(key) || output == null) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "Error: (key = " + key + ", bundle = " + output + ")");
			}
			return;
		}

		if (null == links) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "Links are empty");
			}
			// Stores size of links found = 0
			output.putInt(key, 0);
			return;
		}

		final int linksSize = links.length;
		// Stores size of links found to bundle
		output.putInt(key, linksSize);

		if (linksSize > 0) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "Links count = " + linksSize);
			}
			for (int i = 0; i < linksSize; i++) {
				final Link link = links[i];
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, key + "_" + i + " " + link);
				}
				// Each array element must be non-null, since marshall is called on it.
				output.putByteArray(key + "_" + i, link.marshall());
			}
		} else {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "Links count 0");
			}
			// Stores size of links found = 0
			output.putInt(key, 0);
		}
	}
}
