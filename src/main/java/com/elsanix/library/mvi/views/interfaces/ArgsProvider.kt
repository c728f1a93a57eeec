/*
 * Exposes an optional Android Bundle of arguments, which may be null.
 */
package com.elsanix.library.mvi.views.interfaces

import android.os.Bundle

interface ArgsProvider {
    val args: Bundle?
}
