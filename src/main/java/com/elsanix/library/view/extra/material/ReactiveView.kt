/*
 * Contract for a view that consumes and emits PostFieldData through RxJava observables.
 */
package com.elsanix.library.view.extra.material

import com.elsanix.library.model.PostFieldData
import io.reactivex.Observable

interface ReactiveView
{
    fun inObservable(observable: Observable<PostFieldData>)

    fun outObservable(): Observable<PostFieldData>
}
