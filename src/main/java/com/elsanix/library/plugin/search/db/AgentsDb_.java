/*
 * Wraps `AgentsDb` construction in two static factories that store the given `Context` and,
 * optionally, a root fragment object. Each path then runs `init_`. `rebind` swaps in a new context
 * on an existing instance and runs `init_` again.
 */
package com.elsanix.library.plugin.search.db;

import android.content.Context;

public final class AgentsDb_
	extends AgentsDb
{

	private android.content.Context context;
	private Object rootFragment;

	/**
	 * The super constructor gets the context first, so `AgentsDb` is set up before this subclass
	 * keeps its own copy.
	 */
	private AgentsDb_(android.content.Context context) {
		super(context);
		this.context = context;
		init_();
	}

	private AgentsDb_(android.content.Context context, Object rootFragment) {
		super(context);
		this.context = context;
		this.rootFragment = rootFragment;
		init_();
	}

	public static AgentsDb_ getInstance_(android.content.Context context) {
		return new AgentsDb_(context);
	}

	public static AgentsDb_ getInstance_(android.content.Context context, Object rootFragment) {
		return new AgentsDb_(context, rootFragment);
	}

	private void init_() {
	}

	/**
	 * Only the context is replaced; any `rootFragment` passed at creation stays as it was.
	 */
	public void rebind(android.content.Context context) {
		this.context = context;
		init_();
	}

}
