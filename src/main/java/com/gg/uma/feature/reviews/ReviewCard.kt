/*
 * Shows one product review as a data-bound card whose body switches between a shortened text with
 * a trailing "more" link and a full text with a trailing "less" link. In init, XML attributes set
 * the length limits and build a first model. After that, the four public properties push their
 * values into the binding. The uiModel setter also writes the body, the author initials and the
 * spoken recency directly. Tapping the link flips uiModel.expanded, redraws only the body and
 * tells the listener.
 */
package com.gg.uma.feature.reviews

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductReviewCardBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.ellipsizeWithSuffix
import java.util.Locale

class ReviewCard(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    companion object {
        const val YEAR = "y"
        const val WEEK = "w"
        const val DAY = "d"
        const val MONTH = "m"

        /**
         * Used only when the expandedMaxLength attribute is absent; the collapsed default below
         * works the same way for collapsedMaxLength.
         */
        const val MAX_BODY_LENGTH_EXPANDED = 2000
        internal const val MAX_BODY_LENGTH_COLLAPSED = 130
    }

    // Each setter re-applies the other binding variables and notifies the binding of the changed one
    var listener: ReviewCardListener? = null
        set(value) {
            field = value
            binding.listener = value
            binding.isReviewsPage = binding.isReviewsPage
            binding.isVideoViewEnabled = binding.isVideoViewEnabled
            binding.uiModel = binding.uiModel
            binding.notifyPropertyChanged(905)
        }

    /**
     * The default instance is stored through the backing field, so the setter's side effects first
     * run when init assigns the attribute-built model.
     */
    var uiModel: ReviewCardUiModel = ReviewCardUiModel()
        set(value) {
            field = value
            binding.isVideoViewEnabled = binding.isVideoViewEnabled
            binding.isReviewsPage = binding.isReviewsPage
            binding.uiModel = field
            binding.notifyPropertyChanged(1826)
            binding.tvReviewBody.text = getBody(field)  // Needs to set explicitly
            // Author initials and the spoken recency are recomputed on every model assignment, not
            // only when the binding refreshes.
            binding.tvAuthor.text = getAuthorInitials(field.author)
            binding.tvRecency.contentDescription = getRecencyForAccessibility(field.recency)
        }

    // Whether the card is shown on the reviews page
    var isReviewsPage: Boolean = true
        set(value) {
            field = value
            binding.isVideoViewEnabled = binding.isVideoViewEnabled
            binding.isReviewsPage = field
            binding.uiModel = binding.uiModel
            binding.notifyPropertyChanged(827)
        }

    // Whether the video view is enabled for this card
    var isVideoViewEnabled: Boolean = false
        set(value) {
            field = value
            binding.isVideoViewEnabled = value
            binding.isReviewsPage = binding.isReviewsPage
            binding.uiModel = binding.uiModel
            binding.notifyPropertyChanged(842)
        }

    val binding: ProductReviewCardBinding

    /**
     * Raw start and end padding from the layout attributes, or -1 when absent; they are kept here
     * while the inner layout gets no horizontal padding.
     */
    var _paddingStart = 0
    var _paddingEnd = 0
    /**
     * Body character limits, which stay zero until init reads them; getBody depends on them.
     */
    var maxBodyLengthCollapsed = 0
    var maxBodyLengthExpanded = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.product_review_card, this, true)
        // Indexes 0 and 1 in the lookups below follow the order of this attribute array.
        val attributesArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.paddingStart, android.R.attr.paddingEnd))
        try {
            _paddingStart = attributesArray.getDimensionPixelOffset(0, -1)
            _paddingEnd = attributesArray.getDimensionPixelOffset(1, -1)
        } finally {
            attributesArray.recycle()
        }
        // Carries the view's vertical padding onto the inner layout and sets its horizontal
        // padding to zero.
        binding.clReview.setPadding(0, paddingTop, 0, paddingBottom)
        val reviewCardAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ReviewCard,0 ,0)
        try {
            // The limits must be read before the model is assigned, because that assignment
            // renders the body with them.
            maxBodyLengthExpanded = reviewCardAttributes.getInt(R.styleable.ReviewCard_expandedMaxLength, MAX_BODY_LENGTH_EXPANDED)
            maxBodyLengthCollapsed = reviewCardAttributes.getInt(R.styleable.ReviewCard_collapsedMaxLength, MAX_BODY_LENGTH_COLLAPSED)

            val uiModel = ReviewCardUiModel(
                body = reviewCardAttributes.getString(R.styleable.ReviewCard_body) ?: "",
                author = reviewCardAttributes.getString(R.styleable.ReviewCard_author) ?: "",
                rating = reviewCardAttributes.getFloat(R.styleable.ReviewCard_rating, 0.0f),
                createdDate = reviewCardAttributes.getString(R.styleable.ReviewCard_date) ?: "",
                recency = reviewCardAttributes.getString(R.styleable.ReviewCard_recency) ?: "",
                fullReviewLink = reviewCardAttributes.getString(R.styleable.ReviewCard_fullReviewLink) ?: "",
                isLastItem = reviewCardAttributes.getBoolean(R.styleable.ReviewCard_isLastItem, false),
                itemLayoutParams = reviewCardAttributes.getInt(R.styleable.ReviewCard_itemLayoutParams, 0),
            )
            // Goes through the setter, so the binding, body, initials and recency description are
            // all filled from the attributes.
            this.uiModel = uiModel
        } finally {
            reviewCardAttributes.recycle()
        }
        // Makes the clickable spans in the review body respond to taps
        binding.tvReviewBody.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the spannable body.
     */
    private fun getBody(uiModel: ReviewCardUiModel): Spannable {
        // The expanded flag on the model decides which form is rendered; it is false or true only
        // as the model holds it.
        return if (uiModel.expanded) {
            getExpandedBody(uiModel.body)
        } else {
            getCollapsedBody(uiModel.body)
        }
    }

    private fun getCollapsedBody(originalBody: String): Spannable {
        // The tap mutates the current model in place instead of assigning a new one, so only the
        // body text is redrawn and the setter's binding updates do not run.
        return getCollapsedBody(originalBody) {
            uiModel.expanded = true
            binding.tvReviewBody.text = getBody(uiModel)
            listener?.onExpand()
        }
    }

    private fun getCollapsedBody(originalBody: String, clickHandler: (view: View) -> Unit): Spannable {
        var ellipsizedBody = originalBody
        // The suffix comes from the app-level resources and is lowercased in the default locale.
        val showMore = Settings.GetSingltone().appContext.resources.getString(R.string.more).lowercase(Locale.getDefault())

        ellipsizedBody.apply {
            ellipsizedBody = originalBody.ellipsizeWithSuffix(showMore, maxBodyLengthCollapsed)
        }
        var spanBody: Spannable = SpannableString.valueOf(ellipsizedBody)
        // Adds the link only when the result is exactly the collapsed limit long; with a limit of
        // 130 and a four-character suffix, the clickable range starts at 126 and covers the
        // suffix.
        if (spanBody.length == maxBodyLengthCollapsed) {
            val startSpanIndex = spanBody.length - showMore.length
            spanBody = spanBody.asClickableSpan(showMore, startSpanIndex, uiModel.showMoreOrLessTxtColor, noTextColorFlag = false, clickHandler = clickHandler) as Spannable
        }

        return spanBody
    }

    private fun getExpandedBody(originalBody: String): Spannable {
        // Mirrors the collapsed handler: it clears the flag, redraws the body in place and reports
        // onCollapse.
        return getExpandedBody(originalBody) {
            uiModel.expanded = false
            binding.tvReviewBody.text = getBody(uiModel)
            listener?.onCollapse()
        }
    }

    private fun getExpandedBody(originalBody: String, clickHandler: (view: View) -> Unit): Spannable {
        var ellipsizedBody = originalBody
        val showLess = Settings.GetSingltone().appContext.resources.getString(R.string.less).lowercase(Locale.getDefault())

        ellipsizedBody.apply {
            // Appends a space and the less suffix before limiting, so the suffix is the last part
            // of the text to be linked.
            ellipsizedBody = "$ellipsizedBody $showLess".ellipsizeWithSuffix(showLess, maxBodyLengthExpanded)
        }
        val spanBody = SpannableString.valueOf(ellipsizedBody)
        // Unlike the collapsed form, the link is added whatever the length of the text.
        val startSpanIndex = spanBody.length - showLess.length
        return spanBody.asClickableSpan(showLess, startSpanIndex, uiModel.showMoreOrLessTxtColor, noTextColorFlag = false, clickHandler = clickHandler) as Spannable
    }

    private fun getAuthorInitials(author: String?): CharSequence {
        // Takes the first character of each space-separated word, so "Abc Def" gives "AD"; null or
        // empty input gives an empty string, and doubled spaces add nothing.
        return author?.takeIf(String::isNotEmpty)
            ?.split(" ")?.map { it.firstOrNull()?.toString().orEmpty() }?.reduce { acc, s -> acc + s }
            ?: ""
    }

    private fun getRecencyForAccessibility(recency: String?): CharSequence {
        // Keeps only the digits, so "3w" yields "3" as the format argument.
        val digits = recency?.filter { char -> char.isDigit() }
        // The first matching letter wins, checked in the order month, week, year, day; "3w"
        // becomes the week string with 3, and text containing none of these letters is returned
        // unchanged.
        val date = when {
            !recency.isNullOrEmpty() && recency.contains(MONTH) -> resources.getString(R.string.month_ago, digits)
            !recency.isNullOrEmpty() && recency.contains(WEEK) -> resources.getString(R.string.week_ago, digits)
            !recency.isNullOrEmpty() && recency.contains(YEAR) -> resources.getString(R.string.year_ago, digits)
            !recency.isNullOrEmpty() && recency.contains(DAY) -> resources.getString(R.string.day_ago, digits)
            else -> recency
        }

        // Null input falls through to an empty description.
        return date ?: ""
    }
}
