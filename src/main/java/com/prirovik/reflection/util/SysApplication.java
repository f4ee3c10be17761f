/*
 * Lazily creates one shared registry of open activities under the class lock. Activities add and
 * remove themselves, and exit finishes every one still listed and then empties the list.
 */
package com.prirovik.reflection.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Keeps the open activities, so that exit() can close them all. */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activities = new LinkedList<Activity>();

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	//退出程序: 关闭所有打开的页面
	public synchronized void exit() {
		// Iterates over a copy, so a change to the list during the loop cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
