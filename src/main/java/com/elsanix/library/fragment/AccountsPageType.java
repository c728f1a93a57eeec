package com.elsanix.library.fragment;

/**
 * Why the account pages were opened: to post an ad or to manage the account. The name is kept
 * in bundles and restored with valueOf.
 */
public enum AccountsPageType {
    UNKNOWN,
    POSTING,
    MANAGE_ACCOUNT
}
