/*
 * Logs in by posting the user name and password to the login endpoint, and keeps the returned
 * token in the inherited token field. Every API method here and in the REST services calls open()
 * first, which logs in lazily and retries. close() clears the token, so the next open() logs in
 * again. The workflow lookups parse the server's JSON and attach this session to each workflow, so
 * those objects can make their own calls.
 */
package com.cyrera.aiutino.apiclient.impl;

import com.cyrera.aiutino.apiclient.Workflow;
import com.cyrera.aiutino.apiclient.exceptions.AitClientException;
import com.cyrera.aiutino.apiclient.exceptions.JsonException;
import com.cyrera.aiutino.apiclient.exceptions.SessionLoginBadRequestException;
import com.cyrera.aiutino.apiclient.exceptions.SessionLoginClientException;
import com.cyrera.aiutino.apiclient.exceptions.SessionLoginException;
import com.cyrera.aiutino.apiclient.exceptions.SessionLoginServerException;
import com.cyrera.aiutino.apiclient.exceptions.SessionLoginUserNotFoundException;
import com.cyrera.aiutino.apiclient.pojo.UserLogin;
import com.cyrera.aiutino.apiclient.pojo.UserToken;
import com.cyrera.aiutino.apiclient.session.Session;
import com.cyrera.aiutino.apiclient.session.SessionStatus;
import com.cyrera.aiutino.apiclient.session.client.AitClient;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequest;
import com.cyrera.aiutino.apiclient.session.client.AitClientRequestMethod;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponse;
import com.cyrera.aiutino.apiclient.session.client.AitClientResponseStatus;
import com.cyrera.aiutino.apiclient.utils.JsonTools;
import com.cyrera.aiutino.apiclient.utils.StreamTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.stream.Collectors;

public class SessionImpl extends Session {
	
	private AitClient client = null;

	public SessionImpl(String host, int port, String userName, String password) throws AitClientException {
		super(host, port, userName, password);
		client = AitClient.builder().session(this).build();
	}
	
	/**
	 * Only a 200 reply yields a token, parsed from the JSON body. 400, 404 and 500 each raise
	 * their own login exception, and any other status returns null. URI and JSON failures are
	 * wrapped in SessionLoginClientException, and so are I/O failures.
	 */
	private String loginAndGetToken() throws SessionLoginException {
		
		try {
			URI uri = new URI(host + ":" + port + "/api/v1/auth/login");
			UserLogin login = UserLogin.builder()
					.userName(userName)
					.userPass(password)
					.build();
			String loginBody = JsonTools.toJson(login);
			HttpURLConnection con = (HttpURLConnection) uri.toURL().openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			con.setDoOutput(true);
			OutputStream os = con.getOutputStream();
			os.write(loginBody.getBytes());
			String token;	
			switch( con.getResponseCode() ) {
				case HttpURLConnection.HTTP_OK: {
					byte[] respBytes = StreamTools.readInputstream(con.getInputStream());
					String body = new String(respBytes);
					UserToken ut = JsonTools.toUserToken(body);
					token = ut.getToken();
				}
				break;
				
				case HttpURLConnection.HTTP_BAD_REQUEST:
					throw new SessionLoginBadRequestException();
					
				case HttpURLConnection.HTTP_NOT_FOUND:
					throw new SessionLoginUserNotFoundException();
	
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
					throw new SessionLoginServerException();
					
				default:
					// open() treats a null token as a refused login and closes the session without
					// retrying.
					return null;
			} 							
			return token;
		} 
		catch (URISyntaxException | JsonException e) {
			throw new SessionLoginClientException("Invalid login request", e);
		} 
		catch (IOException e) {
			throw new SessionLoginClientException(e);
		}
	}
	
	/**
	 * Marks the session closed with the given message and returns false, so open() can return the
	 * result directly.
	 */
	private final boolean closeFalse(String closeMessage) {
		setStatus( SessionStatus.CLOSED );
		setStatusMessage( closeMessage );
		return false;
	}

	@Override
	public boolean open() {
		// A token already held is accepted without contacting the server.
		if( token == null ) {
			boolean tryAgain = true;
			int tryCount = 0;
			// Up to three attempts are made. User-not-found stops at once, and any other login
			// exception waits five seconds before retrying. In the worst case that adds ten
			// seconds of waiting before the third failure closes the session.
			while (tryAgain) {
				tryCount++;
				try {
					token = loginAndGetToken();
					if (token == null) {
						return closeFalse("Login refused");
					}
					
					// login ok
					status = SessionStatus.OPEN;
					statusMessage = "";
					return true;
				} 
				catch (SessionLoginException ex) {
					if (ex instanceof SessionLoginUserNotFoundException) {
						return closeFalse("User not found");
					} else {
						// other session login exception
						if (tryCount<3) {
							try {
								Thread.sleep(5 * 1000);							
							} catch (InterruptedException e) {
								// Restores the interrupt flag; the loop still goes on to its next
								// attempt.
								Thread.currentThread().interrupt();
							}
						} else {
							tryAgain = false;
							return closeFalse("Unable to open connection");
						}
					}
				}
			}
		} else {
			return true;
		}
		return closeFalse( "Unknown reason" );
	}

	@Override
	public void close(String reason) {
		setStatus( SessionStatus.CLOSED );
		setStatusMessage( reason );
		token = null;
	}

	@Override
	public List<Workflow> getWorkflows() throws AitClientException {
		List<Workflow> result;
		
		if ( open() ) {
			AitClient client = AitClient.builder().session(this).build();
			
			AitClientRequest request = AitClientRequest.builder()
					.method(AitClientRequestMethod.GET)
					.path("/api/v1/workflows")
					.build();
			
			AitClientResponse response = client.call(request);
			if (response.getStatus() == AitClientResponseStatus.OK) {
				try {
					result = JsonTools.toWorkflowList(new String( response.getBody()));
					// Each parsed workflow must be a WorkflowImpl, or the cast fails. Attaching
					// this session lets it call save and the activity methods.
					result = result.stream().peek(w -> ((WorkflowImpl)w).setSession(this)).collect(Collectors.toList());
				} 
				catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to List<Workflow>", e);
				}
			} else {
				throw new AitClientException(response.getStatus().toString());
			}
			
		} else {
			throw new AitClientException(getStatusMessage());
		}
		
		return result;
	}

	@Override
	public Workflow getWorkflow(String workflowId) throws AitClientException {
		Workflow wf;
		
		if ( open() ) {
			AitClient client = AitClient.builder().session(this).build();
			
			AitClientRequest request = AitClientRequest.builder()
					.path("/api/v1/workflows/" + workflowId)
					.build();
			
			AitClientResponse response = client.call(request);
			if (response.getStatus() == AitClientResponseStatus.OK) {
				try {
					// The parsed workflow gets this session right away, for the same reason as in
					// getWorkflows.
					wf = JsonTools.toWorkflow(new String( response.getBody()));
					((WorkflowImpl)wf).setSession(this);
				} 
				catch (JsonException e) {
					throw new AitClientException("Unable to convert the response to Workflow", e);
				}
			} else {
				throw new AitClientException(response.getStatus().toString());
			}
			
		} else {
			throw new AitClientException(getStatusMessage());
		}
		
		return wf;
	}

}
