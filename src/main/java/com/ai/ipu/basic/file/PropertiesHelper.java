/*
 * Wraps a Properties object filled once from a stream at construction and answers key lookups from
 * it, with null for absent keys.
 */
package com.ai.ipu.basic.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取key=value格式的properties文件
 */
public class PropertiesHelper {
	private Properties properties = new Properties();

	public PropertiesHelper(InputStream in) throws IOException {
		// Properties.load leaves the stream open, so closing it is up to the caller.
		properties.load(in);
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
