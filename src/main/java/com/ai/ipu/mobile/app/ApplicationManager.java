/*
 * Keeps one Application in a static field so that code with no Context of its own can reach the
 * app context, package manager and application info. initApplication or changeApplication must run
 * first; until then getContext throws NullPointerException.
 */
package com.ai.ipu.mobile.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApplicationManager {
	
	private static Application application;
	
	public static boolean hasSendStartInfo = false;
	
	/**
	 * Only the first call with a null field takes effect; later calls are ignored, whereas
	 * changeApplication always overwrites.
	 */
	public static void initApplication(Application application) {
		if (ApplicationManager.application == null) {
			ApplicationManager.application = application;
		}
	}

	public static Application getApplication() {
		return application;
	}

	public static Context getContext() {
		return application.getApplicationContext();
	}

	public static PackageManager getPackageManager() {
		return getContext().getPackageManager();
	}

	public static ApplicationInfo getApplicationInfo() {
		return getContext().getApplicationInfo();
	}

	public static void changeApplication(Application application) {
		ApplicationManager.application = application;
	}

}
