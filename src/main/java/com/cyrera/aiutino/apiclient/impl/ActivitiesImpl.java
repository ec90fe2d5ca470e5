/*
 * Pages through the activity list returned by the back-end, optionally filtered by workflow,
 * creation range and status. The constructor fetches the first page at once. After that, the
 * instance always holds the page the next nextPage call will hand out, fetched one step ahead.
 * nextPage and getPage copy the held content, then advance pageNumber and fetch again, setting
 * page to null when the fetched page is empty, which is how hasMorePages ends iteration. Every
 * fetch goes through loadPage, which builds the query with createPath and uses the session taken
 * from the workflow.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.Activities;
import com.cyrera.aiutino.apiclient.Activity;
import com.cyrera.aiutino.apiclient.exceptions.AitClientActivityInvalidPageNumberException;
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

/**
 * Implementation of the Workflow.Activities methods
 */
public class ActivitiesImpl extends AitRestService implements Activities {

    /**
     * Zero-based index sent to the back-end; it always names the page currently held in page.
     */
    private int pageNumber;
    /**
     * Page fetched ahead of time; null once an empty page was fetched or the last fetch failed.
     */
    private Page<Activity> page;
    private WorkflowImpl workflow;
    private LocalDateTime from;
    private LocalDateTime to;
    private String status;

    public ActivitiesImpl(WorkflowImpl workflow, LocalDateTime from, LocalDateTime to, String status) throws AitClientException {
        // Starts at zero-based page 0, so construction already performs a GET and may throw.
        this(workflow, 0, from, to, status);
    }

    private ActivitiesImpl(WorkflowImpl workflow, int pageNumber, LocalDateTime from, LocalDateTime to, String status) throws AitClientException 
    {
        super(workflow.getSession());
        this.pageNumber = pageNumber;
        this.workflow = workflow;
        this.from = from;
        this.to = to;
        this.status = status;
        loadPage();
    }

    @Override
    public int getPageNumber() {
        // Converts to one-based: it returns 1 after construction and 2 after one nextPage call,
        // which is the page the next call will return.
        return this.pageNumber + 1;
    }

    @Override
    public int getTotalPages() {
        return page != null ? page.getTotalPages() : 0;
    }

    @Override
    public boolean hasMorePages() throws AitClientException {
        // Makes no request: true until a fetch returns an empty page, after which page is null.
        return page != null;
    }

    @Override
    public List<Activity> nextPage() throws AitClientException {
        List<Activity> pageList = new ArrayList<Activity>();
        if(page != null) pageList.addAll(page.getContent());
        // Fetched ahead so hasMorePages can answer from state; an empty next page ends iteration.
        prepareNextPage();
        return pageList;
    }

    private void prepareNextPage() throws AitClientException {
        pageNumber++;
        loadPage();
        if(page.getContent().size() < 1) page = null;
    }

    @Override
    public List<Activity> getPage(int pageNumber) throws AitClientException {
        // The argument is one-based; the upper bound is checked only against the held page's
        // total, so that check is skipped once iteration has ended.
        if(pageNumber < 1) {
            throw new AitClientActivityInvalidPageNumberException();
        }
        if(page != null) {
            if(page.getTotalPages() < pageNumber) throw new AitClientActivityInvalidPageNumberException();
        }
        // Example: getPage(3) loads zero-based page 2, returns it, then prefetches page 3, leaving
        // getPageNumber at 4.
        this.pageNumber = pageNumber - 1;
        loadPage();
        List<Activity> pageList = new ArrayList<Activity>();
        if(page != null) pageList.addAll(page.getContent());
        prepareNextPage();
        return pageList;
    }

    private void loadPage() throws AitClientException {
        String path = this.createPath();
        // Cleared first so a failed or rejected call leaves no stale page and hasMorePages turns
        // false.
        page = null;
        // We try to open the session or to be sure that it is open.
        if(getSession().open()) {
            // When the session is open of ready to be opened we can continue
            // then we need to use the AitClient to make the call ton the back-end
            AitClient client = AitClient.builder().session(getSession()).build();
            AitClientRequest request = AitClientRequest.builder()
                    .method(AitClientRequestMethod.GET)
                    .path(path)
                    .build();
            AitClientResponse response = client.call(request);
            if(response.getStatus() == AitClientResponseStatus.OK) {
                // the call was performed correctly
                try {
                    page = JsonTools.toActivityPage(new String(response.getBody()), getSession());
                } catch (JsonException e) {
                    throw new AitClientException("Unable to convert the response to List<Activity>", e);
                }
            } else {
                // There is another issue throw the correspondent exception.
                throw new AitClientException(response.getStatus().toString());
            }
        } else {
            // We can't open the session.
            throw new AitClientException(getSession().getStatusMessage());
        }
    }

    private String createPath() {
        StringBuilder path = new StringBuilder();
        path.append("/api/v1/activities?pageNum=");
        // Example: pageNumber 2, workflow id abc and status RUNNING with no dates give
        // /api/v1/activities?pageNum=2&wf=abc&st=RUNNING.
        path.append(pageNumber);
        if(workflow != null && workflow.getId().length() > 0) {
            path.append("&wf=" + workflow.getId());
        }
        if(from != null) {
            path.append("&from=" + from.format(DateTimeFormatter.ISO_DATE_TIME));
        }
        if(to != null) {
            path.append("&to=" + to.format(DateTimeFormatter.ISO_DATE_TIME));
        }
        if(status != null && status.length() > 0) {
            path.append("&st=" + status);
        }
        return path.toString();
    }
}
