/*
 * Holds the arguments of one showAdsPage call so the AspectJ around advice can later run
 * MaterialBaseAdsFragment.showAdsPageBody and get its result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$ShowAdsPageClosure extends AroundClosure {
   public MaterialBaseAdsFragment$ShowAdsPageClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state array holds the fragment, the String, the boxed int and then the join point, and
      // the body's result is returned.
      return MaterialBaseAdsFragment.showAdsPageBody((MaterialBaseAdsFragment)state[0], (String)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
   }
}
