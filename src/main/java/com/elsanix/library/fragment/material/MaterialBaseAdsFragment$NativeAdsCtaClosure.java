/*
 * Holds the arguments of one nativeAdsCta call so the AspectJ around advice can later run
 * MaterialBaseAdsFragment.nativeAdsCtaBody and get its result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$NativeAdsCtaClosure extends AroundClosure {
   public MaterialBaseAdsFragment$NativeAdsCtaClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Both of the first two state slots are cast to MaterialBaseAdsFragment, and the body's
      // result goes back to the advice.
      return MaterialBaseAdsFragment.nativeAdsCtaBody((MaterialBaseAdsFragment)state[0], (MaterialBaseAdsFragment)state[1], (JoinPoint)state[2]);
   }
}
