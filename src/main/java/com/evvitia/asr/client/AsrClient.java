/*
 * Sends one audio buffer to a speech-recognition server over a plain TCP socket and turns the
 * reply into an AsrReturnVO. asrRequestBuffer first validates its arguments and returns a code
 * without connecting at the first failed check. Otherwise it writes a one-byte request type, a
 * fixed-layout header and the raw audio, then reads a fixed response header. On success it reads
 * the result text through readResult and splits it into score, word and alias. Failures are
 * reported as a return code in the value object rather than thrown.
 */
package com.evvitia.asr.client;

import com.evvitia.asr.common.AsrCommonCode;
import com.evvitia.asr.common.AsrReturnCode;
import com.evvitia.asr.common.AsrUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang.time.StopWatch;
import org.apache.log4j.Logger;

public class AsrClient implements AsrClientImpl{

	private static Logger logger = Logger.getLogger(AsrClient.class);
	
	@Override
	public AsrReturnVO asrRequestBuffer(String serverIP, int serverPort, byte[] byteData, int byteSize, int modelID,
			String domainID, int domainType, String epdID, int RJT) {
		
		// Times the whole call, including connecting and parsing, so the elapsed time can be
		// logged at the end; the early validation returns skip that log.
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		
		// returnCode starts at 0, and the result fields stay 0 or null unless a successful reply
		// is parsed.
		AsrReturnVO asrReturnVo = new AsrReturnVO();
		
		//=======================================================
		//	입력값 검증
		//=======================================================
		if(serverIP==null || "".equals(serverIP)){
			asrReturnVo.returnCode = AsrReturnCode.ASR_HOSTNAME_ERROR;
			return asrReturnVo;
		}
		// Checks run in this order and stop at the first failure, so only the earliest bad
		// argument is reported; for example, an empty serverIP together with port 0 gives
		// ASR_HOSTNAME_ERROR.
		if(serverPort<=0){
			asrReturnVo.returnCode = AsrReturnCode.ASR_INPUT_DATA_ERROR;
			return asrReturnVo;
		}
		// Only negatives are rejected; modelID is later cast to one byte, which keeps its low 8
		// bits, so 300 is sent as 44 and 200 as -56.
		if(modelID<0){
			asrReturnVo.returnCode = AsrReturnCode.ASR_MODEL_ID_ERROR;
			return asrReturnVo;
		}
		if(domainID==null || "".equals(domainID) || domainID.length()>AsrCommonCode.REQUEST_LENGTH_OF_DOMAIN_ID){
			asrReturnVo.returnCode = AsrReturnCode.ASR_DOMAIN_ID_ERROR;
			return asrReturnVo;
		}
		// domainType and RJT each go out as a single byte, and only 0 or 1 passes.
		if(domainType!=0 && domainType!=1){
			asrReturnVo.returnCode = AsrReturnCode.ASR_DOMAIN_TYPE_ERROR;
			return asrReturnVo;
		}
		if(epdID==null || "".equals(epdID)){
			asrReturnVo.returnCode = AsrReturnCode.ASR_INPUT_DATA_ERROR;
			return asrReturnVo;
		}
		if(RJT!=1 && RJT!=0){
			asrReturnVo.returnCode = AsrReturnCode.ASR_RJT_PARAM_ERROR;
			return asrReturnVo;
		}
		if(byteData==null || byteData.length==0){
			asrReturnVo.returnCode = AsrReturnCode.ASR_INPUT_DATA_ERROR;
			return asrReturnVo;
		}
		if(byteSize<=0){
			asrReturnVo.returnCode = AsrReturnCode.ASR_INPUT_DATA_ERROR;
			return asrReturnVo;
		}
		// The declared size must equal the array length because it is written into the header as
		// the amount of audio that follows.
		if(byteData.length!=byteSize){
			asrReturnVo.returnCode = AsrReturnCode.ASR_INPUT_DATA_ERROR;
			return asrReturnVo;
		}

		//=======================================================
		//	변수 정의
		//=======================================================

		Socket socket = null;
		// The streams and socket are declared outside the try so the finally block can close
		// whatever was opened.
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		

		//=======================================================
		//	전송
		//=======================================================
		try{
			logger.info(serverIP + ":" + serverPort + " 에 접속합니다.");
			socket = new Socket(serverIP, serverPort);
			
			//-------------------------------------------------------
			//	OutputStream	
			//-------------------------------------------------------
			logger.info("OutputStream 을 연결합니다.");
			bos = new BufferedOutputStream(socket.getOutputStream());
			//			| sub req. type  |                
			logger.info("REQUEST TYPE header 를 전송합니다.");
			// The request type goes out alone and is flushed before the header; only its first
			// byte is set, and the rest of the array stays zero.
			bArrRequestType = new byte[AsrCommonCode.REQUEST_LENGTH_OF_REQUEST_TYPE];
			bArrRequestType[0] = AsrCommonCode.REQUEST_TYPE_ASR;
			bos.write(bArrRequestType);
			bos.flush();
			
			//-------------------------------------------------------
			//	InputStream	
			//-------------------------------------------------------

			logger.info("InputStream 을 연결합니다.");
			bis = new BufferedInputStream(socket.getInputStream());
			
			//-------------------------------------------------------
			//	변수 설정
			//-------------------------------------------------------
			//                        REQ_HEADER
			bArrFormat				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_FORMAT];
			bArrAsrType				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_ASR_TYPE];
			bArrAction				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_ACTION];
			bArrMethod				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_METHOD];
			bArrFileFormat			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_FILE_FORMAT];
			bArrOrdering			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_ORDERING];
			bArrDomainType			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_DOMAIN_TYPE];
			bArrGrammerMethod		= new byte[AsrCommonCode.REQUEST_LENGTH_OF_GRAMMER_METHOD];
			bArrStep				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_STEP];
			bArrDomainID			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_DOMAIN_ID];
			bArrEpdID				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_EPD_ID];
			bArrRejectWord			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_REJECT_WORD];
			bArrLength				= new byte[AsrCommonCode.REQUEST_LENGTH_OF_LENGTH];
			bArrReserved			= new byte[AsrCommonCode.REQUEST_LENGTH_OF_RESERVED];
			bArrModelID             = new byte[AsrCommonCode.REQUEST_LENGTH_OF_MODEL_ID];
			bArrRJT         		= new byte[AsrCommonCode.REQUEST_LENGTH_OF_RJT];

			// Header is 9 one-byte fields, four 32-byte fields, 23 reserved bytes, modelID and
			// RJT: 162 bytes in all. domainType, modelID and RJT come from the caller here.
			bArrFormat[0]					=	0	;
			bArrAsrType[0]					=	1	;
			bArrAction[0]					=	AsrCommonCode.REQUEST_RECOG	;
			bArrMethod[0]					=	3	;
			bArrFileFormat[0]				=	0	;
			bArrOrdering[0]					=	0	;
			bArrDomainType[0]				=	(byte)domainType	;
			bArrGrammerMethod[0]			=	0	;
			bArrStep[0]						=	0	;
			bArrModelID[0]                  =   (byte)modelID;
			bArrRJT[0]                      =   (byte)RJT;
			
			//	문자열 입력값 byte array에 세팅하기
			bArrDomainID	= AsrUtil.encoding(domainID, AsrCommonCode.REQUEST_LENGTH_OF_DOMAIN_ID);
			// AsrUtil.encoding's results replace the arrays allocated above for these two fields.
			bArrEpdID		= AsrUtil.encoding(epdID, AsrCommonCode.REQUEST_LENGTH_OF_EPD_ID);
			
			//-------------------------------------------------------
			//	REQUEST HEADER 송신
			//-------------------------------------------------------
			bos.write(bArrFormat);
			// The write order is the wire layout; moving or resizing any field shifts every later
			// field as the server reads it.
			bos.write(bArrAsrType);
			bos.write(bArrAction);
			bos.write(bArrMethod);
			bos.write(bArrFileFormat);
			bos.write(bArrOrdering);
			bos.write(bArrDomainType);
			bos.write(bArrGrammerMethod);
			bos.write(bArrStep);
			bos.write(bArrDomainID);
			bos.write(bArrEpdID);
			// bArrRejectWord and bArrReserved are never filled, so they go out as zero bytes.
			bos.write(bArrRejectWord);
			
			// The size is sent as decimal ASCII digits, left-aligned in the length field, with the
			// rest left zero; for example, byteSize 16000 gives '1','6','0','0','0' followed by
			// zero bytes.
			String strLength = String.valueOf(byteSize);

			byte[] bArrLength_temp	= strLength.getBytes();
			
			// If the number has more digits than the field holds, this copy throws
			// ArrayIndexOutOfBoundsException, which the generic catch turns into ASR_RESULT_ERROR
			// before any audio is sent.
			for(int idx = 0; idx<bArrLength_temp.length; idx++) {
				bArrLength[idx] = bArrLength_temp[idx];
			}

			bos.write(bArrLength);
			bos.write(bArrReserved);
			bos.write(bArrModelID);
			bos.write(bArrRJT);
			
			//-------------------------------------------------------
			//	Header
			//-------------------------------------------------------	
			logger.info("bArrFormat : ["						+	bArrFormat[0]								+   "]"	);
			logger.info("bArrAsrType : ["						+	bArrAsrType[0]								+   "]"	);
			logger.info("bArrAction : ["						+	bArrAction[0]								+   "]"	);
			logger.info("bArrMethod : ["						+	bArrMethod[0]								+   "]"	);
			logger.info("bArrFileFormat : ["					+	bArrFileFormat[0]							+   "]"	);
			logger.info("bArrOrdering : ["						+	bArrOrdering[0]								+   "]"	);
			logger.info("bArrDomainType : ["					+	bArrDomainType[0]							+   "]"	);
			logger.info("bArrGrammerMethod : ["					+	bArrGrammerMethod[0]						+   "]"	);
			logger.info("bArrStep : ["							+	bArrStep[0]									+   "]"	);
			logger.info("bArrDomainID : ["						+	new String(bArrDomainID)					+   "]"	);
			logger.info("bArrEpdID : ["							+	new String(bArrEpdID)						+   "]"	);
			logger.info("bArrRejectWord : ["			      	+	new String(bArrRejectWord)					+   "]"	);
			logger.info("bArrLength : ["					   	+	new String(bArrLength)						+   "]"	);
			logger.info("bArrReserved : ["					   	+	new String(bArrReserved)					+   "]"	);
			logger.info("bArrModelID : ["		   			    +	(bArrModelID[0])			                +   "]"	);
			logger.info("bArrRJT : ["		   			        +	(bArrRJT[0])			                	+   "]\n"	);
			
			// Until this flush the header is only buffered; the audio is then written and flushed
			// on its own.
			bos.flush();

			//-------------------------------------------------------
			//	Data
			//-------------------------------------------------------	
			bos.write(byteData);
			bos.flush();
			
			logger.info("data 전송 바이트 수 : [" + byteSize + "]");
			
			//-------------------------------------------------------
			//	RETURN HEADER 수신
			//-------------------------------------------------------	
			try {
				// The response header is four fixed-width fields; the server IP and reserved bytes
				// are read only to consume them.
				bArrReturnCode			= new byte[AsrCommonCode.RESPONSE_LENGTH_OF_RETURN_CODE];
				bArrReturnLength		= new byte[AsrCommonCode.RESPONSE_LENGTH_OF_RETURN_LENGTH];
				bArrServerIP			= new byte[AsrCommonCode.RESPONSE_LENGTH_OF_SERVER_IP];
				bArrReturnReserved 		= new byte[AsrCommonCode.RESPONSE_LENGTH_OF_RETURN_RESERVED];
	
				// readFully blocks until each array is full; a connection closed early throws
				// EOFException, so this returns ASR_READWRITE_ERROR, running the finally block but
				// skipping the final logging.
				DataInputStream dis = new DataInputStream(bis);
				dis.readFully(bArrReturnCode);
				dis.readFully(bArrReturnLength);
				dis.readFully(bArrServerIP);
				dis.readFully(bArrReturnReserved);
				
			} catch (IOException ioe) {
				logger.error(ExceptionUtils.getStackTrace(ioe));
				asrReturnVo.returnCode = AsrReturnCode.ASR_READWRITE_ERROR;
				return asrReturnVo;
			}
	
			// Only the first byte of the return-code field is used, as a signed value from -128 to
			// 127.
			int iReturnCode = bArrReturnCode[0];
	
			int	iReturnLength	= AsrUtil.encodeByteToInt(bArrReturnLength);
	
			// This is replaced below by ASR_RESULT_ERROR when the code is not success or the
			// result length is 0.
			asrReturnVo.returnCode = iReturnCode;
			
			logger.info("return code : [" + iReturnCode + "]");
			
			if(iReturnCode == AsrReturnCode.ASR_RESULT_SUCCESS && iReturnLength>0) {
				//-------------------------------------------------------
				//	RETURN DATA 수신
				//-------------------------------------------------------	
				try {
					/*
					 * break(19) 1byte를 더해서 읽는다.
					 */
					byte[] bArrResult	= readResult(bis, iReturnLength + 1L);	//break(19) 1byte를 추가
	
					String strResult 	= new String(bArrResult);
					/*
						srScore(29)srWord(30)srAlias(30)...(19)
					*/
					
					int iIndex19=0;
					
					// For example, "87.6", char 29, "apple", char 30, "APL", char 30, char 19
					// yields score 88, word "apple" and alias "APL". A missing char 19, 29 or 30,
					// or a non-numeric score, throws here, and the generic catch reports
					// ASR_RESULT_ERROR.
					iIndex19 = strResult.indexOf(19);
					
					String str1Best = strResult.substring(0, iIndex19);
					
					int iIndex29;
					
					iIndex29 = str1Best.indexOf(29);
					String	strScore = str1Best.substring(0, iIndex29);
						
					double dScore	= Double.parseDouble(strScore);
					// Math.round rounds halves up, so 87.5 becomes 88 and 87.4 becomes 87.
					asrReturnVo.srScore = (int)Math.round(dScore);
						
					int iIndex30;
								
					iIndex30	= str1Best.indexOf(30);
					asrReturnVo.srWord = str1Best.substring(iIndex29+1, iIndex30);
						
					int iLastIndex30	;
						
					iLastIndex30 = str1Best.lastIndexOf(30);
					// The alias runs to the last char 30 before char 19, so any further
					// 30-separated text becomes part of the alias.
					asrReturnVo.srAlias = str1Best.substring(iIndex30+1, iLastIndex30	);
						
				} catch (IOException ioe) {
					logger.error(ExceptionUtils.getStackTrace(ioe));
					// Unlike the header read, this path does not return early, so the code logging
					// and timing below still run.
					asrReturnVo.returnCode = AsrReturnCode.ASR_READWRITE_ERROR;
				}
				
			} else {
				// A non-success code from the server is not kept, and a success with zero length
				// is treated the same way.
				asrReturnVo.returnCode = AsrReturnCode.ASR_RESULT_ERROR;
			}
				
		} catch (UnknownHostException uhe) {
			// This catch must come before IOException because UnknownHostException is its
			// subclass.
			asrReturnVo.returnCode = AsrReturnCode.ASR_HOSTNAME_ERROR;
			logger.error(ExceptionUtils.getStackTrace(uhe));
			
		} catch (IOException ioe) {
			// Any other I/O failure while connecting or writing the request lands here.
			asrReturnVo.returnCode = AsrReturnCode.ASR_CONNECT_ERROR;
			logger.error(ExceptionUtils.getStackTrace(ioe));
			
		} catch (Exception e) {
			// A reply that cannot be parsed, even after a success code, gives no result.
			asrReturnVo.returnCode = AsrReturnCode.ASR_RESULT_ERROR;
			logger.error(ExceptionUtils.getStackTrace(e));
			
		} finally {
			// Each close has its own try so a failure on one does not skip the others; closing bos
			// first also flushes any still-buffered bytes.
			try{ if(bos != null) bos.close();} catch (IOException io) { logger.error(ExceptionUtils.getStackTrace(io)); }
			try{ if(bis != null) bis.close();} catch (IOException io) { logger.error(ExceptionUtils.getStackTrace(io)); }
			try{ if(socket != null) socket.close(); } catch(IOException io) { logger.error(ExceptionUtils.getStackTrace(io)); }
		}
		
		
		// Elements 0 to 2 are logged as result, code definition and message.
		String[] arrCodeMessage = AsrReturnCode.getReturnCodeMessage(asrReturnVo.returnCode);
		
		logger.info("\n\n결과값 : [" + arrCodeMessage[0] + "]");
		logger.info("코드정의 : [" + arrCodeMessage[1] + "]");
		logger.info("코드메세지 : [" + arrCodeMessage[2] + "]\n");
		
		stopWatch.stop();
		logger.info("실행 시간 : " + stopWatch.toString());
		
		logger.info(asrReturnVo.returnValue());
		return asrReturnVo;
	}

	/**
	 * Reads up to length bytes in chunks of at most 8192. It stops early only at end of stream, so
	 * it may return fewer than length bytes.
	 */
	private byte[] readResult(BufferedInputStream in, long length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The buffer is capped at 8192, so a 20001-byte reply takes at least three reads (8192,
		// 8192, 3617); a short read just repeats the loop.
		byte[] chunk = new byte[(int) Math.min(length, 8192)];
		long remaining = length;
		do {
			// Limiting each read to what remains leaves any bytes past the expected end unread.
			int n = in.read(chunk, 0, (int) Math.min(remaining, chunk.length));
			if (n < 0) {
				break;
			}
			out.write(chunk, 0, n);
			remaining -= n;
		} while (remaining > 0);
		return out.toByteArray();
	}

	/**
	 * These are scratch buffers rebuilt on every asrRequestBuffer call; as instance fields they
	 * are shared by all calls on the same AsrClient.
	 */
	private byte[] bArrRequestType;

	private byte[] bArrFormat;
	private byte[] bArrAsrType;
	private byte[] bArrAction;
	private byte[] bArrMethod;
	private byte[] bArrFileFormat;
	private byte[] bArrOrdering;
	private byte[] bArrDomainType;
	private byte[] bArrGrammerMethod;
	private byte[] bArrStep;
	private byte[] bArrDomainID;
	private byte[] bArrEpdID;
	private byte[] bArrRejectWord;
	private byte[] bArrLength;
	private byte[] bArrReserved;
	private byte[] bArrModelID;

	private byte[] bArrRJT;
	
	/**
	 * The sizes of these response-header buffers set how many bytes are consumed before the result
	 * text.
	 */
	private byte[] bArrReturnCode;
	private byte[] bArrReturnLength;
	private byte[] bArrServerIP;
	private byte[] bArrReturnReserved;

}
