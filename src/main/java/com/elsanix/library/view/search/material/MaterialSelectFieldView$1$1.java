/*
 * Click handler for the Done button of the multiple-choice dialog opened by
 * MaterialSelectFieldView$1. Pressing it calls that listener's save, which copies the stored
 * values into the view state and hint. Like the other dialog handlers, its constructor reports its
 * own run to the NotificationsAspect after advice.
 */
package com.elsanix.library.view.search.material;

import android.content.DialogInterface;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialSelectFieldView$1$1 implements DialogInterface.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;

    final MaterialSelectFieldView$1 listener;

    static {
        ajc$preClinit();
    }

    MaterialSelectFieldView$1$1(final MaterialSelectFieldView$1 arg0) {
        super();
        this.listener = arg0;
        // The join point reuses the static part prepared once in ajc$preClinit and carries the
        // outer listener as its only argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.listener);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSelectFieldView.java", MaterialSelectFieldView$1$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.view.search.material.MaterialSelectFieldView$1$1",
                "com.elsanix.library.view.search.material.MaterialSelectFieldView$1", "arg0", ""), 105);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Item clicks have already updated the stored values, so Done only has to copy them into
        // the view state and the hint.
        this.listener.save();
    }
}
