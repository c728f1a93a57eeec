/*
 * Wraps a showEditSearchDialog call; run ignores its args, casts state slot 0 to Search and slot 1
 * to JoinPoint, and calls showEditSearchDialog_aroundBody60.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure61 extends AroundClosure {

    public DialogsManager$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogsManager.showEditSearchDialog_aroundBody60((Search) state[0], (JoinPoint) state[1]);
        return null;
    }
}
