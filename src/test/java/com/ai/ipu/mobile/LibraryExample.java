/*
 * Runs under Robolectric as a demo rather than a check. It registers the test Application, then
 * uses preference storage, weighted host balancing and the global config once each, and prints
 * every result instead of asserting it.
 */
package com.ai.ipu.mobile;

import com.ai.ipu.mobile.app.ApplicationManager;
import com.ai.ipu.mobile.data.SharedPrefUtil;
import com.ai.ipu.mobile.net.balance.LoadBalanceHelper;
import com.ai.ipu.mobile.net.balance.LoadBalanceHelper.Strategy;

import java.net.InetSocketAddress;
import java.util.Arrays;

import mobile.MobileGlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 示例：做调用方App的那一份（交出Application），再把每个功能用一次并打印结果
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
	@Test
	public void run() throws Exception {
		// getApplicationInfo on the next line reads from the Application registered here.
		ApplicationManager.initApplication(RuntimeEnvironment.getApplication());
		System.out.println("application: " + ApplicationManager.getApplicationInfo().packageName);

		SharedPrefUtil.put("demo", "user", "alice");
		SharedPrefUtil.put("demo", "count", 3);
		System.out.println("prefs: " + SharedPrefUtil.getAll("demo"));
		System.out.println("get user: " + SharedPrefUtil.get("demo", "user"));
		SharedPrefUtil.remove("demo", "user");
		System.out.println("after remove: " + SharedPrefUtil.getAll("demo"));

		// createUnresolved does no DNS lookup, so these host names need not exist.
		InetSocketAddress a = InetSocketAddress.createUnresolved("host-a", 8080);
		InetSocketAddress b = InetSocketAddress.createUnresolved("host-b", 8080);
		// Weights 2 and 1 expand the list to [host-a, host-a, host-b], as LoadBalanceHelperTest
		// asserts for the same weights.
		LoadBalanceHelper helper = new LoadBalanceHelper(Arrays.asList(a, b), Arrays.asList(2, 1));
		System.out.println("hosts: " + helper.getHosts());
		for (Strategy strategy : Strategy.values()) {
			System.out.println(strategy + ": " + helper.getHost(strategy));
		}
		// Statuses match hosts by position, so marking host-a down leaves only host-b, and polling
		// then returns host-b.
		helper.refreshHosts(Arrays.asList(false, true));
		System.out.println("after refreshHosts([false, true]): " + helper.getHosts());
		System.out.println("polling: " + helper.getHost(Strategy.polling));

		// With the shipped settings this prints INFO, the value MobileGlobalConfigTest expects.
		System.out.println(MobileGlobalConfig.LOG_LEVEL + ": " + MobileGlobalConfig.getValue(MobileGlobalConfig.LOG_LEVEL));
	}
}
