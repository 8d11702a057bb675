package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.google.gson.reflect.TypeToken

/**
 * Concrete subclass so Gson keeps the nullable SnSAllSubscriptionsRes type at runtime.
 */
class SnSAllSubscriptionListType : TypeToken<SnSAllSubscriptionsRes?>()
