/*
 * Dagger factory for PartnerSummaryMapper. create() stores a ResourceHelper provider, and get()
 * asks that provider once per call and hands the helper to newInstance, which is also the static
 * route when a helper is already at hand.
 */
package app.partner.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import util.ResourceHelper;

/**
 * Builds a new PartnerSummaryMapper from its constructor inputs on each get(); nothing is cached here.
 */
public final class PartnerSummaryMapperFactory implements Factory<PartnerSummaryMapper> {
  private final Provider<ResourceHelper> rmProvider;

  public PartnerSummaryMapperFactory(Provider<ResourceHelper> rmProvider) {
    this.rmProvider = rmProvider;
  }

  @Override
  public PartnerSummaryMapper get() {
    return newInstance(rmProvider.get());
  }

  public static PartnerSummaryMapperFactory create(Provider<ResourceHelper> rmProvider) {
    return new PartnerSummaryMapperFactory(rmProvider);
  }

  public static PartnerSummaryMapper newInstance(ResourceHelper rm) {
    return new PartnerSummaryMapper(rm);
  }
}
