/*
 * Declares CategoryMap as an empty class with no properties or methods.
 */
package com.dornerel.mcommerce.android.model.searchentities

class CategoryMap
