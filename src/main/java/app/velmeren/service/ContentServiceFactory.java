/*
 * Supplies ContentService instances to the Dagger graph: get() reads a ContentApi from the stored
 * provider, and newInstance wraps it in a new service, so each get() builds a separate
 * ContentService.
 */
package app.velmeren.service;

import com.velmeren.api.ContentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentServiceFactory implements Factory<ContentService> {
  private final Provider<ContentApi> contentApiProvider;

  public ContentServiceFactory(Provider<ContentApi> contentApiProvider) {
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public ContentService get() {
    return newInstance(contentApiProvider.get());
  }

  public static ContentServiceFactory create(Provider<ContentApi> contentApiProvider) {
    return new ContentServiceFactory(contentApiProvider);
  }

  /**
   * Static path for callers that already hold a ContentApi; get() goes through it too.
   */
  public static ContentService newInstance(ContentApi contentApi) {
    return new ContentService(contentApi);
  }
}
