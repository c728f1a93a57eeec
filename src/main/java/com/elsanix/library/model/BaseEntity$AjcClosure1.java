package com.elsanix.library.model;

import android.database.Cursor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * When run, this closure calls parcelFromCursor's body with the cursor and join point taken from
 * state.
 */
public class BaseEntity$AjcClosure1
  extends AroundClosure
{
  public BaseEntity$AjcClosure1(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return BaseEntity.parcelFromCursor_aroundBody0((Cursor)state[0], (JoinPoint)state[1]);
  }
}
