/*
 * Checks SharedPrefUtil against one preference file under Robolectric: typed puts and reads,
 * fallbacks for missing keys, rejection of unsupported value types, removal and clearing. It also
 * checks ApplicationManager's rule that the first registration is kept. setUp both inits and
 * changes the Application, so every test starts with the Robolectric instance even if an earlier
 * test swapped it.
 */
package com.ai.ipu.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ai.ipu.mobile.app.ApplicationManager;
import com.ai.ipu.mobile.util.IpuMobileException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilTest {
	/**
	 * All tests share this file, and the exact-size and emptiness checks assume it holds nothing
	 * when each test starts.
	 */
	private static final String FILE = "prefs";

	@Before
	public void setUp() {
		ApplicationManager.initApplication(RuntimeEnvironment.getApplication());
		// changeApplication is needed because initApplication keeps an earlier registration, as
		// the next test shows.
		ApplicationManager.changeApplication(RuntimeEnvironment.getApplication());
	}

	@Test
	public void applicationManagerKeepsFirstUntilChanged() {
		Application app = RuntimeEnvironment.getApplication();
		Application other = new Application();
		// A second initApplication is ignored while one is registered, so app stays current.
		ApplicationManager.initApplication(other);
		assertSame(app, ApplicationManager.getApplication());
		assertSame(app, ApplicationManager.getContext());
		assertEquals(app.getPackageName(), ApplicationManager.getApplicationInfo().packageName);
		assertNotNull(ApplicationManager.getPackageManager());
		// Only changeApplication replaces the registered instance.
		ApplicationManager.changeApplication(other);
		assertSame(other, ApplicationManager.getApplication());
	}

	@Test
	public void storesAndReadsEachType() throws Exception {
		SharedPrefUtil.put(FILE, "s", "v");
		SharedPrefUtil.put(FILE, "i", 1);
		SharedPrefUtil.put(FILE, "b", true);
		SharedPrefUtil.put(FILE, "l", 2L);
		SharedPrefUtil.put(FILE, "f", 3f);
		Map<String, ?> all = SharedPrefUtil.getAll(FILE);
		assertEquals(5, all.size());
		// Values come back with their stored types: 1 stays an Integer, and 2L stays a Long.
		assertEquals(1, all.get("i"));
		assertEquals(true, all.get("b"));
		assertEquals(2L, all.get("l"));
		assertEquals(3f, all.get("f"));
		assertEquals("v", SharedPrefUtil.get(FILE, "s"));
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("s", "v");
		// A batch read maps a missing key to the empty string, so asking for s and x gives {s=v,
		// x=}.
		expected.put("x", "");
		assertEquals(expected, SharedPrefUtil.get(FILE, new String[] { "s", "x" }));
		// A JSONArray of key names gives the same result as a String array.
		assertEquals(expected, SharedPrefUtil.get(FILE, new JSONArray("[\"s\",\"x\"]")));
	}

	@Test
	public void missingKeyGivesEmptyOrDefault() {
		assertEquals("", SharedPrefUtil.get(FILE, "x"));
		// The three-argument get returns the caller's default instead of the empty string.
		assertEquals("d", SharedPrefUtil.get(FILE, "x", "d"));
	}

	@Test
	public void unsupportedValueThrowsAloneAndIsSkippedInBatch() {
		try {
			// Double is not a supported type, so a single put throws and stores nothing.
			SharedPrefUtil.put(FILE, "d", 1.5d);
			fail();
		} catch (IpuMobileException e) {
			assertTrue(SharedPrefUtil.getAll(FILE).isEmpty());
		}
		Map<String, Object> batch = new HashMap<String, Object>();
		batch.put("a", "x");
		batch.put("d", 1.5d);
		batch.put("c", 3);
		// In a map put, the Double entry is skipped while a and c are stored.
		SharedPrefUtil.put(FILE, batch);
		batch.remove("d");
		assertEquals(batch, SharedPrefUtil.getAll(FILE));
	}

	@Test
	public void removesKeysAndClears() throws Exception {
		for (String key : new String[] { "a", "b", "c", "d", "e" }) {
			SharedPrefUtil.put(FILE, key, key);
		}
		SharedPrefUtil.remove(FILE, "a");
		SharedPrefUtil.remove(FILE, new String[] { "b", "c" });
		// Single keys, String arrays and JSONArrays all remove entries, so only e survives.
		SharedPrefUtil.remove(FILE, new JSONArray("[\"d\"]"));
		assertEquals(1, SharedPrefUtil.getAll(FILE).size());
		assertEquals("e", SharedPrefUtil.get(FILE, "e"));
		SharedPrefUtil.clear(FILE);
		assertTrue(SharedPrefUtil.getAll(FILE).isEmpty());
	}
}
