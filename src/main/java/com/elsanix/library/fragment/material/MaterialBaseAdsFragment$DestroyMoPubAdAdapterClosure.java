/*
 * Holds the arguments of one destroyMoPubAdAdapter call so the AspectJ around advice can later run
 * MaterialBaseAdsFragment.destroyMoPubAdAdapterBody with them.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$DestroyMoPubAdAdapterClosure extends AroundClosure {
   public MaterialBaseAdsFragment$DestroyMoPubAdAdapterClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state array holds the fragment, then the boxed int, then the join point, and the int
      // is unboxed before the call; run always returns null.
      MaterialBaseAdsFragment.destroyMoPubAdAdapterBody((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
      return null;
   }
}
