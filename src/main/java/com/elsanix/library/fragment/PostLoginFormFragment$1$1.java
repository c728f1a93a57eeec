package com.elsanix.library.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.elsanix.library.common.CraigslistAccountsManager;

/**
 * Walks the accounts after a login only for iterateWithKey's own work: the account just signed in
 * becomes the active one and every other account inactive. Nothing else is done per account.
 */
class PostLoginFormFragment$1$1 implements CraigslistAccountsManager.CraigslistAccountsManagerListener {
    final PostLoginFormFragment$1 this$1;

    PostLoginFormFragment$1$1(PostLoginFormFragment$1 paramAnonymous1) {
        this$1 = paramAnonymous1;
    }

    @Override
    public void accountSame(AccountManager accountManager, boolean sameAccount) {
    }

    @Override
    public void currentAccount(AccountManager accountManager, Account currentAccount) {
    }

    @Override
    public void currentAccountNotFound() {
    }

    @Override
    public void account(AccountManager accountManager, Account craigsAccount) {
    }

    @Override
    public void accountState(AccountManager accountManager, Account craigsAccount, String revertExternalLoggedIn) {
    }

    @Override
    public void noAccountsFound() {
    }
}
