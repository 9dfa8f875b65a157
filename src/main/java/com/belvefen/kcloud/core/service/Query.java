/*
 * Carries a paged query both ways. A caller binds pageSize, currentPage and firstResult, the
 * mapper reads pageSize and firstResult as LIMIT and OFFSET, and the controller then fills count
 * and resultList.
 */
package com.belvefen.kcloud.core.service;

import java.util.List;

/**
 * A paged query: its paging values and the rows of its page.
 */
public class Query<T> {

	private int pageSize;

	private int currentPage;

	/**
	 * Total rows in the table, for example 3 in the test, while resultList holds only the rows of
	 * this page.
	 */
	private long count;

	private int maxPage;

	/**
	 * Zero-based offset of the first row, not worked out from currentPage here: pageSize=2 and
	 * firstResult=1 skip one row and return ids 2 and 3.
	 */
	private int firstResult;

	private int minPage;

	private List<T> resultList;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public int getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	public int getMinPage() {
		return minPage;
	}

	public void setMinPage(int minPage) {
		this.minPage = minPage;
	}

	public List<T> getResultList() {
		return resultList;
	}

	public void setResultList(List<T> resultList) {
		this.resultList = resultList;
	}
}
