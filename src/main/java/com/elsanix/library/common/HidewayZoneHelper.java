/*
 * Resolves the content source from two stored integer preferences, a forced source and a detected
 * source, each holding an enum ordinal or a negative value for none. In get(), a forced value of
 * zero or more overrides the detected one. The string variants lower-case the enum name for
 * reporting. forceBackpage and outOfHidewayZone write the forced preference, and a weakly held
 * Context is kept alongside.
 */
package com.elsanix.library.common;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.content.Context;

import com.elsanix.library.model.ContentSource;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

/*
 * Here collects all hideway zone helper methods
 *  
 * */
public final class HidewayZoneHelper {
	private static final String TAG = HidewayZoneHelper.class.getSimpleName();
	private static WeakReference<Context> contextRef;

	/**
	 * Negative values mean unset and map to UNKNOWN; any other value must be a valid ordinal below
	 * values().length.
	 */
	private static ContentSource byValue(int idx){
		return idx >= 0 ? ContentSource.values()[idx] : ContentSource.UNKNOWN;
	}

	public static void forceBackpage(){
		if(DEBUG)Logger.d(TAG, "forceBackpage");

		Prefs.i().p().forcedContentSource().put(ContentSource.BACKPAGE.ordinal());
	}

	public static ContentSource get(){
		//at first we try to get forced content source
		int forcedValue = Prefs.i().p().forcedContentSource().get();
		// Example: a forced value of 2 returns values()[2] whatever the detected value is; a
		// forced value of -1 falls through to the detected source.
		if(forcedValue >= 0){
			return ContentSource.values()[forcedValue];
		}else{
			return getContentSource();
		}
	}

	public static ContentSource getContentSource(){
		int value = Prefs.i().p().contentSource().get();
		if(DEBUG)Logger.d(TAG, "getContentSource() = " + value);

		return byValue(value);
	}

	public static String getContentSourceStr(){
		ContentSource contentSource = getContentSource();
		return contentSource != null ? contentSource.toString().toLowerCase() : "";
	}

	public static Context getCotext(){
		return contextRef != null ? contextRef.get() : null;
	}


	public static ContentSource getForcedContentSource(){
		int value = Prefs.i().p().forcedContentSource().get();
		if(DEBUG)Logger.d(TAG, "getForcedContentSource() = " + value);

		return byValue(value);
	}

	public static String getForcedContentSourceStr(){
		ContentSource contentSource = getForcedContentSource();
		return contentSource != null ? contentSource.toString().toLowerCase() : "";
	}

	public static boolean isBackpageForced(){
		boolean isBackpageForced = Prefs.i().p().forcedContentSource().get() == ContentSource.BACKPAGE.ordinal();

		if(DEBUG)Logger.d(TAG, "isBackpageForced " + isBackpageForced);
		return isBackpageForced;
	}

	public static boolean outOfHidewayZone(){
		boolean result = false;
		// When BACKPAGE is not forced, the forced source is overwritten with CRAIGSLIST, and the
		// result is true only if the detected source was something else. With BACKPAGE forced,
		// nothing is written and false is returned.
		if(getForcedContentSource() != ContentSource.BACKPAGE){
			ContentSource cs = getContentSource();
			Prefs.i().p().forcedContentSource().put(ContentSource.CRAIGSLIST.ordinal());
			result = cs != ContentSource.CRAIGSLIST;
			if(DEBUG)Logger.d(TAG, "outOfHidewayZone " + result);
		}

		return result;
	}

	/**
	 * Null is ignored, so an earlier context stays. The weak reference lets the context be
	 * collected, after which getCotext returns null.
	 */
	public static void setContext(Context context){
		if(context != null)
			contextRef = new WeakReference<Context>(context);
	}
}
