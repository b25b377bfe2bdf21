/*
 * A plain stand-in for the ASR server, for tests and the example on machines that have no ASR
 * server. It does no speech recognition: it reads the audio bytes as the text of the spoken word
 * and answers with the vocabulary word that shares the longest run of leading characters with it.
 * It speaks the wire format that AsrClient uses. JDK classes only, so that it also runs as
 *     java stubs/asrserver/AsrServerStub.java PORT DOMAIN_ID WORD=ALIAS...
 * It listens on 127.0.0.1 only and serves one request per connection until it is killed.
 */
package asrserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AsrServerStub implements Runnable {

	// Request: the type byte, then the 162-byte header: nine 1-byte fields, domain ID (32),
	// EPD ID (32), reject word (32), length (32), reserved (23), model ID (1) and RJT (1).
	private static final int	REQUEST_LENGTH		= 1 + 162;
	private static final int	FIELD_LENGTH		= 32;
	private static final int	DOMAIN_ID_OFFSET	= 1 + 9;
	private static final int	LENGTH_OFFSET		= DOMAIN_ID_OFFSET + 3 * FIELD_LENGTH;

	private static final int	ASR_RESULT_SUCCESS		= 1;
	private static final int	ASR_RESULT_ERROR		= -1;
	private static final int	ASR_DOMAIN_FOUND_ERROR	= -21;

	private final ServerSocket			serverSocket;
	private final String				domainID;
	private final Map<String, String>	vocabulary;

	/** Binds 127.0.0.1:port (0 takes a free port) and serves domainID with vocabulary, word to alias. */
	public AsrServerStub(int port, String domainID, Map<String, String> vocabulary) throws IOException {
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.domainID = domainID;
		this.vocabulary = vocabulary;
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	@Override
	public void run() {
		while (true) {
			try (Socket socket = serverSocket.accept()) {
				serve(socket);
			} catch (IOException | RuntimeException e) {
				System.err.println("ASR stand-in: " + e);
			}
		}
	}

	private void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] request = new byte[REQUEST_LENGTH];
		in.readFully(request);
		String requestDomainID = text(request, DOMAIN_ID_OFFSET);
		byte[] audio = new byte[Integer.parseInt(text(request, LENGTH_OFFSET))];
		in.readFully(audio);

		String spoken = new String(audio);
		String bestWord = null;
		int bestRun = 0;
		for (String word : vocabulary.keySet()) {
			int run = 0;
			while (run < word.length() && run < spoken.length() && word.charAt(run) == spoken.charAt(run)) {
				run++;
			}
			if (run > bestRun) {
				bestWord = word;
				bestRun = run;
			}
		}

		byte[] result = new byte[0];
		int code = ASR_RESULT_SUCCESS;
		if (!domainID.equals(requestDomainID)) {
			code = ASR_DOMAIN_FOUND_ERROR;
		} else if (bestWord == null) {
			code = ASR_RESULT_ERROR;
		} else {
			String score = String.format(Locale.ROOT, "%.1f", 100.0 * bestRun / bestWord.length());
			result = (score + (char) 0x1D + bestWord + (char) 0x1E + vocabulary.get(bestWord) + (char) 0x1E).getBytes();
		}

		// Reply: code (1), length as decimal digits padded with zero bytes (32), server IP (4),
		// reserved (8), the result, then the break byte 0x13 that the length does not count.
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		reply.write(code);
		reply.write(Arrays.copyOf(String.valueOf(result.length).getBytes(), FIELD_LENGTH));
		reply.write(socket.getLocalAddress().getAddress());
		reply.write(new byte[8]);
		if (result.length > 0) {
			reply.write(result);
			reply.write(0x13);
		}
		socket.getOutputStream().write(reply.toByteArray());
		socket.getOutputStream().flush();
	}

	/** The text of a 32-byte field, up to its first zero byte. */
	private static String text(byte[] buffer, int offset) {
		int end = offset;
		while (end < offset + FIELD_LENGTH && buffer[end] != 0) {
			end++;
		}
		return new String(buffer, offset, end - offset);
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("usage: java stubs/asrserver/AsrServerStub.java PORT DOMAIN_ID WORD=ALIAS...");
			System.exit(2);
		}
		Map<String, String> vocabulary = new LinkedHashMap<String, String>();
		for (int i = 2; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			vocabulary.put(pair[0], pair[1]);
		}
		AsrServerStub stub = new AsrServerStub(Integer.parseInt(args[0]), args[1], vocabulary);
		System.out.println("ASR stand-in listening on 127.0.0.1:" + stub.getPort() + " for domain " + args[1]);
		stub.run();
	}
}
