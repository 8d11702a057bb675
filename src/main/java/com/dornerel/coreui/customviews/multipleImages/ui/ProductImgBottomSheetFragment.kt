/*
 * Shows a product's images in a bottom sheet dialog: a large ViewPager2 of images sits above a
 * horizontal thumbnail RecyclerView, and the same image list is handed to both adapters. onCreate
 * reads the arguments into activePosition and multipleImageList. onCreateView builds the binding,
 * and onViewCreated attaches the adapters. When the dialog is shown it is expanded to 95% of the
 * window height. A page swipe updates the thumbnails' active flags and content descriptions; a
 * thumbnail tap comes back through the implemented listener and moves the pager. Zoom touches
 * reported by the pager adapter resize the pager and lock swiping.
 */
package com.dornerel.coreui.customviews.multipleImages.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageRvAdapter
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageViewPagerAdapter
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.FragmentProductImageBottomSheetLayoutBinding
import com.dornerel.coreui.util.getDisplayHeight
import com.dornerel.coreui.util.getDisplayWidth

class ProductImgBottomSheetFragment :
    BottomSheetDialogFragment(),
    MultipleImageCTAListener {

    /**
     * Inflated in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProductImageBottomSheetLayoutBinding
    /**
     * Optional; while null, every analytics call below is skipped.
     */
    var multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>? = null
    /**
     * Set to this fragment in onCreateView and handed to the thumbnail adapter, so thumbnail taps
     * arrive at multipleProductImageOnClick.
     */
    lateinit var multipleImageCTAListener: MultipleImageCTAListener
    var showBottomView = false
    /**
     * Set only in review mode by setProductImageViewPager and reused for the unzoomed top margin;
     * it stays 0 until then.
     */
    private var topMarginForReviewImages = 0
    /**
     * Index of the selected image shared by pager and thumbnails; -1 until arguments are read.
     */
    var activePosition = -1
    var multipleImageList: ArrayList<MultipleImgModel> = ArrayList()

    // We are restricting the analytics trigger for view pager on the first screen until it catches any page selection.
    var isViewPagerDefaultPageSelected = true
    /**
     * Nullable, so it is checked with == true and == false rather than used directly as a
     * condition.
     */
    private var isComingFromReviewPage: Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        checkArgs()
    }

    /**
     * With no arguments the defaults stay: an empty list and activePosition -1.
     */
    private fun checkArgs() {
        arguments?.let {
            activePosition = it.getInt(ACTIVE_IMAGE_POSITION)
            multipleImageList = it.getParcelableArrayList<MultipleImgModel>(MULTIPLE_IMAGE) as ArrayList<MultipleImgModel>
            // getBoolean returns false when the key is absent, so review mode is opt-in.
            isComingFromReviewPage = it.getBoolean(ARG_KEY_IS_COMING_FROM_REVIEW_PAGE)
            updateContextDescription()
        }
    }

    /**
     * Marks only the item at activePosition as active and gives it the button description. For
     * example, with 3 images and activePosition 1, item 1 gets the button string with (2, 3),
     * while items 0 and 2 get the plain string with (1, 3) and (3, 3). With -1, no item is active.
     */
    fun updateContextDescription(){
        multipleImageList.forEachIndexed { index, model ->
            val position = index+1
            if(index == activePosition){
                model.isActive = true
                model.contentDescForBottomView = resources.getString(R.string.content_description_product_image_button, position, multipleImageList.size)
            }else{
                model.isActive = false
                model.contentDescForBottomView = resources.getString(R.string.content_description_product_image, position, multipleImageList.size)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentProductImageBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The thumbnail row is shown only when there is more than one image.
        binding.showBottomView = multipleImageList.size>1
        multipleImageCTAListener = this
        // Applies the unzoomed pager layout first; in review mode setProductImageViewPager later
        // replaces these params.
        setPaddingToProductImageViewPager()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Reuses an existing thumbnail adapter by submitting the list; otherwise it creates one
        // bound to the shared list and this listener.
        val productImageAdapter = binding.imageRv.adapter
        if (productImageAdapter is MultipleImageRvAdapter) {
            productImageAdapter.submitList(multipleImageList)
        } else {
            binding.imageRv.adapter = MultipleImageRvAdapter(
                multipleImageList,
                multipleImageCTAListener
            )
        }
        // Tracked every time the view is created, not only on the first show.
        multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages(
            TRACK_MULTIPLE_IMG_BOTTOM_SHEET
        )
        setProductImageViewPager()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.fragment_product_image_bottom_sheet_layout)
        // The sheet's container view exists only once the dialog is shown, so height and state are
        // applied in the show listener.
        dialog.setOnShowListener {
            val d = it as? BottomSheetDialog
            val bottomSheet = d?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                setupBottomSheetHeight(sheet)
                val behavior = BottomSheetBehavior.from<View>(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // skipCollapsed keeps the sheet from resting in the collapsed state when dragged
                // down.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }


    private fun setProductImageViewPager() {
        if(isComingFromReviewPage == true){
            // Review mode leaves more top space when the thumbnail row is visible (more than one
            // image) and less otherwise.
            topMarginForReviewImages = if(multipleImageList.size > 1)  resources.getDimensionPixelSize(R.dimen.margin_50) else resources.getDimensionPixelSize(R.dimen.margin_22)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            // Each dimension is kept as MATCH_PARENT when the helper returns null.
            getDisplayWidth(activity)?.let { params.width = it }
            getDisplayHeight(activity)?.let { params.height = it }
            params.setMargins(0, topMarginForReviewImages, 0, 0)
            binding.productImageViewPager.layoutParams = params
        }
        val productImageAdapter =
            MultipleImageViewPagerAdapter(
                multipleImageList,
                multipleImageAnalyticsListener,
                this,
                true
            )
        binding.productImageViewPager.adapter = productImageAdapter
        binding.productImageViewPager.offscreenPageLimit = 1
        // Selecting the starting page fires onPageSelected, which is why the analytics guard below
        // exists.
        binding.productImageViewPager.setCurrentItem(activePosition)
        // Unregistering first means a second call, for example after the view is recreated, does
        // not register the callback twice.
        binding.productImageViewPager.unregisterOnPageChangeCallback(onPageChangeListener)
        binding.productImageViewPager.registerOnPageChangeCallback(onPageChangeListener)
    }


    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Do nothing
        }

        override fun onPageSelected(position: Int) {
            resetZoomingOption()
            setPaddingToProductImageViewPager()
            activePosition = position
            updateViewBasedOnActivePosition(position)
            // Skips only the first selection when it is page 0, treated as the default page.
            // Opening at 0 does not track, but a swipe to 1 then does. Opening at 2 tracks at
            // once, because position != 0.
            if (!isViewPagerDefaultPageSelected || position != 0)
                multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages(
                    MULTIPLE_IMAGES_ON_CLICK
                )
            isViewPagerDefaultPageSelected = false
            performAccessibilityActions(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }
    }

    /**
     * Finds the thumbnail at the same index. The holder is null when that thumbnail is not laid
     * out, and then nothing is focused.
     */
    private fun performAccessibilityActions(position: Int) {
        val context = requireContext()
        if (isAccessibilityEnabled(context)) {
            val viewHolder = binding.imageRv.findViewHolderForAdapterPosition(position)
            val rootLayout = viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.root_layout)
            rootLayout?.let {
                // Posting runs the focus request later on the main thread instead of inside the
                // page-selected callback.
                view?.handler?.post {
                    it.requestFocus()
                    it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    /**
     * Sets resetZoomOption on every pager item, then rebinds all pages; how each page treats the
     * flag is up to the adapter.
     */
    fun resetZoomingOption() {
        if (binding.productImageViewPager.adapter != null && binding.productImageViewPager.adapter is MultipleImageViewPagerAdapter) {
            val adapter = binding.productImageViewPager.adapter as MultipleImageViewPagerAdapter
            adapter.getItemList().forEach {
                it.resetZoomOption = true
            }
        }
        binding.productImageViewPager.adapter?.notifyDataSetChanged()
    }


    /**
     * pos must be a valid index into the adapter's list, or the get calls below throw.
     */
    fun updateViewBasedOnActivePosition(pos: Int) {
        if (binding.imageRv.adapter != null && binding.imageRv.adapter is MultipleImageRvAdapter) {
            val adapter = binding.imageRv.adapter as MultipleImageRvAdapter
            // Clears every item first, so exactly one thumbnail ends up active and the others get
            // the plain description.
            adapter.getItemList().forEachIndexed { index, item ->
                val currentPosition = index + 1
                item.isActive = false
                val contentDesc = resources.getString(R.string.content_description_product_image, currentPosition, adapter.multipleImageList.size)
                item.contentDescForBottomView = contentDesc
            }
            adapter.getItemList().get(pos).isActive = true
            adapter.getItemList().get(pos).contentDescForBottomView = resources.getString(R.string.content_description_product_image_button, pos + 1, adapter.multipleImageList.size)
            binding.imageRv.run {
                post {
                    // Despite the variable names, these calls return partly visible items too. For
                    // example, with items 2 to 5 visible: pos 5 scrolls to 6 to reveal the next
                    // item, pos 2 scrolls back to 1, and pos 0 as the first visible item scrolls
                    // to 0.
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    val firstCompletelyVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    if (pos == lastCompletelyVisibleItemPosition) {
                        smoothScrollToPosition(pos + 1)
                    } else if (pos == firstCompletelyVisibleItemPosition) {
                        if (firstCompletelyVisibleItemPosition > 0) {
                            smoothScrollToPosition(pos - 1)
                        } else {
                            smoothScrollToPosition(firstCompletelyVisibleItemPosition)
                        }
                    }
                }
            }
        }
        // Rebinds all thumbnails so the new active flags and descriptions are drawn.
        binding.imageRv.adapter?.notifyDataSetChanged()
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math, so the result truncates: a 2000 px window gives 1900, and a 1999 px window
        // gives 1899.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // When the activity is null, heightPixels stays 0, and the sheet height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun multipleProductImageOnClick(selectedPosition: Int, dataModel: MultipleImgModel) {
        activePosition = selectedPosition
        // This moves the pager, which triggers onPageSelected when the page actually changes. That
        // path also updates the thumbnails, so the update below can run twice.
        binding.productImageViewPager.setCurrentItem(activePosition)
        updateViewBasedOnActivePosition(selectedPosition)
        if (binding.productImageViewPager.adapter != null && binding.productImageViewPager.adapter is MultipleImageViewPagerAdapter) {
            val adapter = binding.productImageViewPager.adapter as MultipleImageViewPagerAdapter
            adapter.resetZoomEventsToDefault()
        }
    }

    /**
     * Called by the pager adapter when a zoom starts or ends on a page.
     */
    override fun onTouchListener(isZoomed: Boolean) {
        if (isZoomed)
            setPaddingToProductImageViewPager(true)
        else
            setPaddingToProductImageViewPager()

    }


    /**
     * Always builds fresh params. Zoomed: no margins, the height_593 height outside review mode,
     * and swiping disabled so pan gestures do not change pages. Unzoomed: height_348 with a raw 20
     * px top margin outside review mode, or MATCH_PARENT with the review margin; swiping is
     * enabled again.
     */
    private fun setPaddingToProductImageViewPager(isZoomed: Boolean = false) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        if (isZoomed) {
            params.setMargins(0, 0, 0, 0)
            if(isComingFromReviewPage == false) {
                params.height = resources.getDimension(com.dornerel.coreui.R.dimen.height_593).toInt()
            }
            binding.productImageViewPager.isUserInputEnabled = false
        } else {
            if(isComingFromReviewPage == false) {
                params.height = resources.getDimension(com.dornerel.coreui.R.dimen.height_348).toInt()
                params.setMargins(0, 20, 0, 0)
            } else {
                params.setMargins(0, topMarginForReviewImages, 0, 0)
            }
            binding.productImageViewPager.isUserInputEnabled = true
        }
        binding.productImageViewPager.layoutParams = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the parent fragment, if there is one, that it is visible again once the sheet
        // closes.
        parentFragment?.onHiddenChanged(false)
    }
    /**
     * The three argument keys are read by checkArgs; the other strings are event names sent to the
     * analytics listener.
     */
    companion object {
        val TAG = ProductImgBottomSheetFragment::class.java.simpleName
        const val MULTIPLE_IMAGES_ON_CLICK = "multipleImagesOnClick"
        const val ACTIVE_IMAGE_POSITION = "activeImagePosition"
        const val MULTIPLE_IMAGE = "multipleImage"
        const val ARG_KEY_IS_COMING_FROM_REVIEW_PAGE = "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE"
        const val TRACK_MULTIPLE_IMG_BOTTOM_SHEET = "trackMultipleImgBottomSheet"

        /**
         * Returns a fragment with no arguments. The caller must set the arguments under the keys
         * above before showing it, or the defaults stay.
         */
        fun getInstance(): ProductImgBottomSheetFragment {
            val fragment = ProductImgBottomSheetFragment()
            return fragment
        }
    }

    /**
     * Reads the secure ACCESSIBILITY_ENABLED setting, where 1 means on. A missing setting or any
     * other exception is swallowed and yields false.
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            if (accessibilityEnabled == 1)
                return true
        } catch (e: Exception) {
        }
        return false
    }


}
