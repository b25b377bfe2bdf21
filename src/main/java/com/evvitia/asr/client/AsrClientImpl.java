package com.evvitia.asr.client;

/**
 * Validation failures return before any connection is made. -10 is shared by several checks, so
 * the code alone does not name the rejected input.
 */
public interface AsrClientImpl {
	
	/**
	 * ASR Buffer방식으로 음성인식을 수행하기 위한 메소드	
	 * <br><b>입력파라미터별 검증 로직</b>
	 * <br>serverIP : 빈값일때 반환값 -2
	 * <br>serverPort : 0이하일때 반환값 -10
	 * <br>modelID : 0미만일때 반환값 -24
	 * <br>domainID : 빈값이거나 32자 초과일때 반환값 -12
	 * <br>domainType : 0또는1이 아닌 값일때 반환값 -11
	 * <br>epdID : 빈값일때 반한값 -10
	 * <br>RJT : 0또는1이 아닌 값일때 반환값 -25
	 * <br>byteData : null이거나 빈배열일때 반환값 -10
	 * <br>byteSize : 0이하일때 반환값 -10
	 * <br>byteSize와 byteData의 파일크기가 다를 경우 반환값 -10
	 * 
	 * @param serverIP	ASR 서버IP
	 * @param serverPort	ASR 서버PORT
	 * @param byteData	음성 파일 buffer
	 * @param byteSize	음성 파일 size
	 * @param modelID	ASR에서 사용할 model 번호
	 * @param domainID	ASR에서 인식할 domain ID 예) 운송장
	 * @param domainType	도메인 유형
	 * @param epdID	음성인식 모델 예) CN
	 * @param RJT	RJT 옵션
	 * @return AsrReturnVO
	 */
	public AsrReturnVO asrRequestBuffer(String serverIP, int serverPort, byte[] byteData, int byteSize, int modelID,
			String domainID, int domainType, String epdID, int RJT);
}
