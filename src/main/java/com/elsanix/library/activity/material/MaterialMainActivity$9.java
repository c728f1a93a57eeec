/*
 * Two static tables turn enum ordinals into case numbers for switch statements over PageType and
 * the activity's ImpressionType. Each array is sized to the enum's current number of values.
 * Listed constants get numbers from 1 upward, and every other ordinal stays 0, which matches no
 * case. Each store catches NoSuchFieldError, so a constant that is missing at run time leaves its
 * slot at 0 instead of failing class initialisation.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.fragment.PageType;

// Ordinal lookup tables for switch statements over PageType and ImpressionType.
class MaterialMainActivity$9 {
	/**
	 * Sixteen PageType constants are mapped here, for example categories to 1, post to 5 and
	 * getRidOfAds to 16; any PageType constant not listed keeps 0.
	 */
	static final int[] $SwitchMap$com$elsanix$library$fragment$PageType = new int[ PageType.values().length ];
	/**
	 * Declared without an initializer and assigned in the static block, after the PageType table
	 * is filled.
	 */
	static final int[] $SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType;
	
	static {
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.categories.ordinal() ] = 1;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.searches.ordinal() ] = 2;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.locations.ordinal() ] = 3;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.favorites.ordinal() ] = 4;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.post.ordinal() ] = 5;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.postings.ordinal() ] = 6;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.drafts.ordinal() ] = 7;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.accountSettings.ordinal() ] = 8;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.settings.ordinal() ] = 9;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.postWithoutAccount.ordinal() ] = 10;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.replyTemplates.ordinal() ] = 11;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.faqs.ordinal() ] = 12;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.contactUs.ordinal() ] = 13;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.rateApp.ordinal() ] = 14;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.shareApp.ordinal() ] = 15;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$fragment$PageType[ PageType.getRidOfAds.ordinal() ] = 16;
		} catch ( NoSuchFieldError e ) {}
		// Sized from ImpressionType.values(), so SENT, SUCCESS and FAIL map to 1, 2 and 3 whatever
		// their declared order.
		$SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType = new int[ MaterialMainActivity.ImpressionType.values().length ];
		try {
			$SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType[ MaterialMainActivity.ImpressionType.SENT.ordinal() ] = 1;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType[ MaterialMainActivity.ImpressionType.SUCCESS.ordinal() ] = 2;
		} catch ( NoSuchFieldError e ) {}
		try {
			$SwitchMap$com$elsanix$library$activity$material$MaterialMainActivity$ImpressionType[ MaterialMainActivity.ImpressionType.FAIL.ordinal() ] = 3;
		} catch ( NoSuchFieldError e ) {}
	}
}
