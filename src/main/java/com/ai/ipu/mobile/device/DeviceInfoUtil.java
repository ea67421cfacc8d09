/*
 * Walks the network interfaces in enumeration order and returns the first non-loopback IPv4
 * address as text.
 */
package com.ai.ipu.mobile.device;

import java.net.InetAddress;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceInfoUtil {
	/**
	 * 取手机的IPv4地址
	 * 
	 * @return 第一个非回环网卡的IPv4地址，没有就返回null
	 */
	public static String getIP() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// IPv6 and loopback addresses are skipped, so a device with only those yields
					// null.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// A failure to list interfaces is printed and falls through to the null return.
			e.printStackTrace();
		}
		return null;
	}
}
