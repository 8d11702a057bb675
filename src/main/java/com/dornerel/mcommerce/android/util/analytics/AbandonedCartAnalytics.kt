package com.dornerel.mcommerce.android.util.analytics

/**
 * Private to this file, so only code here can read it.
 */
private const val MAX_PRODUCTS = 6

/**
 * What the cart analytics know of the cart between network calls: the product ids in it (newest
 * first where the caller adds them so), each product's details, the running total, the running
 * marketplace total by seller ("sellerId:total#..."), a counter of cart changes and the cart ids
 * sent with cart actions, one per kind of seller cart.
 */
object AbandonedCartAnalytics {

    var productList: MutableList<String> = ArrayList()
        @JvmName("updateProductList") set

    val productDetailsList: HashMap<String, String> = HashMap()

    var sequentialCounter: Int = 0

    var totalCartValue: Double = 0.0
        @JvmName("currentTotalCartValue") get
        @JvmName("updateTotalCartValue") set

    val mkpCartTotalValue: StringBuilder = StringBuilder()

    private var cartId: String = ""
    private var cartIdKehe: String = ""
    private var cartIdNaturalCommerce: String = ""
    private var cartIDWineShop: String = ""
    private var cartProducts: List<*> = emptyList<Any>()

    @JvmStatic
    fun setProductList(productIds: List<String>) {
        productList = ArrayList(productIds)
    }

    fun setCartProducts(products: List<*>?) {
        cartProducts = products.orEmpty()
    }

    fun getTotalCartValue(): Double = totalCartValue

    fun setTotalCartValue(value: Double) {
        totalCartValue = value
    }

    fun getCartId(): String = cartId

    fun setCartId(id: String) {
        cartId = id
    }

    fun getCartIdKehe(): String = cartIdKehe

    fun setCartIdKehe(id: String) {
        cartIdKehe = id
    }

    fun getCartIdNaturalCommerce(): String = cartIdNaturalCommerce

    fun setCartIdNaturalCommerce(id: String) {
        cartIdNaturalCommerce = id
    }

    fun getCartIDWineShop(): String = cartIDWineShop

    fun setCartIDWineShop(id: String) {
        cartIDWineShop = id
    }

    /** One product's details as sent in the top products: "id|name|original|final|unit|uom". */
    fun getSingleProductIdDetails(
        id: String,
        name: String,
        originalPrice: String,
        finalPrice: String,
        unitPrice: String,
        uom: String
    ): String = listOf(id, name, originalPrice, finalPrice, unitPrice, uom).joinToString("|")

    /**
     * The first MAX_PRODUCTS products of the cart, each as its details when known, else its id,
     * joined with ","; "" when the cart is empty.
     */
    fun getStringValues(): String? {
        return productList.take(MAX_PRODUCTS).joinToString(",") { productDetailsList[it] ?: it }
    }
}
