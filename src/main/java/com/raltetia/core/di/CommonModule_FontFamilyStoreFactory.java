/*
 * Supplies the font family store. get reads the font file path map from its provider and hands it
 * to the static fontFamilyStore. That method calls CommonModule's provides method and throws on a
 * null result.
 */
package com.raltetia.core.di;

import com.raltetia.common.api.FontFamilyStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class CommonModule_FontFamilyStoreFactory implements Factory<FontFamilyStore> {
  private final Provider<Map<String, String>> fontFilePathMapProvider;

  public CommonModule_FontFamilyStoreFactory(Provider<Map<String, String>> fontFilePathMapProvider) {
    this.fontFilePathMapProvider = fontFilePathMapProvider;
  }

  @Override
  public FontFamilyStore get() {
    // The map is read on every get, so each call makes a new store from whatever map the provider
    // returns then.
    return fontFamilyStore(fontFilePathMapProvider.get());
  }

  public static CommonModule_FontFamilyStoreFactory create(Provider<Map<String, String>> fontFilePathMapProvider) {
    return new CommonModule_FontFamilyStoreFactory(fontFilePathMapProvider);
  }

  public static FontFamilyStore fontFamilyStore(Map<String, String> fontFilePathMap) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.fontFamilyStore(fontFilePathMap));
  }
}
