/*
 * Exercises asrRequestBuffer from outside: bad arguments that get error codes without a
 * connection, a full exchange with AsrServerStub on a loopback port, a refused connection, and a
 * hand-written one-shot server that captures the raw request and replies in delayed pieces. The
 * helpers reply and answer build that reply header and run the server thread, which the test joins
 * before reading the captured request.
 */
package com.evvitia.asr.client;

import static org.junit.Assert.assertEquals;

import com.evvitia.asr.common.AsrUtil;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import asrserver.AsrServerStub;

public class AsrClientTest {

	private final AsrClientImpl client = new AsrClient();

	/**
	 * The audio bytes, which AsrServerStub reads as the text "inc": three leading characters match
	 * "incheon" and none match "seoul".
	 */
	private final byte[] data = "inc".getBytes();

	/** Each bad argument returns its code from AsrClientImpl's javadoc before any socket opens. */
	@Test
	public void badInputGetsItsCodeBeforeConnecting() {
		// Thirty-three is one more than the 32-byte domain ID field of the request, and the empty
		// ID gets the same -12.
		String longID = "waybill-waybill-waybill-waybill-w"; // 33 characters
		assertEquals(-2, client.asrRequestBuffer("", 9901, data, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 0, data, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-24, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, -1, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-12, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "", 1, "CN", 0).returnCode);
		assertEquals(-12, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, longID, 1, "CN", 0).returnCode);
		// Domain type 2 is refused, while 1 here and 0 in a later test are accepted.
		assertEquals(-11, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 2, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 1, "", 0).returnCode);
		assertEquals(-25, client.asrRequestBuffer("127.0.0.1", 9901, data, 3, 0, "waybill", 1, "CN", 2).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, null, 3, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, new byte[0], 0, 0, "waybill", 1, "CN", 0).returnCode);
		// The length must be positive, and the next call shows that a length of 2 with a 3-byte
		// array is refused too.
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 0, 0, "waybill", 1, "CN", 0).returnCode);
		assertEquals(-10, client.asrRequestBuffer("127.0.0.1", 9901, data, 2, 0, "waybill", 1, "CN", 0).returnCode);
	}

	/** Job 1 against the stand-in: its reply is parsed and the score rounded; other codes give -1. */
	@Test
	public void recognizesBufferThroughServer() throws Exception {
		Map<String, String> vocabulary = new LinkedHashMap<String, String>();
		vocabulary.put("seoul", "SEL");
		vocabulary.put("incheon", "ICN");
		AsrServerStub stub = new AsrServerStub(0, "waybill", vocabulary);
		Thread server = new Thread(stub);
		// The stub's run loop never ends, so a daemon thread keeps it from holding the JVM open
		// after the tests.
		server.setDaemon(true);
		server.start();

		AsrReturnVO result = client.asrRequestBuffer("127.0.0.1", stub.getPort(), data, 3, 0, "waybill", 1, "CN", 0);
		assertEquals(1, result.returnCode);
		// The stub scores 100 × 3 / 7 = 42.857…, sends it as "42.9", and the client rounds that to
		// 43.
		assertEquals(43, result.srScore);
		assertEquals("incheon", result.srWord);
		assertEquals("ICN", result.srAlias);

		byte[] noMatch = "xyz".getBytes();
		// "xyz" shares no leading character with either word, so the stub answers -1 with an empty
		// result.
		assertEquals(-1, client.asrRequestBuffer("127.0.0.1", stub.getPort(), noMatch, 3, 0, "waybill", 1, "CN", 0).returnCode);
		// The server's own code (-21, unknown domain) is replaced by -1 too.
		assertEquals(-1, client.asrRequestBuffer("127.0.0.1", stub.getPort(), data, 3, 0, "parcel", 1, "CN", 0).returnCode);
	}

	@Test
	public void nothingListeningGivesConnectError() throws Exception {
		// Binding port 0 and then closing it leaves a port with nothing listening, so the connect
		// is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertEquals(-4, client.asrRequestBuffer("127.0.0.1", closed.getLocalPort(), data, 3, 0, "waybill", 1, "CN", 0).returnCode);
	}

	/** The caller's modelID and domainType are sent, and a reply that arrives in parts is read whole. */
	@Test
	public void sendsCallerValuesAndReadsReplyInParts() throws Exception {
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// Room for the type byte, the 162-byte header and three audio bytes; modelID lands at 1 +
		// 9 + 4 × 32 + 23 = 161.
		byte[] request = new byte[1 + 162 + 3];
		String result = "91.5" + (char) 29 + "seoul" + (char) 30 + "SEL" + (char) 30;
		// The first part after the header ends two characters into "seoul", so the word only comes
		// whole if the client keeps reading past the pause.
		Thread answer = answer(server, request, reply(result.length()), result.substring(0, 7).getBytes(),
				(result.substring(7) + (char) 19).getBytes());

		AsrReturnVO vo = client.asrRequestBuffer("127.0.0.1", server.getLocalPort(), data, 3, 3, "waybill", 0, "CN", 0);
		// Joining first guarantees the thread has finished filling request.
		answer.join();
		assertEquals(0, request[7]);	// domainType
		assertEquals(3, request[161]);	// modelID
		assertEquals(1, vo.returnCode);
		assertEquals(92, vo.srScore);
		assertEquals("seoul", vo.srWord);
		assertEquals("SEL", vo.srAlias);

		// A success code with a result that cannot be parsed is no success.
		answer = answer(server, request, reply(3), ("abc" + (char) 19).getBytes());
		assertEquals(-1, client.asrRequestBuffer("127.0.0.1", server.getLocalPort(), data, 3, 0, "waybill", 1, "CN", 0).returnCode);
		answer.join();
		server.close();
	}

	/** The reply header: code 1, the result's length, server IP and reserved bytes. */
	private static byte[] reply(int length) {
		// 45 bytes: code, 32-byte length field, 4-byte server IP and 8 reserved bytes, with the IP
		// and reserved bytes left zero.
		byte[] header = new byte[1 + 32 + 4 + 8];
		header[0] = 1;
		System.arraycopy(AsrUtil.encodeIntToByte(length, 32), 0, header, 1, 32);
		return header;
	}

	/** Answers one request on server with parts, pausing before each, and keeps the request in request. */
	private static Thread answer(final ServerSocket server, final byte[] request, final byte[]... parts) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try (Socket socket = server.accept()) {
					// readFully blocks until request.length bytes have arrived, so the reply
					// starts only after the whole request is in.
					new DataInputStream(socket.getInputStream()).readFully(request);
					for (byte[] part : parts) {
						// The pause makes each part arrive as a separate read.
						Thread.sleep(200);
						socket.getOutputStream().write(part);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		thread.start();
		return thread;
	}
}
