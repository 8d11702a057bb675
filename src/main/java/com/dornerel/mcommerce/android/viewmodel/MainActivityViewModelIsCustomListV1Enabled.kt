/*
 * Exposes the custom list V1 flag as a lambda queried on each call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal val IsCustomListV1Enabled: () -> Boolean = { MyListFeatureFlagUtils.isCustomListV1Enabled() }
