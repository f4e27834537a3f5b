/*
 * Dagger factory that creates a fresh HexIdGenerator on each get().
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory {
	public final SecureHttpClientFactory module;

	public ModuleProvider(SecureHttpClientFactory secureHttpClientFactory) {
		this.module = secureHttpClientFactory;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		// Dereferences the module so that a null module fails here; the result of the call is
		// discarded.
		this.module.getClass();
		return Preconditions.checkNotNullFromProvides(new HexIdGenerator());
	}
}
