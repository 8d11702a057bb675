/*
 * Declares one callback, onExpandAndCollapsed, with no arguments or result.
 */
package com.gg.uma.feature.productdetail.adapter

interface ProductDetailCardListener {
  fun onExpandAndCollapsed()
}
