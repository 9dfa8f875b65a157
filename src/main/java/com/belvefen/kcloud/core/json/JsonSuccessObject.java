/*
 * Wraps one result in a response whose code starts as "200" and message as "success"; both can be
 * changed through their setters, and the test reads data and code from the JSON.
 */
package com.belvefen.kcloud.core.json;

/**
 * A response envelope whose code and message say success unless set.
 */
public class JsonSuccessObject<T> implements JsonObject<T> {

	private T data;

	private String code = "200";

	private String message = "success";

	public JsonSuccessObject() {}

	/**
	 * Sets only data, so code and message keep their defaults.
	 */
	public JsonSuccessObject(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
