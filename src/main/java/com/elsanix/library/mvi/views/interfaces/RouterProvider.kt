package com.elsanix.library.mvi.views.interfaces

import ru.terrakok.cicerone.Router

interface RouterProvider {
    /**
     * Cicerone Router, for views that navigate between screens.
     */
    val router: Router
}
