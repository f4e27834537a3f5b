/*
 * Dagger factory for DatabaseRepository: get() resolves a Context from its provider and passes it
 * to CashBackModule.provideDatabase. Whether the same database object comes back each time depends
 * on the module, since this factory stores nothing.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.lorririx.cashback.source.db.DatabaseRepository;

public final class DatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final CashBackModule module;

  private final Provider<Context> contextProvider;

  public DatabaseRepositoryFactory(CashBackModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseRepositoryFactory create(CashBackModule module,
      Provider<Context> contextProvider) {
    return new DatabaseRepositoryFactory(module, contextProvider);
  }

  public static DatabaseRepository provideDatabaseRepository(CashBackModule module,
      Context context) {
    // Rejects a null repository with NullPointerException so it never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
  }

  @Override
  public DatabaseRepository get() {
    return provideDatabaseRepository(module, contextProvider.get());
  }
}
