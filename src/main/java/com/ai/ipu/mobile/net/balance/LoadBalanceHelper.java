/*
 * Picks a server address from a list where each host appears once per unit of weight, so heavier
 * hosts are chosen more often. The constructors build that list through init, refreshHosts
 * rebuilds it without hosts marked down, and getHost draws from it by round robin, random index or
 * a hash of the device IP. The round-robin counter pos is static, so every instance shares it.
 */
package com.ai.ipu.mobile.net.balance;

import android.util.Log;

import com.ai.ipu.mobile.device.DeviceInfoUtil;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LoadBalanceHelper {
	public static String TAG = LoadBalanceHelper.class.getSimpleName();

	public static enum Strategy {
		polling, random, hashcode
	}

	private List<InetSocketAddress> hosts;
	private List<Integer> weights;
	private List<InetSocketAddress> weightHosts;
	private static int pos;

	public LoadBalanceHelper(List<InetSocketAddress> hosts, List<Integer> weights) {
		this.hosts = hosts;
		this.weights = weights;
		init();
	}

	public LoadBalanceHelper(List<InetSocketAddress> hosts) {
		this.hosts = hosts;
		weights = new ArrayList<Integer>();
		int len = hosts.size();
		for (int i = 0; i < len; i++) {
			weights.add(1);
		}
		init();
	}

	/**
	 * With hosts [a,b] and weights [2,1] the list becomes [a,a,b].
	 */
	private void init() {
		// 权重
		if (weights != null && weights.size() == hosts.size()) {
			weightHosts = Collections.synchronizedList(new LinkedList<InetSocketAddress>());
			int len = hosts.size();
			for (int i = 0; i < len; i++) {
				int weight = weights.get(i);
				for (int j = 0; j < weight; j++) {
					weightHosts.add(hosts.get(i));
				}
			}
		} else {
			// The weights don't take effect: every host gets weight 1.
			Log.e(TAG, "权重配置异常，权重无法生效~");
			// Gives each host weight 1 and re-runs init; the new weights list matches hosts in
			// size, so the second pass takes the first branch.
			weights = Collections.nCopies(hosts.size(), 1);
			init();
		}

	}

	public List<InetSocketAddress> getHosts() {
		return weightHosts;
	}

	public void refreshHosts(List<Boolean> serviceStatus) {
		//状态列表异常
		if (serviceStatus.size() != hosts.size()) {
			Log.e(TAG, "服务状态列表异常，无法刷新服务列表~");
			return;
		}
		//重新刷新HOST列表
		weightHosts.clear();
		int len = hosts.size();
		for (int i = 0; i < len; i++) {
			// A down host gets weight 0, so weights [2,1] with status [true,false] yields [a,a].
			int weight = serviceStatus.get(i) ? weights.get(i) : 0;
			for (int j = 0; j < weight; j++) {
				weightHosts.add(hosts.get(i));
			}
		}
	}

	public InetSocketAddress getHost(Strategy strategy) {
		InetSocketAddress serviceHost = null;
		switch (strategy) {
		case polling:
			serviceHost = getHostByPolling();
			break;
		case random:
			serviceHost = getHostByRandom();
			break;
		case hashcode:
			serviceHost = getHostByHash();
			break;
		default:
			break;
		}
		return serviceHost;
	}

	/** 以轮询的方式轮训选取服务列表 **/
	private InetSocketAddress getHostByPolling() {
		List<InetSocketAddress> hosts = getHosts();
		// With 3 entries, pos values 0, 1, 2, 3 pick indexes 0, 1, 2, 0.
		InetSocketAddress host = hosts.get(pos % hosts.size());
		pos++;
		return host;
	}

	/** 随机服务 **/
	private InetSocketAddress getHostByRandom() {
		List<InetSocketAddress> hosts = getHosts();
		Random random = new Random();
		return hosts.get(random.nextInt(hosts.size()));
	}

	/** 根据手机IP+服务个数取模 **/

	private InetSocketAddress getHostByHash() {
		List<InetSocketAddress> hosts = getHosts();
		String ip = DeviceInfoUtil.getIP();
		int hashcode = ip.hashCode();
		// The remainder can be negative, e.g. -7 % 3 is -1, so Math.abs turns it into index 1.
		return hosts.get(Math.abs(hashcode % hosts.size()));
	}

}
