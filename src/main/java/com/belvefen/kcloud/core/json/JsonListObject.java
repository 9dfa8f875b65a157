/*
 * A success response whose data payload is a collection of items.
 */
package com.belvefen.kcloud.core.json;

import java.util.Collection;

public class JsonListObject<T> extends JsonSuccessObject<Collection<T>> {

	public JsonListObject() {}
	
	public JsonListObject(Collection<T> data) {
		super(data);
	}
}
