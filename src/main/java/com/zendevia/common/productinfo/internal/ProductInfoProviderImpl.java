/*
 * Reports fixed product identity strings; the version comes from BuildConfig's SDK version
 * constant, so it follows the build rather than this class.
 */
package com.zendevia.common.productinfo.internal;

import com.zendevia.common.BuildConfig;
import com.zendevia.common.productinfo.ProductInfoProvider;

public final class ProductInfoProviderImpl implements ProductInfoProvider {

    @Override
    public String getProductName() {
        return "embed.android.sdk";
    }

    @Override
    public String getProductTrackVersion() {
        return "v3.0.0";
    }

    @Override
    public String getProductVersion() {
        return BuildConfig.FIREWORK_SDK_VERSION;
    }
}
