package com.ai.ipu.mobile.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ai.ipu.mobile.app.ApplicationManager;
import com.ai.ipu.mobile.util.IpuMobileException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPrefUtil {
	public SharedPrefUtil() {

	}

	/**
	 * 取sharedPreferences中key对应的值，没有就返回空字符串
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param key
	 *            sharedPreferences中的键
	 * @return key对应的值，没有就返回空字符串
	 */
	public static String get(String sharedName, String key) {
		return get(sharedName, key, "");
	}

	/**
	 * 取sharedPreferences中key对应的值，没有就返回默认值
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param key
	 *            sharedPreferences中的键
	 * @param defValue
	 *            默认值
	 * @return key对应的值，没有就返回默认值
	 */
	public static String get(String sharedName, String key, String defValue) {
		Context context = ApplicationManager.getContext();
		// MODE_PRIVATE: the file is readable only by this app.
		SharedPreferences sharedata = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		return sharedata.getString(key, defValue);
	}

	/**
	 * 获取sharedPreferences中keys对应的值，没有返回空字符串
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param keys
	 *            sharedPreferences中的键
	 * @return keys对应的值，没有返回空字符串
	 */
	public static Map<String, Object> get(String sharedName, String[] keys) {
		Context context = ApplicationManager.getContext();
		SharedPreferences sharedata = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		Map<String, Object> datas = new HashMap<String, Object>();
		for (String key : keys) {
			// Keys that are absent map to an empty string. Duplicate keys collapse into one map
			// entry.
			datas.put(key, sharedata.getString(key, ""));
		}
		return datas;
	}

	/**
	 * 获取sharedPreferences中keys对应的值，没有返回空字符串
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param keys
	 *            sharedPreferences中的键
	 * @return array 值，没有返回空字符串
	 * @throws JSONException
	 */
	public static Map<String, Object> get(String sharedName, JSONArray keys) throws JSONException {
		Context context = ApplicationManager.getContext();
		SharedPreferences sharedata = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		Map<String, Object> datas = new HashMap<String, Object>();
		int len = keys.length();
		for (int i = 0; i < len; i++) {
			// Throws JSONException if an element cannot be read as a string. The partly filled map
			// is then discarded.
			String key = keys.getString(i);
			datas.put(key, sharedata.getString(key, ""));
		}
		return datas;
	}

	/**
	 * 返回所有的键值对
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @return 所有的键值对
	 */
	public static Map<String, ?> getAll(String sharedName) {
		Context context = ApplicationManager.getContext();
		SharedPreferences sharedata = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		return sharedata.getAll();
	}

	/**
	 * 存储值到配置文件中
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void put(String sharedName, String key, Object value) {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		put(shareEditor, key, value); // 把key-value保存到共享数据中
		// commit() writes synchronously and blocks the calling thread until the file is saved.
		shareEditor.commit();
	}

	/**
	 * 存储值
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param datas
	 *            键值列表
	 */
	public static void put(String sharedName, Map<String, ?> datas) {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		// All keys go into one editor, so the whole batch becomes visible in a single commit.
		for (Iterator<?> it = datas.keySet().iterator(); it.hasNext();) {
			String key = it.next().toString();
			// Passing false means unsupported values are skipped silently, so one bad entry does
			// not abort the rest of the batch.
			put(shareEditor, key, datas.get(key), false);
		}
		shareEditor.commit();
	}

	/**
	 * 存储值到配置文件中
	 * 
	 * @param shareEditor
	 *            存储对象
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	private static void put(SharedPreferences.Editor shareEditor, String key, Object value) {
		put(shareEditor, key, value, true);
	}

	/**
	 * 存储值到配置文件中
	 * 
	 * @param shareEditor
	 *            存储对象
	 * @param key
	 *            键
	 * @param value
	 *            值
	 * @param throwIfUnsupported
	 *            如果类型不匹配是否抛出异常
	 */
	private static void put(SharedPreferences.Editor shareEditor, String key, Object value, boolean throwIfUnsupported) {
		// Only String, Integer, Boolean, Long and Float are stored. Double, other types and null
		// fall to the last branch.
		if (value instanceof String) {
			shareEditor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			shareEditor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			shareEditor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			shareEditor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			shareEditor.putFloat(key, (Float) value);
		} else {
			if (throwIfUnsupported) {
				// Thrown before the caller's commit(), so any pending edits in this editor are
				// never written.
				throw new IpuMobileException("SharedPrefHelper not support stored object");
			}
		}
	}

	/**
	 * 删除sharedPreferences中的key
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param key
	 *            键
	 */
	public static void remove(String sharedName, String key) {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		shareEditor.remove(key);
		shareEditor.commit();
	}

	/**
	 * 删除sharedPreferences中的keys
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param keys
	 *            keys
	 */
	public static void remove(String sharedName, String[] keys) {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		// Removals are applied together in one commit. Keys that are absent or duplicated have no
		// effect.
		for (String key : keys) {
			shareEditor.remove(key);
		}
		shareEditor.commit();
	}

	/**
	 * 删除sharedPreferences中keys数组对应的值
	 * 
	 * @param sharedName
	 *            sharedPreferences文件名称
	 * @param keys
	 *            keys数组
	 * @throws JSONException
	 */
	public static void remove(String sharedName, JSONArray keys) throws JSONException {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		int len = keys.length();
		for (int i = 0; i < len; i++) {
			String key = keys.getString(i);
			shareEditor.remove(key);
		}
		shareEditor.commit();
	}
	
	/**
	 * 清除所有
	 * @param sharedName sharedPreferences文件名称
	 */
	public static void clear(String sharedName) {
		Context context = ApplicationManager.getContext();
		SharedPreferences.Editor shareEditor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		// Removes every key in this preferences file, not just keys written through this class.
		shareEditor.clear();
		shareEditor.commit();
	}
}
