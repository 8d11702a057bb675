/*
 * Builds ExecuteLifeCycleObserver objects for Dagger from five providers it keeps from
 * construction. Each get() asks every provider once, in constructor order, and hands the values to
 * newInstance, which calls the observer's constructor. Nothing is cached here, so two get() calls
 * give two observers. create and the public constructor only store the providers, and newInstance
 * lets code that already holds the five values skip the providers.
 */
package com.raltetia.roktsdk;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExecuteLifeCycleObserver_Factory implements Factory<ExecuteLifeCycleObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<PartnerDataInfo> partnerInfoProvider;

  /**
   * processLifecycleProvider and lifecycleProvider share the type Provider<Lifecycle>, so swapping
   * them in a call to the constructor or create still compiles but gives the observer each
   * lifecycle in the other's slot.
   */
  private final Provider<Lifecycle> processLifecycleProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider, Provider<Lifecycle> processLifecycleProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    return newInstance(contextProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), processLifecycleProvider.get(), lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider, Provider<Lifecycle> processLifecycleProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle);
  }
}
