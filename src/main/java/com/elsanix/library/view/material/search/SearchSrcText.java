/*
 * A SearchView.SearchAutoComplete subclass that keeps the parent's editor-action handling and adds
 * one case. When the keyboard sends search, go, done or send while the field is blank, it builds
 * an ACTION_SEARCH intent with an empty QUERY extra and passes it to onNewIntent.
 */
package com.elsanix.library.view.material.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;

public class SearchSrcText extends SearchView.SearchAutoComplete {

	public SearchSrcText(Context context) {
		super(context);
	}

	public SearchSrcText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchSrcText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

	// The body is supplied by the notifications aspect
	@ANotify(vvalue = R.string.receiver_activity_main)
	private void onNewIntent(Intent data) {

	}

	@Override
	public void onEditorAction(int actionCode) {
		// The parent handles the action first, so the empty-query intent is sent in addition to
		// whatever the parent does, not instead of it.
		super.onEditorAction(actionCode);
		// getTrimmedLength ignores leading and trailing whitespace, so a field holding only spaces
		// also counts as blank. Other action codes, such as NEXT, never build the intent.
		if (TextUtils.getTrimmedLength(getText()) == 0
				&& (actionCode == EditorInfo.IME_ACTION_SEARCH
						|| actionCode == EditorInfo.IME_ACTION_GO
						|| actionCode == EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_SEND)) {
			// an empty field still delivers a search with an empty query
			Intent dataIntent = new Intent( Intent.ACTION_SEARCH );
	        dataIntent.putExtra( SearchManager.QUERY, "" );
			
			onNewIntent(dataIntent);
		}
	}
}
