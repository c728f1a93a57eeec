/*
 * Holds the arguments of one showAdPage call so the AspectJ around advice can later run
 * MaterialBaseAdsFragment.showAdPageBody and get its result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$ShowAdPageClosure extends AroundClosure {
   public MaterialBaseAdsFragment$ShowAdPageClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state array holds the fragment, the boxed int, the Ad and then the join point, and the
      // body's result goes back to the advice.
      return MaterialBaseAdsFragment.showAdPageBody((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (Ad)state[2], (JoinPoint)state[3]);
   }
}
