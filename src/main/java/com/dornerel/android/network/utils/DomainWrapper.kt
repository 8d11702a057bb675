/*
 * Wraps one Protection instance in a single read-only property.
 */
package com.dornerel.android.network.utils

import com.welrorel.protection.android.Protection

class DomainWrapper(
    val protection: Protection,
)
