package com.dornerel.mcommerce.android.ui

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import kotlin.jvm.JvmStatic

class ProductDetailsFragment : BaseFragment(),
    OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {
    // Each overload passes its leading arguments and leaves the remaining ones to the defaults of newInstanceDefault.
    companion object {
        @JvmStatic
        fun newInstance(productId: String) = newInstanceDefault(productId)

        /**
         * This two-argument overload shares its first parameter with every wider overload. From
         * Kotlin, a call with a String and a Boolean always resolves here, never to the
         * one-argument form.
         */
        @JvmStatic
        fun newInstance(productId: String, fromFavorites: Boolean) =
            newInstanceDefault(productId, fromFavorites)

        /**
         * Every overload has an expression body, so its return type is inferred from
         * newInstanceDefault. Changing that function's return type changes the public signature of
         * all 34 overloads at once.
         */
        @JvmStatic
        fun newInstance(productId: String, fromFavorites: Boolean, prodPosition: Double?) =
            newInstanceDefault(productId, fromFavorites, prodPosition)

        /**
         * fromOnboarding is Boolean?, so Java sees java.lang.Boolean and may pass null.
         * fromFavorites, by contrast, is a primitive boolean to Java and can never be null.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding)

        /**
         * isFromSearchItem is a non-null Boolean, unlike fromOnboarding just before it. In Java
         * the two therefore accept different argument kinds: boolean here, java.lang.Boolean or
         * null there.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch)

        /**
         * Java has no named arguments, so a Java caller reaches a later parameter only by
         * supplying every one before it. For example, newInstance(id, false, null, null, true,
         * true, true) lands here with seven arguments. Setting isFromBanner instead takes all 33
         * preceding values, in order.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType)

        /**
         * scanInStore is a String?, not a Boolean, so callers pass text or null here. The same
         * holds for favScreenType before it and addedFromShoppingList after it.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList)

        /**
         * listItemId is another String? and directly follows addedFromShoppingList. Passing the
         * two values in the wrong order compiles without warning.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId)

        /**
         * itemIndex is Int?, while prodPosition, the third parameter, is Double?. Java sees them
         * as java.lang.Integer and java.lang.Double. A Java int literal boxes into itemIndex but
         * is rejected for prodPosition unless written as a double.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex)

        /**
         * isSponsored is nullable like fromOnboarding. A null is forwarded as null and is not
         * turned into false, so newInstanceDefault receives one of three states.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName)

        /**
         * categoryName and categoryId are adjacent String? parameters forwarded by position.
         * Swapping them at a call site, or in newInstanceDefault's parameter list, still compiles.
         * Their order here must match newInstanceDefault exactly.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId)


        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm)

        /**
         * imageWidthHeightIncrease and tlcProductCard are non-null Booleans. A Kotlin caller
         * cannot pass null to them, and from Java they are primitive booleans.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard)

        /**
         * showHideBottomSheetFramentLayout is the third nullable Boolean, after fromOnboarding and
         * isSponsored. Null is accepted and forwarded unchanged.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer)

        /**
         * isSearch is separate from isFromSearchItem, the fifth parameter. Both are Boolean and
         * forwarded by position, so the compiler does not catch one passed in place of the other.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch)

        /**
         * source, sectionName and carouselName are three adjacent String? parameters, all
         * forwarded by position. Their relative order must stay aligned with newInstanceDefault.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName)

        /**
         * isNonFeaturedPlpVarient is a non-null Boolean and is forwarded under the same spelling.
         * Renaming it in newInstanceDefault does not affect callers here, because arguments are
         * passed by position, not by name.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink)

        /**
         * From isFromDeepLink onward, four non-null Booleans sit next to each other:
         * isFromDeepLink, isFromCart, isFromOrderHistory and isFromDeals. A caller that shifts one
         * of them by a position still compiles.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory)

        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals)

        /**
         * offerId is the first String? after six Booleans, so a Java call that passes null at this
         * position can only bind here or in a wider overload.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId)

        /**
         * offerId and couponId are another adjacent String? pair passed by position. A swap
         * compiles and only shows up as wrong values downstream.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId)

        /**
         * isFromScan follows couponId. In a Java call, a Boolean literal in this position picks
         * this 33-argument overload only if every earlier argument type also matches.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?,
            isFromScan: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId, isFromScan)

        /**
         * This is the widest overload, with 34 parameters. Every other overload's parameter list
         * is a prefix of this one, shrinking by one parameter at each step down to the single
         * productId. Each arity from 1 to 34 appears exactly once, so the compiler tells the
         * overloads apart by argument count alone. A new overload that reuses a count would have
         * to differ by type, and a null argument could then match both. To keep the scheme, a new
         * value goes last, both here and in newInstanceDefault's list.
         */
        @JvmStatic
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?,
            isFromScan: Boolean,
            isFromBanner: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId, isFromScan, isFromBanner)
    }
}
