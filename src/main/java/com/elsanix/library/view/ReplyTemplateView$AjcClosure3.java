/*
 * Around-advice closure for reading listItemFontColor. run takes the view and join point from the
 * saved state and returns ReplyTemplateView.readListItemFontColor, boxed.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReplyTemplateView$AjcClosure3 extends AroundClosure {
   public ReplyTemplateView$AjcClosure3(Object[] args) { super(args); }
   public Object run(Object[] args) {
        // The state array order is the one getListItemFontColor builds: view, view, join point.
        // The args passed to run are not used.
        Object[] state = (Object[]) super.state;
        return Conversions.intObject(ReplyTemplateView.readListItemFontColor((ReplyTemplateView)state[0],(ReplyTemplateView)state[1],(JoinPoint)state[2]));
   }
}
