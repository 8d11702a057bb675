/*
 * Hands out network factory objects. Each named getter builds a new instance of one factory type
 * on every call and caches nothing. create instead picks the type from its reified type argument,
 * so create<CatalogNetworkFactory>() returns that class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.nwhandler.graphql.GraphQLNetworkFactory

class NetworkFactory {

    companion object {

        /**
         * Each getter returns a new factory, so two calls give two separate objects.
         */
        @JvmStatic
        fun getErumsFactoryInstance(): ErumsNetworkFactory = ErumsNetworkFactory()

        @JvmStatic
        fun getSLOCFactoryInstance(): SLOCNetworkFactory = SLOCNetworkFactory()

        @JvmStatic
        fun getSLOCStoreDetailsFactoryInstance(): SLOCStoreDetailsNetworkFactory = SLOCStoreDetailsNetworkFactory()

        @JvmStatic
        fun getIsmGeoPromotionFactoryInstance(): GeoNetworkFactory =GeoNetworkFactory()

        @JvmStatic
        fun getCatalogFactoryInstance(): CatalogNetworkFactory = CatalogNetworkFactory()

        @JvmStatic
        fun getUcaFactoryInstance(): UcaNetworkFactory = UcaNetworkFactory()

        @JvmStatic
        fun getBloomReachFactoryInstance(): BloomReachNetworkFactory = BloomReachNetworkFactory()

        @JvmStatic
        fun getGenericFactoryInstance(): GeneralNetworkFactory = GeneralNetworkFactory()

        @JvmStatic
        fun getGraphQLNetworkFactory(): GraphQLNetworkFactory = GraphQLNetworkFactory()

        @JvmStatic
        fun getNimbusFactoryInstance(): NimbusNetworkFactory = NimbusNetworkFactory()

        @JvmStatic
        fun getSVSSFactoryInstance(): SVSSNetworkFactory = SVSSNetworkFactory()

        @JvmStatic
        fun getOSSFactoryInstance(): OSSNetworkFactory = OSSNetworkFactory()

        @JvmStatic
        fun getCartOrchestratorFactoryInstance(): CartOrchestratorNetworkFactory = CartOrchestratorNetworkFactory()

        @JvmStatic
        fun getPurchaseHistoryFactoryInstance(): PurchaseHistoryNetworkFactory = PurchaseHistoryNetworkFactory()

        @JvmStatic
        fun getOSCCNetworkFactoryInstance(): OSCCNetworkFactory = OSCCNetworkFactory()

        /**
         * Because the function is inline with a reified T, it can read T::class at run time and
         * compare it with each class literal. Only the ten classes listed get their own instance,
         * and any other T gets a GeneralNetworkFactory. A new factory type needs a branch here
         * before create can build it.
         */
        @JvmStatic
        inline fun <reified T : BaseFactory<T>> create(): T {
            return when (T::class) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                // AEMNetworkFactory has no named getter in this companion, so create is the way to
                // get one here.
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class->OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as T
        }
    }

}
