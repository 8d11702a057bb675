package com.gg.uma.feature.shoppinglist.ui.components

/**
 * An entry of a scanned list that could not be taken in as a grocery item; a failed scan status
 * ([ScanOcrStatus.Error]) lists them beside its message.
 */
class GroceryError
