/*
 * Selects which form the list info model describes.
 */
package com.gg.uma.feature.shoppinglist.model

enum class OperationType {
    CREATE,
    RENAME
}
