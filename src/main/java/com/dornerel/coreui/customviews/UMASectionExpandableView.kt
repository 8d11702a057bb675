/*
 * A card view with a header (image, title, subtitle, arrow) and a body that can be collapsed,
 * holding a RecyclerView and a progress bar. Two flags, isExpanded and showLoader, decide what is
 * visible. Both are changed only through setExpanded and setShowLoader, and each of those calls
 * updateState to swap the chevron and set visibility. Construction inflates the binding, builds
 * the toggle listener, then reads the XML attributes: flags, image, text, and finally the click
 * wiring. Touch exploration decides whether the whole header row or only the arrow toggles the
 * section, and only the arrow's listener announces the new state.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSectionExpandableLayoutBinding

class UMASectionExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    /**
     * Assigned in setClickListener during init. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupViewClickListener: OnClickListener
        private set
    private var isExpanded = false
    private var showLoader = false
    private var binding: UmaSectionExpandableLayoutBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the layout's root is added as a child of this card.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.uma_section_expandable_layout,
            this,
            true
        )!!
        // Must run before applyCustomAttributes, because initViews attaches groupViewClickListener
        // to the arrow. Reversing the order would read the lateinit before it is set.
        setClickListener()
        applyCustomAttributes(attrs)
    }

    fun setExpanded(value: Boolean) {
        this.isExpanded = value
        updateState()
    }

    fun setShowLoader(value: Boolean) {
        this.showLoader = value
        updateState()
    }

    private fun setClickListener() {
        groupViewClickListener = OnClickListener {
            // The state is flipped first, so the check below sees the new value. For example, a
            // collapsed section becomes expanded and announces the expanded string with the
            // current title text.
            setExpanded(!isExpanded)
            if (isExpanded) {
                announceForAccessibility(
                    context.getString(
                        R.string.coreui_stepper_view_item_expanded,
                        binding.groupTitleTextView.text
                    )
                )
            } else {
                announceForAccessibility(
                    context.getString(
                        R.string.coreui_stepper_view_item_collapsed,
                        binding.groupTitleTextView.text
                    )
                )
            }
        }
    }

    private fun applyCustomAttributes(attrs: AttributeSet?) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.UMASectionExpandableView)
        // Both flags default to false, so a view with no XML attributes starts collapsed with no
        // loader. Each setter calls updateState, so it runs here twice and once more in initViews.
        setExpanded(attributes.getBoolean(R.styleable.UMASectionExpandableView_isExpanded, false))
        setShowLoader(
            attributes.getBoolean(
                R.styleable.UMASectionExpandableView_showProgressBar,
                false
            )
        )
        applyImageAttributes(attributes)
        applyTextAttributes(attributes)
        initViews()
        // Called after every read, since the typed array must not be used once recycled.
        attributes.recycle()
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        val imageDrawable =
            typedArray.getResourceId(R.styleable.UMASectionExpandableView_sectionExpandableViewImage,
                0)
        val imageDescription =
            typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewImageContentDes)
        // A resource id of 0 means the attribute is absent, and the image from the layout is left
        // untouched. The description can still be null if only the image was given.
        if (imageDrawable != 0) {
            with(binding.groupImage) {
                setImageResource(imageDrawable)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = imageDescription
            }
        }
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        val titleText: String? =
            typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewTitle)
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX; the
        // text_size_16 fallback is also read in pixels. A missing title attribute leaves titleText
        // null, which clears the text.
        val titleFontSize =
            typedArray.getDimension(R.styleable.UMASectionExpandableView_sectionExpandableViewTitleFontSize,
                resources.getDimension(R.dimen.text_size_16))
        val titleTextColor = typedArray.getColor(R.styleable.UMASectionExpandableView_sectionExpandableViewTitleColor,
            resources.getColor(R.color.uma_coreui_new_edit_text_text_color, context.theme))
        with(binding.groupTitleTextView) {
            text = titleText
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = titleText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize)
            setTextColor(titleTextColor)
        }

        // Same pattern as the title, with text_size_14 and the neutral color as fallbacks.
        val subTitleText: String? =
            typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitle)
        val subTitleFontSize =
            typedArray.getDimension(R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitleFontSize,
                resources.getDimension(R.dimen.text_size_14))
        val subTitleTextColor = typedArray.getColor(R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitleColor,
            resources.getColor(R.color.uma_neutral_n700, context.theme))
        with(binding.groupSubtitleTextView) {
            text = subTitleText
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = subTitleText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleFontSize)
            setTextColor(subTitleTextColor)
        }
    }

    private fun initViews() {
        updateState()
        val accessibilityManager: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // The arrow gets the listener that announces the new state, while the header row below
        // toggles silently.
        binding.expandableArrow.setOnClickListener(groupViewClickListener)

        // With touch exploration on, only the arrow toggles the section
        binding.groupView.setOnClickListener {
            // Checked on each click, so turning touch exploration on or off later takes effect
            // without rewiring listeners.
            if (!accessibilityManager.isTouchExplorationEnabled) {
                setExpanded(!isExpanded)
            }
        }
    }

    private fun updateState() {
        if (isExpanded) {
            binding.expandableArrow.setImageResource(R.drawable.chevron_up_outlined_24)
            binding.expandableView.visibility = VISIBLE
            // The bar shows only when the section is expanded and showLoader is true. If
            // setShowLoader(true) is called while collapsed, the bar stays GONE until the section
            // expands.
            binding.progressBar.visibility = if (showLoader) VISIBLE else GONE
        } else {
            binding.expandableArrow.setImageResource(R.drawable.chevron_down_outlined_24)
            binding.expandableView.visibility = GONE
            binding.progressBar.visibility = GONE
        }
        invalidate() // Trigger a redraw
    }

    fun getRecyclerView(): RecyclerView {
        return binding.expandableListView
    }

    /**
     * Queries the accessibility state on each call and returns the view whose click toggles the
     * section under that mode, matching the wiring in initViews.
     */
    fun getClickableView(): View {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (accessibilityManager.isTouchExplorationEnabled) {
            return binding.expandableArrow
        } else {
            return binding.groupView
        }
    }

    fun getExpandableArrow(): AppCompatImageView {
        return binding.expandableArrow
    }

    /**
     * Same effect as setExpanded, including the view refresh.
     */
    fun setIsExpanded(value: Boolean) {
        setExpanded(value)
    }

    /**
     * Same effect as setShowLoader.
     */
    fun setShowProgressBar(value: Boolean) {
        setShowLoader(value)
    }

    /**
     * Unlike the XML image path, this tints the image with uma_primary_1 using SRC_IN and leaves
     * the content description unchanged.
     */
    fun setSectionExpandableViewImage(imageResId: Int) {
        binding.groupImage.apply {
            setImageResource(imageResId)
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            // Explicitly set the tint color
            setColorFilter(
                ContextCompat.getColor(context, R.color.uma_primary_1),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Size and color from the attributes are kept. The new text is also what the arrow's expand
     * and collapse announcements read.
     */
    fun setSectionExpandableViewTitle(groupTitle: String) {
        with(binding.groupTitleTextView) {
            text = groupTitle
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = groupTitle
        }
    }

    fun setSectionExpandableViewSubTitle(groupSubTitle: String) {
        with(binding.groupSubtitleTextView) {
            text = groupSubTitle
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = groupSubTitle
        }
    }

    fun setExpandArrowContentDescription(contentDescription: String) {
        binding.expandableArrow.contentDescription = contentDescription
    }

    fun setIsProfileComplete(isProfileComplete: Boolean) {
        // The visibility is inverted: the label is visible only while the profile is incomplete.
        binding.userProfileCompletionLabel.visibility = if (isProfileComplete) GONE else VISIBLE
    }

    fun setProfileCompleteStatusLabel(profileCompletionStatusLabel: String) {
        with(binding.userProfileCompletionLabel) {
            text = profileCompletionStatusLabel
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = profileCompletionStatusLabel
        }
    }

    fun setNewLabel(newLabel: String?) {
        val itemNewLabel = binding.itemNewLabel
        // Null or empty hides the label. Text and accessibility settings are only updated when
        // there is something to show.
        if (newLabel.isNullOrEmpty()) {
            itemNewLabel.visibility = GONE
        } else {
            itemNewLabel.text = newLabel
            itemNewLabel.visibility = VISIBLE
            itemNewLabel.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            itemNewLabel.contentDescription = newLabel
        }
    }

    /**
     * Both getters read the stored flags and do not inspect the views.
     */
    fun getShowLoader(): Boolean {
        return showLoader
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }
}
