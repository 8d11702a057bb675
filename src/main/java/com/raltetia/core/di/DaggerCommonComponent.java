/*
 * Builds the core shared object graph from an application Context and a font path map, using
 * Dagger providers. The factory rejects null arguments, then the component constructor wires every
 * provider once, and each getter only reads from them. The IO and main dispatchers, diagnostic
 * scope, process lifecycle, lifecycle observer, font family store and SDK config are each built
 * lazily on first request and then reused. The Context and font map are handed back as they were
 * passed in.
 */
package com.raltetia.core.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.common.api.FontFamilyStore;
import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.models.RoktSdkConfig_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerCommonComponent {
  private DaggerCommonComponent() {
  }

  public static CommonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonComponent.Factory {
    @Override
    public CommonComponent create(Context application, Map<String,String> fontFilePathMap) {
      // Both arguments are checked before any wiring, so a null fails here with a
      // NullPointerException rather than later inside a provider.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(fontFilePathMap);
      return new CommonComponentImpl(application, fontFilePathMap);
    }
  }

  private static final class CommonComponentImpl implements CommonComponent {
    private final CommonComponentImpl commonComponentImpl = this;

    private final Context context;

    private Provider<CoroutineDispatcher> providesIODispatcherProvider;

    private Provider<CoroutineDispatcher> providesMainDispatcherProvider;

    private Provider<Lifecycle> processLifecycleProvider;

    private Provider<Context> contextProvider;

    private Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

    private Provider<Map<String,String>> fontFilePathMapProvider;

    private Provider<RoktSdkConfig> roktSdkConfigProvider;

    private final Map<String, String> fontFilePathMap;

    private Provider<CoroutineScope> diagnosticScopeProvider;

    private Provider<FontFamilyStore> fontFamilyStoreProvider;

    private CommonComponentImpl(Context applicationParam,
        Map<String, String> fontFilePathMapParam) {
      this.context = applicationParam;
      this.fontFilePathMap = fontFilePathMapParam;
      initialize(applicationParam, fontFilePathMapParam);

    }

    /**
     * Runs once from the constructor to assign every provider field; each DoubleCheck wrapper runs
     * its factory at most once and returns that first result to every later get call, across
     * threads.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context applicationParam,
        final Map<String, String> fontFilePathMapParam) {
      this.providesIODispatcherProvider = DoubleCheck.provider((Provider) CommonModule_ProvidesIODispatcherFactory.create());
      this.providesMainDispatcherProvider = DoubleCheck.provider((Provider) CommonModule_ProvidesMainDispatcherFactory.create());
      // Must come after the main dispatcher line, because the factory keeps the provider reference
      // it receives; reversing the order would give it a still-null field.
      this.diagnosticScopeProvider = DoubleCheck.provider((Provider) CommonModule_DiagnosticScopeFactory.create(providesMainDispatcherProvider));
      this.processLifecycleProvider = DoubleCheck.provider((Provider) CommonModule_ProcessLifecycleFactory.create());
      // InstanceFactory returns the given Context on every get, so the lifecycle observer below is
      // built with the same application object.
      this.contextProvider = InstanceFactory.create(applicationParam);
      this.roktLifeCycleObserverProvider = DoubleCheck.provider((Provider) CommonModule_RoktLifeCycleObserverFactory.create(processLifecycleProvider, contextProvider));
      this.fontFilePathMapProvider = InstanceFactory.create(fontFilePathMapParam);
      // The font map reaches the font family store only through this provider, so the store is
      // built on the first getFontFamilyStore call.
      this.fontFamilyStoreProvider = DoubleCheck.provider((Provider) CommonModule_FontFamilyStoreFactory.create(fontFilePathMapProvider));
      this.roktSdkConfigProvider = DoubleCheck.provider((Provider) RoktSdkConfig_Factory.create());
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      return providesIODispatcherProvider.get();
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      return providesMainDispatcherProvider.get();
    }

    @Override
    public CoroutineScope getDiagnosticScope() {
      return diagnosticScopeProvider.get();
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      return roktLifeCycleObserverProvider.get();
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      return fontFamilyStoreProvider.get();
    }

    @Override
    public Lifecycle getLifecycle() {
      // Reads the same cached provider the lifecycle observer was built from, so both see one
      // lifecycle object.
      return processLifecycleProvider.get();
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      return roktSdkConfigProvider.get();
    }

    @Override
    public Context getContext() {
      // Context and font map come straight from the constructor fields, not from the providers.
      return context;
    }

    @Override
    public Map<String, String> getFontMap() {
      return fontFilePathMap;
    }
  }
}
