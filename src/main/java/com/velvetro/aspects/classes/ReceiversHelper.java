/*
 * A process-wide singleton registry that maps event ids to sets of receivers. notifyReceivers
 * dispatches an event to every receiver registered for its id and drops those whose call returns
 * false. registerReceiver adds a receiver in one of three ReceiverType modes. A locked flag
 * guarded by the lock monitor keeps registration and dispatch apart: registration holds the flag
 * for its whole update, and dispatch waits until the flag clears, then runs while holding the
 * monitor.
 */
package com.velvetro.aspects.classes;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.model.Receiver;
import com.velvetro.aspects.model.Receivers;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ReceiversHelper
{

	private static final String TAG = "ReceiversHelper";
	/**
	 * Static map shared by all callers; it is touched only while the flag or the monitor is held.
	 */
	private static final Map<Integer, Receivers> RECEIVERS = new HashMap<>();

	private boolean locked;

	private final Object lock = new Object();

	/**
	 * Blocks until no other registration holds the flag, then claims it; interrupts are swallowed
	 * and waiting resumes.
	 */
	private void lock()
	{
		synchronized (lock)
		{
			while (locked)
			{
				try
				{
					lock.wait();
				}
				catch (InterruptedException e)
				{
				}
			}
			locked = true;
		}
	}

	private void unlock()
	{
		synchronized (lock)
		{
			locked = false;
			// Wakes both waiting registrations and waiting notifications.
			lock.notifyAll();
		}
	}

	/**
	 * true - no receiver still holds a live reference
	 */
	private boolean noValidItems(final Receivers receivers)
	{
		// A null or empty set counts as having no live receiver.
		if (receivers == null || receivers.size() == 0)
			return true;
		for (Receiver receiver : receivers)
		{
			if ((receiver != null) && (receiver.get() != null))
				return false;
		}
		return true;
	}

	public void notifyReceivers(Object object, final int eventId, final String event, final Object[] args)
	{
		synchronized (lock)
		{
			while (locked)
			{
				try
				{
					if (VelvetroApplication.DEBUG) Logger.d(TAG, "Wait");
					lock.wait();
				}
				catch (InterruptedException e)
				{
				}
			}

			// The monitor stays held for the whole dispatch, so no registration can change the set
			// mid-iteration.
			final Receivers receivers = RECEIVERS.containsKey(eventId) ? RECEIVERS.get(eventId) : null;
			if (receivers != null)
			{
				boolean released;
				// Released receivers are gathered separately and removed after the loop, because
				// removing them during iteration would break the iterator.
				final HashSet<Receiver> remove = new Receivers();
				for (Receiver receiver : receivers)
				{
					released = !receiver.call(object, eventId, event, args);

					if (released)
					{
						if (VelvetroApplication.DEBUG) Logger.d(TAG, "Remove receiver: " + receiver);
						remove.add(receiver);
					}
				}
				receivers.removeAll(remove);
			}
		}
	}

	public void registerReceiver(final int eventId, ReceiverType type, final Object object)
	{
		boolean exists;
		try
		{
			lock();

			// A fresh set enters the map only when a receiver is actually added to it.
			Receivers receivers = RECEIVERS.containsKey(eventId) ? RECEIVERS.get(eventId) : new Receivers();
			synchronized (receivers)
			{
				switch (type)
				{
					// Adds a receiver only if no existing one still refers to a live object;
					// otherwise the call has no effect.
					case SINGLETON:
					{
						if (noValidItems(receivers))
						{
							receivers.add(new Receiver(object));
							RECEIVERS.put(eventId, receivers);
						}
						break;
					}
					case SINGLE:
					{
						// Replaces every existing receiver for this id with the new one.
						receivers.clear();
						receivers.add(new Receiver(object));
						RECEIVERS.put(eventId, receivers);
						break;
					}
					case MULTIPLE:
					{
						exists = false;
						for (Receiver receiver : receivers)
						{
							Object obj = receiver.get();
							// Skips duplicates by equals against live targets only, so a collected
							// entry never blocks re-registration.
							if (obj != null && obj.equals(object))
							{
								exists = true;
								break;
							}
						}

						if (!exists)
						{
							receivers.add(new Receiver(object));
							RECEIVERS.put(eventId, receivers);
						}
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Releases the flag even when registration throws, so later callers are not blocked
			// forever.
			unlock();
		}
	}

	private ReceiversHelper()
	{
	}

	private static class SingletonHolder
	{
		public static final ReceiversHelper instance = new ReceiversHelper();
	}

	public static ReceiversHelper getInstance()
	{
		return SingletonHolder.instance;
	}
}
