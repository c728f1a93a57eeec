/*
 * Lists seventeen page kinds, ending with unknown; the constants carry no data or behaviour.
 */
package com.elsanix.library.fragment;

public enum PageType {
    postWithoutAccount,
    post,
    postings,
    drafts,
    accountSettings,
    categories,
    favorites,
    searches,
    locations,
    replyTemplates,
    faqs,
    contactUs,
    rateApp,
    shareApp,
    getRidOfAds,
    settings,
    unknown
}
