/*
 * Pages through one activity's documents using REST GET calls. It keeps a zero-based index and the
 * last page it loaded. Each constructor loads its page at once. nextPage and getPage return the
 * current content and then preload the following page, so hasMorePages only checks whether that
 * preloaded page exists. The from, to and status filters are sent again with every request.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.Document;
import com.cyrera.aiutino.apiclient.Documents;
import com.cyrera.aiutino.apiclient.exceptions.AitClientDocumentInvalidPageNumberException;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.JsonException;
import com.cyrera.aiutino.apiclient.pojo.Page;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.JsonTools;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class DocumentsImpl extends AitRestService implements Documents {
	
	/**
	 * Zero-based, sent as pageNum; getPageNumber reports it one higher, so index 0 shows as page
	 * 1.
	 */
	private int pageNumber;
	/**
	 * Null once a preloaded page came back empty, which ends iteration.
	 */
	private Page<Document> page;
	private ActivityImpl activity;
	private LocalDateTime from, to;
	private String status;
	
	
	public DocumentsImpl(ActivityImpl activity, LocalDateTime from, LocalDateTime to, String status) throws AitClientException {
		this(activity, 0, from, to, status);
	}
	
	private DocumentsImpl(ActivityImpl activity, int pageNumber, LocalDateTime from, LocalDateTime to, String status) throws AitClientException {
		super(activity.getSession());
		
		this.pageNumber = pageNumber;
		this.activity = activity;
		this.from = from;
		this.to = to;
		this.status = status;
		
		loadPage();
	}

	@Override
	public int getPageNumber() {
		return pageNumber + 1;
	}

	@Override
	public int getTotalPages() {
		return page != null ? page.getTotalPages() : 0;
	}

	@Override
	public boolean hasMorePages() throws AitClientException {
		return page != null;
	}

	@Override
	public List<Document> nextPage() throws AitClientException {
		List<Document> pageList = new ArrayList<>();
		
		if (page != null) {
			pageList.addAll(page.getContent());
		}
		
		// The current content is copied before advancing, so from index 0 the caller gets page 0
		// while index 1 is already loaded.
		prepareNextPage();
		
		return pageList;
	}

	private void prepareNextPage() throws AitClientException {
		pageNumber++;
		loadPage();
		// An empty result sets page to null, so hasMorePages turns false and later nextPage calls
		// return empty lists.
		if (page.getContent().size() < 1) {
			page = null;
		}
	}

	@Override
	public List<Document> getPage(int pageNumber) throws AitClientException {
		if (pageNumber < 1) {
			throw new AitClientDocumentInvalidPageNumberException();
		}
		
		if (page != null) {
			// The upper bound is checked only against the total of the page currently held; with
			// none held, any positive number is tried.
			if (page.getTotalPages() < pageNumber) {
				throw new AitClientDocumentInvalidPageNumberException();
			}
		}
		
		// getPage(3) loads index 2, returns it and preloads index 3, after which getPageNumber
		// reports 4.
		this.pageNumber = pageNumber - 1;
		loadPage();
		
		List<Document> pageList = new ArrayList<>();
		
		if (page != null) {
			pageList.addAll(page.getContent());
		}
		
		prepareNextPage();
		
		return pageList;
	}

	private void loadPage() throws AitClientException {
		String path = createPath();
		
		// Cleared first so a failed load never leaves the previous page in place.
		page = null;
		
		// open() logs in if no token is held; if it cannot, this throws with the session's
		// message.
		if (getSession().open()) {
			AitClient client = AitClient.builder()
					.session(getSession())
					.build();
			
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.GET)
					.path(path)
					.build();
			
			AitClientResponse response = client.call(request);
			if (response.getStatus() == AitClientResponseStatus.OK) {
				try {
					page = JsonTools.toDocumentPage(new String( response.getBody()), getSession());
				} 
				catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to List<Activity>", e);
				}
			} else {
				throw new AitClientException(response.getStatus().toString());
			}
		} else {
			throw new AitClientException(getSession().getStatusMessage());
		}
	}

	private String createPath() {
		StringBuilder path = new StringBuilder();
		
		path.append("/api/v1/activities/" + activity.getId() + "/documents?pageNum=");
		path.append(pageNumber);
		
		if (from != null) {
			path.append("&from=" + from.format(DateTimeFormatter.ISO_DATE_TIME));
		}
		
		if (to != null) {
			path.append("&to=" + to.format(DateTimeFormatter.ISO_DATE_TIME));
		}
		
		if (status != null && status.length() > 0) {
			// The same status goes into both minSt and maxSt. For activity a1, index 0 and status
			// S the path is /api/v1/activities/a1/documents?pageNum=0&minSt=S&maxSt=S.
			path.append("&minSt=" + status + "&maxSt=" + status);
		}
		
		return path.toString();
	}

}
