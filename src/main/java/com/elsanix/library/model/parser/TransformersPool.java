/*
 * Keeps a bounded, thread-safe pool of reusable javax.xml Transformer instances under a name.
 * obtain() returns null when the pool is empty, so callers create a Transformer themselves and
 * hand it back with recycle().
 */
package com.elsanix.library.model.parser;

import androidx.core.util.Pools;

import javax.xml.transform.Transformer;

public final class TransformersPool {
	/**
	 * The default capacity is one more than the processor count, for example 5 on a 4-core device.
	 * When the pool is full, release drops the extra instance.
	 */
	private static final int CPU_COUNT = Runtime.getRuntime()
			.availableProcessors();

	private final Pools.SynchronizedPool<Transformer> sPool;
	private String name;

	public TransformersPool(String name) {
		this(name, CPU_COUNT + 1);
	}

	public String getName() {
		return name;
	}

	public Transformer obtain() {
		return sPool.acquire();
	}

	public void recycle(Transformer transformer) {
		if (transformer != null) {
			sPool.release(transformer);
		}
	}

	public TransformersPool(String name, int maxPoolSize) {
		this.name = name;
		this.sPool = new Pools.SynchronizedPool<Transformer>(maxPoolSize);
	}
}
