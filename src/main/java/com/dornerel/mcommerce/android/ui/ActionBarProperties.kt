/*
 * Holds the settings for an action bar: Int visibility flags, title, theme, seller logo data, and
 * booleans for cross buttons, back navigation and multi-line titles. Each constructor fills a
 * subset of the fields and leaves the rest at their declared defaults. Every field is a var, so
 * callers can adjust values after construction.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import com.gg.uma.extension.ActionBarTheme
import com.dornerel.mcommerce.android.R

class ActionBarProperties {

    /**
     * These three hold View visibility constants rather than booleans and default to GONE until a
     * constructor overwrites them.
     */
    var isTitleVisible: Int = View.GONE
    var isPriceVisible: Int = View.GONE
    var checkoutButtonVisible: Int = View.GONE
    var title: String? = ""
    var actionBarTheme: ActionBarTheme = ActionBarTheme.DEFAULT
    var sellerLogo: String? = ""
    var sellerLogoDescription: String? = ""
    var checkOutButtonState: Boolean = false
    var backNavigation = false


    var isCrossButtonVisible = false

    var isDarkCrossButtonVisible = false

    var isRightCrossButtonVisible = false
    var isWhiteToolBar: Boolean = false

    var showMultiLineTitle: Boolean = false

    /**
     * This is a drawable resource id; every constructor replaces the 0 default with a back-button
     * icon.
     */
    var defaultNavButtonId: Int = 0

    var showSellerLogo: Boolean = false

    /**
     * checkOutButtonState and backNavigation default to true here, unlike their false field
     * defaults.
     */
    constructor(isTitleVisible: Int, isPriceVisible: Int, checkoutButtonVisible: Int, title: String?,
                checkOutButtonState: Boolean = true, backNavigation: Boolean = true) {
        this.isTitleVisible = isTitleVisible
        this.isPriceVisible = isPriceVisible
        this.checkoutButtonVisible = checkoutButtonVisible
        this.title = title
        this.checkOutButtonState = checkOutButtonState
        this.backNavigation = backNavigation
        // This reassigns values that already equal the field defaults; isRightCrossButtonVisible
        // and showSellerLogo are never touched, so they stay false.
        this.isCrossButtonVisible = false
        this.isDarkCrossButtonVisible = false
        this.isWhiteToolBar = false
        this.showMultiLineTitle = false
        defaultNavButtonId = R.drawable.ic_back_button_dark
    }

    /**
     * A call with exactly four arguments resolves to this overload, which passes true, true and so
     * matches the first constructor's defaults.
     */
    constructor(isTitleVisible: Int, isPriceVisible: Int, checkoutButtonVisible: Int, title: String?) : this(isTitleVisible, isPriceVisible, checkoutButtonVisible, title, true, true)

    /**
     * showMultiLineTitle sits before title, which distinguishes this overload from the
     * four-argument one; it forwards to the seven-argument constructor.
     */
    constructor(
        isTitleVisible: Int,
        isPriceVisible: Int,
        checkoutButtonVisible: Int,
        showMultiLineTitle: Boolean,
        title: String?
    ) : this(isTitleVisible, isPriceVisible, checkoutButtonVisible, title, true, true, showMultiLineTitle)

    constructor(
        isTitleVisible: Int,
        isPriceVisible: Int,
        checkoutButtonVisible: Int,
        title: String?,
        checkOutButtonState: Boolean,
        backNavigation: Boolean,
        showMultiLineTitle: Boolean
    ) {
        this.isTitleVisible = isTitleVisible
        this.isPriceVisible = isPriceVisible
        this.checkoutButtonVisible = checkoutButtonVisible
        this.title = title
        this.checkOutButtonState = checkOutButtonState
        this.backNavigation = backNavigation
        this.isCrossButtonVisible = false
        this.isDarkCrossButtonVisible = false
        this.isWhiteToolBar = false
        this.showMultiLineTitle = showMultiLineTitle
        defaultNavButtonId = R.drawable.ic_back_button_dark
    }

    /**
     * The seller-logo variant forces an empty title, enables back navigation, and uses
     * ic_back_primary instead of the dark icon.
     */
    constructor(isTitleVisible: Int, isPriceVisible: Int, checkoutButtonVisible: Int,
                checkOutButtonState: Boolean, showSellerLogo: Boolean, sellerLogo: String?) {
        this.isTitleVisible = isTitleVisible
        this.isPriceVisible = isPriceVisible
        this.checkoutButtonVisible = checkoutButtonVisible
        title = ""
        this.checkOutButtonState = checkOutButtonState
        backNavigation = true
        this.isCrossButtonVisible = false
        this.isDarkCrossButtonVisible = false
        this.isWhiteToolBar = false
        this.showMultiLineTitle = false
        defaultNavButtonId = R.drawable.ic_back_primary
        this.showSellerLogo = showSellerLogo
        this.sellerLogo = sellerLogo
        sellerLogoDescription = ""
    }
}
