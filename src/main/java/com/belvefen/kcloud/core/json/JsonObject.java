/*
 * Holds a response's data payload, code and message through its accessors.
 */
package com.belvefen.kcloud.core.json;

public interface JsonObject<T>{
	
	T getData();
	
	void setData(T data);
	
	String getCode();
	
	void setCode(String code);
	
	String getMessage();
	
	void setMessage(String message);
	
}
