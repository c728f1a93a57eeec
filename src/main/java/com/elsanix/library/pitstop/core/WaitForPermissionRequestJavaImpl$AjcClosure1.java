/*
 * An AspectJ AroundClosure that runs the executeMethod body of a WaitForPermissionRequestJavaImpl
 * when an around advice proceeds.
 */
package com.elsanix.library.pitstop.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitForPermissionRequestJavaImpl$AjcClosure1 extends AroundClosure {

    public WaitForPermissionRequestJavaImpl$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the instance and state[1] the join point; args is ignored, and the result is
        // always null.
        Object[] state = this.state;
        WaitForPermissionRequestJavaImpl.executeMethod_aroundBody0((WaitForPermissionRequestJavaImpl) state[0], (JoinPoint) state[1]);
        return null;
    }
}
