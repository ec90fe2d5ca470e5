package com.cyrera.aiutino.apiclient.pojo;

import java.util.List;

/**
 * One page of a list that the server answers page by page.
 */
public class Page<T> {

	/**
	 * Holds the items of this one page only.
	 */
	private List<T> content;
	/**
	 * Counts pages, not items.
	 */
	private int totalPages;

	public List<T> getContent() {
		return content;
	}

	public void setContent(List<T> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
