/*
 * Dagger factory for PartnerDetailMapper, whose only input is a ResourceHelper provider. create()
 * wraps a provider, and get() pulls one helper from it and passes it to newInstance, which callers
 * can also use directly.
 */
package app.partner.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import util.ResourceHelper;

/**
 * Builds a new PartnerDetailMapper from its constructor inputs on each get(); nothing is cached here.
 */
public final class PartnerDetailMapperFactory implements Factory<PartnerDetailMapper> {
  private final Provider<ResourceHelper> rmProvider;

  public PartnerDetailMapperFactory(Provider<ResourceHelper> rmProvider) {
    this.rmProvider = rmProvider;
  }

  @Override
  public PartnerDetailMapper get() {
    return newInstance(rmProvider.get());
  }

  public static PartnerDetailMapperFactory create(Provider<ResourceHelper> rmProvider) {
    return new PartnerDetailMapperFactory(rmProvider);
  }

  public static PartnerDetailMapper newInstance(ResourceHelper rm) {
    return new PartnerDetailMapper(rm);
  }
}
