/*
 * Dagger factory for the application coroutine scope, holding one provider per constructor
 * parameter: the main dispatcher, the diagnostic repository, the scope diagnostics are launched
 * from, and the lifecycle observer. get() resolves all four at each call, in constructor order,
 * and builds a new scope, so every scope made through get() has its own SupervisorJob and
 * exception handler. create() and the constructor are equivalent, and newInstance builds a scope
 * from values already in hand.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.data.api.RoktDiagnosticRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RoktCoroutineApplicationScope_Factory implements Factory<RoktCoroutineApplicationScope> {
  /**
   * This provider is unqualified; which dispatcher it yields, the main one the scope's constructor
   * is qualified with, is decided by the component that passes it in.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * A separate scope from the one being built; the new scope's exception handler launches its
   * diagnostic posts there.
   */
  private final Provider<CoroutineScope> diagnosticScopeProvider;

  private final Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

  public RoktCoroutineApplicationScope_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<CoroutineScope> diagnosticScopeProvider,
      Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.diagnosticScopeProvider = diagnosticScopeProvider;
    this.roktLifeCycleObserverProvider = roktLifeCycleObserverProvider;
  }

  @Override
  public RoktCoroutineApplicationScope get() {
    return newInstance(mainDispatcherProvider.get(), diagnosticRepositoryProvider.get(), diagnosticScopeProvider.get(), roktLifeCycleObserverProvider.get());
  }

  public static RoktCoroutineApplicationScope_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<CoroutineScope> diagnosticScopeProvider,
      Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider) {
    return new RoktCoroutineApplicationScope_Factory(mainDispatcherProvider, diagnosticRepositoryProvider, diagnosticScopeProvider, roktLifeCycleObserverProvider);
  }

  public static RoktCoroutineApplicationScope newInstance(CoroutineDispatcher mainDispatcher,
      RoktDiagnosticRepository diagnosticRepository, CoroutineScope diagnosticScope,
      RoktLifeCycleObserver roktLifeCycleObserver) {
    return new RoktCoroutineApplicationScope(mainDispatcher, diagnosticRepository, diagnosticScope, roktLifeCycleObserver);
  }
}
