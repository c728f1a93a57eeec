/*
 * Subscribes to a stream of field values and checks each one against the field returned by
 * dependOnCallable. If that field names the incoming one as the field it depends on, a checkbox
 * state runs the checked or unchecked action. If instead the incoming field depends on that field,
 * the field is re-published on the subject. The returned Disposable is the only handle that ends
 * the subscription.
 */
package com.elsanix.library.view.material;

import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Callable;

public final class ReactiveViewInObserveable {
   /**
    * The private constructor keeps the class from being instantiated; only the static create is
    * meant to be used.
    */
   private ReactiveViewInObserveable() {
   }

   public static Disposable create(Observable<PostFieldData> dataObservable, final Callable<PostFieldData> dependOnCallable, final Runnable checkedAction, final Runnable uncheckedAction, final PublishSubject<PostFieldData> reactiveValueChangedListenerSubject) {
      // subscribe() is given no error consumer, so an exception thrown by dependOnCallable or by
      // either action ends the stream and reaches RxJavaPlugins' error handler.
      return dataObservable.doOnNext(pfd -> {
         // The callable is read again for every item, so each comparison uses the dependent field
         // as it is at that moment; a null callable or a null result makes the item do nothing.
         PostFieldData dependOn = dependOnCallable == null ? null : dependOnCallable.call();
         if (pfd != null && dependOn != null)
            if (TextUtils.equals(dependOn.getDependsOnFieldName(), pfd.getName())) {
               if (pfd.getFieldType() == PostFieldData.FieldType.checkbox) {
                  if (pfd.isChecked()) {
                     if (checkedAction != null)
                        checkedAction.run();
                  } else if (uncheckedAction != null)
                        uncheckedAction.run();
               }
            }else if (TextUtils.equals(pfd.getDependsOnFieldName(), dependOn.getName())) {
               // This branch pairs with the name test above and runs only when that test fails,
               // for example when pfd depends on a field named after dependOn.
               reactiveValueChangedListenerSubject.onNext(dependOn);
         }
      }).subscribe();
   }


}
