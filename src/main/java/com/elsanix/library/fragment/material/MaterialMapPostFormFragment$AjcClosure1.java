/*
 * AspectJ around closure for reads of backgroundDrawable. It unpacks the fragment, the target and
 * the join point from state, then returns the target's field through
 * backgroundDrawable_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialMapPostFormFragment$AjcClosure1 extends AroundClosure {
  public MaterialMapPostFormFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    {
      // The state slots are positional: 0 is this, 1 is the target and 2 is the join point.
      MaterialMapPostFormFragment ajc$this = (MaterialMapPostFormFragment) state[0];
      MaterialMapPostFormFragment ajc$that = (MaterialMapPostFormFragment) state[1];
      JoinPoint thisJoinPoint = (JoinPoint) state[2];
      return MaterialMapPostFormFragment.backgroundDrawable_aroundBody0(ajc$this, ajc$that,  thisJoinPoint);
    }
  }
}
