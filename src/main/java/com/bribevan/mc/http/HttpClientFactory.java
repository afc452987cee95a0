package com.bribevan.mc.http;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

/**
 * Holds one shared commons HttpClient backed by a multi-threaded connection manager.
 */
public class HttpClientFactory {
	private static HttpClient HTTP_CLIENT = null;
	
	private HttpClientFactory() {
		
	}

	public static synchronized HttpClient getInstance() {

		// Create an HttpClient with the MultiThreadedHttpConnectionManager. 
		// This connection manager must be used if more than one thread will
		// be using the HttpClient.
		HttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
		HttpConnectionManagerParams params = connectionManager.getParams();
		//Determines the timeout until a connection is etablished.
		params.setConnectionTimeout(50000);
		//Sets the socket timeout (SO_TIMEOUT) in milliseconds.
		params.setSoTimeout(200000);
		//The maximum number of connections allowed per host.
		params.setDefaultMaxConnectionsPerHost(32);
		//The maximum number of connections allowed.
		params.setMaxTotalConnections(32*8);
		
		// The client is built on the first call and returned on every later one, so only the first
		// call's settings take effect.
		if (HTTP_CLIENT == null) {
			HTTP_CLIENT = new HttpClient(connectionManager);
		}
		return HTTP_CLIENT;
	}

}
