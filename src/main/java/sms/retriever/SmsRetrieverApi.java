/*
 * Base GoogleApi for the SMS retriever service. It builds one shared Api descriptor from a
 * ClientKey and SmsRetrieverBuilder, and binds each instance to it with no options and default
 * settings. Subclasses supply startSmsRetriever, which returns a CompletionTask.
 */
package sms.retriever;

import android.content.Context;

import smsinternal.SmsRetrieverGmsClient;

import tasks.CompletionTask;

public abstract class SmsRetrieverApi extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
	/**
	 * This key pairs the SmsRetrieverGmsClient that the builder creates with this Api descriptor.
	 */
	private static final com.google.android.gms.common.api.Api.ClientKey<SmsRetrieverGmsClient> clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();

	private static final com.google.android.gms.common.api.Api.AbstractClientBuilder<SmsRetrieverGmsClient, com.google.android.gms.common.api.Api.ApiOptions.NoOptions> clientBuilder =
			new SmsRetrieverBuilder();

	private static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api =
			new com.google.android.gms.common.api.Api<>("SmsRetriever.API", clientBuilder, clientKey);

	public SmsRetrieverApi(Context context) {
		super(context, api, null, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	public abstract CompletionTask<Void> startSmsRetriever();

}
