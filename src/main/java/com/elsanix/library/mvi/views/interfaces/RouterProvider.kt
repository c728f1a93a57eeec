/*
 * Exposes a non-null Cicerone Router for navigation from the implementing view.
 */
package com.elsanix.library.mvi.views.interfaces

import com.github.terrakok.cicerone.Router

interface RouterProvider {
    val router: Router
}
