/*
 * Common view base: argument access plus back-button handling, adding nothing else.
 */
package com.elsanix.library.mvi.views.interfaces

interface BaseView : ArgsProvider, BackButtonListener {

}
