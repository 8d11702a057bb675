/*
 * Renders the product detail page's text sections as RecyclerView rows. Each row is a
 * ProductDetail with a title and spannable content, and can also hold nutrition tables, marketing
 * titles and warning tap targets. The adapter binds each row through ViewHolder.onBindData and
 * gives the last row a 72dp bottom margin. It also installs a listener whose callback calls
 * notifyItemChanged, so flipping a section's isExpanded flag rebinds that row. Truncation runs
 * after layout: appendShowMoreLessToDetail waits for one global layout pass, measures the lines,
 * cuts the model's content and appends a clickable show more/less label. Nutrition comes either
 * from a Compose panel driven by the viewmodel's nutritionUiModel or from nested NutritionFact
 * lists laid out into four text columns per row, with divider rows and screen-reader descriptions.
 */
package com.gg.uma.feature.productdetail.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.MaterialTheme
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment
import com.gg.uma.ui.compose.pdp.PDPNutritionPanelComponent
import com.gg.uma.ui.compose.pdp.PDPSimpleSectionHeaders
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.NutritionDetailItemBinding
import com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderIngredientsItemBinding
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.NutritionFact
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.ellipsizeWithSuffixForSpannableString
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

/**
 * Holds the section list by reference. The marketing titles, nutrition facts and viewmodel are
 * handed unchanged to every ViewHolder, so all rows share the same instances.
 */
class PDPIngredientsDetailListAdapter(
    private val marketingTitlesList: List<MarketingTitlesModel>,
    private var ingredientsAndDetailList: List<ProductDetail>,
    private val nutritionFactList: List<List<NutritionFact>>?,
    private val viewModel: ProductDetailsViewModel
) : RecyclerView.Adapter<PDPIngredientsDetailListAdapter.ViewHolder>() {

    /**
     * Every row uses the same layout; viewType appears only in the error message raised when
     * inflation yields no binding. The parent ViewGroup is passed on so the holder can inflate
     * nutrition rows with its context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ViewholderIngredientsItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_ingredients_item, parent, false
            ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
            marketingTitlesList, nutritionFactList, parent, viewModel
        )
    }

    override fun getItemCount(): Int {
        return ingredientsAndDetailList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindData(ingredientsAndDetailList[position])
        // Only the last position gets the 72dp gap, converted with the system display density;
        // with density 2.75, for example, (72 * 2.75).toInt() gives 198px. Every other row is set
        // back to 0, so a recycled view that was once last loses its old margin.
        if (position + 1 == itemCount) {
            // 72dp of space below the last item
            setBottomMargin(
                holder.itemView,
                (72 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else {
            setBottomMargin(holder.itemView, 0)
        }
        // A new listener is attached on each bind. When a show more/less tap flips the model's
        // isExpanded, notifyItemChanged rebinds this row at its current position, which reruns
        // truncation with the other line limit.
        holder.setProductDetailListener(object : ProductDetailCardListener {
            override fun onExpandAndCollapsed() {
                notifyItemChanged(holder.absoluteAdapterPosition)
            }
        })
    }

    /**
     * Changes only views whose layout params carry margins; others are left as they are.
     * requestLayout is needed because mutating the params object does not by itself trigger a new
     * measure pass.
     */
    private fun setBottomMargin(view: View, bottomMarginPx: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottomMarginPx)
            view.requestLayout()
        }
    }

    /**
     * Swaps the list reference and rebinds every row, with no diffing. Expansion state is read
     * from each ProductDetail, so it carries over only for objects that appear in the new list.
     */
    fun submitList(itemList: ArrayList<ProductDetail>) {
        this.ingredientsAndDetailList = itemList
        notifyDataSetChanged()
    }

    /**
     * The cast succeeds only when the held list is an ArrayList, as any list passed through
     * submitList is.
     */
    fun getItemList(): ArrayList<ProductDetail> = ingredientsAndDetailList as ArrayList<ProductDetail>

    /**
     * Binds one section: its header, body text with optional truncation and link spans, warning
     * tap targets, the nutrition block and, under the wine flag, the marketing titles list.
     * Per-section state lives in the ProductDetail model and the shared viewmodel; the only
     * mutable holder field is the expand/collapse listener.
     */
    class ViewHolder(
        private val binding: ViewholderIngredientsItemBinding,
        private val marketingTitlesList: List<MarketingTitlesModel>,
        private val nutritionFactList: List<List<NutritionFact>>?,
        private val parent: ViewGroup,
        private val viewModel: ProductDetailsViewModel
    ) : BaseViewHolder<ProductDetail>(binding.root) {

        // The adapter sets this on every bind, and the show more/less span invokes it after
        // isExpanded is flipped. While it is null, a tap changes the flag without triggering a
        // rebind.
        var listener: ProductDetailCardListener? = null

        companion object {
            /**
             * Collapsed line limits: Product Details sections show 13 lines and Disclaimer
             * sections 3 before the show-more label. Sections with other titles are never
             * truncated.
             */
            const val MAX_BODY_LINE_COLLAPSED = 13
            const val MAX_BODY_LINE_COLLAPSED_DISCLAIMER = 3
        }

        // Order matters here. enableShowMoreAndLess only registers a layout listener, so the
        // truncation it sets up runs after this method, the link spans and executePendingBindings
        // have all set the text.
        override fun onBindData(data: ProductDetail) {
            binding.model = data
            binding.viewmodel = viewModel

            enableShowMoreAndLess(data)
            // LinkMovementMethod routes taps to ClickableSpans in this TextView. Without it,
            // neither the HHC link nor the show more/less label would respond.
            binding.detailContent.movementMethod = LinkMovementMethod.getInstance()
            // The Compose nutrition panel is chosen only for the section titled exactly
            // "Ingredients", which is a case-sensitive match. Any other section rebuilds the
            // column rows whenever the nutrition list is non-null.
            bindNutritionViewToParentLayout(nutritionFactList, data.title.equals("Ingredients"))
            // A Prop 65 tap records the warning title on the viewmodel, sends the tracking event,
            // then opens the sheet. A null prop65 text opens the sheet with an empty message.
            binding.clProp65Warning.setOnClickListener(DebounceOnClickListener {
                val title = Settings.GetSingltone().appContext.resources.getString(
                    R.string.proposition_65_warning
                )
                viewModel.lastOpenedWarningTitle.value = title
                viewModel.pdpTracking("Prop-65-Warning")
                openProp65AndCookwareWarnBottomSheetLayout(
                    viewModel.getProp65Text().orEmpty(),
                    title
                )
            })

            // Unlike the Prop 65 target, this one sends no tracking event. The title is recorded
            // either way, but the sheet opens only when the cookware message is non-null.
            binding.clChemicalDisclosureWarning.setOnClickListener(DebounceOnClickListener {
                val title = Settings.GetSingltone().appContext.resources.getString(
                    R.string.chemical_disclosure_cookware
                )
                viewModel.lastOpenedWarningTitle.value = title
                viewModel.getCookwareChemicalWarnMsgText()?.let {
                    openProp65AndCookwareWarnBottomSheetLayout(
                        it, title
                    )
                }
            })


            // This title match ignores case, unlike the case-sensitive checks used for truncation.
            // The spans are set on data.content itself, a mutable SpannableStringBuilder owned by
            // the model, so they remain on the ProductDetail after this bind.
            if (data.isUrlLink && data.title.equals("Product Details", true)) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.onHhcProductLinkClicked(data)
                    }
                }
                val hhcLinkTitle = Settings.GetSingltone().appContext.resources.getString(
                    R.string.hhc_product_link
                )
                // endIndex is index plus the link text's length (lastIndex + 1). For a
                // 12-character link found at offset 40, both spans cover offsets 40 up to 52, end
                // exclusive.
                val index = data.content.indexOf(hhcLinkTitle)
                val endIndex = index + hhcLinkTitle.lastIndex + 1
                data.content.setSpan(
                    clickableSpan,
                    index,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.detailContent.text = data.content
                data.content.setSpan(
                    ForegroundColorSpan(
                        Settings.GetSingltone().appContext.resources.getColor(R.color.pdp_ingredient_text_color)
                    ), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.ingredientsSectionHeaderComposeView.setContent {
                MaterialTheme {
                    PDPSimpleSectionHeaders(data.title)
                }
            }

            // With viewModel.wineWalledGardenProgram set, the Product Details section starts
            // collapsed: passing the show-less string to setMarketingTitlesAdapter limits the list
            // to two titles. The toggle is wired only when there is at least one title.
            if (viewModel.wineWalledGardenProgram) {
                if (data.title.equals("Product Details", true)) {
                    val showLessTitle =
                        Settings.GetSingltone().appContext.resources.getString(R.string.show_less_product_detail)
                    setMarketingTitlesAdapter(showLessTitle)
                    if (marketingTitlesList.isNotEmpty()) {
                        enableShowMoreAndLessForWine()
                    }
                }
            }
            // Applies the pending data-binding values immediately rather than on the next frame,
            // so the row's views hold this model's values before the recycler lays them out.
            binding.executePendingBindings()
        }

        // Only Product Details and Disclaimer sections, matched by exact case-sensitive titles,
        // get truncation. Both read isExpanded to choose between no limit and their collapsed line
        // count.
        private fun enableShowMoreAndLess(data: ProductDetail) {

            if (data.title.equals("Product Details")) {
                getDetailContent(data)
            }
            if (data.title.equals("Disclaimer")) {
                getDisclaimerContent(data)
            }
        }

        // Underlines the toggle label and resets it to show more on every bind, which matches the
        // two-title list set in onBindData. Each tap then flips state by comparing the current
        // label, ignoring case, with the show-more resource string.
        private fun enableShowMoreAndLessForWine() {
            binding.showMoreLessTxt.setPaintFlags(binding.showMoreLessTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            binding.showMoreLessTxt.text = Settings.GetSingltone().appContext.resources.getString(
                R.string.show_more_product_detail
            )
            binding.showMoreLessTxt.setOnClickListener {
                // When the label reads show more, it switches to show less and the adapter gets
                // the full list. Otherwise the label goes back to show more and the list collapses
                // to the first two titles.
                if (binding.showMoreLessTxt.text.toString().equals(
                        Settings.GetSingltone().appContext.resources.getString(
                            R.string.show_more_product_detail
                        ), true
                    )
                ) {
                    binding.showMoreLessTxt.text = Settings.GetSingltone().appContext.resources.getString(
                        R.string.show_less_product_detail
                    )
                    val showMoreTitle =
                        Settings.GetSingltone().appContext.resources.getString(R.string.show_more_product_detail)
                    setMarketingTitlesAdapter(showMoreTitle)
                } else {
                    binding.showMoreLessTxt.text = Settings.GetSingltone().appContext.resources.getString(
                        R.string.show_more_product_detail
                    )
                    val showLessTitle =
                        Settings.GetSingltone().appContext.resources.getString(R.string.show_less_product_detail)
                    setMarketingTitlesAdapter(showLessTitle)
                }
            }
        }

        // The argument picks the list size, not the label shown. Only the show-less string,
        // matched case-insensitively, with more than two titles yields subList(0, 2): five titles
        // show two when collapsed and five otherwise, while one or two titles always show in full.
        // Each call creates a new PDPMarketingContentsAdapter, and subList is a view backed by
        // marketingTitlesList.
        fun setMarketingTitlesAdapter(showType: String) {
            binding.marketingTitles.adapter = PDPMarketingContentsAdapter(
                if (showType.equals(Settings.GetSingltone().appContext.resources.getString(
                        R.string.show_less_product_detail
                    ), true) &&
                    marketingTitlesList.size > 2
                )
                    marketingTitlesList.subList(0, 2) else
                    marketingTitlesList,
                viewModel
            )
        }

        // Expanded sections pass maxLine 0, which appends the show-less label after the whole
        // text. Collapsed sections pass the 13-line limit with the show-more label.
        private fun getDetailContent(detail: ProductDetail) {
            if (detail.isExpanded) {
                val showType = Settings.GetSingltone().appContext.resources.getString(R.string.show_less_product_detail)
                appendShowMoreLessToDetail(
                    detail,
                    binding.detailContent,
                    0,
                    showType
                )
            } else {
                val showType = Settings.GetSingltone().appContext.resources.getString(R.string.show_more_product_detail)
                appendShowMoreLessToDetail(
                    detail,
                    binding.detailContent,
                    MAX_BODY_LINE_COLLAPSED,
                    showType
                )
            }
        }

        // Mirrors getDetailContent but uses the 3-line disclaimer limit when collapsed.
        private fun getDisclaimerContent(detail: ProductDetail) {
            if (detail.isExpanded) {
                val showType = Settings.GetSingltone().appContext.resources.getString(R.string.show_less_product_detail)
                appendShowMoreLessToDetail(
                    detail,
                    binding.detailContent,
                    0,
                    showType
                )
            } else {
                val showType = Settings.GetSingltone().appContext.resources.getString(R.string.show_more_product_detail)
                appendShowMoreLessToDetail(
                    detail,
                    binding.detailContent,
                    MAX_BODY_LINE_COLLAPSED_DISCLAIMER,
                    showType
                )
            }
        }

        // Only expansions are tracked, and only when the page was opened from the marketplace;
        // collapsing sends nothing.
        private fun trackStateForShowMoreLess(showType: String) {
            if (showType.equals("show-more", true) &&
               viewModel.isFromMarketplace) {
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(action = "ACTION_SELLER_PDP_EXPAND_MORE")
            }
        }

        // Defers the work to the next global layout so that tv.lineCount and tv.layout reflect the
        // text currently laid out. The resulting text is always wrapped by asClickableSpan on
        // expandText. Its click handler records the direction for tracking before flipping
        // detail.isExpanded, then asks the adapter to rebind.
        fun appendShowMoreLessToDetail(
            detail: ProductDetail, tv: AppCompatTextView,
            maxLine: Int, expandText: String
        ) {
            tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run once per call, so later layout
                    // passes of the truncated text do not truncate it again; each rebind registers
                    // a fresh listener.
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)


                    val text = detail.content
                    var appendText: SpannableStringBuilder = text
                    // maxLine 0 means the expanded state: the suffix is a newline plus the label,
                    // and the cut point passed in is text.length - 1, the last character index.
                    if (maxLine == 0) {
                        appendText =
                            text.ellipsizeWithSuffixForSpannableString(
                                "\n$expandText",
                                text.length - 1
                            )
                    } else if (maxLine > 0 && tv.lineCount > maxLine) {

                        if (tv.text.toString().trim().length >
                            tv.layout.getLineVisibleEnd(maxLine - 1)
                        ) {
                            appendText =
                                text.ellipsizeWithSuffixForSpannableString(
                                    "\n$expandText",
                                    tv.layout.getLineVisibleEnd(
                                        maxLine - 1
                                    )
                                )
                        }
                    }

                    tv.setText(
                        appendText.asClickableSpan(
                            expandText,
                            foregroundColorSpan = com.obrelia.sdk.R.color.colorPrimary,
                            noTextColorFlag = false,
                            clickHandler
                            = {
                                if (detail.isExpanded) {

                                    trackStateForShowMoreLess("show-less")
                                    detail.isExpanded = false
                                } else {
                                    trackStateForShowMoreLess("show-more")
                                    detail.isExpanded = true
                                }
                                listener?.onExpandAndCollapsed()
                            }
                        )
                    )
                }
            })
        }

        // Always hides the divider, then shows either the Compose panel or the column layout.
        // Neither is shown when the Compose case does not apply and nutrientsList is null.
        private fun bindNutritionViewToParentLayout(
            nutrientsList: List<List<NutritionFact>>?,
            isIngredientsTitle: Boolean = false
        ) {

            binding.nutrientsLayout.dividerLine.visibility = View.GONE

            if (!isNull(viewModel.product.nutritionUiModel) && isIngredientsTitle) {
                binding.nutritionComposeView.setContent {
                    PDPNutritionPanelComponent(viewModel.product.nutritionUiModel)
                }

                binding.nutrientsLayout.llLayoutForNutritionValue.visibility =
                    View.GONE
                binding.nutritionComposeView.visibility = View.VISIBLE
            } else {
                binding.nutritionComposeView.visibility = View.GONE
                nutrientsList?.apply {
                    // Old rows are removed first because the holder is recycled and parseNutrition
                    // only appends rows.
                    binding.nutrientsLayout.llLayoutForNutritionValue.removeAllViews()
                    binding.nutrientsLayout.llLayoutForNutritionValue.visibility =
                        View.VISIBLE
                    parseNutrition(this, binding.nutrientsLayout)
                } ?: let {
                    binding.nutrientsLayout.llLayoutForNutritionValue.visibility =
                        View.GONE
                }
            }
        }

        // Requires the row's context to be MainActivity, since that cast is where the fragment
        // manager comes from. The bundle keys are the argument names handed to the bottom sheet.
        private fun openProp65AndCookwareWarnBottomSheetLayout(msg: String, title: String) {
            val fm = (binding.root.context as MainActivity).supportFragmentManager
            val dialogFragment =
                Prop65AndCookwareWarnMsgBottomSheetFragment.getInstance()
            dialogFragment.arguments = bundleOf(
                "warningMsg" to msg,
                "warningBottomSheetTitle" to title
            )
            dialogFragment.show(fm, Prop65AndCookwareWarnMsgBottomSheetFragment.TAG)
        }

        // Each inner list is one table row. A fresh item binding is inflated per row, its four
        // columns are cleared, and each fact is placed according to the row's size, from 1 to 4.
        // Rows of any other size skip placement but are still appended by
        // setContentDescriptionNutritionItem. If one row throws, the exception is printed and the
        // remaining rows are still processed. The method returns the nutrients layout root.
        private fun parseNutrition(
            nutritionFacts: List<List<NutritionFact>>,
            nutrientsView: ProductDetailItemBinding
        ): View {
            val llLinearLayoutValue = nutrientsView.llLayoutForNutritionValue
            val inflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            for (i in nutritionFacts.indices) {
                try {
                    val nutritionItemBinding =
                        DataBindingUtil.inflate<NutritionDetailItemBinding>(
                            inflater, R.layout.nutrition_detail_item, parent, false
                        )!!
                    clearNutrientsItem(nutritionItemBinding)
                    for (j in nutritionFacts[i].indices) {
                        when (nutritionFacts[i].size) {
                            1 -> {
                                isArrLengthOneAlignNutrientsValue(
                                    nutritionFacts[i][j],
                                    nutritionItemBinding,
                                    llLinearLayoutValue
                                )
                            }

                            2 -> {
                                isArrLengthTwoAlignNutrientsValue(
                                    nutritionFacts[i][j],
                                    nutritionItemBinding,
                                    j
                                )
                            }

                            3 -> {
                                isArrLengthThreeAlignNutrientsValue(
                                    nutritionFacts[i][j],
                                    nutritionItemBinding,
                                    j
                                )
                            }

                            4 -> {
                                isArrLengthFourAlignNutrientsValue(
                                    nutritionFacts[i][j],
                                    nutritionItemBinding,
                                    j
                                )
                            }
                        }
                    }

                    setContentDescriptionNutritionItem(llLinearLayoutValue, nutritionItemBinding)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return nutrientsView.root
        }

        fun isArrLengthOneAlignNutrientsValue(
            nutritionFact: NutritionFact,
            mNutrientsItemBinding: NutritionDetailItemBinding,
            llLinearLayoutValue: LinearLayout
        ) {

            // Positional destructuring of NutritionFact: the first component is the black-line
            // flag, the third the length, the fourth the line height, the sixth the line flag, the
            // seventh the alignment and the eighth the text. Reordering NutritionFact's properties
            // would change what these names receive. Nulls default to an empty string, 0 or false.
            val (isLineBlackValue, _, lengthValue, lineHeightValue, _, isLineValue, align, value) = nutritionFact
            val strValue = value ?: ""
            val length = lengthValue ?: 0
            val isLine = isLineValue ?: false
            val lineHeight = lineHeightValue ?: 0
            val isLineBlack = isLineBlackValue ?: false

            // A single-fact row shows text only when length is 4 and it is not a divider; the
            // literal string "null" counts as no value. The value goes into column 0, aligned
            // right for "right" (ignoring case), left for any other string and with no gravity
            // when align is null. The other three columns are hidden.
            if (!strValue.equals("null", ignoreCase = true)) {
                if (length == 4 && !isLine) {
                    mNutrientsItemBinding.tvValue0.text = strValue
                    align?.let {
                        if (it.equals("right", true)) {
                            mNutrientsItemBinding.tvValue0.gravity = Gravity.RIGHT
                        } else {
                            mNutrientsItemBinding.tvValue0.gravity = Gravity.LEFT
                        }
                    } ?: let {
                        mNutrientsItemBinding.tvValue0.gravity = Gravity.NO_GRAVITY
                    }
                    mNutrientsItemBinding.tvValue1.visibility = View.GONE
                    mNutrientsItemBinding.tvValue2.visibility = View.GONE
                    mNutrientsItemBinding.tvValue3.visibility = View.GONE
                    // setContentDescriptionNutritionItem adds this row again later. Because
                    // addView detaches the view first, the row ends up attached once, at the end
                    // of the layout.
                    addView(llLinearLayoutValue, mNutrientsItemBinding.root)
                }
            }
            // Runs for every single-fact row, so a divider row is still drawn even though the text
            // branch above was skipped.
            mIsLinePresentUpdateNutrientsItem(
                mNutrientsItemBinding, isLine, isLineBlack, lineHeight
            )
        }

        // For two-fact rows, arrayLength picks the columns. With 1 the facts go to columns 0 and
        // 1. With 2 or 3 the first goes to column 0 and the second to column 3, so [A, B] shows A,
        // "", "", B. With 4 the first value is dropped and the second lands in column 3. Divider
        // drawing runs only in the else branch, that is, for "null" values or divider facts.
        fun isArrLengthTwoAlignNutrientsValue(
            nutritionFact: NutritionFact,
            mNutrientsItemBinding: NutritionDetailItemBinding,
            j: Int
        ) {

            val (isLineBlackValue, _, arrayLengthValue, lineHeightValue, _, isLineValue, _, value) = nutritionFact
            val strValue = value ?: ""
            val arrayLength = arrayLengthValue ?: 0
            val isLine = isLineValue ?: false
            val lineHeight = lineHeightValue ?: 0
            val isLineBlack = isLineBlackValue ?: false
            if (!strValue.equals("null", true) && !isLine) {
                when (arrayLength) {

                    1 -> {
                        if (j == 0) mNutrientsItemBinding.tvValue0.text =
                            strValue
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text =
                                strValue
                        }
                    }

                    2 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text =
                                strValue
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                strValue
                        }
                    }

                    3 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text =
                                strValue
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                            mNutrientsItemBinding.tvValue2.text =
                                ""

                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                strValue

                        }
                    }

                    4 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text =
                                ""
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue3.text =
                                strValue
                        }

                    }
                }
            } else {
                mIsLinePresentUpdateNutrientsItem(
                    mNutrientsItemBinding, isLine, isLineBlack, lineHeight
                )
            }

        }

        // For three-fact rows: with arrayLength 1 the facts fill columns 0, 1 and 2; with 2 they
        // fill columns 0, 1 and 3, leaving column 2 blank; with 3 they fill columns 0, 1 and 2,
        // with column 3 blank. Any other arrayLength leaves the cleared columns empty. As in the
        // two-fact case, dividers are handled only in the else branch.
        fun isArrLengthThreeAlignNutrientsValue(
            nutritionFact: NutritionFact,
            mNutrientsItemBinding: NutritionDetailItemBinding,
            j: Int
        ) {


            val (isLineBlackValue, _, arrayLengthValue, lineHeightValue, _, isLineValue, _, value) = nutritionFact
            val strValue = value ?: ""
            val arrayLength = arrayLengthValue ?: 0
            val isLine = isLineValue ?: false
            val lineHeight = lineHeightValue ?: 0
            val isLineBlack = isLineBlackValue ?: false
            if (!strValue.equals("null", true) && !isLine) {
                when (arrayLength) {

                    1 -> {
                        if (j == 0) mNutrientsItemBinding.tvValue0.text =
                            strValue
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text = strValue
                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text = strValue
                        }
                    }

                    2 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text = strValue
                            mNutrientsItemBinding.tvValue1.text = ""

                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text = strValue
                            mNutrientsItemBinding.tvValue2.text = ""

                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text = ""
                            mNutrientsItemBinding.tvValue3.text = strValue

                        }
                    }

                    3 -> {

                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text = strValue
                            mNutrientsItemBinding.tvValue1.text = ""
                            mNutrientsItemBinding.tvValue2.text = ""

                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text = strValue
                            mNutrientsItemBinding.tvValue2.text = ""
                            mNutrientsItemBinding.tvValue3.text = ""

                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text = strValue
                            mNutrientsItemBinding.tvValue3.text = ""

                        }

                    }
                }
            } else {
                mIsLinePresentUpdateNutrientsItem(
                    mNutrientsItemBinding, isLine, isLineBlack, lineHeight
                )
            }

        }


        // For four-fact rows with arrayLength 1, fact j goes to column j. With 2, the first two
        // facts fill columns 0 and 1, and the third and fourth both write column 3, so the
        // fourth's value remains. With 3, the fourth fact clears columns 1 and 2 and writes column
        // 3, so [A, B, C, D] ends as A, "", "", D. With 4, each fact writes column 0 and blanks
        // the rest, which leaves only D in column 0. Divider drawing runs for every fact here.
        fun isArrLengthFourAlignNutrientsValue(
            nutritionFact: NutritionFact,
            mNutrientsItemBinding: NutritionDetailItemBinding,
            j: Int
        ) {


            val (isLineBlackValue, _, arrayLengthValue, lineHeightValue, _, isLineValue, _, value) = nutritionFact
            val strValue = value ?: ""
            val arrayLength = arrayLengthValue ?: 0
            val isLine = isLineValue ?: false
            val lineHeight = lineHeightValue ?: 0
            val isLineBlack = isLineBlackValue ?: false
            if (!strValue.equals("null", true) && !isLine) {
                when (arrayLength) {

                    1 -> {
                        if (j == 0) mNutrientsItemBinding.tvValue0.text =
                            strValue
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text =
                                strValue
                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text =
                                strValue
                        }
                        if (j == 3) {
                            mNutrientsItemBinding.tvValue3.text =
                                strValue
                        }
                    }

                    2 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text =
                                strValue
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text =
                                strValue
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                strValue
                        }
                        if (j == 3) {
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                strValue
                        }
                    }

                    3 -> {
                        if (j == 0) {
                            mNutrientsItemBinding.tvValue0.text =
                                strValue
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                            mNutrientsItemBinding.tvValue2.text =
                                ""

                        }
                        if (j == 1) {
                            mNutrientsItemBinding.tvValue1.text =
                                strValue
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                ""

                        }
                        if (j == 2) {
                            mNutrientsItemBinding.tvValue2.text =
                                strValue
                            mNutrientsItemBinding.tvValue3.text =
                                ""

                        }
                        if (j == 3) {
                            mNutrientsItemBinding.tvValue1.text =
                                ""
                            mNutrientsItemBinding.tvValue2.text =
                                ""
                            mNutrientsItemBinding.tvValue3.text =
                                strValue

                        }

                    }
                    4 -> {

                        mNutrientsItemBinding.tvValue0.text =
                            strValue
                        mNutrientsItemBinding.tvValue1.text =
                            ""
                        mNutrientsItemBinding.tvValue2.text =
                            ""
                        mNutrientsItemBinding.tvValue3.text =
                            ""

                    }
                }
            }
            mIsLinePresentUpdateNutrientsItem(
                mNutrientsItemBinding, isLine, isLineBlack, lineHeight
            )
        }

        // Builds the spoken text from column 0 plus columns 1 to 3 passed through
        // tvContentDescription, joined with no separator. The row is then made focusable and
        // appended. Rows whose four columns are all empty, such as dividers, become unfocusable
        // with a blank description, so screen readers skip them.
        fun setContentDescriptionNutritionItem(
            llLinearLayoutValue: LinearLayout,
            mNutrientsItemBinding: NutritionDetailItemBinding
        ) {
            //accessibility code is added to allow screen readers to read the values for nutrition.
            mNutrientsItemBinding.linearNutritionItem.contentDescription =
                mNutrientsItemBinding.tvValue0.text.toString() + tvContentDescription(
                    mNutrientsItemBinding.tvValue1.text.toString()
                ) + tvContentDescription(mNutrientsItemBinding.tvValue2.text.toString()) + tvContentDescription(
                    mNutrientsItemBinding.tvValue3.text.toString()
                )
            mNutrientsItemBinding.linearNutritionItem.isFocusable = true

            addView(llLinearLayoutValue, mNutrientsItemBinding.root)
            if (TextUtils.isEmpty(mNutrientsItemBinding.tvValue0.text) && TextUtils.isEmpty(
                    mNutrientsItemBinding.tvValue1.text
                ) && TextUtils.isEmpty(mNutrientsItemBinding.tvValue2.text) && TextUtils.isEmpty(
                    mNutrientsItemBinding.tvValue3.text
                )
            ) {
                mNutrientsItemBinding.linearNutritionItem.isFocusable = false
                mNutrientsItemBinding.linearNutritionItem.contentDescription = ""
            }
        }

        // When the letters in a value are exactly "g" or "grm" (any case), "grm" becomes "g" and
        // then every "g" becomes "gram", so "5g" reads "5gram" and "3grm" reads "3gram". "12mg" is
        // left as it is. The replacements are case-sensitive, so "5G" passes the check but stays
        // "5G". The exact value "(-)" is replaced by the unavailable phrase.
        private fun tvContentDescription(textValues: String): String {
            var tvValue = ""
            val justAlphabet: String = textValues.filter { it.isLetter() }
            tvValue = if (justAlphabet.equals("g", true) || justAlphabet.equals(
                    "grm",
                    true
                )
            ) {
                textValues.replace("grm", "g").replace("g", "gram")
            } else {
                textValues
            }
            if (textValues == "(-)") tvValue = " - Nutirent Value unavailable"
            return tvValue
        }

        // Detaches v from any current parent first, because adding a view that already has a
        // parent throws IllegalStateException. Index -1 appends the view, with full width and
        // wrapped height.
        fun addView(parentView: ViewGroup, v: View) {
            if (v.parent != null) {
                (v.parent as ViewGroup).removeView(v)
            }
            parentView.addView(
                v,
                -1,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }

        // Blanks the four columns. It runs on each freshly inflated row and again before a divider
        // is drawn, so no text shows beside the line.
        fun clearNutrientsItem(mNutrientsItemBinding: NutritionDetailItemBinding) {
            mNutrientsItemBinding.tvValue0.text = ""
            mNutrientsItemBinding.tvValue1.text = ""
            mNutrientsItemBinding.tvValue2.text = ""
            mNutrientsItemBinding.tvValue3.text = ""
        }

        // Only divider facts change anything here. Columns 1 to 3 are made visible again, since a
        // single-fact row may have hidden them, the text is cleared, and drawLine then picks the
        // separator.
        fun mIsLinePresentUpdateNutrientsItem(
            mNutrientsItemBinding: NutritionDetailItemBinding,
            isLine: Boolean,
            isLineBlack: Boolean,
            lineHeight: Int
        ) {
            if (isLine) {
                mNutrientsItemBinding.tvValue1.visibility = View.VISIBLE
                mNutrientsItemBinding.tvValue2.visibility = View.VISIBLE
                mNutrientsItemBinding.tvValue3.visibility = View.VISIBLE
                clearNutrientsItem(mNutrientsItemBinding)
                drawLine(
                    mNutrientsItemBinding.linearNutritionItem,
                    mNutrientsItemBinding.sep1, mNutrientsItemBinding.sep2, mNutrientsItemBinding.sep3,
                    isLine, isLineBlack, lineHeight
                )
            }
        }

        // Shows one of three separators and hides the text row: sep1 for a non-black line, sep2
        // for a black line with lineHeight 1, and sep3 for a black line with lineHeight 2. A black
        // line of any other height shows no separator and leaves the row visible with its cleared
        // text.
        fun drawLine(
            linearNutritionItem: View,
            sep1: View,
            sep2: View,
            sep3: View,
            isLine: Boolean,
            isLineBlack: Boolean, lineHeight: Int
        ) {
            if (isLine && !isLineBlack) {
                // gray line
                sep1.visibility = View.VISIBLE
                linearNutritionItem.visibility = View.GONE

            }
            if (isLine && isLineBlack && lineHeight == 1) {
                // thick black line
                sep2.visibility = View.VISIBLE
                linearNutritionItem.visibility = View.GONE
            }
            if (isLine && isLineBlack && lineHeight == 2) {
                // thick black line, full width
                sep3.visibility = View.VISIBLE
                linearNutritionItem.visibility = View.GONE

            }
        }


        // The adapter calls this after each onBindData, replacing any previous listener.
        fun setProductDetailListener(mlistener :ProductDetailCardListener){
            this.listener = mlistener
        }

    }


}
