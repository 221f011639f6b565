package com.mellavex.onlineclass;

/**
 * Passes the product reply to the activity with the flag set to false.
 */
class ProductResponseHandler implements com.mellavex.tools.ResultCallback
{
	final ProductLoadRunnable listener;

	ProductResponseHandler(ProductLoadRunnable listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(b.a.a.i result,
			com.mellavex.models.NameValue[] extra)
	{
		Act_OtherProduct.access$2000(listener.activity, result, false);
	}
}
