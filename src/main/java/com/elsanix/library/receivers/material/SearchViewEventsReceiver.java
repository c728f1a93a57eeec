/*
 * Routes visibility changes for the child widgets of one AppCompat SearchView. The constructor
 * caches the standard search widgets by id. setVisibility accepts a sender view, walks up its
 * parents to confirm it belongs to that same SearchView, and maps its id to the cached widget.
 * changeViewVisibility acts only on widgets implementing SearchViewElement and first offers the
 * change to the optional listener, which can consume it by returning true; otherwise the element's
 * own visible, gone or invisible method runs. Setting a listener replays every widget's current
 * visibility through it.
 */
package com.elsanix.library.receivers.material;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.elsanix.library.R;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.elsanix.library.view.material.search.interfaces.SearchViewElement;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_search_view_events)
public final class SearchViewEventsReceiver {
	private SearchView searchView;
	private ImageView searchButton;
	private ImageView goButton;
	private ImageView closeButton;
	private ImageView voiceButton;
	private ImageView collapsedIcon;
	private View searchEditFrame;
	private View searchPlate;
	private View submitArea;
	private SearchView.SearchAutoComplete searchSrcTextView;
	private OnSearchViewEventListener searchViewEventListener;

	public SearchViewEventsReceiver(SearchView searchView) {
		this.searchView = searchView;
		// With a null SearchView no lookups happen, so every cached widget field stays null.
		if (searchView != null) {
			searchSrcTextView = searchView.findViewById(R.id.search_src_text);
			searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
			searchPlate = searchView.findViewById(R.id.search_plate);
			submitArea = searchView.findViewById(R.id.submit_area);
			searchButton = searchView.findViewById(R.id.search_button);
			goButton = searchView.findViewById(R.id.search_go_btn);
			closeButton = searchView.findViewById(R.id.search_close_btn);
			voiceButton = searchView.findViewById(R.id.search_voice_btn);
			collapsedIcon = searchView.findViewById(R.id.search_mag_icon);
		}
	}

	public void setVisibility(Object sender, final Integer visibility) {
		// The sender's nearest SearchView ancestor must be this receiver's instance by identity;
		// events from other search views are ignored.
		if (sender instanceof View &&
			getSenderSearchView(sender) == searchView) {
 			// The id alone selects the target, so the cached widget with that id is changed rather
 			// than the sender object; unknown ids fall through and do nothing.
 			switch (((View) sender).getId()) {
				case R.id.search_close_btn:
					changeViewVisibility(closeButton, visibility);
					break;
				case R.id.submit_area:
					changeViewVisibility(submitArea, visibility);
					break;
				case R.id.search_edit_frame:
					changeViewVisibility(searchEditFrame, visibility);
					break;
				case R.id.search_src_text:
					changeViewVisibility(searchSrcTextView, visibility);
					break;
				case R.id.search_go_btn:
					changeViewVisibility(goButton, visibility);
					break;
				case R.id.search_voice_btn:
					changeViewVisibility(voiceButton, visibility);
					break;
				case R.id.search_mag_icon:
					changeViewVisibility(collapsedIcon, visibility);
					break;
				case R.id.search_button:
					changeViewVisibility(searchButton, visibility);
					break;
				case R.id.search_plate:
					changeViewVisibility(searchPlate, visibility);
					break;
			}
		}
	}
	private void changeViewVisibility(View view, int visibility) {
		// Widgets that don't implement SearchViewElement, and null fields, are left untouched.
		if (view instanceof SearchViewElement)
		{
			// Visibility values other than VISIBLE, GONE and INVISIBLE are ignored.
			switch (visibility) {
				case View.VISIBLE:
					if (getSearchViewEventListener() != null)
					{
						// A listener returning true consumes the event and the element keeps its
						// state; for example, viewVisible(R.id.search_go_btn) returning false
						// leads to goButton.visible() being called.
						if (!getSearchViewEventListener().viewVisible(view.getId()))
							((SearchViewElement) view).visible();
					}
					else
						((SearchViewElement) view).visible();
					break;
				case View.GONE:
					if (getSearchViewEventListener() != null)
					{
						// Same rule for GONE: true from viewGone skips the element's gone().
						if (!getSearchViewEventListener().viewGone(view.getId()))
							((SearchViewElement) view).gone();
					}
					else
						((SearchViewElement) view).gone();
					break;
				case View.INVISIBLE:
					if (getSearchViewEventListener() != null)
					{
						// Same rule for INVISIBLE: true from viewInvisible skips the element's
						// invisible().
						if (!getSearchViewEventListener().viewInvisible(view.getId()))
							((SearchViewElement) view).invisible();
					}
					else
						((SearchViewElement) view).invisible();
					break;
			}
		}
	}

	/**
	 * Recurses up the parent chain and returns the nearest SearchView ancestor, or null when the
	 * chain ends, reaches a non-View parent, or the sender is not a View.
	 */
	private View getSenderSearchView(Object sender)
	{
		if (sender instanceof View) {
			ViewParent viewParent = ((View)sender).getParent();
			if (viewParent != null) {
				if (viewParent instanceof SearchView)
					return (SearchView) viewParent;
				return getSenderSearchView(viewParent);
			}
			return null;
		}
		else
			return null;
	}

	/**
	 * Replays each cached widget's current visibility so a newly set listener sees every element's
	 * state; every field is dereferenced, so this needs the receiver to have been built with a
	 * non-null SearchView.
	 */
	private void notifyEventListenerChanged()
	{
		changeViewVisibility(searchSrcTextView, searchSrcTextView.getVisibility());
		changeViewVisibility(searchEditFrame, searchEditFrame.getVisibility());
		changeViewVisibility(searchPlate, searchPlate.getVisibility());
		changeViewVisibility(submitArea, submitArea.getVisibility());
		changeViewVisibility(searchButton, searchButton.getVisibility());
		changeViewVisibility(goButton, goButton.getVisibility());
		changeViewVisibility(closeButton,	closeButton.getVisibility());
		changeViewVisibility(voiceButton, voiceButton.getVisibility());
		changeViewVisibility(collapsedIcon, collapsedIcon.getVisibility());
	}

	/**
	 * Clears by simulating a tap on the close button, so that button's own click handling runs.
	 */
	public void eventClear()
	{
		closeButton.performClick();
	}

	public OnSearchViewEventListener getSearchViewEventListener() {
		return searchViewEventListener;
	}

	/**
	 * A null listener is accepted; the replay then calls each element's own visibility method
	 * directly.
	 */
	public void setSearchViewEventListener(OnSearchViewEventListener searchViewEventListener) {
		this.searchViewEventListener = searchViewEventListener;
		notifyEventListenerChanged();
	}
}
