/*
 * Shared accessor that reads the content resolver from the SystemManager singleton on each access.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.utils.common.managers.SystemManager

internal val contentResolver
	get() = SystemManager.getInstance().contentResolver
