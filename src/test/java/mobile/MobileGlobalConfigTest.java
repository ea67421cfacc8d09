/*
 * Plain JUnit check that the bundled settings give INFO for the log level and null for an unknown
 * key.
 */
package mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MobileGlobalConfigTest {
	@Test
	public void readsShippedSettings() {
		assertEquals("INFO", MobileGlobalConfig.getValue(MobileGlobalConfig.LOG_LEVEL));
		assertNull(MobileGlobalConfig.getValue("no.such.key"));
	}
}
