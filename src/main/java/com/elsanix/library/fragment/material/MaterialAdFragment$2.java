/*
 * Receives captcha results from a dialog and passes them to the owning fragment as a
 * captcha-solved notification. Each overload builds the fragment's bundle for
 * Constants.ACTION_CAPTCHA_SOLVED, adds its payload under its own extra key and hands the bundle
 * to fragment.notify. A reply-info result and a contact-info result can therefore be told apart
 * only by which key is present. Like the other listeners here, the constructor reports its
 * execution to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;

import com.elsanix.library.common.Constants;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.receivers.CaptchaDialogEventsReceiver;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$2 implements CaptchaDialogEventsReceiver.DialogListener {
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$2(MaterialAdFragment fragment) {
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$2.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$2",
                "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 796);
    }

    @Override
    public void onCaptchaSolved(AdReplyInfo replyInfo) {
        // Results that arrive after the fragment is detached are dropped, so buildBundle and
        // notify are only called on an added fragment.
        if(fragment.isAdded()){
            Bundle args = fragment.buildBundle(Constants.ACTION_CAPTCHA_SOLVED);
            args.putParcelable("EXTRA_CAPTCHA_REPLY_INFO", replyInfo);
            fragment.notify(args);
        }
    }

    @Override
    public void onCaptchaSolved(Ad contactsInfo) {
        if(fragment.isAdded()){
            Bundle args = fragment.buildBundle(Constants.ACTION_CAPTCHA_SOLVED);
            // Stored under a different key from the reply-info overload, so the receiver has to
            // check both keys.
            args.putParcelable("EXTRA_CAPTCHA_CONTACT_INFO", contactsInfo);
            fragment.notify(args);
        }
    }
}
