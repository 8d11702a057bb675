package com.dornerel.mcommerce.android.interfaces

/**
 * Has no members; groups the account screens under one common type, which the activity checks for.
 */
interface MyAccountBase
