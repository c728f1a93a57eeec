/*
 * Holds the arguments of one scrollToPosition call so the main-thread advice can later run
 * MaterialBaseListFragment.scrollToPositionBody.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseListFragment$ScrollToPositionClosure extends AroundClosure {
   public MaterialBaseListFragment$ScrollToPositionClosure(Object[] state) {
      super(state);
   }

   // Runs the original method body once the aspect proceeds
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The order is fragment, position, attempts, then join point, the same order in which
      // scrollToPosition packs them; both ints are unboxed.
      MaterialBaseListFragment.scrollToPositionBody((MaterialBaseListFragment)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint)state[3]);
      return null;
   }
}
