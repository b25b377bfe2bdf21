/*
 * Pins the field layout AsrUtil writes and reads: the text or decimal digits first, then zero
 * bytes up to the field size.
 */
package com.evvitia.asr.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AsrUtilTest {

	/** The text's bytes first, then zero bytes up to size. */
	private static byte[] field(String text, int size) {
		// Arrays.copyOf pads with zero bytes when size is larger and cuts the text when it is
		// smaller.
		return Arrays.copyOf(text.getBytes(), size);
	}

	@Test
	public void encodeIntToBytePutsDigitsFirstAndZerosAfter() {
		assertArrayEquals(field("16000", 32), AsrUtil.encodeIntToByte(16000, 32));
	}

	@Test
	public void encodeByteToIntReadsZeroPaddedField() throws Exception {
		assertEquals(16000, AsrUtil.encodeByteToInt(field("16000", 32)));
		// A minus sign is read as part of the number.
		assertEquals(-21, AsrUtil.encodeByteToInt(field("-21", 32)));
		// A 1-byte field with no zero padding is read whole.
		assertEquals(1, AsrUtil.encodeByteToInt(field("1", 1)));
	}

	@Test
	public void encodingPutsTextFirstAndZerosAfter() {
		assertArrayEquals(field("CN", 32), AsrUtil.encoding("CN", 32));
	}
}
