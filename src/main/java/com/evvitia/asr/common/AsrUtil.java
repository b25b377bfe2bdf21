package com.evvitia.asr.common;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * ASR프로그램에서 사용되는 함수 모음
 */
public class AsrUtil {

	private static Logger	logger	= Logger.getLogger(AsrUtil.class);

	/**
	 * Byte 배열에 대해서 int 데이터를 Integer Text String이 되게 Byte Array에 매핑시킨다.
	 * 
	 * @param	intValue	int 값
	 * @param	byteSize	byte 배열사이즈
	 * @return				Integer Text String이 되게 Byte Array에 매핑시킨 값
	 */
	public static byte[] encodeIntToByte(int intValue, int byteSize) {

		// Bytes after the digits stay zero. A number with more characters than byteSize throws
		// ArrayIndexOutOfBoundsException, e.g. -12345 (6 bytes) into a size of 5.
		byte[] ret = new byte[byteSize];

		String temp = String.valueOf(intValue);		// int to string

		byte[] val = temp.getBytes();

		int n = val.length;

		for (int i = 0; i < n; i++) {
			ret[i] = val[i];
		}

		return ret;
	}

	/**
	 * Byte 배열에 대해서 Integer Text String을 int 데이터로 변환시킨다.
	 * 
	 * @param	byteArr	byte 배열
	 * @return			변환된 int 값
	 * @throws	Exception
	 */
	public static int encodeByteToInt(byte[] byteArr) throws Exception {
		if (byteArr == null) {
			throw new Exception("byte array is NULL.");
		}
		String strData = new String(byteArr);
		if (!StringUtils.isNumeric(StringUtils.removeStart(strData.trim(), "-"))) {
			throw new Exception("byte array contains NONE number.");
		}
		// trim() also drops zero padding bytes, since it strips every char up to U+0020.
		return Integer.parseInt(strData.trim());
	}

	/**
	 * fill in the message with each feild and fill empty byte avaliable data.
	 * 
	 * @param	str				채울 문자열
	 * @param	byteArraySize	byte 배열사이즈
	 * @return					문자열을 앞에서부터 채운 byte 배열
	 */
	public static byte[] encoding(String str, int byteArraySize) {

		byte[] ret = new byte[byteArraySize];

		// The same padding rule applies, counted in bytes of the default charset. A null str
		// throws NullPointerException.
		byte[] val = str.getBytes();

		for (int i = 0; i < val.length; i++) {
			ret[i] = val[i];
		}

		return ret;
	}
}
