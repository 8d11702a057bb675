/*
 * Inflates a fixed toolbar layout into itself during construction and, using only the XML
 * attributes it was created with, shows or hides each optional child and fills one of three title
 * views. Every attribute lookup goes through getAttrBooleanValue or getAttrStringValue, so with no
 * AttributeSet each optional part stays hidden and the title text is null. Taps on the scan,
 * search, cart, count and list children go through click lambdas to a single ToolbarClickListener
 * as one of three string tags. The lambdas read the listener only when a tap happens, so
 * setToolbarClickListener can be called at any time after construction.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.coreui.util.visibilityFromBoolean

class UMANavigationToolbar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Tags handed to ToolbarClickListener.onClick; several children share one tag, so the listener
     * learns the action, not which view was tapped.
     */
    companion object {
        const val GLOBAL_SCAN: String = "GLOBAL_SCAN"
        const val GLOBAL_SEARCH: String = "GLOBAL_SEARCH"
        const val CART: String = "CART"
    }

    /**
     * Read by showToolbarTitle, so initViews assigns it from the accessibilityHeading attribute
     * before any title is shown.
     */
    private var isHeading: Boolean = false

    interface ToolbarClickListener {
        fun onClick(tag: String)
    }

    init {
        setupLayout()
    }

    /**
     * Touched only inside click lambdas; a tap before it is assigned does nothing.
     */
    private var toolbarClickListener: ToolbarClickListener? = null

    /**
     * Keeps only one listener; a second call replaces the first.
     */
    fun setToolbarClickListener(listener: ToolbarClickListener) {
        toolbarClickListener = listener
    }

    /**
     * With attachToRoot true, the layout's children become children of this view and the returned
     * view is this toolbar, so the lookups that follow search the inflated children; both later
     * steps need the inflation done first.
     */
    private fun setupLayout() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.uma_navigation_toolbar_layout, this, true)

        initViews(view)

        setClickListeners(view)
    }

    private fun initViews(rootView: View) {

        // Each lookup is null-safe, so a layout without that view is skipped, and each flag
        // defaults to false, so optional parts stay hidden unless their attribute turns them on.
        val clSearchContainer = rootView.findViewById<ConstraintLayout>(R.id.globalSearchContainer)
        clSearchContainer?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showUMASearchView)
            )
        }

        val ivSearchMenu = rootView.findViewById<AppCompatImageView>(R.id.ivSearchMenu)
        ivSearchMenu?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showSearchMenu)
            )
        }

        val tvSubTitle = rootView.findViewById<AppCompatTextView>(R.id.tvSubTitle)
        tvSubTitle?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showSubTitle)
            )
        }

        val ivCart = rootView.findViewById<AppCompatImageView>(R.id.ivCart)
        ivCart?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCart)
            )
        }

        // The count badge follows showCart too, so it appears and hides together with the cart
        // icon.
        val tvCartCount = rootView.findViewById<AppCompatTextView>(R.id.tvCartCount)
        tvCartCount?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCart)
            )
        }

        val ivBtnLight = rootView.findViewById<AppCompatImageView>(R.id.btnLight)
        ivBtnLight?.let {
            visibilityFromBoolean(
                view = it,
                isVisible = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showFlash)
            )
        }

        val showBigTitle = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showBigTitle)
        val showCenterTitle = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCenterTitle)
        isHeading = getAttrBooleanValue(R.styleable.UMANavigationToolbar_accessibilityHeading)

        // The big title wins over the center title, which wins over the regular one; for example
        // showBigTitle and showCenterTitle both true fill only tvBigTitle.
        when {
            showBigTitle -> showToolbarTitle(rootView.findViewById<AppCompatTextView>(R.id.tvBigTitle))
            showCenterTitle -> showToolbarTitle(rootView.findViewById<AppCompatTextView>(R.id.tvCenterTitle))
            else -> showToolbarTitle(rootView.findViewById<AppCompatTextView>(R.id.tvRegularTitle))
        }
    }

    /**
     * Returns the view, or null when the lookup found nothing; the text is null when no
     * toolbarTitle attribute was given.
     */
    private fun showToolbarTitle(textView: AppCompatTextView?) =
        textView?.apply {
            text =
                getAttrStringValue(R.styleable.UMANavigationToolbar_toolbarTitle)
            visibility = VISIBLE
            textView.setAccessibillityHeader(isHeading)
        }

    private fun setClickListeners(rootView: View) {
        val ivGlobalScan = rootView.findViewById<AppCompatImageView>(R.id.ivGlobalScan)
        ivGlobalScan?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(GLOBAL_SCAN) } }

        val tvGlobalSearch = rootView.findViewById<AppCompatTextView>(R.id.tvGlobalSearch)
        tvGlobalSearch?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(GLOBAL_SEARCH) } }

        val ivSearchMenu = rootView.findViewById<AppCompatImageView>(R.id.ivSearchMenu)
        // The search menu icon and the search text both report GLOBAL_SEARCH, and the cart icon,
        // count and list all report CART.
        ivSearchMenu?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(GLOBAL_SEARCH) } }

        val ivCart = rootView.findViewById<AppCompatImageView>(R.id.ivCart)
        ivCart?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(CART) } }

        val tvCartCount = rootView.findViewById<AppCompatTextView>(R.id.tvCartCount)
        tvCartCount?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(CART) } }

        val tvList = rootView.findViewById<AppCompatTextView>(R.id.tvList)
        tvList?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { toolbarClickListener?.onClick(CART) } }
    }

    /**
     * Obtains and recycles a fresh TypedArray on every call; yields false when attrs is null or
     * the attribute is unset.
     */
    private fun getAttrBooleanValue(index: Int) =
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.UMANavigationToolbar, 0, 0)
            val boolVal = ta.getBoolean(index, false)
            ta.recycle()
            return@let boolVal
        } ?: run { false }

    /**
     * Same pattern as getAttrBooleanValue; the result can be null even when attrs is present, if
     * that attribute is missing.
     */
    private fun getAttrStringValue(index: Int) =
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.UMANavigationToolbar, 0, 0)
            val strVal = ta.getString(index)
            ta.recycle()
            return@let strVal
        } ?: run { null }
}
