package com.cyrera.aiutino.apiclient;

import com.cyrera.aiutino.apiclient.exceptions.AitClientException;

import java.util.List;

/**
 * Object that supports the reading of {@link Activity} obtained from defined
 * {@link Workflow}.<br>
 * The activities are divided into pages and to get the
 * complete list you have to read each page individually implementing the
 * getPage (int pageNumber) method provided by the interface.
 * 
 *
 */
public interface Activities {

  /**
   * Returns the current page number.
   * 
   * @return (int) page number.
   */
  public int getPageNumber();

  /**
   * Returns the total number of pages.
   * 
   * @return (int) total number of pages.
   */
  public int getTotalPages();

  /**
   * Returns true if there are more pages to read through the nextPage () method.
   * 
   * @return (boolean) true if there are more pages to read.
   * @throws AitClientException
   * @see #getTotalPages()
   * @see #getPageNumber()
   * @see #nextPage()
   */
  public boolean hasMorePages() throws AitClientException;

  /**
   * Returns the next page starting from the current one. When invoking the first
   * time, the first page is returned, at the second invocation, the second page,
   * and so on. At the end of the call, the current page becomes the one returned.
   * 
   * @see #getPageNumber()
   * @return (List{@link Activity}) the next page.
   * @throws AitClientException
   */
  public List<Activity> nextPage() throws AitClientException;

  /**
   * Returns the page with the given pageNumber. The current page then becomes the
   * one returned.
   * 
   * @see #getPageNumber()
   * @param pageNumber (int) page number between 1 and {@link #getTotalPages()}.
   * @return (List{@link Activity})
   * @throws AitClientException
   */
  public List<Activity> getPage(int pageNumber) throws AitClientException;
}
