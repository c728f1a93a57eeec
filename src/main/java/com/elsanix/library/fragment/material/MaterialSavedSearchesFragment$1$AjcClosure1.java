/*
 * AspectJ around advice on updateSearchAgent proceeds through this closure. run unpacks the
 * listener, the Search and the join point from the state given at construction, calls the static
 * body, and returns null because the body returns nothing.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Search;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$1$AjcClosure1 extends AroundClosure {

    public MaterialSavedSearchesFragment$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSavedSearchesFragment$1.updateSearchAgent_aroundBody0((MaterialSavedSearchesFragment$1) state[0], (Search) state[1], (JoinPoint) state[2]);
        return null;
    }
}
