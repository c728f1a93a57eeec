/*
 * Around-advice closure for showPostLoginFormPage. run ignores its parameter and unpacks the
 * stored state array in the order fragment, data, url, location href and join point into
 * showPostLoginFormPage_aroundBody2.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAccountFragment$AjcClosure3 extends AroundClosure {
    public AddAccountFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AddAccountFragment.showPostLoginFormPage_aroundBody2((AddAccountFragment)state[0], (PostResultContainer)state[1], (String)state[2], (String)state[3], (JoinPoint)state[4]);
    }
}
