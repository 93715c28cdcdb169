/*
 * Supplies app.binding.ObservableFields for the Dagger graph, built around a Glide RequestManager
 * read from the stored provider on each get(). newInstance does the construction, so get() and
 * direct callers build it the same way.
 */
package app.venue;

import app.binding.ObservableFields;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservableFieldsFactory implements Factory<ObservableFields> {
  private final Provider<RequestManager> requestManagerProvider;

  public ObservableFieldsFactory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ObservableFields get() {
    return newInstance(requestManagerProvider.get());
  }

  public static ObservableFieldsFactory create(Provider<RequestManager> requestManagerProvider) {
    return new ObservableFieldsFactory(requestManagerProvider);
  }

  public static ObservableFields newInstance(RequestManager requestManager) {
    return new ObservableFields(requestManager);
  }
}
