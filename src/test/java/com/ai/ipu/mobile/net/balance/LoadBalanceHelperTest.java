/*
 * Checks how LoadBalanceHelper expands the host list by weight. It also covers the polling, random
 * and hashcode strategies, and how refreshHosts filters hosts by a positional status list.
 * Unresolved addresses keep the tests free of DNS lookups.
 */
package com.ai.ipu.mobile.net.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.ipu.mobile.net.balance.LoadBalanceHelper.Strategy;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadBalanceHelperTest {
	private static final InetSocketAddress A = InetSocketAddress.createUnresolved("a", 80);
	private static final InetSocketAddress B = InetSocketAddress.createUnresolved("b", 80);
	private static final InetSocketAddress C = InetSocketAddress.createUnresolved("c", 80);

	@Test
	public void expandsHostsByWeight() {
		assertEquals(Arrays.asList(A, A, B), new LoadBalanceHelper(Arrays.asList(A, B), Arrays.asList(2, 1)).getHosts());
		assertEquals(Arrays.asList(A, B), new LoadBalanceHelper(Arrays.asList(A, B)).getHosts());
		// A weight list shorter than the host list does not expand anything, so each host appears
		// once.
		LoadBalanceHelper unweighted = new LoadBalanceHelper(Arrays.asList(A, B), Arrays.asList(1));
		assertEquals(Arrays.asList(A, B), unweighted.getHosts());
		unweighted.refreshHosts(Arrays.asList(false, true));
		// With the weights ignored, marking A down leaves only B for polling.
		assertEquals(B, unweighted.getHost(Strategy.polling));
	}

	@Test
	public void pollingWalksInOrderAndWraps() {
		List<InetSocketAddress> hosts = Arrays.asList(A, B, C);
		LoadBalanceHelper helper = new LoadBalanceHelper(hosts);
		// The first pick is not fixed, so the walk is checked relative to it, wrapping modulo 3
		// (start 2 gives 0, 1, 2).
		int start = hosts.indexOf(helper.getHost(Strategy.polling));
		for (int k = 1; k <= 3; k++) {
			assertEquals(hosts.get((start + k) % 3), helper.getHost(Strategy.polling));
		}
	}

	@Test
	public void randomAndHashcodePickListedHosts() {
		LoadBalanceHelper helper = new LoadBalanceHelper(Arrays.asList(A, B, C));
		for (int k = 0; k < 20; k++) {
			assertTrue(helper.getHosts().contains(helper.getHost(Strategy.random)));
		}
		InetSocketAddress host = helper.getHost(Strategy.hashcode);
		assertTrue(helper.getHosts().contains(host));
		// With nothing changed between calls, hashcode returns the same host again.
		assertEquals(host, helper.getHost(Strategy.hashcode));
	}

	@Test
	public void refreshHostsFollowsStatus() {
		LoadBalanceHelper helper = new LoadBalanceHelper(Arrays.asList(A, B), Arrays.asList(2, 1));
		helper.refreshHosts(Arrays.asList(true, false));
		assertEquals(Arrays.asList(A, A), helper.getHosts());
		// A status list shorter than the host list leaves the current list unchanged.
		helper.refreshHosts(Arrays.asList(true));
		assertEquals(Arrays.asList(A, A), helper.getHosts());
		// Filtering starts from the weighted list, so bringing B back up restores A, A, B with the
		// weights intact.
		helper.refreshHosts(Arrays.asList(true, true));
		assertEquals(Arrays.asList(A, A, B), helper.getHosts());
	}
}
