/*
 * Deletes an account list item through the shared content resolver, passing the item's text as the
 * only selection argument; a null item is ignored, and the protected getContentResolver lets a
 * subclass supply another resolver.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;

import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class AccountsContentProviderProxy {
	private static final String TAG = AccountsContentProviderProxy.class.getSimpleName();

	public void delete(UniversalListItem _value) {
		if (_value == null) {
			return;
		}
		final String[] whereArgs = new String[] { _value.getText() };
		getContentResolver().delete(Contract.AccountItem.contentUri, null, whereArgs);
	}
	
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
}
