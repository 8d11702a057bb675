package com.zendevia.error.shopping

import com.zendevia.error.FwError

/**
 * An error of the shopping overlay, as the host app's shopping error listener hears it.
 */
interface ShoppingError : FwError
