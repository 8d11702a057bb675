/*
 * Memberless marker type; implementing it tags a class without adding obligations.
 */
package com.dornerel.mcommerce.android.interfaces

abstract interface MyCheckoutBase
