/*
 * Contract for registering views. Because T is declared with in, a mediator of a supertype can
 * serve where a subtype's mediator is expected.
 */
package com.elsanix.library.view.extra.material

interface ViewsMediator<in T>
{
    fun addView(view: T)
}
