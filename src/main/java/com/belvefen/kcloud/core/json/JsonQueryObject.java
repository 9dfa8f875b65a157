/*
 * Exposes a Query's results and paging state as a JSON list response.
 */
package com.belvefen.kcloud.core.json;

import com.belvefen.kcloud.core.service.Query;

import org.springframework.util.Assert;

public class JsonQueryObject<T> extends JsonListObject<T> {

	/**
	 * Every paging getter and setter below reads or writes this query directly, so the values
	 * always match the query's current state.
	 */
	private final Query<T> query;
	
	public JsonQueryObject(Query<T> query) {
		// The list is read from the query only once, here; the paging fields are not captured in
		// the same way.
		super(query.getResultList());
		Assert.notNull(query, "query not be null");
		this.query = query;
	}

	
	public int getPageSize() {
		return query.getPageSize();
	}

	
	public void setPageSize(int pageSize) {
		query.setPageSize(pageSize);
	}

	
	public int getCurrentPage() {
		return query.getCurrentPage();
	}

	
	public void setCurrentPage(int currentPage) {
		query.setCurrentPage(currentPage);
	}

	
	public long getCount() {
		return query.getCount();
	}

	
	public void setCount(long count) {
		query.setCount(count);
	}

	
	public int getMaxPage() {
		return query.getMaxPage();
	}

	
	public void setMaxPage(int maxPage) {
		query.setMaxPage(maxPage);
	}

	
	public void setFirstResult(int firstResult) {
		query.setFirstResult(firstResult);
	}

	
	public int getFirstResult() {
		return query.getFirstResult();
	}

	
	public int getMinPage() {
		return query.getMinPage();
	}
	
	public void setMinPage(int minPage) {
		query.setMinPage(minPage);
	}
	
}
