/*
 * AspectJ around advice on onResult proceeds through this closure. run casts the captured state to
 * the listener, the PostResultContainer and the join point, calls the static body, and returns
 * null because that body yields no value.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$1$AjcClosure1 extends AroundClosure {
    public MaterialPostCategoriesFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialPostCategoriesFragment$1.onResult_aroundBody0((MaterialPostCategoriesFragment$1) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
