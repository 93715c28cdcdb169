/*
 * Returns a new SmsRetrieverClient, typed as SmsRetrieverApi, on each call.
 */
package sms.retriever;

import android.content.Context;

import smsinternal.SmsRetrieverClient;

public final class SmsRetrieverFactory {

	public static SmsRetrieverApi getClient(Context context) {
		return new SmsRetrieverClient(context);
	}
}
