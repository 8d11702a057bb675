/*
 * Package-level constant used as a fragment tag.
 */
package com.gg.uma.base.ui

const val FRAGMENT_TAG = "f0"
