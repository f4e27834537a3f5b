/*
 * Dagger factory that builds a new ResourceCertsChecker on each get call. It pulls a Context and a
 * list of certificate resource ids from its two providers and returns the checker as an
 * SslInteractor, after the provides null check.
 */
package app.payment;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertsCheckerFactory implements Factory {
  public final CertsCheckerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<List<Integer>> certsResourceIdsProvider;

  public CertsCheckerFactory(CertsCheckerModule certsCheckerModule,
                             Provider contextProvider, Factory certsResourceIdsProvider) {
    this.module = certsCheckerModule;
    this.contextProvider = contextProvider;
    this.certsResourceIdsProvider = certsResourceIdsProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    List list = certsResourceIdsProvider.get();
    // The provides null check throws if the built object is null; the cast exposes the checker
    // only through the SslInteractor type.
    return (SslInteractor) Preconditions.checkNotNullFromProvides(new ResourceCertsChecker(context, list));
  }
}
