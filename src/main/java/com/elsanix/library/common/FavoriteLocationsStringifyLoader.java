/*
 * Builds a comma-separated string of favorite location names and passes it to a listener,
 * rebuilding it whenever favorite-location content changes. attached registers one observer on two
 * content URIs, and detached removes it. Between those calls, every change notification calls
 * load, which reads the locations and hands the string to loaded; the annotations mark load for
 * background work and loaded for the main thread. If no listener is set when a result arrives, the
 * result is dropped.
 */
package com.elsanix.library.common;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.SystemManager;

public final class FavoriteLocationsStringifyLoader {
	private final ChangeObserver changeObserver = new ChangeObserver();
	private LocationsStringifyLoaderListener listener;

	private ChangeObserver getChangeObserver() {
		return changeObserver;
	}

	private ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	public void attached() {
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.contentUri, false, getChangeObserver());
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.fastContentUri, false, getChangeObserver());
	}

	public void detached() {
		// Unregistering the single shared observer removes it from both URIs registered in
		// attached.
		getContentResolver().unregisterContentObserver(getChangeObserver());
	}

	public LocationsStringifyLoaderListener getListener() {
		return listener;
	}

	@ABackground(network = true, priority = ABackground.Priority.HIGH)
	public void load() {
		final Location[] locations = ContentProvidersHelper.flocations().get();
		// A null array skips the callback, so the listener keeps its previous string.
		if (locations != null) {
			final StringBuilder locationsBuilder = new StringBuilder();
			for (final Location location : locations) {
				// Each entry gets a trailing ", "; String.valueOf turns a null name into the text
				// "null".
				if (location != null) locationsBuilder.append(new StringBuilder(String.valueOf(location.getName())).append(", ").toString());
			}
			// The text goes through HtmlHelper.fromHtml before trimming; e.g. names "A" and "B"
			// build "A, B, " and end up as "A, B" after the trailing ", " is trimmed.
			loaded(StringTrimmer.trimRight(new StringBuilder().append(HtmlHelper.fromHtml(locationsBuilder.toString())).toString(), ", "));
		}
	}

	@AMainThread
	private void loaded(final String locationsStringify) {
		final LocationsStringifyLoaderListener listener = getListener();
		if (listener != null) {
			listener.loaded(locationsStringify);
		}
	}

	public void setListener(final LocationsStringifyLoaderListener listener) {
		this.listener = listener;
	}

	private class ChangeObserver extends ContentObserver {
		public ChangeObserver() {
			// Binding the handler to the main looper delivers onChange on the main thread.
			super(new Handler(Looper.getMainLooper()));
		}

		@Override
		public boolean deliverSelfNotifications() {
			// Returning true lets changes made by this same process trigger a reload too.
			return true;
		}

		@Override
		public void onChange(final boolean selfChange) {
			load();
		}

	}

	public interface LocationsStringifyLoaderListener {
		void loaded(String locationsStringify);
	}
}
