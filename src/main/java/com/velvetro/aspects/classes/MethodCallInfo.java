/*
 * Records one method invocation as its target object, reflected Method and argument array; the
 * target is held through a WeakReference, so getObj returns null once it has been collected.
 */
package com.velvetro.aspects.classes;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class MethodCallInfo
{
	final WeakReference<Object> objRef;
	final Method method;
	final Object[] args;

	public MethodCallInfo(Object obj, Method method, Object[] args)
	{
		objRef = new WeakReference<>(obj);
		this.method = method;
		this.args = args;
	}

	public Object[] getArgs()
	{
		return args;
	}

	public Method getMethod()
	{
		return method;
	}

	public Object getObj()
	{
		return objRef != null ? objRef.get() : null;
	}

	@Override
	public String toString()
	{
		return getMethod() + " (" + java.util.Arrays.toString(args) + ")";
	}
}
