/*
 * Closure for uploading saved emails; running it calls the upload body with the stored fragment,
 * email set and join point, and returns null.
 */
package com.elsanix.library.fragment;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure21 extends AroundClosure {
  public PostLoginFormFragment$AjcClosure21(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PostLoginFormFragment.sendStoredEmails_aroundBody20((PostLoginFormFragment)state[0], (Set)state[1], (JoinPoint)state[2]);
    return null;
  }
}
