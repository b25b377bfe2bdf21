package com.evvitia.asr.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AsrClientTest {

	private final AsrClientImpl client = new AsrClient();

	private final byte[] data = "inc".getBytes();

	/** Each bad argument returns its code from AsrClientImpl's javadoc before any socket opens. */
	@Test
	public void badInputGetsItsCodeBeforeConnecting() {
		String longID = "waybill-waybill-waybill-waybill-w"; // 33 characters
		assertEquals(-2, client.asrRequestBuffer("", 9901, data, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 0, data, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-24, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, -1, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-12, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "", 1, "CN", 0).returnCode);
		assertEquals(-12, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, longID, 1, "CN", 0).returnCode);
		assertEquals(-11, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 2, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 1, "", 0).returnCode);
		assertEquals(-25, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 1, "CN", 2).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, null, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, new byte[0], 0, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 0, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 2, 0, "waybill", 1, "CN", 0).returnCode);
	}
}
