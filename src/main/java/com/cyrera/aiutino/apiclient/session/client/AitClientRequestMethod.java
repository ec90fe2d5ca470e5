package com.cyrera.aiutino.apiclient.session.client;

/**
 * Methods usable for calling URLs of <i>aiutino</i> server.
 * 
 * @see AitClient
 */
public enum AitClientRequestMethod  { GET, POST, PUT, DELETE }
