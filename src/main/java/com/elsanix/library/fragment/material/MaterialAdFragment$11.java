/*
 * Loads the image behind one ImageSpan of the fragment's HTML description and, once it arrives,
 * replaces that span in the fragment's SpannableStringBuilder with a ResizeImageSpan built from
 * the description view's width. Cancel, a missing drawable, a detached fragment and a finished
 * swap all end in countDown, so whoever waits on the shared CountDownLatch is released once for
 * this image whatever happens. The constructor reports its execution to NotificationsAspect
 * through an AspectJ join point whose static part is built once in the static initializer.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.elsanix.library.view.ImageViewEx;
import com.elsanix.library.view.extra.ResizeImageSpan;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.CountDownLatch;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$11 extends ImageViewEx {
    /**
     * Set by the static block before any constructor can run, which matters because the
     * constructor passes it to makeJP.
     */
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;
    private final ImageSpan image;
    /**
     * Shared with the code waiting for the images, and counted down only through countDown.
     */
    private final CountDownLatch barrier;
    private final String TAG;

    static {
        initStaticParts();
    }

    MaterialAdFragment$11(MaterialAdFragment fragment, Context context, ImageSpan image, CountDownLatch done) {
        super(context);
        this.fragment = fragment;
        this.image = image;
        this.barrier = done;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, new Object[]{fragment, context, image, done});
        try {
            this.TAG = ImageSpan.class.getSimpleName();
        } finally {
            // In a finally block, so the aspect's after-advice runs whether the body finishes or
            // throws.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$11.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$11",
                "com.elsanix.library.fragment.material.MaterialAdFragment:android.content.Context:android.text.style.ImageSpan:java.util.concurrent.CountDownLatch",
                "arg0:$anonymous0:arg2:arg3", ""), 2246);
    }

    private void countDown() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, image.getSource());
        }
        barrier.countDown();
    }

    @Override
    public void onCanceled(Object model) {
        countDown();
        super.onCanceled(model);
    }

    @Override
    public void onLoaded() {
        Drawable drawable = getDrawable();
        // With no drawable, or with the fragment no longer added, the description is left
        // untouched, but the latch is still released.
        if (drawable == null || !fragment.isAdded()){
            countDown();
            super.onLoaded();
            return;
        }
        if(drawable instanceof TransitionDrawable){
            // Layer 1 is the image a TransitionDrawable fades to, so that layer's size is the one
            // the span should use.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        if(drawable!=null) {
            // ImageSpan draws inside the drawable's bounds, so they are set to the drawable's
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ResizeImageSpan resizedImageSpan = new ResizeImageSpan(drawable,
                image.getSource(), fragment.getDescriptionView().getWidth());

        SpannableStringBuilder builder = fragment.getHtmlSpannable();
        if (null != builder) {
            // Positions are read before removeSpan because a detached span reports -1; if the
            // placeholder was never in the builder, both are -1 and no resized span is added.
            // Example: a placeholder at 120..121 becomes a resized span at 120..121.
            int start = builder.getSpanStart(image);
            int end = builder.getSpanEnd(image);
            builder.removeSpan(image);
            if(builder.length() > 0
                    && start >= 0 && end >= 0){
                builder.setSpan(resizedImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        countDown();
        super.onLoaded();
    }
}
