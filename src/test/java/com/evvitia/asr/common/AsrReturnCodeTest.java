/*
 * Checks getReturnCodeMessage's three-string answer for a listed code and its all-null answer for
 * an unlisted one.
 */
package com.evvitia.asr.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AsrReturnCodeTest {

	@Test
	public void listedCodeGivesNumberNameAndMessage() {
		// Element 0 is the number as text, 1 the constant's name and 2 its message.
		String[] message = AsrReturnCode.getReturnCodeMessage(AsrReturnCode.ASR_CONNECT_ERROR);
		assertEquals("-4", message[0]);
		assertEquals("ASR_CONNECT_ERROR", message[1]);
		assertTrue(message[2].startsWith("socket connect"));
	}

	@Test
	public void unlistedCodeGivesThreeNulls() {
		// ASR_DOMAIN_MAX_ERROR has no entry, so each of the three slots is null.
		assertArrayEquals(new String[3], AsrReturnCode.getReturnCodeMessage(AsrReturnCode.ASR_DOMAIN_MAX_ERROR));
	}
}
