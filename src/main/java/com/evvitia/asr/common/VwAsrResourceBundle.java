/*
 * Loads the "vwAsr" bundle for the Korean locale once, when the class initializes, and serves its
 * strings by key.
 */
package com.evvitia.asr.common;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;

public class VwAsrResourceBundle{
	
	private static Logger logger = Logger.getLogger(VwAsrResourceBundle.class);
	
	public static PropertyResourceBundle propertyResourceBundle;
	
	static{
		
		 try {
			 propertyResourceBundle = (PropertyResourceBundle) ResourceBundle.getBundle("vwAsr", new Locale("ko","KR"));
		 } catch (Exception ex) {
			// The error is only logged, so the field stays null and later lookups throw.
			logger.error(ExceptionUtils.getStackTrace(ex));
		 }    
	}
	
	public static String getValue(String key){
		
		// An absent key throws MissingResourceException rather than returning null.
		return propertyResourceBundle.getString(key);
	}
}
