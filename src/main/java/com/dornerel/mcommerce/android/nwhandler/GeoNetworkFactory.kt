/*
 * Builds geo request handlers: each call wraps the factory's delegate and the given promotion
 * notification request in a new HandleGeoResolver.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.handler.geo.HandleGeoResolver
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest

class GeoNetworkFactory : BaseFactory<GeoNetworkFactory>() {

    fun sendRequestIsmMarketingNotification(ismGeoPromotionNotificationRequest : IsmGeoPromotionNotificationRequest): HandleGeoResolver {
        return HandleGeoResolver(getDelegate(), ismGeoPromotionNotificationRequest)
    }

}
