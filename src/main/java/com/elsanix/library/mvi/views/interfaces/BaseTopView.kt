/*
 * Contract for top-level views that adds only argument access.
 */
package com.elsanix.library.mvi.views.interfaces

interface BaseTopView : ArgsProvider
