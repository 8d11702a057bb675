/*
 * Keeps a promotion unless canBeApplied is false, and null counts as applicable.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal val WysiwygCanBeAppliedFilter: (Promotion) -> Boolean = { it.canBeApplied ?: true }
