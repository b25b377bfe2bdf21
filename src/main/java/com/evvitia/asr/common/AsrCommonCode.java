package com.evvitia.asr.common;

/**
 * Code values and fixed field widths, in bytes, for the request and response messages. Numbers
 * repeat across groups, so a value has meaning only together with its field.
 */
public class AsrCommonCode {

	public static final int	REQUEST_LENGTH_OF_REQUEST_TYPE		= 1;
	public static final int	REQUEST_LENGTH_OF_FORMAT			= 1;
	public static final int	REQUEST_LENGTH_OF_ASR_TYPE			= 1;
	public static final int	REQUEST_LENGTH_OF_ACTION			= 1;
	public static final int	REQUEST_LENGTH_OF_METHOD			= 1;
	public static final int	REQUEST_LENGTH_OF_FILE_FORMAT		= 1;
	public static final int	REQUEST_LENGTH_OF_ORDERING			= 1;
	public static final int	REQUEST_LENGTH_OF_DOMAIN_TYPE		= 1;
	public static final int	REQUEST_LENGTH_OF_GRAMMER_METHOD	= 1;
	public static final int	REQUEST_LENGTH_OF_STEP				= 1;
	public static final int	REQUEST_LENGTH_OF_DOMAIN_ID			= 32;
	public static final int	REQUEST_LENGTH_OF_EPD_ID			= 32;
	public static final int	REQUEST_LENGTH_OF_REJECT_WORD		= 32;
	/**
	 * 32 bytes is ample for any int as decimal text, since the longest, -2147483648, takes 11.
	 */
	public static final int	REQUEST_LENGTH_OF_LENGTH			= 32;
	public static final int	REQUEST_LENGTH_OF_RESERVED			= 23;
	public static final int	REQUEST_LENGTH_OF_MODEL_ID			= 1;
	public static final int	REQUEST_LENGTH_OF_RJT				= 1;	// 7399325:사용, 6350748:사용안함

	public static final int	RESPONSE_LENGTH_OF_RETURN_CODE		= 1;
	public static final int	RESPONSE_LENGTH_OF_RETURN_LENGTH	= 32;
	public static final int	RESPONSE_LENGTH_OF_SERVER_IP		= 4;
	public static final int	RESPONSE_LENGTH_OF_RETURN_RESERVED	= 8;
	public static final int	RESPONSE_LENGTH_OF_CLASS			= 32;
	public static final int	RESPONSE_LENGTH_OF_WORD				= 32;
	public static final int	RESPONSE_LENGTH_OF_ALIAS			= 32;
	public static final int	RESPONSE_LENGTH_OF_WEIGHT			= 16;

	// Return Code
	public static final int	ASR_RESULT_CONTINUE					= 0;
	/**
	 * These two must stay equal to the same-named codes in AsrReturnCode.
	 */
	public static final int	ASR_RESULT_SUCCESS					= 1;
	/**
	 * Service states reuse 1 and 0 from the result codes, so compare a status only with constants
	 * of its own group.
	 */
	public static final int	ASR_SERVICE_ON						= 1;
	public static final int	ASR_SERVICE_PAUSED					= 0;
	public static final int	ASR_SERVICE_OFF						= -1;

	// REQUEST_TYPE
	public static final int	REQUEST_TYPE_NONE					= 0;		// 1:TTS, 2:ASR
	public static final int	REQUEST_TYPE_TTS					= 1;		// 1:TTS, 2:ASR
	public static final int	REQUEST_TYPE_ASR					= 2;		// 1:TTS, 2:ASR

	// Audio format 값.
	public static final int	ASR_FORMAT_PCM						= 1;
	public static final int	ASR_FORMAT_MULAW					= 2;
	public static final int	ASR_FORMAT_ALAW						= 3;

	// 메시지 종류에 대한 코드 값.
	public static final int	FILE_REQUEST						= 0;		// 음성 파일로 인식 요청.
	public static final int	BUFF_REQUEST						= 1;		// 음성 buffer로 인식 요청.

	public static final int	IMPLICIT_REQUEST					= 0;		// 묵시적 인식 요청.
	public static final int	EXPLICIT_REQUEST					= 1;		// 명시적 인식 요청.

	// 타입에 대한 코드 값.
	public static final int	LOCAL_FILE							= 0;		// 로컬 시스템(인식엔진이 올라간 서버의 파일시스템)의 인식 파일
	public static final int	REMOTE_FILE							= 1;		// 인식엔진이 올라가 있는 서버에 접속할 수 있는 원격 FTP의 인식 파일

	// Action 코드 값.
	public static final int	REQUEST_RECOG						= 1;		// 음성인식 요청
	public static final int	REQUEST_DOMAIN						= 2;		// 도메인 추가/삭제 작업 요청
	public static final int	REQUEST_WORD						= 3;		// 단어 추가/삭제 작업 요청
	public static final int	REQUEST_SYSTEM						= 4;		// 시스템 채널 관리 요청
	public static final int	REQUEST_FILE						= 5;		// 음성 파일 인식 요청

	// Method 코드 값.
	public static final int	BUFFER_START						= 0;		// 버퍼로 음성 인식을 할 경우의 시작 코드. 버퍼 인식 함수 호출 첫 번째 Step
	public static final int	BUFFER_PROCESSING					= 1;		// 버퍼로 음성 인식을 할 경우 중간 부분.
	public static final int	BUFFER_END							= 2;		// 버퍼 끝 코드. 이 전까지 사용했던 음성 인식 버퍼에서 쌓였던 음성에 대해서만 인식을 한다.

	// Domain Register Type
	public static final int	DOMAIN_STATIC						= 0;		// 정적 도메인 설정
	public static final int	DOMAIN_DYNAMIC						= 1;		// 동적 도메인 설정

	// Recognition Method
	public static final int	RECOG_STATIC						= 1;		// 정적 등록 도메인
	public static final int	RECOG_DYNAMIC						= 2;		// 동적 등록 도메인
	public static final int	RECOG_BUFFER						= 3;		// 버퍼 등록 도메인(CDR 등록시에만 사용)
	public static final int	RECOG_FILE							= 4;		// 인식할 도메인 이름을 적지  않고 REQUEST_FILE로 인식 요청
	public static final int	RECOG_BUFFERING						= 5;		// 버퍼로 입력하여 인식하는 방식(CDR 등록시에 만 사용한다)

	// Rejection 값
	public static final int	RJT_ON								= 7399325;	// Word Spotting 하는 경우.
	public static final int	RJT_OFF								= 6350748;	// Word Spotting 안 하는 경우.
	// END Point Detection(음성 끝 시간 검출)값.
	public static final int	EPD_USE								= 1;		// END Point Detection을 사용하는 경우.
	public static final int	EPD_NOTUSE							= 0;		// END Point Detection을 사용하지 않는 경우.

	// Action Mean
	// Domain 관련 Action
	public static final int	DOMAIN_STATIC_ADD					= 1;
	public static final int	DOMAIN_STATIC_DEL					= 2;
	public static final int	DOMAIN_STATIC_LOAD					= 3;
	public static final int	DOMAIN_STATIC_UNLOAD				= 4;
	public static final int	DOMAIN_DYNAMIC_ADD					= 5;
	public static final int	DOMAIN_DYNAMIC_DEL					= 6;
	public static final int	DOMAIN_RESET						= 7;
	public static final int	DOMAIN_GET_LIST						= 8;

	// Domain Type
	public static final int	DOMAIN_CWR							= 0;		// Static(정적) 방식의 CWR(Command Word Recognition) 도메인
	public static final int	DOMAIN_DWR							= 1;		// Dynamic(동적) 방식의 CWR(Command Word Recognition) 도메인
	public static final int	DOMAIN_CDR							= 2;		// 연속 음성 인식(CDR) 도메인

	// Grammar 형식
	public static final int	GRAMMAR_FILE						= 1;		// 그래머 파일 형식
	public static final int	GRAMMAR_BUFFER						= 2;		// 그래머 버퍼 형식
	public static final int	GRAMMAR_COMPILED					= 3;		// 컴파일된 그래머 형식
	public static final int	GRAMMAR_LIST						= 4;		// 그래머 리스트 형식

	/**
	 * Byte order: INTEL is little-endian and MOTOROLA is big-endian.
	 */
	public static final int	ORDER_INTEL							= 0;
	public static final int	ORDER_MOTOROLA						= 1;

}
