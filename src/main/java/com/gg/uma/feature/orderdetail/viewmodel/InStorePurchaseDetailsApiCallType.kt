/*
 * Lists the kinds of in-store purchase details call; INITIAL is the only one.
 */
package com.gg.uma.feature.orderdetail.viewmodel

enum class InStorePurchaseDetailsApiCallType {
    INITIAL
}
