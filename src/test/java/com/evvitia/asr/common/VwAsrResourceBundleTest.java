/*
 * Reads values from the shipped vwAsr settings through VwAsrResourceBundle.
 */
package com.evvitia.asr.common;

import static org.junit.Assert.assertEquals;

import java.util.MissingResourceException;

import org.junit.Test;

public class VwAsrResourceBundleTest {

	@Test
	public void shippedSettingIsRead() {
		assertEquals("127.0.0.1", VwAsrResourceBundle.getValue("asr.server.ip"));
	}

	@Test(expected = MissingResourceException.class)
	public void unknownKeyThrows() {
		// An unknown key throws rather than returning null.
		VwAsrResourceBundle.getValue("asr.no.such.key");
	}
}
