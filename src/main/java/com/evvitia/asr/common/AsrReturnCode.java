/*
 * Defines the integer return codes of the ASR engine and turns any one of them into a readable
 * description through getReturnCodeMessage. Zero means recognition is still going on, one means
 * success, and every negative value is an error, grouped by its range of values.
 * ASR_RESULT_SUCCESS and ASR_RESULT_CONTINUE hold the same values, 1 and 0, as the constants of
 * the same names in AsrCommonCode, so either class can be used to compare a reply code.
 */
package com.evvitia.asr.common;

/**
 * 자동음성인식 메시지 처리에 대한 데이터 객체
 */
public class AsrReturnCode {

	// Return Code
	public static final int	ASR_RESULT_SUCCESS				= 1;
	/**
	 * Not an error: the engine has not produced a result yet, so the caller keeps sending audio or
	 * waits.
	 */
	public static final int	ASR_RESULT_CONTINUE				= 0;
	/**
	 * Codes from -1 to -7 cover missing results, host names, sockets, connections, reading and
	 * writing, memory, and the request type.
	 */
	public static final int	ASR_RESULT_ERROR				= -1;
	public static final int	ASR_HOSTNAME_ERROR				= -2;
	public static final int	ASR_SOCKET_ERROR				= -3;
	public static final int	ASR_CONNECT_ERROR				= -4;
	public static final int	ASR_READWRITE_ERROR				= -5;
	public static final int	ASR_MEMORY_ERROR				= -6;
	public static final int	ASR_REQUEST_ERROR				= -7;

	/**
	 * Codes from -10 to -15 report input the engine rejected: data size, grammar type, a null
	 * domain name, the N-best buffer, the speech file, and the file type.
	 */
	public static final int	ASR_INPUT_DATA_ERROR			= -10;
	public static final int	ASR_DOMAIN_TYPE_ERROR			= -11;
	public static final int	ASR_DOMAIN_ID_ERROR				= -12;
	public static final int	ASR_NBEST_BUFFER_ERROR			= -13;
	public static final int	ASR_INPUT_FILE_ERROR			= -14;
	public static final int	ASR_FILE_TYPE_ERROR				= -15;

	/**
	 * Codes from -20 to -25 report failures on the server: disk, domain lookup, EPD, buffer setup,
	 * and the model and rejection parameters.
	 */
	public static final int	ASR_DISK_ERROR					= -20;
	public static final int	ASR_DOMAIN_FOUND_ERROR			= -21;
	public static final int	ASR_EPD_ERROR					= -22;
	public static final int	ASR_INIT_ERROR					= -23;
	public static final int	ASR_MODEL_ID_ERROR				= -24;
	public static final int	ASR_RJT_PARAM_ERROR				= -25;

	/**
	 * Returned when a request goes beyond the server's maximum channel count.
	 */
	public static final int	ASR_MAX_ERROR					= -100;	// Max port error

	/**
	 * Codes from -200 to -202 report problems with registering and loading domains.
	 */
	public static final int	ASR_DOMAIN_MAX_ERROR			= -200;	// Register Domain max error
	public static final int	ASR_DOMAIN_LOAD_ERROR			= -201;	// 정적 도메인에서 로딩된 상태에서 새로운 정적 도메인을 로딩하는 경우
	public static final int	ASR_DOMAIN_ALREADY_ERROR		= -202;	// 동적으로 등록된 도메인이 이미 있을 경우.

	/**
	 * ASR 실시간 엔진 Return 값에 대한 자세한 메시지를 구할 때
	 * 
	 * @param	returnCode
	 * @return	/ 0: return code / 1: Return Code Mean / 2: Return Code Message
	 */
	public static String[] getReturnCodeMessage(int returnCode) {

		// Slot 0 holds the code as decimal text, slot 1 the constant's name, and slot 2 the Korean
		// explanation. A code with no case leaves all three slots null.
		String[] arrReturn = new String[3];

		// Error 코드에 대한 설명
		switch (returnCode) {
			// Cases are matched by value, so their order does not matter. For example, -100 gives
			// {"-100", "ASR_MAX_ERROR", the channel-limit message}.
			case ASR_MAX_ERROR:
				arrReturn[0] = "-100";
				arrReturn[1] = "ASR_MAX_ERROR";
				arrReturn[2] = "VoiceEz 서버의 최대 지원 채널 수를 초과하여 요청이 들어온 경우이다." + "서버의 지정된 최대 채널 수를 늘리시거나 하드웨어 사양을 점검하시기 바랍니다.";
				break;
			case ASR_RJT_PARAM_ERROR:
				arrReturn[0] = "-25";
				arrReturn[1] = "ASR_RJT_PARAM_ERROR";
				arrReturn[2] = "nRJT 에 올바르지 않은 값이 있을 경우에 오류가 발생한 경우이다.";
				break;
			case ASR_MODEL_ID_ERROR:
				arrReturn[0] = "-24";
				arrReturn[1] = "ASR_MODEL_ID_ERROR";
				arrReturn[2] = "nModelID 에 올바르지 않은 값이 있을 경우에 오류가 발생한 경우이다.";
				break;
			case ASR_INIT_ERROR:
				arrReturn[0] = "-23";
				arrReturn[1] = "ASR_INIT_ERROR";
				arrReturn[2] = "서버에서 인식을 수행하기 위하여 음성 버퍼를 초기화 하는 과정에서 오류가 발생한 경우이다." + "입력된 음성을 서버에 백업시켜 확인하시기 바랍니다.";
				break;
			case ASR_EPD_ERROR:
				arrReturn[0] = "-22";
				arrReturn[1] = "ASR_EPD_ERROR";
				arrReturn[2] = "서버에서 EPD를 수행하는 과정에서 오류가 발생한 경우이다. " + "해당 EPD 세팅값을 확인하시기 바랍니다.";
				break;
			case ASR_DOMAIN_FOUND_ERROR:
				arrReturn[0] = "-21";
				arrReturn[1] = "ASR_DOMAIN_FOUND_ERROR";
				arrReturn[2] = "음성 인식을 수행할 경우에 해당 도메인 이름이 서버에 이전에 등록되지 않았거나,\n로딩되어 있지 않을 경우에 발생한다. 해당 도메인이 등록되어 있는지 확인하십시오.";
				break;
			case ASR_DISK_ERROR:
				arrReturn[0] = "-20";
				arrReturn[1] = "ASR_DISK_ERROR";
				arrReturn[2] = "서버에 파일을 저장하는 과정에서 오류가 발생한 경우입니다. 서버의 디스크 용량이 충분한지 확인하십시오.";
				break;
			case ASR_FILE_TYPE_ERROR:
				arrReturn[0] = "-15";
				arrReturn[1] = "ASR_FILE_TYPE_ERROR";
				arrReturn[2] = "파일로 인식을 수행할 경우, 해당 파일의 종류가 잘못 지정된 경우에 발생합니다.\n반드시 LOCAL_FILE, REMOTE_FILE중 하나의 값을 지정해야 합니다.";
				break;

			case ASR_INPUT_FILE_ERROR:
				arrReturn[0] = "-14";
				arrReturn[1] = "ASR_INPUT_FILE_ERROR";
				arrReturn[2] = "서버에 위치하는 음성 파일로 인식을 할 경우에 지정된 파일 이름이 없거나 해당 음" + "\t성 파일의 크기가 0일 때 발생한다.\n서버에 해당 파일이 존재하는지 확인해야 합니다.";
				break;

			case ASR_NBEST_BUFFER_ERROR:
				arrReturn[0] = "-13";
				arrReturn[1] = "ASR_NBEST_BUFFER_ERROR";
				arrReturn[2] = "인식 결과를 받기 위한 pNBEST parameter에 문제가 있는 경우에 발생한다.";
				break;
			case ASR_DOMAIN_ID_ERROR:
				arrReturn[0] = "-12";
				arrReturn[1] = "ASR_DOMAIN_ID_ERROR";
				arrReturn[2] = "음성 인식을 수행할 경우에 해당 도메인 이름이 NULL인 경우에 발생한다.";
				break;
			case ASR_DOMAIN_TYPE_ERROR:
				arrReturn[0] = "-11";
				arrReturn[1] = "ASR_DOMAIN_TYPE_ERROR";
				arrReturn[2] = "도메인 추가 시에 지정된 Grammar type이 맞지 않는 경우에 발생한다.";
				break;
			case ASR_INPUT_DATA_ERROR:
				arrReturn[0] = "-10";
				arrReturn[1] = "ASR_INPUT_DATA_ERROR";
				arrReturn[2] = "인식할 데이터 크기에 오류가 있는 경우이다.n데이터 크기가 0 이하인 경우에 발생한다.";
				break;
			case ASR_REQUEST_ERROR:
				arrReturn[0] = "-7";
				arrReturn[1] = "ASR_REQUEST_ERROR";
				arrReturn[2] = "인식 서버에 요청한 작업 종류가 맞지 않는 경우에 발생한다.";
				break;
			case ASR_MEMORY_ERROR:
				arrReturn[0] = "-6";
				arrReturn[1] = "ASR_MEMORY_ERROR";
				arrReturn[2] = "클라이언트나 서버에서 더 이상의 메모리를 할당할 수 없을 경우에 발생한다.\n" + "이 오류가 발생하면 클라이언트나 서버의 메모리가 충분한지 확인하십시오.";
				break;

			case ASR_READWRITE_ERROR:
				arrReturn[0] = "-5";
				arrReturn[1] = "ASR_READWRITE_ERROR";
				arrReturn[2] = "데이터 송/수신 과정에서 오류가 발생한 경우이다.\nVoiceEz 서버 프로그램이 수용할 수 있는 최대 클라이언트 요청 수를 초과하여 작업을 요청하고 있는지, \n네트워크 환경이 정상적으로 동작되고 있는지 확인하십시오.\n응답 시간이 느려서 서버에 의해 timeout 이 발생한 경우에도 이 오류 코드를 받을 수 있다.";
				break;

			case ASR_CONNECT_ERROR:
				arrReturn[0] = "-4";
				arrReturn[1] = "ASR_CONNECT_ERROR";
				arrReturn[2] = "socket connect 에 오류가 발생한 경우이다.\nVoiceEz 서버 프로그램이 실행되어 있는지, 네트워크 환경이 정상적으로 동작되고 있는지 확인하십시오.";
				break;

			case ASR_SOCKET_ERROR:
				arrReturn[0] = "-3";
				arrReturn[1] = "ASR_SOCKET_ERROR";
				arrReturn[2] = "socket 에 오류가 발생한 경우이다.";
				break;
			case ASR_HOSTNAME_ERROR:
				arrReturn[0] = "-2";
				arrReturn[1] = "ASR_HOSTNAME_ERROR";
				arrReturn[2] = "입력된 서버의 IP 주소에 문제가 있는 경우에 발생한다.\n올바르지 않은 형식의 IP 주소가 지정되었을 경우에 발생한다.";
				break;
			case ASR_RESULT_ERROR:
				arrReturn[0] = "-1";
				arrReturn[1] = "ASR_RESULT_ERROR";
				arrReturn[2] = "입력된 음성 데이터에 대해서 인식 결과가 없을 때 발생한다.\n해당 입력 음성 포맷이 맞지 않거나 잘못된 음성(파형)이 입력되었는지 확인하시기  바랍니다.";
				break;

			// Only 0 and 1 map to non-error descriptions. Every other listed code is negative.
			case ASR_RESULT_CONTINUE:
				arrReturn[0] = "0";
				arrReturn[1] = "ASR_RESULT_CONTINUE";
				arrReturn[2] = "인식 결과가  나오지 않은 경우";
				break;

			case ASR_RESULT_SUCCESS:
				arrReturn[0] = "1";
				arrReturn[1] = "ASR_RESULT_SUCCESS";
				arrReturn[2] = "성공한 경우";
				break;

			// An unknown code, such as 2 or -8, throws nothing and returns {null, null, null}, so
			// callers must check the slots for null before using them.
			default:
				break;
		}
		// A new array is built on each call, so a caller can change it without affecting later
		// calls.
		return arrReturn;
	}

}
