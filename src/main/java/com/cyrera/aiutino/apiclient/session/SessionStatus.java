package com.cyrera.aiutino.apiclient.session;

/**
 * The status of a {@link Session}.
 */
public enum SessionStatus { INIT, OPEN, CLOSED }
