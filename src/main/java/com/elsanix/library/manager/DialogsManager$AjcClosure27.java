/*
 * Carries a showPostingActionsDialog call's arguments; run casts state slot 0 to PostedListingData
 * and slot 1 to JoinPoint and calls showPostingActionsDialog_aroundBody26.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.PostedListingData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure27 extends AroundClosure {

    public DialogsManager$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showPostingActionsDialog_aroundBody26((PostedListingData) state[0], (JoinPoint) state[1]);
        return null;
    }
}
