/*
 * Captcha check reply that holds the pass flag, token, point JSON and captcha type as private
 * fields with no accessors.
 */
package com.oblaria.httpclient.model.response;

public class AnjiCaptchaCheckResp {
	/**
	 * result
	 */
	private boolean result;
	/**
	 * token
	 */
	private String  token;
	
	/**
	 * pointJson
	 */
	private String  pointJson;
	
	/**
	 * captchaType
	 */
	private String  captchaType;
	
	
}
