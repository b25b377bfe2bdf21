package com.evvitia.asr.client;

import com.evvitia.asr.common.VwAsrResourceBundle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.BasicConfigurator;

/**
 * 사용 예: 음성 파일 하나를 ASR 서버에 보내고 결과를 출력한다. 서버 주소는 vwAsr 의
 * asr.server.ip, asr.server.port 에서 읽는다.
 * Arguments: the audio file's path, the domain ID and the EPD ID.
 */
public class AsrClientExample {

	public static void main(String[] args) throws IOException {
		if(args.length != 3){
			System.err.println("usage: AsrClientExample AUDIO_FILE DOMAIN_ID EPD_ID");
			System.exit(2);
		}
		BasicConfigurator.configure();

		String serverIP = VwAsrResourceBundle.getValue("asr.server.ip");
		int serverPort = Integer.parseInt(VwAsrResourceBundle.getValue("asr.server.port"));
		byte[] byteData = Files.readAllBytes(Paths.get(args[0]));

		AsrReturnVO asrReturnVo = new AsrClient().asrRequestBuffer(serverIP, serverPort, byteData, byteData.length, 0,
				args[1], 1, args[2], 0);
		System.out.println(asrReturnVo.returnValue());
	}
}
