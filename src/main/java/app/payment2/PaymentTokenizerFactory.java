/*
 * Supplies the payment tokenizer by constructing it directly from a Context and the BuildInfo,
 * with no module method in between. Each get() takes one value from each provider and builds a new
 * PaymentTokenizer. Whether those inputs are shared depends only on how the providers are scoped.
 */
package app.payment2;

import android.content.Context;

import app.build.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTokenizerFactory implements Factory<PaymentTokenizer> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public PaymentTokenizerFactory(Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PaymentTokenizer get() {
    return newInstance(contextProvider.get(), buildInfoProvider.get());
  }

  public static PaymentTokenizerFactory create(Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider) {
    return new PaymentTokenizerFactory(contextProvider, buildInfoProvider);
  }

  public static PaymentTokenizer newInstance(Context context, BuildInfo buildInfo) {
    return new PaymentTokenizer(context, buildInfo);
  }
}
