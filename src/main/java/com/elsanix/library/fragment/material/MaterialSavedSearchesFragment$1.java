/*
 * Listener owned by the saved-searches fragment that applies edited filters to a saved search and
 * opens the filter editor for it. When filters change, onSearchFiltersChanged stores the query
 * through the fragment, copies the shared filter state from STATE_ACCESSOR into the search, saves
 * it to the saved-searches provider, then calls updateSearchAgent. updateSearchAgent passes the
 * work to BackgroundAspectV2's around advice through an AjcClosure1. The body,
 * updateSearchAgent_aroundBody0, sends the search to the server only when its filter state differs
 * from the snapshot in the fragment's state field. The static join point parts are built once, in
 * the static block, before any instance exists.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.SearchFiltersActivatorListener;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialSavedSearchesFragment$1 extends SearchFiltersActivatorListener
{

	private static JoinPoint.StaticPart ajcsj$1;

	private static JoinPoint.StaticPart ajcsj$0;

	/**
	 * The owning fragment. Its state field is the snapshot that updateSearchAgent_aroundBody0
	 * compares the new filter state against.
	 */
	final MaterialSavedSearchesFragment outerFragment;

	private final String TAG = SearchFiltersActivatorListener.class
			.getSimpleName();

	MaterialSavedSearchesFragment$1(MaterialSavedSearchesFragment fragment)
	{
		super();
		// The join point is made before the assignment so that the NotificationsAspect
		// after-advice in the finally block still runs if the body throws.
		JoinPoint constructorPoint = Factory.makeJP(
				MaterialSavedSearchesFragment$1.ajcsj$0, this, this, fragment);
		try {
			outerFragment = fragment;
		} finally {
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(constructorPoint);
		}
	}

	/**
	 * Fills both join point parts for the constructor and updateSearchAgent. It is called from the
	 * static initializer, so both are set before any instance needs them.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory(
				"MaterialSavedSearchesFragment.java", MaterialSavedSearchesFragment$1.class);
		ajcsj$0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment$1", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "arg0", ""), 148);
		ajcsj$1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "updateSearchAgent", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment$1", "com.elsanix.library.model.Search", "search", "", "void"), 179);
	}

	@ABackground(
			network = true
	)
	private void updateSearchAgent(Search search)
	{
		JoinPoint point = Factory.makeJP(MaterialSavedSearchesFragment$1.ajcsj$1, this,
				this, search);

		// The closure carries this, the search and the join point, so the around advice can later
		// call updateSearchAgent_aroundBody0 with them.
		BackgroundAspectV2
				.aspectOf()
				.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
						new MaterialSavedSearchesFragment$1$AjcClosure1(
								new Object[] { this, search, point }),
						point);
	}

	static final void updateSearchAgent_aroundBody0(
			MaterialSavedSearchesFragment$1 listener, Search search, JoinPoint thisJoinPoint)
	{
		SearchFieldsState jSearchFieldsState = search
				.getSearchFieldsState();

		// No filter state on the search gives false. A state with no fragment snapshot gives true.
		// Otherwise the result is the negation of equals, so an unchanged filter set makes no
		// server call.
		boolean needUpdate = jSearchFieldsState != null ? listener.outerFragment.state == null ? true
				: !listener.outerFragment.state.equals(jSearchFieldsState)
				: false;

		if (needUpdate) {
			if(VelvetroApplication.DEBUG)
				Logger.d(listener.TAG,
						"Filters were changed. Send update to server.");

			SearchRestPluginInterface srpi = (SearchRestPluginInterface) LLAgentsClient
					.getInstance().pickPlugin(SearchRestPlugin.class);

			// An agent id of zero or below counts as absent. The change then stays local and is
			// only logged in debug builds.
			if (search.getAgentId() > 0) {
				srpi.update(search.getAgentId(), search);
			} else {
				if(VelvetroApplication.DEBUG)
					Logger.d(listener.TAG,
							"agentId is empty, cant send update so server.");
			}

		}
	}

	@Override
	public void onSearchFiltersChanged() {
		Search search = getSearch();
		if (search != null) {
			// The query is published with multiple set to false. The filter state is then copied
			// into the search before the field values are cleared.
			this.outerFragment.saveSearchFieldValue(
					"query",
					new JSONValue(search.getQuery()), false);
			SearchFieldsState stt = MaterialSavedSearchesFragment.STATE_ACCESSOR
					.get();
			// The search stores a clone of the accessor's state rather than the accessor's own
			// object, or null when the accessor holds nothing.
			search.setSearchFieldsState(stt != null ? stt.clone()
					: null);

			this.outerFragment.clearAllSearchFieldValues();

			// The local row is updated first. After that, updateSearchAgent compares the same
			// search against outerFragment.state to decide whether the server needs it.
			ContentProvidersHelper.savedSearches().update(search);
			updateSearchAgent(search);
		}
	}

	@Override
	public void showSearchFilters() {
		// The filter screen opens only while the fragment is added and a search is set.
		// restoreBurger receives the negation of isUpAsArrow, and edit is set to true.
		if (this.outerFragment.isAdded() && search != null) {
			MaterialSearchFiltersActivity_
					.intent(this.outerFragment)
					.href(search.getHref())
					.restoreBurger(
							!MaterialSavedSearchesFragment
									.isUpAsArrow()).edit(true)
					.start();
		}
	}


	static
	{
		ajc$preClinit();
	}
}
