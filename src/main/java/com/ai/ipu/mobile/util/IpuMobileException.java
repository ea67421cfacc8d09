/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.ai.ipu.mobile.util;

/**
 * 移动端运行时异常
 */
public class IpuMobileException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IpuMobileException(String message) {
		super(message);
	}
}
