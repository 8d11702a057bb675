/*
 * Drives an add-to-cart control with two states: an add button row, and a plus/minus stepper with
 * a quantity label, an editable quantity field and a rotating spinner shown while a cart call
 * runs. Clicks go out through CustomButtonInterface, which also supplies the product id, seller id
 * and product type. The host then calls updateItem, addItemAnimation or setAddToCartAnimation to
 * start a change. The cart result comes back through updateItemNWHandler, whose onSuccess and
 * onError restore the label, the enabled state and accessibility importance. updateItem stores its
 * EditText and showAdd flag in etQuantityCopy and showAddCopy, so the handler and
 * setAddBtnAnimation read whatever the last updateItem stored.
 */
package com.dornerel.mcommerce.android.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SlideAnimationUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Child views are looked up only in onFinishInflate, so when this class is built in code without
 * XML inflation every view field stays null and the safe calls do nothing.
 */
class CustomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var btnPlus: View? = null
    var btnMinus: View? = null
    var btnAdd: Button? = null
    private var btnUpdate: Button? = null
    var tvQuantity: TextView? = null
    private var plusAnimView: View? = null
    private var minusAnimView: View? = null
    private var imgItemAdded: ImageView? = null
    private var btnPlusAnimBackView: View? = null
    private var btnMinusAnimBackView: View? = null
    private var circleSpinner: View? = null
    /**
     * Set by updateItem from its etQuantity argument; resetOldValues, showItemAddedCheck and
     * setAddBtnAnimation read it, so it is null until updateItem's delayed block has run.
     */
    private var etQuantityCopy: EditText? = null
    private var quantityLayout: RelativeLayout? = null
    private var customButtonInterface: CustomButtonInterface? = null
    /**
     * Period in milliseconds of one spinner turn in rotateSpinner, repeated without end.
     */
    private val animTime = DEFAULT_TIME
    /**
     * Copy of updateItem's showAdd; when true the handler hides the stepper parents from
     * accessibility, when false it hides the add row and exposes the stepper instead.
     */
    private var showAddCopy = false
    private var isAddButtonClick = false
    private var viewSwitcher: ViewSwitcher? = null
    var etQuantityNotEditable: EditText? = null
    private var quantityLinLayout: LinearLayout? = null
    /**
     * Last of btnUpdate, btnPlus, btnMinus or tvQuantity to be clicked; onSuccess picks the plus
     * or minus announcement from it, and updateItem passes it to updateServerFromInterface.
     */
    private var focusedView: View? = null
    /**
     * Direction of the last stepper click; setAddBtnAnimation slides up when true and down when
     * false, and compares with < or <= against the limit to match.
     */
    private var isPlusButtonClick = true
    private var btnParentBackView: LinearLayout? = null
    private var btnParentView: FrameLayout? = null
    private var addToCartCardView: CardView? = null

    /**
     * Result callback handed to the host with each cart call; isNewItemAdded true makes onError
     * bring back the add button and makes onSuccess change only the field's text colour.
     */
    interface UpdateItemNWHandler {
        fun onSuccess(isNewItemAdded: Boolean, cartResponse: GetCartResponse? = null)
        fun onError(isNewItemAdded: Boolean)
    }

    private val mainActivityViewModel: MainActivityViewModel by lazy { (context as MainActivity).viewModel }

    /**
     * One shared instance, so updateItem, addItemAnimation and setAddToCartAnimation all end in
     * the same UI restore.
     */
    private val updateItemNWHandler = object : UpdateItemNWHandler {
        override fun onSuccess(isNewItemAdded: Boolean, cartResponse: GetCartResponse?) {
            // The check runs first, so the label is visible and plus is enabled by the limit
            // before the host hears of the success.
            showItemAddedCheck()
            customButtonInterface?.itemAddedToCartIsSuccess(true, cartResponse)
            etQuantityCopy?.let {
                // For a new item only the colour is restored; the label/field swap and
                // accessibility are left as they are.
                if (isNewItemAdded) it.setTextColor(Color.parseColor("#000000"))
                else if (showAddCopy) {
                    try {
                        it.setTextColor(Color.parseColor("#000000"))
                        resetTextWithDisableAccessibility(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        it.setTextColor(Color.parseColor("#000000"))
                        // Hides the add row, which through hideAddButtonView also makes the
                        // stepper parents important for accessibility, before switching back to
                        // the label.
                        hideAddButtonView(View.GONE)
                        resetTextWithEnableAccessibility(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            circleSpinner?.clearAnimation()

            // While the add row is showing, the announcement is a zero count followed by the
            // space_in_cart string; otherwise it reads the label and, after a plus or minus click,
            // adds the matching direction message.
            if (btnParentView?.visibility == View.VISIBLE) {
                btnAdd?.announceForAccessibility("The item has been updated. 0" + Settings.GetSingltone().appContext.resources.getString(R.string.space_in_cart))
            } else {
                btnAdd?.announceForAccessibility("The item has been updated. ${tvQuantity?.text}")
                if (focusedView == btnPlus) {
                    btnPlus?.announceForAccessibility(context.resources.getString(R.string.content_desc_increase_quantity_button_announcement))
                } else if (focusedView == btnMinus) {
                    btnMinus?.announceForAccessibility(context.resources.getString(R.string.content_desc_decrease_quantity_button_announcement))
                }
            }
        }

        // A failed add brings back the add button; a failed update puts the label's digits back
        // into the field, with accessibility following showAddCopy.
        override fun onError(isNewItemAdded: Boolean) {
            if (isNewItemAdded) {
                showAddButtonView()
            } else if (showAddCopy) resetTextWithDisableAccessibility(true)
            else resetTextWithEnableAccessibility(true)
            circleSpinner?.clearAnimation()
        }
    }

    /**
     * Children exist only once inflation finishes, so the lookups wait until here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {
        btnPlus = findViewById(R.id.btnPlus)
        btnMinus = findViewById(R.id.btnMinus)
        plusAnimView = findViewById(R.id.btnPlusView)
        minusAnimView = findViewById(R.id.btnMinusView)
        circleSpinner = findViewById(R.id.image_circle_spinner)
        btnPlusAnimBackView = findViewById(R.id.btnPlusBackView)
        btnMinusAnimBackView = findViewById(R.id.btnMinusBackView)
        // The as casts need these ids to be present with these widget types and throw otherwise,
        // while the plain findViewById calls above just leave a field null.
        btnAdd = findViewById<View>(R.id.btnAdd) as Button
        addToCartCardView = findViewById(R.id.add_to_cart_card_view)
        etQuantityNotEditable = findViewById<View>(R.id.etQuantityNotEditable) as EditText
        quantityLinLayout = findViewById<View>(R.id.quantityLinLayout) as LinearLayout
        btnUpdate = findViewById<View>(R.id.btnUpdate) as Button
        tvQuantity = findViewById<View>(R.id.tvQuantity) as TextView
        imgItemAdded = findViewById<View>(R.id.image_itemAdded) as ImageView
        viewSwitcher = findViewById<View>(R.id.viewSwitcher) as ViewSwitcher
        btnParentView = findViewById<View>(R.id.btnParentView) as FrameLayout
        btnParentBackView = findViewById<View>(R.id.btnParentBackView) as LinearLayout
        quantityLayout = findViewById<View>(R.id.btn_quantity_layout) as RelativeLayout
        // Records the source view for later announcements, then asks the host to check the
        // quantity in update mode.
        btnUpdate?.setOnClickListener { view ->
            focusedView = view
            customButtonInterface?.checkQuantityUpdate(true)
        }

        // The direction and focused view are set before the host runs and setAddBtnAnimation reads
        // them, so the slide matches the button pressed.
        btnPlus?.setOnClickListener(DebounceOnClickListener { view ->
            isPlusButtonClick = true
            isAddButtonClick = false
            focusedView = view
            customButtonInterface?.onPlusButtonClick()
            setAddBtnAnimation()
        })

        btnMinus?.setOnClickListener(DebounceOnClickListener { view ->
            isPlusButtonClick = false
            isAddButtonClick = false
            focusedView = view
            customButtonInterface?.onMinusButtonClick()
            setAddBtnAnimation()
        })

        tvQuantity?.setOnClickListener { view ->
            focusedView = view
            customButtonInterface?.nonEditableEditTextClick()
        }
    }

    /**
     * These four host lookups fall back, when no interface is set, to a null id, false flags and
     * an empty seller id.
     */
    private fun getProductId(): String? = customButtonInterface?.getProductId()

    private fun isForMarketplace(): Boolean = customButtonInterface?.isForMarketplace() ?: false

    private fun isForWine(): Boolean = customButtonInterface?.isForWine() ?: false

    private fun getSellerId(): String = customButtonInterface?.sellerId() ?: ""

    fun setCustomButtonInterface(customButtonInterface: CustomButtonInterface?) {
        this.customButtonInterface = customButtonInterface
    }

    /**
     * Swaps the label for the editable field, then focuses it and selects all its text so that
     * typing replaces the whole quantity.
     */
    fun showEditView(etQuantity: EditText?) {
        showNextView(etQuantity)
        etQuantity?.run {
            requestFocus()
            setCursorVisible(true)
            isFocusableInTouchMode = true
            selectAll()
        }
        Utils.showKeyboard(context, etQuantity)
    }

    fun showNextView(etQuantity: EditText?) {
        tvQuantity?.setVisibility(View.GONE)
        etQuantity?.setVisibility(View.VISIBLE)
        // Only etQuantityNotEditable turns white here; the field that is shown is the one passed
        // in.
        etQuantityNotEditable?.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun showPreviousView(etQuantity: EditText?) {
        tvQuantity?.setVisibility(View.VISIBLE)
        etQuantity?.setVisibility(View.GONE)
        // The focus event moves screen readers back to the label after editing.
        tvQuantity?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Hides the keyboard, then after 100 ms stores the field and showAdd for the handler. With
     * updateServer the product is marked as updating. If a sticky bar was clicked, the host sends
     * the update and the flag is cleared. Otherwise, one second later,
     * productDetailsViewModel.isSucessfullCall is replayed into the handler. Without updateServer
     * the label simply comes back.
     */
    fun updateItem(prodObj: ProductObject, view: View?, animate: Boolean, showAdd: Boolean,
        isUpdateMode: Boolean, updateServer: Boolean, etQuantity: EditText?,
        quantiyTextviewStickyBottomView: TextView?, productDetailsViewModel: ProductDetailsViewModel) {
        Utils.hideKeyboard(context, etQuantity)
        Handler().postDelayed({
            etQuantityCopy = etQuantity
            showAddCopy = showAdd

            // White while updating; onSuccess and the no-update branch set it back to black.
            etQuantity?.setTextColor(Color.parseColor("#FFFFFF"))
            if (updateServer) {
                prodObj.setItemUpdating(true)
                if (productDetailsViewModel.isTopOrBottomStickyClicked) {
                    // The flag is reset before the call, so the next updateItem takes the delayed
                    // branch unless something sets it again.
                    productDetailsViewModel.isTopOrBottomStickyClicked = false
                    customButtonInterface?.updateServerFromInterface(prodObj, focusedView, animate, false, updateItemNWHandler)
                } else {
                    Handler().postDelayed({
                        if (productDetailsViewModel.isSucessfullCall) {
                            // An actionName equal to "scAdd" counts as a new item, so
                            // onSuccess(true) only recolours; any other or empty name gives
                            // onSuccess(false) and the full restore.
                            updateItemNWHandler.onSuccess(if (prodObj.actionName.isNotNullOrEmpty() && prodObj.actionName == "scAdd") true else false)
                        } else {
                            updateItemNWHandler.onError(if (prodObj.actionName.isNotNullOrEmpty() && prodObj.actionName == "scAdd") true else false)
                        }
                    }, 1000)
                }
            } else {
                showPreviousView(etQuantityCopy)
                etQuantityCopy?.setTextColor(Color.parseColor("#000000"))
            }
        }, 100)
    }

    fun rotateSpinner() {
        // The spinner becomes visible even when this view is not shown, but the rotation and its
        // listener start only when isShown is true.
        circleSpinner?.setVisibility(View.VISIBLE)
        if (isShown()) {
            val rotateAnimation = RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // It repeats without end, so only a clearAnimation call, from the handler or
            // showItemAddedCheck, stops it.
            rotateAnimation.duration = animTime.toLong()
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.fillAfter = true
            circleSpinner?.animation = rotateAnimation
            circleSpinner?.startAnimation(rotateAnimation)
            // While it runs, the label hides, plus and minus are disabled and the stepper fades to
            // half opacity; the end callback undoes each of these and then tells the host.
            rotateAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    tvQuantity?.setVisibility(View.GONE)
                    btnPlus?.setEnabled(false)
                    btnMinus?.setEnabled(false)
                    quantityLayout?.animate()?.alpha(0.5f)
                }

                override fun onAnimationEnd(animation: Animation) {
                    circleSpinner?.setVisibility(View.GONE)
                    tvQuantity?.setVisibility(View.VISIBLE)
                    btnPlus?.setEnabled(true)
                    btnMinus?.setEnabled(true)
                    quantityLayout?.animate()?.alpha(1f)
                    customButtonInterface?.updateViewOnAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            circleSpinner?.announceForAccessibility("Updating cart, please wait.")
            invalidate()
        }
    }


    /**
     * Exposes the stepper parents to accessibility after switching back to the label; with error
     * true the field first takes back the label's digits.
     */
    private fun resetTextWithEnableAccessibility(error: Boolean) {
        if (error) {
            resetOldValues()
        }
        showPreviousView(etQuantityCopy)
        importantForAccessibilityYes()
    }

    /**
     * Same as the enable variant, except that the stepper parents and their descendants are hidden
     * from accessibility.
     */
    private fun resetTextWithDisableAccessibility(error: Boolean) {
        if (error) {
            resetOldValues()
        }
        showPreviousView(etQuantityCopy)
        importantForAccessibilityNoHideDescendants()
    }

    /**
     * Rebuilds the field from the label by trimming and then dropping every character except
     * digits and dots; e.g. " 3 in cart" becomes "3in cart" and then "3".
     */
    private fun resetOldValues() {
        etQuantityCopy?.let {
            val oldValue = tvQuantity?.text.toString()
            val trimmedString = oldValue.trim { it <= ' ' }
            val regex = Regex("[^0-9.]")
            val result = regex.replace(trimmedString, "")
            it.setText(result)
        }
    }

    /**
     * Ends the spinner and re-enables the stepper. Plus is disabled when the field text equals the
     * product's limit as a string, ignoring case; e.g. "5" with limit 5 disables it. An empty
     * field leaves plus unchanged.
     */
    private fun showItemAddedCheck() {
        circleSpinner?.setVisibility(View.GONE)
        tvQuantity?.setVisibility(View.VISIBLE)
        val quantity = etQuantityCopy?.text.toString()
        if (quantity.isNotEmpty()) {
            val maxQuantityVal = when {
                // The limit source is chosen in order: marketplace (with seller id), then wine,
                // then the regular product lookup.
                isForMarketplace() -> Settings.getMaxQtyForMKPByProductId(getProductId(), getSellerId())
                isForWine() -> Settings.getMaxQtyForWineByProductId(getProductId())
                else -> Settings.getMaxQtyByProductId(getProductId())
            }
            btnPlus?.setEnabled(!etQuantityCopy?.text.toString().equals(maxQuantityVal.toString(), true))
        }
        btnMinus?.setEnabled(true)
        quantityLayout?.animate()?.alpha(1f)
        circleSpinner?.clearAnimation()
    }

    fun showAddButtonView() {
        hideAddButtonView(View.VISIBLE)
    }

    /**
     * Takes a visibility constant for the add row. VISIBLE also returns the stepper to idle with
     * the label shown and both buttons enabled.
     */
    fun hideAddButtonView(gone: Int) {
        btnAdd?.visibility = gone
        btnParentBackView?.visibility = gone
        // The sliding plus and minus overlays are hidden for any value.
        plusAnimView?.setVisibility(View.GONE)
        minusAnimView?.setVisibility(View.GONE)
        btnParentView?.visibility = gone
        if (gone == View.VISIBLE) {
            circleSpinner?.setVisibility(View.GONE)
            tvQuantity?.setVisibility(View.VISIBLE)
            btnPlus?.setEnabled(true)
            btnMinus?.setEnabled(true)
        }
        // Accessibility is inverted against visibility: with the add row visible the add button is
        // important and the stepper parents hide their descendants, otherwise the reverse.
        btnAdd?.setImportantForAccessibility(if (gone != View.VISIBLE) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        if (gone == View.VISIBLE) importantForAccessibilityNoHideDescendants() else importantForAccessibilityYes()
    }

    private fun importantForAccessibilityNoHideDescendants() {
        btnParentBackView?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        btnParentView?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        quantityLayout?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun importantForAccessibilityYes() {
        btnParentBackView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        btnParentView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        quantityLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Slides the minus and plus overlays apart and their backgrounds outward. The host's add call
     * starts as soon as the set starts, and the add row is removed when the set ends.
     */
    fun addItemAnimation(view: View?) {
        btnAdd?.visibility = View.GONE
        importantForAccessibilityYes()
        val dist = width
        val button2Location = SlideAnimationUtil.locateView(btnMinus)
        val button2X =
            (button2Location.left + (button2Location.right - button2Location.left) / 2).toFloat()

        val parentLocation = SlideAnimationUtil.locateView(this)
        val parentX = (parentLocation.left + (parentLocation.right - parentLocation.left) / 2).toFloat()

        // Example: this view centred at x 500 and btnMinus centred at x 120 gives 380, so minus
        // moves to -380 and plus to +380.
        val moveDist = parentX - button2X
        val anim1 = ObjectAnimator.ofFloat(minusAnimView, View.TRANSLATION_X, 0f, -moveDist)
        val anim2 = ObjectAnimator.ofFloat(plusAnimView, View.TRANSLATION_X, 0f, moveDist)
        // The backgrounds move by half this view's width less 40, e.g. width 1000 gives 460 each
        // way.
        val anim3 = ObjectAnimator.ofFloat(btnMinusAnimBackView, View.TRANSLATION_X, 0f, -(dist / 2 - 40).toFloat())
        val anim4 = ObjectAnimator.ofFloat(btnPlusAnimBackView, View.TRANSLATION_X, 0f, (dist / 2 - 40).toFloat())
        // The overlays take 600 ms and the backgrounds 800 ms, so the end listener fires after the
        // longer pair.
        anim1.duration = 600
        anim2.duration = 600
        anim3.duration = 800
        anim4.duration = 800
        val movement = AnimatorSet()
        movement.playTogether(anim1, anim2, anim3, anim4)
        movement.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                customButtonInterface?.addItemToCart(btnMinus, updateItemNWHandler)
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                btnParentView?.setVisibility(View.GONE)
                btnParentBackView?.setVisibility(View.GONE)
            }

            override fun onAnimationCancel(animator: Animator) {}
        })
        movement.start()
    }

    /**
     * Restyles the field and stepper with the themed border and white text, and rounds the card to
     * a radius of 70; no state or listener changes.
     */
    fun setAdobePdpRedesignValue() {
        etQuantityNotEditable?.background = ContextCompat.getDrawable(context, R.drawable.text_input_border_theme)
        etQuantityNotEditable?.setTextColor(ContextCompat.getColor(context, R.color.white))
        quantityLayout?.background = ContextCompat.getDrawable(context, R.drawable.text_input_border_theme)
        tvQuantity?.setTextColor(ContextCompat.getColor(context, R.color.white))
        addToCartCardView?.setRadius(70f)
    }

    /**
     * Builds a one-shot 200 ms slide, up for plus and down for minus. It plays on the label only
     * if Constants.GET_CURRENT_QTY is below the limit for plus, or at most the limit for minus.
     * With limit 10 and current 10, plus skips the slide while minus still plays it.
     */
    fun setAddBtnAnimation() {
        val btnAnimation = if (isPlusButtonClick) {
            AnimationUtils.loadAnimation(context, R.anim.slide_up_pdp).also {
                it.duration = PDP_ANIMATION_DEFAULT_TIME
                // A single run, so the listener below clears the animations when it ends.
                it.repeatCount = 0
                it.interpolator = LinearInterpolator()
                it.fillAfter = true
                it.isFillEnabled = true
            }
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_down_pdp).also {
                it.duration = PDP_ANIMATION_DEFAULT_TIME
                it.repeatCount = 0
                it.interpolator = LinearInterpolator()
                it.fillAfter = true
                it.isFillEnabled = true
                // On minus, the same animation is also attached to btnAdd when the host's quantity
                // text for the field equals "0 in cart", ignoring case.
                val qty = if (isForMarketplace()) Utils.getQtyTextForMKP(
                    getProductId(), etQuantityCopy?.text.toString(), getSellerId()
                )
                else if (isForWine()) {
                    com.gg.uma.api.util.Utils.getQtyTextForWine(
                        getProductId(), etQuantityCopy?.text.toString()
                    )
                } else Utils.getQtyText(getProductId(), etQuantityCopy?.text.toString())
                if (qty.equals("0 in cart", true)) {
                    btnAdd?.setAnimation(it)
                }
            }
        }
        val maxQuantityVal =
            if (isForMarketplace()) Settings.getMaxQtyForMKPByProductId(getProductId(), getSellerId())
            else if (isForWine()) Settings.getMaxQtyForWineByProductId(getProductId())
            else Settings.getMaxQtyByProductId(getProductId())
        if (Constants.GET_CURRENT_QTY < maxQuantityVal && isPlusButtonClick || Constants.GET_CURRENT_QTY <= maxQuantityVal && !isPlusButtonClick) {
            tvQuantity?.startAnimation(btnAnimation)
        }
        btnAnimation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Clearing both views drops the fillAfter end position once the slide finishes.
            override fun onAnimationEnd(animation: Animation) {
                btnAdd?.clearAnimation()
                tvQuantity?.clearAnimation()

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // This announcement is made whether or not the slide played.
        tvQuantity?.announceForAccessibility("Updating cart, please wait.")
    }

    /**
     * Hides the add row and slides plus, minus and the label up together over 200 ms, calling the
     * host's add as the slide starts.
     */
    fun setAddToCartAnimation() {
        isAddButtonClick = true
        btnAdd?.setVisibility(View.GONE)
        val animationListener: AnimationListener = object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                customButtonInterface?.addItemToCart(btnMinus, updateItemNWHandler)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Only the label is cleared at the end; plus and minus keep their fillAfter
                // position.
                tvQuantity?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }
        btnParentView?.setVisibility(View.GONE)
        btnParentBackView?.setVisibility(View.GONE)
        val btnAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        btnAnimation.duration = PDP_ANIMATION_DEFAULT_TIME
        btnAnimation.repeatCount = 0
        btnAnimation.interpolator = LinearInterpolator()
        btnAnimation.fillAfter = true
        btnAnimation.isFillEnabled = true
        // One Animation object is given to all three views, so btnPlus's and btnMinus's animation
        // is that same object, and the second setAnimationListener replaces the first with the
        // same listener.
        btnPlus?.startAnimation(btnAnimation)
        btnMinus?.startAnimation(btnAnimation)
        tvQuantity?.startAnimation(btnAnimation)
        btnPlus?.animation?.setAnimationListener(animationListener)
        btnMinus?.animation?.setAnimationListener(animationListener)
    }

    /**
     * Host contract: supplies product, seller and type data and receives clicks.
     * updateServerFromInterface and addItemToCart get the handler whose callbacks restore this
     * view.
     */
    interface CustomButtonInterface {
        fun getProductId(): String?
        fun isForMarketplace(): Boolean
        fun isForWine(): Boolean
        fun sellerId(): String
        fun checkQuantityUpdate(isUpdateMode: Boolean)
        fun itemAddedToCartIsSuccess(isSuccess: Boolean, cartResponse: GetCartResponse?)
        fun nonEditableEditTextClick()
        fun onPlusButtonClick()
        fun onMinusButtonClick()
        fun updateViewOnAnimationEnd()
        fun updateServerFromInterface(prodObj: ProductObject, view: View?, animate: Boolean, showProgress: Boolean, updateItemNWHandler: UpdateItemNWHandler)
        fun addItemToCart(view: View?, updateItemNWHandler: UpdateItemNWHandler)
    }

    companion object {

        private const val DEFAULT_TIME = 600
        /**
         * Duration in milliseconds of the stepper slides in setAddBtnAnimation and
         * setAddToCartAnimation.
         */
        const val PDP_ANIMATION_DEFAULT_TIME = 200L

    }
}
