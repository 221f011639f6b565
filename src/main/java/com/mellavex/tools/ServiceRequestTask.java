/*
 * Runnable that carries one service request to a background thread; run hands it to
 * WebServiceClient.sendServiceRequestWithErrorCallback with no error callback.
 */
package com.mellavex.tools;

import com.mellavex.models.NameValue;

class ServiceRequestTask implements Runnable {
	final WebServiceClient owner;
	final String requestName;
	final NameValue[] params;
	final boolean requireLogin;
	final boolean hideProgress;
	final ResultCallback callback;
	
	ServiceRequestTask(WebServiceClient owner,String requestName,NameValue[] params,boolean requireLogin,boolean hideProgress,ResultCallback callback){
		this.owner=owner;
		this.requestName=requestName;
		this.params=params;
		this.requireLogin=requireLogin;
		this.hideProgress=hideProgress;
		this.callback=callback;
	}

	@Override
	public void run() {
		// hideProgress is passed as the silent argument; the call starts yet another thread, so
		// run returns at once.
		owner.sendServiceRequestWithErrorCallback(requestName, params,requireLogin,hideProgress,callback,null);
	}
}
