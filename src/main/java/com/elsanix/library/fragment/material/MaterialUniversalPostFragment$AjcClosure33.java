/*
 * Closure that showMaterialManageAccountDraftsPage hands to FragmentsNavigatorAspect's around
 * advice. run unpacks the captured state {fragment, join point} and returns the body's null
 * Bundle.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure33 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure33(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showMaterialManageAccountDraftsPage_aroundBody32((MaterialUniversalPostFragment) state[0], (JoinPoint) state[1]);
    }
}
