package com.elsanix.library.common;

/**
 * this impl is not thread safe, isNotified should be synchronized
 */
public final class OneTimeActionNotifier extends ActionNotifier {


	private boolean notified;

	public OneTimeActionNotifier() {
	}

	private boolean isNotified() {
		return notified;
	}

	private void setNotified(boolean notified) {
		this.notified = notified;
	}


	/**
	 * The flag is set before super.action() and never reset, so only the first call reaches it.
	 */
	@Override
	public void action() {
		if (!isNotified()) {
			setNotified(true);
			super.action();
		}
	}
}
