/*
 * Dagger factory that produces a new SdkReducer on each get() from the repository and dispatcher
 * providers; the module contributes nothing but must be non-null.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ReducerFactory implements Factory {
	public final PresenterModule module;
	public final Provider<SPayRepository> sPayRepository;
	public final Provider<ActionDispatcher> sPaySdkReducer;

	public ReducerFactory(PresenterModule presenterModule, Provider<SPayRepository> provider, Provider<ActionDispatcher> provider2) {
		this.module = presenterModule;
		this.sPayRepository = provider;
		this.sPaySdkReducer = provider2;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		PresenterModule presenterModule = this.module;
		// Both providers are resolved before any check, with the repository fetched first.
		SPayRepository sPayRepository = this.sPayRepository.get();
		ActionDispatcher actionDispatcher = this.sPaySdkReducer.get();
		presenterModule.getClass();
		Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
		Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
		// The object has just been constructed and so cannot be null; checkNotNullFromProvides
		// only passes it through to satisfy the provides contract.
		return Preconditions.checkNotNullFromProvides(new SdkReducer(sPayRepository, actionDispatcher));
	}
}
