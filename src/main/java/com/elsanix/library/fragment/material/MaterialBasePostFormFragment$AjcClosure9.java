/*
 * Lets around advice proceed into MaterialBasePostFormFragment.showMyAccountsPageBack_aroundBody8:
 * run ignores its args, passes the fragment and JoinPoint from state, and returns the body's
 * result unchanged.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$AjcClosure9 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialBasePostFormFragment.showMyAccountsPageBack_aroundBody8((MaterialBasePostFormFragment) state[0], (JoinPoint) state[1]);
    }
}
