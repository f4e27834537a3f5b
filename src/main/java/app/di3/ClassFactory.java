/*
 * Supplies NewsUseCase by calling TicketModule.provideTicketUseCase with a NewsRepository taken
 * from its provider. get() is the injection path and provideNewsUseCase is the static path.
 */
package app.di3;

import app.checkout.NewsUseCase;
import app.repository.NewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassFactory implements Factory<NewsUseCase> {
  private final TicketModule module;

  private final Provider<NewsRepository> newsRepository;

  public ClassFactory(TicketModule module, Provider<NewsRepository> newsRepository) {
    this.module = module;
    this.newsRepository = newsRepository;
  }

  public static ClassFactory create(TicketModule module, Provider<NewsRepository> newsRepository) {
    return new ClassFactory(module, newsRepository);
  }

  public static NewsUseCase provideNewsUseCase(TicketModule instance, NewsRepository newsRepository) {
    // A null result from the module fails here with NullPointerException and never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketUseCase(newsRepository));
  }

  @Override
  public NewsUseCase get() {
    // The repository is pulled from its provider on every get(), so any reuse depends on how that
    // provider was built.
    return provideNewsUseCase(module, newsRepository.get());
  }
}
