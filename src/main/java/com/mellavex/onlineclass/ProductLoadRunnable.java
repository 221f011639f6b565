/*
 * Loads Act_OtherProduct's product list. With a network connection it sends the "getProduct" call,
 * whose reply ProductResponseHandler forwards to onProductsResponse; without one it falls back to
 * loadCachedProducts.
 */
package com.mellavex.onlineclass;

class ProductLoadRunnable implements Runnable
{
	final Act_OtherProduct activity;
	final com.mellavex.tools.WebServiceClient webService;

	ProductLoadRunnable(Act_OtherProduct act,
			com.mellavex.tools.WebServiceClient web)
	{
		activity = act;
		webService = web;
	}

	@Override
	public void run()
	{
		if (com.mellavex.tools.WebServiceClient.isInternetAvailable(
				activity.context, "CheckNet"))
		{
			webService.sendServiceRequest("getProduct", new com.mellavex.models.NameValue[0],
					false, false, new ProductResponseHandler(this));
		} else
		{
			activity.loadCachedProducts();
		}
	}
}
