/*
 * Supplies the diagnostic scope. get asks the main dispatcher provider for its dispatcher and
 * passes it to the static diagnosticScope. That method calls CommonModule's provides method and
 * throws if the result is null.
 */
package com.raltetia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CommonModule_DiagnosticScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CommonModule_DiagnosticScopeFactory(Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each get builds a new scope, so any reuse must come from whoever holds this factory.
    return diagnosticScope(mainDispatcherProvider.get());
  }

  public static CommonModule_DiagnosticScopeFactory create(Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CommonModule_DiagnosticScopeFactory(mainDispatcherProvider);
  }

  public static CoroutineScope diagnosticScope(CoroutineDispatcher mainDispatcher) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.diagnosticScope(mainDispatcher));
  }
}
