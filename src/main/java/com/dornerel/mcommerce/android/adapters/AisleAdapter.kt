/*
 * Turns one mixed list of models into RecyclerView rows for the aisle and browse screens.
 * getItemViewType maps each element's class to a TYPE code; for AEM models it uses their uiType
 * layout id. onCreateViewHolder inflates the matching binding and holder for that code, and
 * onBindViewHolder casts the element back and binds it. The click callback and view model are
 * lateinit and must be set through the setters before the first holders are created. Besides
 * whole-list replacement through setData, addItems and removeItemFromList expand and collapse
 * aisle children in place, and created AEM zone holders are kept so their cart counts can be
 * refreshed later.
 */
package com.dornerel.mcommerce.android.adapters

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel
import com.gg.uma.feature.browse.viewholder.BrowseByAisleItemViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseByAisleViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseByRecipeItemViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseDealsCtaViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseExploreSectionItemViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseExploreSectionViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseShopBySectionViewHolder
import com.gg.uma.feature.browse.viewholder.BrowseTitleViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleFourEqualViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AisleAdapterUndefinedViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.AislesCategoryTitleBinding
import com.dornerel.mcommerce.android.databinding.BrowseDealsCtaBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAilseAdapterUndefinedBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseAisleCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseByRecipeItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseShopBySectionBinding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * isZigZagList switches category item rows to paired binding from a second list.
 * isDSSectionHeaderEnabled turns on section headers for AEM zone and recipe carousel rows only
 * when the Part 3 feature flag is also on, and it is handed unchanged to the related-categories
 * row. onCategoryEventListener is forwarded, possibly null, to the shop-by-category carousel and
 * item holders.
 */
class AisleAdapter(
    private val isZigZagList: Boolean = false,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val onCategoryEventListener: OnCategoryEventListener? = null,
    /** Set by the browse screen's category list; the explore rows take their holders from their view types, so it is accepted only. */
    private val exploreCategory: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<Any>> {

    /**
     * Most holder branches of onCreateViewHolder read this, so setOnClickListener or
     * setAemClickListener must run before the list first lays out; otherwise reading the lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onClick: OnClick<BaseUiModel>
    /**
     * Read only when creating AEM zone and banner carousel holders; it must be set through
     * setAemClickListener or setMainActivityViewModel before such a row appears.
     */
    private lateinit var viewmodel: MainActivityViewModel
    /**
     * Each AEMZoneViewHolder this adapter creates is appended here so refreshProductCarousels can
     * reach it; this class only ever adds to the list, never removes.
     */
    var viewHolders: MutableList<BaseViewHolder<BaseUiModel>> = mutableListOf()
    /**
     * Copied into every shop-by-category item holder on each bind, so a change reaches only rows
     * bound after it.
     */
    var isForRecipeBottomSheet: Boolean = false
    /**
     * Backing rows for getItemCount, getItemViewType and onBindViewHolder; setData replaces it
     * with the caller's own list object.
     */
    private var dataList: ArrayList<Any> = ArrayList()
    /**
     * Read only by getPairedMapData in zigzag mode; it is stored without any notify call, so it
     * must be set before those rows bind.
     */
    private var dataListForCategories: ArrayList<Any> = ArrayList()
    /**
     * Clicks on plain aisle and featured rows do nothing while this is null.
     */
    private var clickListener: AisleItemClickListener? = null

    /**
     * Codes returned by getItemViewType and switched on in both create and bind. TYPE_HEADER,
     * TYPE_ITEM, TYPE_ITEM_3 and TYPE_FEATURED_BROWSE have no holder branch of their own and end
     * up as DataViewHolder with their own layouts.
     */
    companion object {
        /**
         * Chosen for an AEM model whose uiType matches none of the known layouts; such a row gets
         * the undefined layout and holder.
         */
        const val TYPE_UNDEFINED: Int = 0
        const val TYPE_HEADER: Int = 1
        const val TYPE_ITEM: Int = 2
        const val TYPE_ITEM_3: Int = 3
        const val TYPE_AEM_ZONE: Int = 4
        const val TYPE_AEM_MEDIUM_BANNER: Int = 5
        const val TYPE_DEALS_CTA: Int = 6
        const val TYPE_AISLES_TITLE: Int = 7
        const val TYPE_FEATURED_BROWSE: Int = 8
        const val TYPE_AEM_CATEGORY_CAROUSEL: Int = 9
        const val TYPE_AEM_SKINNY_BANNER: Int = 10
        const val TYPE_AEM_RECIPE_CAROUSEL: Int = 11
        const val TYPE_BROWSE_BY_AISLE: Int = 12
        const val TYPE_BROWSE_BY_AISLE_ITEM: Int = 13
        const val TYPE_BROWSE_BY_EXPLORE: Int = 14
        const val TYPE_BROWSE_BY_EXPLORE_ITEM: Int = 15
        const val TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL: Int = 16
        const val TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL_ITEM: Int = 17
        const val TYPE_AEM_MEDIUM_BANNER_GOOGLE: Int = 18
        const val TYPE_AEM_REGULAR_COLLECTION: Int = 19
        const val TYPE_AEM_FLEX_MODULE: Int = 20
        const val TYPE_AEM_BANNER_CAROUSEL: Int = 21
        const val TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_BLOCK_LRG: Int = 22
        const val TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_LRG_BLOCK: Int = 23
        const val TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_LRG_BLOCK: Int = 24
        const val TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_BLOCK_LRG: Int = 25
        const val TYPE_AEM_FLEX_MODULE_FOUR_EQUAL: Int = 26
        const val TYPE_AEM_HEADLINE_SECTION_HEADER:Int = 29

        /**
         * Values for AisleObject.categoryExpanded; removeItemFromList writes HIDE_DATA onto the
         * aisle being collapsed.
         */
        const val HIDE_DATA = 0
        const val SHOW_DATA = 1

    }

    /**
     * Works in two passes: the first when picks the layout id for the type, the second builds the
     * binding and holder. Branches that return at once produce untracked holders, while the
     * related categories, skinny banner, recipe carousel, shop-by-category item and fallback
     * branches assign vh and fall through to the final return.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        // TYPE_UNDEFINED and any code not listed reach else and get the undefined layout. For
        // example TYPE_ITEM (2) picks aisle_item, which the fallback branch below inflates without
        // data binding.
        var layout = when (viewType) {
            TYPE_HEADER -> R.layout.department_item
            TYPE_ITEM -> R.layout.aisle_item
            TYPE_ITEM_3 -> R.layout.shelf_item
            TYPE_AEM_ZONE -> R.layout.viewholder_aem_zone
            TYPE_AEM_MEDIUM_BANNER -> R.layout.viewholder_aem_zone_medium_banner
            TYPE_DEALS_CTA -> R.layout.browse_deals_cta
            TYPE_AISLES_TITLE -> R.layout.aisles_category_title
            TYPE_FEATURED_BROWSE -> R.layout.browse_featured_section
            TYPE_AEM_CATEGORY_CAROUSEL -> R.layout.viewholder_aem_zone_related_categories
            TYPE_AEM_SKINNY_BANNER -> R.layout.viewholder_aem_zone_skinny_banner
            TYPE_AEM_RECIPE_CAROUSEL -> R.layout.viewholder_aem_recipe_carousel
            TYPE_BROWSE_BY_AISLE -> R.layout.viewholder_browse_aisle_carousel
            TYPE_BROWSE_BY_AISLE_ITEM -> R.layout.viewholder_aisle_category_item_v2
            TYPE_BROWSE_BY_EXPLORE -> R.layout.viewholder_browse_explore_section
            TYPE_BROWSE_BY_EXPLORE_ITEM -> R.layout.viewholder_browse_explore_section_item
            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL -> R.layout.viewholder_browse_shop_by_section
            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL_ITEM -> R.layout.viewholder_browse_by_recipe_item
            TYPE_AEM_MEDIUM_BANNER_GOOGLE -> R.layout.viewholder_aem_zone_medium_banner_google
            TYPE_AEM_REGULAR_COLLECTION -> R.layout.viewholder_aem_zone_regular_collection
            TYPE_AEM_FLEX_MODULE -> R.layout.viewholder_aem_zone_flex_module
            TYPE_AEM_BANNER_CAROUSEL -> R.layout.viewholder_aem_zone_banner_carousel
            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_BLOCK_LRG -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg
            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_LRG_BLOCK -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block
            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_LRG_BLOCK -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block
            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_BLOCK_LRG -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
            TYPE_AEM_FLEX_MODULE_FOUR_EQUAL -> R.layout.viewholder_aem_zone_flex_module_four_equal
            TYPE_AEM_HEADLINE_SECTION_HEADER -> R.layout.viewholder_aem_zone_headline_section_header
            else -> R.layout.viewholder_ailse_adapter_undefined
        }
        when (viewType) {
            TYPE_UNDEFINED -> {
                val view: ViewholderAilseAdapterUndefinedBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AisleAdapterUndefinedViewHolder(
                    view,
                )
            }

            TYPE_AEM_HEADLINE_SECTION_HEADER -> {
                val view: ViewholderAemZoneHeadlineSectionHeaderBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneHeadlineSectionHeaderViewHolder(
                    view,
                )
            }
            TYPE_AEM_ZONE -> {
                val view: ViewholderAemZoneBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                // Both the constructor flag and the remote feature flag must be on; with
                // isDSSectionHeaderEnabled false, && short-circuits and the retriever is not
                // asked.
                val isDsHeaderFeatureStateEnabled = isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()
                vh = AEMZoneViewHolder(view, onClick, viewmodel, isDsHeaderFeatureStateEnabled)
                // Recording the holder here is what lets refreshProductCarousels call
                // refreshCartCount on it after cart changes.
                vh?.let {
                    if (viewType != 0) {
                        viewHolders.add(it as BaseViewHolder<BaseUiModel>)
                    }
                }
                return vh
            }

            TYPE_AEM_MEDIUM_BANNER -> {
                val view: ViewholderAemZoneMediumBannerBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneMediumBannerViewHolder.get(view, onClick)
            }

            TYPE_DEALS_CTA -> {
                val view: BrowseDealsCtaBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseDealsCtaViewHolder(view, onClick)
            }

            TYPE_AISLES_TITLE -> {
                val view: AislesCategoryTitleBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseTitleViewHolder(view)
            }
            TYPE_AEM_CATEGORY_CAROUSEL -> {
                val view: ViewholderAemZoneRelatedCategoriesBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                // Unlike the AEM zone and recipe carousel branches, this holder gets the
                // constructor flag without the feature flag check.
                vh = AemZoneRelatedCategoriesViewHolder(view, onClick, isDSSectionHeaderEnabled)
            }

            TYPE_AEM_SKINNY_BANNER -> {
                val view: ViewholderAemZoneSkinnyBannerBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                vh = AEMZoneSkinnyBannerViewHolder(view, onClick)
            }

            TYPE_AEM_RECIPE_CAROUSEL -> {
                val view: ViewholderAemRecipeCarouselBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                // Only enabled if both the Part 3 and DS Section Header feature flags are enabled
                vh = AEMRecipeCarouselViewHolder(
                    view,
                    onClick,
                    isDSSectionHeaderEnabled = isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()
                )
            }

            TYPE_BROWSE_BY_AISLE -> {
                val view: ViewholderBrowseAisleCarouselBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseByAisleViewHolder(view, onClick)
            }

            TYPE_BROWSE_BY_AISLE_ITEM -> {
                val view: ViewholderAisleCategoryItemV2Binding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseByAisleItemViewHolder(view,onClick)
            }


            TYPE_BROWSE_BY_EXPLORE -> {
                val view: ViewholderBrowseExploreSectionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseExploreSectionViewHolder(view, onClick)
            }

            TYPE_BROWSE_BY_EXPLORE_ITEM -> {
                val view: ViewholderBrowseExploreSectionItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseExploreSectionItemViewHolder(view, onClick)
            }

            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL -> {
                val view: ViewholderBrowseShopBySectionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return BrowseShopBySectionViewHolder(view, onClick, onCategoryEventListener)
            }

            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL_ITEM -> {
                val view: ViewholderBrowseByRecipeItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                // The count passed is dataList.size at the moment the holder is created; a holder
                // reused after setData keeps the size it was built with.
                vh =
                    BrowseByRecipeItemViewHolder(view, onClick, dataList.size, onCategoryEventListener)
            }

            TYPE_AEM_MEDIUM_BANNER_GOOGLE -> {
                val view: ViewholderAemZoneMediumBannerGoogleBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneMediumBannerGoogleViewHolder(view, onClick)
            }
            TYPE_AEM_REGULAR_COLLECTION -> {
                val view: ViewholderAemZoneRegularCollectionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneRegularCollectionViewHolder(view, onClick)
            }
            TYPE_AEM_FLEX_MODULE -> {
                val view: ViewholderAemZoneFlexModuleBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleViewHolder(view, onClick)
            }

            TYPE_AEM_BANNER_CAROUSEL -> {
                val view: ViewholderAemZoneBannerCarouselBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneBannerCarouselViewHolder(view, onClick, viewmodel)
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_BLOCK_LRG -> {
                val view: ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(
                    view,
                    onClick
                )
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_LRG_BLOCK -> {
                val view: ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(
                    view,
                    onClick
                )
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_LRG_BLOCK -> {
                val view: ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(view, onClick)
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_BLOCK_LRG -> {
                val view: ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(view, onClick)
            }

            TYPE_AEM_FLEX_MODULE_FOUR_EQUAL -> {
                val view: ViewholderAemZoneFlexModuleFourEqualBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                return AEMZoneFlexModuleFourEqualViewHolder(view, onClick)
            }

            else -> {
                // Plain inflation for header, aisle, shelf and featured rows; their content comes
                // from setItemModelData on bind, plus bind and unbind as the view attaches and
                // detaches.
                val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                vh = DataViewHolder(v)
            }

        }
        // Only branches that assign vh get here, and each of them assigns it, so the non-null
        // assertion holds.
        return vh!!
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The type is recomputed from the element at position, the same way the holder's type was
     * chosen, so each cast pairs a holder class with its model class; an element of the wrong
     * class for its type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            // The cart count is refreshed on every bind as well as through
            // refreshProductCarousels.
            TYPE_AEM_ZONE -> (holder as AEMZoneViewHolder).let {
                it.onBindData(dataList[position] as AEMZoneUiModel)
                it.refreshCartCount()
            }

            TYPE_AEM_MEDIUM_BANNER ->
                (holder as AEMZoneMediumBannerViewHolder).onBindData(dataList[position] as AEMZoneUiModel)

            TYPE_DEALS_CTA -> {
                (holder as BrowseDealsCtaViewHolder).onBindData(dataList[position] as BrowseTabDealsCtaModel)
            }

            TYPE_AISLES_TITLE -> {
                (holder as BrowseTitleViewHolder).onBindData(dataList[position] as String)
            }

            TYPE_AEM_CATEGORY_CAROUSEL ->
                (holder as AemZoneRelatedCategoriesViewHolder).onBindData(dataList[position] as AEMZoneUiModel)

            TYPE_AEM_SKINNY_BANNER ->
                (holder as AEMZoneSkinnyBannerViewHolder).onBindData(dataList[position] as AEMZoneUiModel)

            TYPE_AEM_RECIPE_CAROUSEL ->{
                (holder as AEMRecipeCarouselViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }

            TYPE_BROWSE_BY_AISLE -> {
                (holder as BrowseByAisleViewHolder).onBindData(dataList[position] as BrowseByAisleUiData)
            }

            TYPE_BROWSE_BY_AISLE_ITEM -> {
                // In zigzag mode the holder gets its position and the whole pair map rebuilt from
                // dataListForCategories rather than the element at position; otherwise it binds
                // that single AisleUiData.
                if (isZigZagList) {
                    (holder as BrowseByAisleItemViewHolder).onBindData(position, getPairedMapData())
                }
                else {
                    (holder as BrowseByAisleItemViewHolder).onBindData(dataList[position] as AisleUiData)
                }
            }


            TYPE_BROWSE_BY_EXPLORE -> {
                (holder as BrowseExploreSectionViewHolder).onBindData(dataList[position] as HaloNavUiModel)
            }

            // The holder also receives its position and the total row count, for example position
            // 2 of 6.
            TYPE_BROWSE_BY_EXPLORE_ITEM -> {
                (holder as BrowseExploreSectionItemViewHolder).onBindData(
                    dataList[position] as HaloItemUiModel,
                    position,
                    dataList.size
                )
            }

            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL -> {
                (holder as BrowseShopBySectionViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }

            // The bottom-sheet flag is set before onBindData so the bind sees the current value.
            TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL_ITEM -> {
                (holder as BrowseByRecipeItemViewHolder).also {
                    it.isForBottomSheet = isForRecipeBottomSheet
                    it.onBindData(dataList[position] as AEMZoneUiModel)
                }
            }

            TYPE_AEM_MEDIUM_BANNER_GOOGLE -> {
                (holder as AEMZoneMediumBannerGoogleViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }
            TYPE_AEM_REGULAR_COLLECTION -> {
                (holder as AEMZoneRegularCollectionViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }

            TYPE_AEM_FLEX_MODULE -> {
                (holder as AEMZoneFlexModuleViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }

            TYPE_AEM_BANNER_CAROUSEL -> {
                (holder as AEMZoneBannerCarouselViewHolder).onBindData(dataList[position] as AEMZoneUiModel)
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_BLOCK_LRG -> {
                (holder as AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_LRG_BLOCK -> {
                (holder as AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_LRG_BLOCK -> {
                (holder as AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_BLOCK_LRG -> {
                (holder as AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            TYPE_AEM_FLEX_MODULE_FOUR_EQUAL -> {
                (holder as AEMZoneFlexModuleFourEqualViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            TYPE_AEM_HEADLINE_SECTION_HEADER -> {
                (holder as AEMZoneHeadlineSectionHeaderViewHolder).onBindData(
                    dataList[position] as AEMZoneUiModel
                )
            }

            // Unknown AEM layouts have no model to show, so the holder is bound with Unit.
            TYPE_UNDEFINED -> {
                (holder as AisleAdapterUndefinedViewHolder).onBindData(Unit)
            }
            else -> {
                // Fallback for DataViewHolder rows. A CustomAisleObject hands its columnOneAO,
                // which must be an AisleObject, to the holder and the aisle click callback; any
                // other element, such as an AppConfigItem, is bound as it is.
                if (dataList[position] is CustomAisleObject) {
                    val model = (dataList[position] as CustomAisleObject).columnOneAO as AisleObject
                    (holder as DataViewHolder).setItemModelData(model)
                    // Each bind installs a fresh listener on the row view. clickListener is read
                    // at click time, so a listener set after binding still gets the click.
                    holder.itemView.setOnClickListener {
                        if (clickListener != null) {
                            LogAdapter.debug("AisleAdapter", "OnItemClick Listener: $position")
                            clickListener?.onAisleItemClick(it, model, holder)
                        }
                    }
                } else {
                    (holder as  DataViewHolder).setItemModelData(dataList[position])

                    // Only featured config items get a click handler in this branch, and it
                    // reports the item captured at bind time.
                    if (dataList[position] is AppConfigItem) {
                        val featuredItem = dataList[position] as AppConfigItem
                        holder.itemView.setOnClickListener {
                            if (clickListener != null) {
                                clickListener?.onFeaturedItemClick(
                                    it,
                                    featuredItem,
                                    holder
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    // Groups the category items into consecutive pairs; an odd last item is paired with null
    private fun getPairedMapData(): LinkedHashMap<Int, Pair<AisleUiData, AisleUiData?>> {
        // The local list shadows the field of the same name. Each item is stamped with count (the
        // total size) and a 1-based position before pairing, which changes the shared AisleUiData
        // objects themselves; every element must be AisleUiData or the cast throws.
        val dataList = mutableListOf<AisleUiData>()

        dataListForCategories.forEachIndexed { index, data ->
            (data as AisleUiData).apply {
                count = dataListForCategories.size
                position = index + 1
            }
            dataList.add(data)
        }

        val pairedList: LinkedHashMap<Int, Pair<AisleUiData, AisleUiData?>> = LinkedHashMap()
        var posIndex = 0

        // Example: 5 items give i = 0, 2, 4, so key 0 holds items 1 and 2, key 1 holds items 3 and
        // 4, and key 2 holds item 5 with null. An empty list makes the range 0..-1 empty and
        // returns an empty map.
        val isOddSize = dataListForCategories.size % 2 != 0

        for (i in 0..(dataListForCategories.size - 1) step 2) {

            // With an even size this never holds, so dataList[i + 1] stays in range.
            if (i == dataListForCategories.size - 1 && isOddSize) {
                pairedList[posIndex] = Pair(dataList[i], null)
            } else {
                pairedList[posIndex] = Pair(dataList[i], dataList[i + 1])
            }
            posIndex++
        }
        return pairedList
    }

    /**
     * Stores the caller's list object, not a copy, so the later in-place edits by addItems and
     * removeItemFromList change that same list; notifyDataSetChanged then rebinds every row.
     */
    override fun setData(data: ArrayList<Any>) {
        LogAdapter.debug("AisleAdapter", "Set data: ${data.size}")
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // AEM models are split by their uiType layout id, with the category tiles layout mapped to
        // the shop-by-category item type. An element of a class not listed must be a
        // CustomAisleObject, whose stored itemType is returned as it is; anything else fails the
        // cast.
        return when (dataList[position]) {
            is AEMZoneUiModel -> {
                when (((dataList[position]) as AEMZoneUiModel).uiType) {
                    R.layout.viewholder_aem_zone -> TYPE_AEM_ZONE
                    R.layout.viewholder_aem_zone_medium_banner -> TYPE_AEM_MEDIUM_BANNER
                    R.layout.viewholder_aem_zone_related_categories -> TYPE_AEM_CATEGORY_CAROUSEL
                    R.layout.viewholder_aem_zone_skinny_banner -> TYPE_AEM_SKINNY_BANNER
                    R.layout.viewholder_aem_recipe_carousel -> TYPE_AEM_RECIPE_CAROUSEL
                    R.layout.viewholder_browse_shop_by_section -> TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL
                    R.layout.viewholder_aem_category_tiles_item -> TYPE_AEM_SHOP_BY_CATEGORY_CAROUSEL_ITEM
                    R.layout.viewholder_aem_zone_medium_banner_google -> TYPE_AEM_MEDIUM_BANNER_GOOGLE
                    R.layout.viewholder_aem_zone_regular_collection -> TYPE_AEM_REGULAR_COLLECTION
                    R.layout.viewholder_aem_zone_flex_module -> TYPE_AEM_FLEX_MODULE
                    R.layout.viewholder_aem_zone_banner_carousel -> TYPE_AEM_BANNER_CAROUSEL
                    R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_BLOCK_LRG
                    R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> TYPE_AEM_FLEX_MODULE_THREE_MIXED_HORIZONTAL_LRG_BLOCK
                    R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_LRG_BLOCK
                    R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> TYPE_AEM_FLEX_MODULE_THREE_MIXED_VERTICAL_BLOCK_LRG
                    R.layout.viewholder_aem_zone_flex_module_four_equal -> TYPE_AEM_FLEX_MODULE_FOUR_EQUAL
                    R.layout.viewholder_aem_zone_headline_section_header -> TYPE_AEM_HEADLINE_SECTION_HEADER
                    else -> TYPE_UNDEFINED
                }
            }

            is BrowseTabDealsCtaModel -> {
                TYPE_DEALS_CTA
            }

            is String -> {
                TYPE_AISLES_TITLE
            }

            is AppConfigItem -> {
                TYPE_FEATURED_BROWSE
            }

            is AisleUiData -> {
                TYPE_BROWSE_BY_AISLE_ITEM
            }

            is BrowseByAisleUiData -> {
                TYPE_BROWSE_BY_AISLE
            }

            is HaloNavUiModel -> {
                TYPE_BROWSE_BY_EXPLORE
            }

            is HaloItemUiModel -> {
                TYPE_BROWSE_BY_EXPLORE_ITEM
            }

            else -> {
                (dataList[position] as CustomAisleObject).itemType
            }
        }
    }

    /**
     * Inserts the children of an expanded aisle at position, one notifyItemInserted per row
     * actually added. An empty list changes nothing.
     */
    fun addItems(childList: ArrayList<AisleObject>, position: Int) {
        LogAdapter.debug("AisleAdapter", "Add child items: ${childList.size}")

        if (childList.size > 0) {
            for (aisle in childList) {
                // A child with products becomes a shelf row unless it is already marked TYPE_ITEM;
                // for example hasProducts true with itemType 0 gives TYPE_ITEM_3, while
                // hasProducts true with itemType TYPE_ITEM stays TYPE_ITEM.
                aisle.itemType = if (aisle.hasProducts && aisle.itemType != TYPE_ITEM) {
                    TYPE_ITEM_3
                } else {
                    TYPE_ITEM
                }

                // Children whose id already appears in the list, compared ignoring case, are
                // skipped, so expanding twice adds no duplicates.
                val isItemNotPresent = itemNotFound(aisle.id)
                if (isItemNotPresent) {
                    // Every child goes in at the same index, so later children push earlier ones
                    // down: children A, B, C added at 5 end up as C, B, A at 5 to 7.
                    dataList.add(position, CustomAisleObject(aisle.itemType, aisle))
                    notifyItemInserted(position)
                }
            }
        }
    }

    /**
     * Only CustomAisleObject rows are checked, and only by their columnOneAO id ignoring case;
     * that column must hold an AisleObject.
     */
    private fun itemNotFound(aisleId: String?) =
        !dataList.any { item -> (item is CustomAisleObject) && (item.columnOneAO as AisleObject).id.equals(aisleId, true) }

    /**
     * Collapses an aisle: its own row is rebound with HIDE_DATA and every row whose parentAisleId
     * points at it is removed.
     */
    fun removeItemFromList(aisleId: String) {
        LogAdapter.debug("AisleAdapter", "Remove items from DataList")
        try {
            val itemsToRemove = arrayListOf<CustomAisleObject>()
            for (obj in dataList) {
                // Only these four classes are skipped. Any other element that is not a
                // CustomAisleObject fails the cast below, and the catch at the end handles it.
                if (obj is AEMZoneUiModel || obj is BrowseTabDealsCtaModel || obj is AppConfigItem || obj is String) {
                    continue
                }
                obj as CustomAisleObject

                val model = (obj.columnOneAO as AisleObject)
                // A row counts as a child when its parent id equals aisleId ignoring case, or
                // contains aisleId followed by an underscore; for example aisleId "12" also
                // matches parent "12_3", so nested children go too.
                if (model.parentAisleId != null) {
                    if (model.parentAisleId.equals(aisleId, true)) {
                        itemsToRemove.add(obj)
                    } else {
                        if (model.parentAisleId?.contains("${aisleId}_") == true) {
                            itemsToRemove.add(obj)
                        }
                    }
                }

                // The aisle's own row is matched by exact, case-sensitive id, flagged HIDE_DATA
                // and rebound with itself as the payload; continue skips the second-column check
                // for that row.
                if (obj.columnOneAO != null && ((obj.columnOneAO as AisleObject).id == aisleId)) {
                    (obj.columnOneAO as AisleObject).categoryExpanded = HIDE_DATA
                    notifyItemChanged(dataList.indexOf(obj), obj)
                    continue
                }

                // The same collapse applies when the aisle sits in the row's second column.
                if (obj.columnTwoAO != null && ((obj.columnTwoAO as AisleObject).id == aisleId)) {
                    (obj.columnTwoAO as AisleObject).categoryExpanded = HIDE_DATA
                    notifyItemChanged(dataList.indexOf(obj), obj)
                }
            }
            // Removal waits until the loop has finished, so dataList is not changed while it is
            // being iterated. Each index is looked up just before its removal, so every
            // notifyItemRemoved matches the list as it shrinks.
            if (itemsToRemove.size > 0) {
                for (obj in itemsToRemove) {
                    val index = dataList.indexOf(obj)
                    dataList.remove(obj)
                    notifyItemRemoved(index)
                }
            }
        } catch (e: Exception) {
            // Any exception ends the pass with a full refresh; rows already removed stay removed.
            LogAdapter.error("AisleAdapter", "Exception while remove items from list: ${e.message}")
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list that backs the adapter, so changes to it affect the rows without any
     * notify call.
     */
    fun getData(): ArrayList<Any> {
        return dataList
    }

    /**
     * Binding of a plain row is tied to window attachment and is paired with unbind on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataViewHolder) {
            holder.bind()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataViewHolder) {
            holder.unbind()
        }
    }

    /**
     * Walks every AEM zone holder ever created here, not only visible ones, and asks each to
     * refresh its cart count.
     */
    fun refreshProductCarousels() {
        for (holder in viewHolders) {
            when (holder) {
                is AEMZoneViewHolder -> {
                    holder.refreshCartCount()
                }
            }
        }
    }

    /**
     * Returns the adapter index of the first row whose columnOneAO has the model's id, or -1 when
     * none does.
     */
    fun getAisleObjectPosition(model: AisleObject): Int {
        dataList.forEachIndexed { pos, obj ->
            if (obj is CustomAisleObject && isAisleObject(obj, model)) {
                return pos
            }
        }
        return -1
    }

    /**
     * Handles two layouts: a flat list of AisleUiData, where the result is an adapter position, or
     * a single BrowseByAisleUiData carousel, where the result is the index inside its
     * aisleDataList. Items match by aisleName, and -1 means no match.
     */
    fun getAisleCategoryObjectPosition(model: AisleUiData): Int {
        val position: Int
        // An empty dataList makes this index throw IndexOutOfBoundsException; a flat list is
        // assumed to hold only AisleUiData up to the match.
        if (dataList[0] is AisleUiData) {
            position = dataList.indexOfFirst { data ->
                (data as AisleUiData).aisleName == model.aisleName
            }
        }
        else {
            // With no carousel element dataPos is -1, and the lookup on the next line throws.
            var dataPos = dataList.indexOfFirst {
                it is BrowseByAisleUiData
            }
            position = (dataList[dataPos] as BrowseByAisleUiData).aisleDataList.indexOfFirst {
                it.aisleName == model.aisleName
            }

        }
        return position

    }

    /**
     * Finds the feature by pushSection in the first HaloNavUiModel and adds 1, so the first
     * feature gives 1 and a missing one gives 0. With no HaloNavUiModel in the list the lookup
     * throws.
     */
    fun getAisleExploreObjectPosition(model: HaloItemUiModel): Int {
        val haloModelPos = dataList.indexOfFirst { it is HaloNavUiModel }
        return (dataList[haloModelPos] as HaloNavUiModel).listOfFeatures.indexOfFirst { it.pushSection == model.pushSection } + 1
    }

    /**
     * Searches the category list of the first AEMZoneUiModel by tileName. It returns null when
     * that list is null and -1 when no tile matches.
     */
    fun getAisleRecipeObjectPosition(model: AEMZoneUiModel): Int? {
        val recipeModelPos = dataList.indexOfFirst { it is AEMZoneUiModel }
        val categoryModels = (dataList[recipeModelPos] as AEMZoneUiModel).categoryModelList
        return categoryModels?.indexOfFirst { it?.tileName == model.tileName }
    }

    private fun isAisleObject(
        model: CustomAisleObject,
        selectedModel: AisleObject
    ): Boolean {
        // Compares ids with ==, so unlike itemNotFound this match is case-sensitive.
        return model.columnOneAO is AisleObject && (model.columnOneAO as AisleObject).id == selectedModel.id
    }

    /**
     * Callbacks from the DataViewHolder fallback rows; both receive the clicked view, the bound
     * model and the holder.
     */
    interface AisleItemClickListener {
        fun onAisleItemClick(view: View, aisleObj: AisleObject, dataHolder: DataViewHolder)
        fun onFeaturedItemClick(view: View, featuredObj: AppConfigItem, dataHolder: DataViewHolder)
    }

    fun setItemClickListener(listener: AisleItemClickListener) {
        this.clickListener = listener
    }

    /**
     * Must be called before the first holders are created, since most branches of
     * onCreateViewHolder read onClick.
     */
    fun setOnClickListener(listener: OnClick<BaseUiModel>) {
        this.onClick = listener
    }

    /**
     * Sets both lateinit fields at once, which the AEM zone and banner carousel rows need.
     */
    fun setAemClickListener(listener: OnClick<BaseUiModel>, mainActivityViewModel: MainActivityViewModel) {
        this.onClick = listener
        this.viewmodel = mainActivityViewModel
    }

    fun setMainActivityViewModel(mainActivityViewModel: MainActivityViewModel) {
        this.viewmodel = mainActivityViewModel
    }

    /**
     * Stores the caller's list without notifying, so zigzag rows pick it up only on their next
     * bind.
     */
    fun setDataForCategories(data: ArrayList<Any>) {
        this.dataListForCategories = data
    }


}
