/*
 * Holds one recognition outcome: a return code and, after a successful reply, the rounded score,
 * word and alias.
 */
package com.evvitia.asr.client;

public class AsrReturnVO {
	
	public int returnCode;
	public int srScore;
	public String srWord;
	public String srAlias;
	
	public String returnValue(){
		String str =
			"\n\n리턴값 : \n" +
			"returnCode : [" + this.returnCode + "]\n" +
			"srWord : [" + this.srWord + "]\n" +
			"srAlias : [" + this.srAlias + "]\n" +
			"srScore : [" + this.srScore + "]\n";
		return str;
	}
}
