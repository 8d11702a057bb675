/*
 * Shows a list of MultipleImgModel images in a ViewPager2 with a dot indicator, inside a
 * ConstraintLayout. Width, height and background come from constructor arguments or XML
 * attributes. Assigning any of the four observable properties runs updateView, which resizes the
 * pager and calls bindDataToView to attach a fresh adapter, place the dots and register the page
 * callback. The callback moves the dots once the user has dragged, and after a settled swipe it
 * sends an analytics event and moves accessibility focus. Image taps arrive through
 * MultipleImageCTAListener and go to the analytics listener's bottom sheet.
 */
package com.dornerel.coreui.customviews.multipleImages.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageViewPagerAdapter
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.CoreUiMultipleImageLayoutBinding

class MultipleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var multipleImageWidth: Int = 0,
    var multipleImageHeight: Int = 0,
    var multipleImageBgColor: Int =  Color.WHITE,
    var enableAspectRatio: Boolean = false
) : ConstraintLayout(context, attrs, defStyleAttr), MultipleImageCTAListener {

    companion object {
        /**
         * Event name passed to trackAnalyticsForMultipleImages when the user swipes to a new page.
         */
        const val MULTIPLE_IMAGES_ON_CLICK = "multipleImagesOnClick"
    }

    /**
     * Assigned in inflateLayout during init; updateView reads it, so no setter below may run
     * before inflation.
     */
    private lateinit var binding: CoreUiMultipleImageLayoutBinding

    /**
     * Set to true on the first drag; this class never sets it back to false, and until then
     * updateDotPosition ignores page changes.
     */
    var isViewPagerOnScroll = false

    var multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>? = null

    /**
     * Each of these four setters calls updateView, so assigning all four builds the pager adapter
     * four times.
     */
    var dotIndicatorVisibility: Boolean = false
        set(value) {
            field = value
            updateView()
        }

    var multipleImageVisibility: Boolean = false
        set(value) {
            field = value
            updateView()
        }

    /**
     * The page bindDataToView jumps to, and the base index for the dot window.
     */
    var selectedImagePosition: Int = 0
        set(value) {
            field = value
            updateView()
        }

    // Cleared when the user settles on a new page; gates analytics and accessibility actions
    private var isViewPagerDefaultPageSelected: Boolean = true

    var multipleImageList: List<MultipleImgModel> = listOf()
        set(value) {
            field = value
            updateView()
        }

    /**
     * Attributes are read before inflation so the XML width, height and colour replace the
     * constructor values.
     */
    init {
        if (attrs != null) {
            getAttributesFromView(attrs)
        }
        inflateLayout()
    }

    @VisibleForTesting
    fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.core_ui_multiple_image_layout, this, true)
    }

    @VisibleForTesting
    fun getAttributesFromView(attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleImageView)
        // getDimension returns pixels, and toInt drops the fraction, e.g. 120.6 becomes 120; a
        // missing attribute gives 0.
        multipleImageWidth = typedArray.getDimension(R.styleable.MultipleImageView_multipleImageWidth, 0f).toInt() // Pixels
        multipleImageHeight = typedArray.getDimension(R.styleable.MultipleImageView_multipleImageHeight, 0f).toInt() // Pixels
        multipleImageBgColor = typedArray.getColor(R.styleable.MultipleImageView_multipleImageBgColor, Color.WHITE) // Color using getColor
        // Must come after every read, since recycle hands the array back for reuse.
        typedArray.recycle()
    }

    @VisibleForTesting
    private fun updateView() {
        // The MATCH_PARENT values are replaced below; a size of 0 is 0dp, which ConstraintLayout
        // treats as match-constraint.
        val productImageLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        productImageLayoutParams.height = multipleImageHeight
        productImageLayoutParams.width = multipleImageWidth
        binding.productImageViewPager.layoutParams = productImageLayoutParams
        binding.productImageViewPager.setBackgroundColor(multipleImageBgColor)
        binding.dotIndicatorVisibility = dotIndicatorVisibility
        binding.multipleImageVisibility = multipleImageVisibility
        bindDataToView()
    }

    private val onPageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            // An event fires only after a SETTLING state and only when there is more than one
            // image. Resetting the flag makes one swipe report once, and the setCurrentItem in
            // bindDataToView runs while the flag is true, so it reports nothing.
            override fun onPageSelected(position: Int) {
                updateDotPosition(position)
                if (!isViewPagerDefaultPageSelected && multipleImageList.size > 1) {
                    multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages(MULTIPLE_IMAGES_ON_CLICK)

                    performAccessibilityActions(position)
                    isViewPagerDefaultPageSelected = true
                }
                // Updated on every selection, including programmatic ones.
                binding.dotIndicator.previousPage = position

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // no-op
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> isViewPagerOnScroll = true
                    // Example: drag sets isViewPagerOnScroll, release reaches SETTLING and clears
                    // the flag, then onPageSelected(2) tracks the event, moves focus and sets the
                    // flag back.
                    ViewPager2.SCROLL_STATE_SETTLING ->  {
                        isViewPagerDefaultPageSelected = false
                    }
                }
            }
        }

    fun bindDataToView() {
        // A new adapter is built on every call, with this view as its tap listener.
        val viewPagerAdapter = MultipleImageViewPagerAdapter(
            multipleImageList,
            multipleImageAnalyticsListener,
            this,
            enableAspectRatio = enableAspectRatio,
        )

        binding.productImageViewPager.adapter = viewPagerAdapter
        // Keeps one page on each side of the current one laid out.
        binding.productImageViewPager.offscreenPageLimit = 1
        viewPagerAdapter.screenWidth = multipleImageWidth
        // activePosition is the index inside the dot window, while selectedImagePosition stays the
        // absolute index.
        var indicatorItemPosition = selectedImagePosition
        // Wraps a large index into the visible dot window, e.g. 7 % 5 = 2. An index of 5 wraps
        // to 0.
        if (indicatorItemPosition >= DEFAULT_VISIBLE_DOTS_COUNT) {
            indicatorItemPosition %= DEFAULT_VISIBLE_DOTS_COUNT
        }
        binding.dotIndicator.activePosition = indicatorItemPosition
        binding.dotIndicator.selectedImagePosition = selectedImagePosition
        binding.dotIndicator.noOfPages = multipleImageList.size
        // false makes the pager jump without animating.
        binding.productImageViewPager.setCurrentItem(selectedImagePosition, false)
        // Unregistering first keeps repeated bindDataToView calls from stacking duplicate
        // callbacks.
        binding.productImageViewPager.unregisterOnPageChangeCallback(onPageChangeListener)
        binding.productImageViewPager.registerOnPageChangeCallback(onPageChangeListener)
    }

    override fun onTouchListener(isZoomed: Boolean) {
        // no-op for this class
    }

    override fun multipleProductImageOnClick(
        selectedPosition: Int,
        data: MultipleImgModel
    ) {
        // Leaves exactly one image active; selectedPosition must be a valid index into the list.
        multipleImageList.forEach { it.isActive = false }
        multipleImageList[selectedPosition].isActive = true
        multipleImageAnalyticsListener?.navigateToProductImgBottomSheet(
            selectedPosition,
            ArrayList<MultipleImgModel>().apply {
                addAll(multipleImageList)
            },
            multipleImageAnalyticsListener,
        )
    }

    @VisibleForTesting
    fun updateDotPosition(position: Int) {
        // Before the first drag, page changes leave the dots where they are.
        if (isViewPagerOnScroll) {
            binding.dotIndicator.onPageChange(position)
        }
    }

    // Moves accessibility focus to the image on the selected page
    @VisibleForTesting
    private fun performAccessibilityActions(position: Int) {
        val context = context

        // Only perform actions if accessibility is enabled
        if (isAccessibilityEnabled(context)) {
            val viewPager = binding.productImageViewPager

            // Find the ViewHolder for the given position
            var viewHolder = viewPager.findViewHolderForAdapterPosition(position)

            if (viewHolder != null) {
                val image = viewHolder.itemView.findViewById<ImageView>(R.id.product_image)

                // handler is null while the view is detached, in which case the focus change is
                // skipped.
                image?.let {
                    // Post to the Handler so the actions run on a later pass of the message loop
                    handler?.post {
                        // Set focus to the ImageView
                        image.requestFocus() // Set focus to the ImageView

                        // Perform the accessibility action programmatically
                        image.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) // Perform accessibility focus

                    }
                }
            }
        }
    }

    // ViewPager2 hosts its pages in an internal RecyclerView at child index 0
    private fun ViewPager2.findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
        // The cast throws if child 0 is not a RecyclerView.
        return (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
    }

    @VisibleForTesting
    fun isAccessibilityEnabled(context: Context): Boolean {
        // getInt throws when the setting is absent, which is reported as false; a value of 1 means
        // accessibility is on.
        return try {
            Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            ) == 1
        } catch (e: Exception) {
            false
        }
    }
}
