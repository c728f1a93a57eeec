/*
 * Carries a showCaptchaDialogV2 call's arguments; run reads this.state in order, casting a String,
 * a CaptchaPendingType and the JoinPoint, then calls showCaptchaDialogV2_aroundBody24 and returns
 * null.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.CaptchaPendingType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure25 extends AroundClosure {

    public DialogsManager$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showCaptchaDialogV2_aroundBody24((String) state[0], (CaptchaPendingType) state[1], (JoinPoint) state[2]);
        return null;
    }
}
