package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PlSearchResultsEmptyBindingImpl;
import com.dornerel.mcommerce.android.databinding.PriorityBannerImageLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.PriorityBannerTextLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductDetailItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductEligibleItemListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListFilterLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductListSearchToolBarLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductPriceLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductQuantityStepperViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductReviewCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductSwapSearchBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.ProductsRefineBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.PromoDetailsHeaderWithSortAndFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.QcsStickyCtaBindingImpl;
import com.dornerel.mcommerce.android.databinding.QtyButtonLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickBasketLabelViewholderBindingImpl;
import com.dornerel.mcommerce.android.databinding.QuickStartLastPurchaseLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RecyclerViewRootBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReferAndEarnQrCodeBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefineBottomSheetFragmentBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationProductHeaderLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundReasonItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReviewsMediaContainerViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ReviewsVideoPlayerTopviewLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBindingImpl;
import com.dornerel.mcommerce.android.databinding.RewardsRedeemBottomSheetDialogLayoutBindingImpl;

/**
 * Maps a layout id and a view's tag to one of the binding classes imported above. It extends
 * DataBinderMapper, so the ids and tag strings here have to agree with the layouts the views were
 * inflated from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles internal ids 601 through 650 only, with one layout per id. There are three outcomes.
     * A known id with an exactly matching tag returns a new binding for that view. A known id with
     * any other tag, including null or a non-String object, throws IllegalArgumentException. Any
     * id outside 601 to 650 returns null. Keep null and the exception distinct: null means this
     * method has no entry for the id, while the exception means the id is known but the view was
     * not tagged as expected.
     */
    private final ViewDataBinding internalGetViewDataBinding12(DataBindingComponent component, View view, int internalId, Object tag) {
        // The case labels must stay unique and run without gaps from 601 to 650. Removing one
        // makes that id fall through to the null at the end instead of failing loudly.
        switch(internalId) {
                case  601:
                    // The string literal is the receiver of equals, so a null tag compares false
                    // and reaches the throw instead of raising a NullPointerException. The match
                    // is exact: the "layout/" prefix and the "_0" suffix must both be present, and
                    // no other suffix is accepted for this id.
                    if ("layout/pl_filter_layout_mvvm_0".equals(tag)) {
                        // The id, the tag string and the binding class form one entry and must
                        // change together. If the tag is renamed without the class, views of this
                        // layout either get the wrong binding or throw.
                        return new PlFilterLayoutMvvmBindingImpl(component, view);
                    }
                    // Every case ends in a return or a throw, so control never falls into the next
                    // case. Without the throw, a mismatched tag would be tested against the next
                    // layout's tag. The view could then be bound to the wrong class, or fail with
                    // the wrong layout name in the message. The message concatenates the tag, so a
                    // null tag appears as "null" and any other object by its toString.
                    throw new IllegalArgumentException("The tag for pl_filter_layout_mvvm is invalid. Received: " + tag);
                case  602:
                    // This tag and the one in case 601 share the same leading name. Only the full
                    // comparison, suffix included, keeps the two layouts apart. A looser prefix
                    // check would route one layout's views to the other's binding.
                    if ("layout/pl_filter_layout_mvvm_v2_0".equals(tag)) {
                        return new PlFilterLayoutMvvmV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_filter_layout_mvvm_v2 is invalid. Received: " + tag);
                case  603:
                    if ("layout/pl_new_to_safeway_0".equals(tag)) {
                        return new PlNewToSafewayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_new_to_safeway is invalid. Received: " + tag);
                case  604:
                    if ("layout/pl_search_result_layout_0".equals(tag)) {
                        return new PlSearchResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_search_result_layout is invalid. Received: " + tag);
                case  605:
                    if ("layout/pl_search_results_empty_0".equals(tag)) {
                        return new PlSearchResultsEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_search_results_empty is invalid. Received: " + tag);
                case  606:
                    if ("layout/priority_banner_image_layout_0".equals(tag)) {
                        return new PriorityBannerImageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for priority_banner_image_layout is invalid. Received: " + tag);
                case  607:
                    if ("layout/priority_banner_text_layout_0".equals(tag)) {
                        return new PriorityBannerTextLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for priority_banner_text_layout is invalid. Received: " + tag);
                case  608:
                    if ("layout/product_cart_item_0".equals(tag)) {
                        return new ProductCartItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_cart_item is invalid. Received: " + tag);
                case  609:
                    if ("layout/product_detail_header_0".equals(tag)) {
                        return new ProductDetailHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_detail_header is invalid. Received: " + tag);
                case  610:
                    // This tag shares its leading name with product_detail_header in case 609. The
                    // exact comparison is what separates the redesign binding from the original.
                    if ("layout/product_detail_header_redesign_0".equals(tag)) {
                        return new ProductDetailHeaderRedesignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_detail_header_redesign is invalid. Received: " + tag);
                case  611:
                    if ("layout/product_detail_item_0".equals(tag)) {
                        return new ProductDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_detail_item is invalid. Received: " + tag);
                case  612:
                    if ("layout/product_eligible_item_list_0".equals(tag)) {
                        return new ProductEligibleItemListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_eligible_item_list is invalid. Received: " + tag);
                case  613:
                    // Several later ids begin with the same leading name as this one:
                    // product_item_bottom_sheet, product_item_enhance_list, product_item_header,
                    // product_item_v2 and their variants. This case accepts only its own full tag
                    // and rejects all of those.
                    if ("layout/product_item_0".equals(tag)) {
                        return new ProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
                case  614:
                    if ("layout/product_item_bottom_sheet_0".equals(tag)) {
                        return new ProductItemBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_bottom_sheet is invalid. Received: " + tag);
                case  615:
                    if ("layout/product_item_enhance_list_0".equals(tag)) {
                        return new ProductItemEnhanceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_enhance_list is invalid. Received: " + tag);
                case  616:
                    if ("layout/product_item_header_0".equals(tag)) {
                        return new ProductItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
                case  617:
                    if ("layout/product_item_loading_placeholder_0".equals(tag)) {
                        return new ProductItemLoadingPlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_loading_placeholder is invalid. Received: " + tag);
                case  618:
                    if ("layout/product_item_sub_header_0".equals(tag)) {
                        return new ProductItemSubHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_sub_header is invalid. Received: " + tag);
                case  619:
                    // This tag and the ones in cases 613 and 620 differ only in their endings, so
                    // the full string comparison is the only thing that picks the right one of the
                    // three bindings.
                    if ("layout/product_item_v2_0".equals(tag)) {
                        return new ProductItemV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_v2 is invalid. Received: " + tag);
                case  620:
                    // The placeholder layout gets its own id and binding, separate from case 619.
                    // A view tagged for product_item_v2 does not match here.
                    if ("layout/product_item_v2_placeholder_0".equals(tag)) {
                        return new ProductItemV2PlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_v2_placeholder is invalid. Received: " + tag);
                case  621:
                    if ("layout/product_list_filter_layout_0".equals(tag)) {
                        return new ProductListFilterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_filter_layout is invalid. Received: " + tag);
                case  622:
                    if ("layout/product_list_search_layout_0".equals(tag)) {
                        return new ProductListSearchLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_search_layout is invalid. Received: " + tag);
                case  623:
                    if ("layout/product_list_search_tool_bar_layout_0".equals(tag)) {
                        return new ProductListSearchToolBarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_search_tool_bar_layout is invalid. Received: " + tag);
                case  624:
                    if ("layout/product_price_layout_0".equals(tag)) {
                        return new ProductPriceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_price_layout is invalid. Received: " + tag);
                case  625:
                    if ("layout/product_quantity_stepper_view_0".equals(tag)) {
                        return new ProductQuantityStepperViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_quantity_stepper_view is invalid. Received: " + tag);
                case  626:
                    if ("layout/product_review_card_0".equals(tag)) {
                        return new ProductReviewCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_review_card is invalid. Received: " + tag);
                case  627:
                    if ("layout/product_spotlight_banner_0".equals(tag)) {
                        return new ProductSpotlightBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_spotlight_banner is invalid. Received: " + tag);
                case  628:
                    if ("layout/product_swap_search_bar_0".equals(tag)) {
                        return new ProductSwapSearchBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_swap_search_bar is invalid. Received: " + tag);
                case  629:
                    // This tag differs from refine_bottom_sheet_fragment in case 638 only by the
                    // leading "products_". Each id accepts only its own spelling, so a tag copied
                    // from one layout into the other throws rather than binding.
                    if ("layout/products_refine_bottom_sheet_fragment_0".equals(tag)) {
                        return new ProductsRefineBottomSheetFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for products_refine_bottom_sheet_fragment is invalid. Received: " + tag);
                case  630:
                    if ("layout/promo_details_header_with_sort_and_filter_0".equals(tag)) {
                        return new PromoDetailsHeaderWithSortAndFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for promo_details_header_with_sort_and_filter is invalid. Received: " + tag);
                case  631:
                    if ("layout/qcs_sticky_cta_0".equals(tag)) {
                        return new QcsStickyCtaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for qcs_sticky_cta is invalid. Received: " + tag);
                case  632:
                    if ("layout/qty_button_layout_0".equals(tag)) {
                        return new QtyButtonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for qty_button_layout is invalid. Received: " + tag);
                case  633:
                    if ("layout/quick_basket_banner_layout_0".equals(tag)) {
                        return new QuickBasketBannerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for quick_basket_banner_layout is invalid. Received: " + tag);
                case  634:
                    if ("layout/quick_basket_label_viewholder_0".equals(tag)) {
                        return new QuickBasketLabelViewholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for quick_basket_label_viewholder is invalid. Received: " + tag);
                case  635:
                    if ("layout/quick_start_last_purchase_layout_0".equals(tag)) {
                        return new QuickStartLastPurchaseLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for quick_start_last_purchase_layout is invalid. Received: " + tag);
                case  636:
                    if ("layout/recycler_view_root_0".equals(tag)) {
                        return new RecyclerViewRootBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view_root is invalid. Received: " + tag);
                case  637:
                    if ("layout/refer_and_earn_qr_code_bottom_sheet_0".equals(tag)) {
                        return new ReferAndEarnQrCodeBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refer_and_earn_qr_code_bottom_sheet is invalid. Received: " + tag);
                case  638:
                    if ("layout/refine_bottom_sheet_fragment_0".equals(tag)) {
                        return new RefineBottomSheetFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refine_bottom_sheet_fragment is invalid. Received: " + tag);
                case  639:
                    // This tag is close in spelling to refunded_item_layout in case 644. Swapping
                    // the two strings would make each layout throw on every view, because the id
                    // would no longer match the tag it checks.
                    if ("layout/refund_item_0".equals(tag)) {
                        return new RefundItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_item is invalid. Received: " + tag);
                case  640:
                    if ("layout/refund_order_confirmation_product_header_layout_0".equals(tag)) {
                        return new RefundOrderConfirmationProductHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_order_confirmation_product_header_layout is invalid. Received: " + tag);
                case  641:
                    if ("layout/refund_order_confirmation_summary_0".equals(tag)) {
                        return new RefundOrderConfirmationSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_order_confirmation_summary is invalid. Received: " + tag);
                case  642:
                    if ("layout/refund_order_header_0".equals(tag)) {
                        return new RefundOrderHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_order_header is invalid. Received: " + tag);
                case  643:
                    if ("layout/refund_reason_item_0".equals(tag)) {
                        return new RefundReasonItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_reason_item is invalid. Received: " + tag);
                case  644:
                    // This tag must keep the "refunded_" spelling. The shorter refund_item tag
                    // belongs to case 639 and is rejected here.
                    if ("layout/refunded_item_layout_0".equals(tag)) {
                        return new RefundedItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refunded_item_layout is invalid. Received: " + tag);
                case  645:
                    if ("layout/reviews_media_container_view_0".equals(tag)) {
                        return new ReviewsMediaContainerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reviews_media_container_view is invalid. Received: " + tag);
                case  646:
                    if ("layout/reviews_video_player_topview_layout_0".equals(tag)) {
                        return new ReviewsVideoPlayerTopviewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reviews_video_player_topview_layout is invalid. Received: " + tag);
                case  647:
                    if ("layout/reward_points_toggle_on_0".equals(tag)) {
                        return new RewardPointsToggleOnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_points_toggle_on is invalid. Received: " + tag);
                case  648:
                    // This tag and the one in case 649 share the ending "scorecard". Each case
                    // checks only its own complete string.
                    if ("layout/reward_scorecard_0".equals(tag)) {
                        return new RewardScorecardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_scorecard is invalid. Received: " + tag);
                case  649:
                    if ("layout/rewards_dont_expire_scorecard_0".equals(tag)) {
                        return new RewardsDontExpireScorecardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_dont_expire_scorecard is invalid. Received: " + tag);
                case  650:
                    if ("layout/rewards_redeem_bottom_sheet_dialog_layout_0".equals(tag)) {
                        return new RewardsRedeemBottomSheetDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_redeem_bottom_sheet_dialog_layout is invalid. Received: " + tag);
        }
        // Reached only when no case label matches the id. The switch has no default, and every
        // case either returns or throws. Returning null here, rather than throwing, is what tells
        // apart "not one of ids 601 to 650" from "known id with a bad tag".
        return null;
    }
}
