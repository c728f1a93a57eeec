/*
 * Holds one shared instance, built in the static initializer and returned by aspectOf. The
 * before-advice takes the Application target of the join point, finds this process's name by
 * matching its pid in ActivityManager's running-process list, and sets ProcessInfo.IS_MAIN_PROCESS
 * from whether that name contains a colon.
 */
package com.velvetro.aspects.services;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.velvetro.common.ProcessInfo;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class AppAspect {

	private static final String TAG = "AppAspect";

	// Singleton instance used by the AspectJ runtime
	public static AppAspect ajc$perSingletonInstance;
	private static Throwable ajc$initFailureCause;

	static {
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new AppAspect();
	}

	public static AppAspect aspectOf() {
		AppAspect aspect = ajc$perSingletonInstance;
		if (aspect == null) {
			throw new NoAspectBoundException("com_velvetro_aspects_services_AppAspect", ajc$initFailureCause);
		}
		return aspect;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	public void ajc$before$com_velvetro_aspects_services_AppAspect$1$6706f76c(JoinPoint point) {
		// The cast throws ClassCastException if the target is not an Application.
		final Application application = (Application) point.getTarget();
		if (application == null) {
			return;
		}

		final int pid = Process.myPid();
		final ActivityManager activityManager =
				(ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
		final String processName;
		if (activityManager == null) {
			// Contains no colon, so a missing ActivityManager marks the process as main.
			processName = "Unknown";
		} else {
			// Stays empty when the list is null or lacks this pid, and the check below then leaves
			// the flag unchanged.
			String value = "";
			final List<ActivityManager.RunningAppProcessInfo> processes =
					activityManager.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo process : processes) {
					if (process.pid == pid) {
						value = process.processName;
						break;
					}
				}
			}
			processName = value;
		}
		if (TextUtils.isEmpty(processName)) {
			return;
		}
		// Secondary processes carry a ":" suffix in their name
		ProcessInfo.IS_MAIN_PROCESS = !processName.contains(":");
	}

	// Pointcut declaration stub
	void ajc$pointcut$$applicationOnCreate$188() {}

}
