/*
 * Captcha fetch reply carrying a pass flag, a token, two Base64 images and a secret key; getters
 * expose every field except result.
 */
package com.oblaria.httpclient.model.response;

public class AnjiCaptchaGetResp {
	/**
	 * result
	 */
	private boolean result;
	/**
	 * token
	 */
	private String  token;
	/**
	 * originalImageBase64
	 */
	private String  originalImageBase64;
	/**
	 * jigsawImageBase64
	 */
	private String  jigsawImageBase64;
	
	/**
	 * secretKey
	 */
	private String  secretKey;

	/**
	 * Returns the Base64 text as received, and the caller decodes it into an image.
	 */
	public String getJigsawImageBase64() {
		return jigsawImageBase64;
	}

	public String getOriginalImageBase64() {
		return originalImageBase64;
	}


	public String getSecretKey() {
		return secretKey;
	}

	public String getToken() {
		return token;
	}

}
