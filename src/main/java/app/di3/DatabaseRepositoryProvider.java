/*
 * Supplies a DatabaseRepository by calling DataModule.provideDatabase with a Context fetched from
 * its provider on each get. create and the constructor only store the module and the provider.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DatabaseRepositoryProvider implements Factory<DatabaseRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DatabaseRepositoryProvider(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseRepositoryProvider create(DataModule module,
      Provider<Context> contextProvider) {
    return new DatabaseRepositoryProvider(module, contextProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when provideDatabase yields null,
   * so an injected DatabaseRepository is non-null.
   */
  public static DatabaseRepository provideDatabaseRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }

  @Override
  public DatabaseRepository get() {
    return provideDatabaseRepository(module, contextProvider.get());
  }
}
