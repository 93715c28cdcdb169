/*
 * Creates the SmsRetrieverGmsClient that Play services connects for SmsRetrieverApi.
 */
package sms.retriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import smsinternal.SmsRetrieverGmsClient;

final class SmsRetrieverBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
	@Override
	public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
															 Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
		// apiOptions is ignored because the Api takes NoOptions; the looper and both connection
		// callbacks go straight to the client.
		return new SmsRetrieverGmsClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
	}
}
