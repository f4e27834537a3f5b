/*
 * Dagger factory that builds a SecureSharedPreferences over the Context from its provider; the
 * module is null-checked but not otherwise used.
 */
package app.payment;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class ContextFactory2 implements Factory {
   public final AppContextModule module;
   public final Provider<Context> contextProvider;

   public ContextFactory2(AppContextModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      AppContextModule module = this.module;
      // A context is requested from the provider on every get.
      Context context = this.contextProvider.get();
      // Throws NullPointerException here if module is null, before any preferences are built.
      module.getClass();
      Intrinsics.checkNotNullParameter(context, "context");
      // Each call wraps the context in new SecureSharedPreferences, so nothing is shared between calls.
      return Preconditions.checkNotNullFromProvides(new SecureSharedPreferences(context));
   }
}
