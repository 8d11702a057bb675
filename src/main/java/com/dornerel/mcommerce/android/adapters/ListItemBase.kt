/*
 * Memberless marker type; implementing it only tags a class and adds no obligations.
 */
package com.dornerel.mcommerce.android.adapters

abstract interface ListItemBase
