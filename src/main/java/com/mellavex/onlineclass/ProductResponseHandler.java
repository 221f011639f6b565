/*
 * Passes the "getProduct" reply, with the activity held by the ProductLoadRunnable, to
 * Act_OtherProduct.onProductsResponse, always with false as the third argument.
 */
package com.mellavex.onlineclass;

import org.ksoap2.serialization.SoapObject;

class ProductResponseHandler implements com.mellavex.tools.ResultCallback
{
	final ProductLoadRunnable listener;

	ProductResponseHandler(ProductLoadRunnable listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(SoapObject result,
			com.mellavex.models.NameValue[] extra)
	{
		Act_OtherProduct.onProductsResponse(listener.activity, result, false);
	}
}
