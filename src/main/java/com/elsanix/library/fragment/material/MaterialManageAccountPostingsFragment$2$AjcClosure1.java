/*
 * Lets around advice proceed into the onResult body of MaterialManageAccountPostingsFragment$2:
 * run ignores its args, takes the listener, the BaseEntity and the JoinPoint from state slots 0 to
 * 2, then returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.BaseEntity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$2$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialManageAccountPostingsFragment$2.onResult_aroundBody0((MaterialManageAccountPostingsFragment$2) state[0], (BaseEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
