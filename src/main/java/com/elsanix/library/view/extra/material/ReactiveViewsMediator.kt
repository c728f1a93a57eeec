/*
 * Links views through one shared PublishSubject. Each added view gets the subject as its input
 * stream, and every item its output emits is logged and pushed onto the subject, so all registered
 * views, the sender included, receive it.
 */
package com.elsanix.library.view.extra.material

import com.elsanix.library.model.PostFieldData
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class ReactiveViewsMediator : ViewsMediator<ReactiveView>
{
    private val commonBusObserver: PublishSubject<PostFieldData> = PublishSubject.create()

    override fun addView(view: ReactiveView)
    {
        view.inObservable(commonBusObserver)
        view.outObservable().doOnNext(object : Consumer<PostFieldData>
        {
            override fun accept(t: PostFieldData)
            {
                Logger.d("ReactiveView", "emit $t")
                commonBusObserver.onNext(t)
            }
        }).subscribe()
    }
}
