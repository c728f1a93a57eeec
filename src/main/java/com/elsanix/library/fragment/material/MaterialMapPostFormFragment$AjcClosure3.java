/*
 * AspectJ around closure for reads of textColor. It unpacks the fragment, the target and the join
 * point from state, then calls textColor_aroundBody2.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialMapPostFormFragment$AjcClosure3 extends AroundClosure {
  public MaterialMapPostFormFragment$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    {
      MaterialMapPostFormFragment ajc$this = (MaterialMapPostFormFragment) state[0];
      MaterialMapPostFormFragment ajc$that = (MaterialMapPostFormFragment) state[1];
      JoinPoint thisJoinPoint = (JoinPoint) state[2];
      // The accessor returns a primitive int, and Conversions.intObject boxes it because run must
      // return an Object.
      return Conversions.intObject(MaterialMapPostFormFragment.textColor_aroundBody2(ajc$this, ajc$that,  thisJoinPoint));
    }
  }
}
