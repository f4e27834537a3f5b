package app.partner.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import util.ResourceHelper;

/**
 * Builds a new PartnerCardMapper from its constructor inputs on each get(); nothing is cached here.
 */
public final class PartnerCardMapperFactory implements Factory<PartnerCardMapper> {
  private final Provider<ResourceHelper> rmProvider;

  public PartnerCardMapperFactory(Provider<ResourceHelper> rmProvider) {
    this.rmProvider = rmProvider;
  }

  @Override
  public PartnerCardMapper get() {
    return newInstance(rmProvider.get());
  }

  public static PartnerCardMapperFactory create(Provider<ResourceHelper> rmProvider) {
    return new PartnerCardMapperFactory(rmProvider);
  }

  public static PartnerCardMapper newInstance(ResourceHelper rm) {
    return new PartnerCardMapper(rm);
  }
}
