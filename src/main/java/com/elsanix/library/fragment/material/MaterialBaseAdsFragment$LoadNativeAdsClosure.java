/*
 * Holds the arguments of one loadNativeAds call so the AspectJ around advice can later run
 * MaterialBaseAdsFragment.loadNativeAdsBody with them.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$LoadNativeAdsClosure extends AroundClosure {
   public MaterialBaseAdsFragment$LoadNativeAdsClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state array holds the fragment, then the boxed int, then the join point; the body's
      // outcome is not passed on, since run always returns null.
      MaterialBaseAdsFragment.loadNativeAdsBody((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
      return null;
   }
}
