/*
 * Binds a product-details screen's views to a YourOrderProductDetailsViewModel. It records which
 * view-model properties changed as bits in one long and pushes only the affected values back to
 * the views. The constructor maps the layout's views into an 18-slot array, clears their binding
 * tags, and calls invalidateAll so the first pass binds everything. setViewModel registers the
 * model as observed field 0, and each property change it reports becomes a dirty bit in
 * onChangeViewModel. executeBindings then takes and clears the bits under the lock, calls only the
 * getters whose masks match, derives text and visibility, and hands the results to binding
 * adapters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentYourOrderProductDetailsBindingImpl extends FragmentYourOrderProductDetailsBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag. Each id maps to its
        // slot in the bindings array (12 to 17), and these are the slots the constructor never
        // clears a tag on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewHandleMinimalPDP, 12);
        sViewsWithIds.put(R.id.layoutMinimalPDP, 13);
        sViewsWithIds.put(R.id.imageViewReviewRating, 14);
        sViewsWithIds.put(R.id.viewSeparateLine, 15);
        sViewsWithIds.put(R.id.layoutRecyclerView, 16);
        sViewsWithIds.put(R.id.productDetailsIngredientList, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is the scrolling content. executeBindings shows it only while the progress view is
     * hidden.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public FragmentYourOrderProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: tagged views fill slots 0 to 11 and the id-mapped
        // views fill slots 12 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentYourOrderProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, which setViewModel fills with
        // updateRegistration(0, ...) and onFieldChange reads as case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Tags that were used to find views during mapping are cleared so they do not linger on
        // the views after construction.
        this.groupReviewRating.setTag(null);
        this.imageViewProducts.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.priceView.setTag(null);
        this.progressView.setTag(null);
        this.textViewProductDeal.setTag(null);
        this.textViewProductName.setTag(null);
        this.textViewProductPricePerUnit.setTag(null);
        this.textViewRating.setTag(null);
        this.textViewTotalRating.setTag(null);
        this.viewWellnessTag.setTag(null);
        // Marking the root lets the root view be linked back to this binding later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40000 is part of every mask tested in executeBindings, so this one bit
                // reruns every binding. It also runs the header-announce setup, which tests only
                // this bit.
                mDirtyFlags = 0x40000L;
        }
        // Only schedules a pass: the views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded but not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout has no variable
        // of that id.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel ViewModel) {
        // Slot 0 now observes the new model, so changes it reports reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every viewModel-dependent mask, so a new model causes every getter to
            // be read again in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and any other slot returns false, which means
        // nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognized field id ORs one bit into mDirtyFlags and returns true so a rebind is
     * requested. Id 0 marks the whole model, and unknown ids return false and leave the flags
     * untouched. The flag mapping at the end of the class names the property that each bit tracks.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1588) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1242) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1239) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1246) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1230) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1254) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1347) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1910) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1913) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1233) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1099) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1249) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1251) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1250) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock. A change that arrives while this pass
        // runs then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null, every value below keeps its default (0.0, false or null). For
        // example, showProgress stays false, so the inverted value is true and the scroll content
        // is shown.
        com.gg.uma.feature.itemdetails.viewmodel.YourOrderProductDetailsViewModel viewModel = mViewModel;
        double viewModelGetOriginalPrice = 0.0;
        double viewModelGetProductPrice = 0.0;
        boolean viewModelGetReviewVisibility = false;
        boolean viewModelShowProgress = false;
        boolean viewModelShowProgressInverted = false;
        boolean viewModelGetApproxLabelVisibility = false;
        boolean viewModelGetProductImagesVisibility = false;
        boolean viewModelGetWellNessTagsVisibility = false;
        boolean productDealNotEmpty = false;
        boolean productPricePerUnitNotEmpty = false;
        boolean pricePerUnitDiffersFromPrice = false;
        boolean textViewProductPricePerUnitVisible = false;
        java.lang.String viewModelEstText = null;
        java.lang.String viewModelGetDisplayUnitTypeMeasure = null;
        java.lang.String viewModelGetProductDeal = null;
        java.lang.String viewModelGetProductName = null;
        java.lang.String viewModelGetProductAvgRating = null;
        java.lang.String viewModelGetProductPricePerUnitDesc = null;
        java.lang.String textViewProductPricePerUnitText = null;
        java.lang.String textViewTotalRatingText = null;
        java.lang.String textViewRatingContentDescription = null;
        java.util.List<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel> viewModelGetProductImageList = null;
        java.util.List<com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens> viewModelGetWellNessTagList = null;

        // 0x7ffff covers bits 0 to 18, which are all the bits set from outside. Bits 19 and 20 are
        // set only inside this method.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each block checks its own bit plus 0x1 (model replaced) and 0x40000 (full refresh).
            // For example, 0x40081 = 0x40000 | 0x80 | 0x1, so reviewVisibility is read again only
            // when one of those three is set.
            if ((dirtyFlags & 0x40081L) != 0) {
                if (viewModel != null) {
                    viewModelGetReviewVisibility = viewModel.getReviewVisibility();
                }
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductDeal = viewModel.getProductDeal();
                }
                // a null deal is treated as not empty
                productDealNotEmpty = !(viewModelGetProductDeal != null ? viewModelGetProductDeal.isEmpty() : false);
            }
            if ((dirtyFlags & 0x40011L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductName = viewModel.getProductName();
                }
            }
            if ((dirtyFlags & 0x40005L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductImagesVisibility = viewModel.getProductImagesVisibility();
                }
            }
            if ((dirtyFlags & 0x41001L) != 0) {
                if (viewModel != null) {
                    viewModelGetApproxLabelVisibility = viewModel.getApproxLabelVisibility();
                }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                if (viewModel != null) {
                    viewModelEstText = viewModel.getEstText();
                }
            }
            if ((dirtyFlags & 0x44001L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductPrice = viewModel.getProductPrice();
                }
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductAvgRating = viewModel.getProductAvgRating();
                }
                // The description is built even when the rating is null, and that null is passed
                // into the format argument.
                textViewRatingContentDescription = textViewRating.getResources().getString(R.string.content_desc_rating_stars, viewModelGetProductAvgRating);
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                int viewModelGetProductReviewCount = 0;
                if (viewModel != null) {
                    viewModelGetProductReviewCount = viewModel.getProductReviewCount();
                }
                textViewTotalRating.getResources().getQuantityString(R.plurals.total_reviews, viewModelGetProductReviewCount, java.lang.Integer.valueOf(viewModelGetProductReviewCount));
                // The plural form follows the review count, which is 0 when there is no model.
                textViewTotalRatingText = textViewTotalRating.getResources().getQuantityString(R.plurals.total_reviews, viewModelGetProductReviewCount, java.lang.Integer.valueOf(viewModelGetProductReviewCount));
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                if (viewModel != null) {
                    viewModelGetWellNessTagList = viewModel.getWellNessTagList();
                }
            }
            if ((dirtyFlags & 0x40003L) != 0) {
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // The progress view and the scroll content take opposite values, so only one of
                // them is visible at a time.
                viewModelShowProgressInverted = !(viewModelShowProgress);
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                if (viewModel != null) {
                    viewModelGetDisplayUnitTypeMeasure = viewModel.getDisplayUnitTypeMeasure();
                }
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                if (viewModel != null) {
                    viewModelGetWellNessTagsVisibility = viewModel.getWellNessTagsVisibility();
                }
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductPricePerUnitDesc = viewModel.getProductPricePerUnitDesc();
                }
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                java.lang.String viewModelGetProductPricePerUnit = null;
                if (viewModel != null) {
                    viewModelGetProductPricePerUnit = viewModel.getProductPricePerUnit();
                }
                // Text is formatted whenever this block runs, even if the view later ends up
                // hidden.
                textViewProductPricePerUnitText = java.lang.String.format(textViewProductPricePerUnit.getResources().getString(R.string.product_price_per_unit), viewModelGetProductPricePerUnit);
                // As with the deal, a null price per unit counts as not empty. Only an empty
                // string makes this false.
                productPricePerUnitNotEmpty = !(viewModelGetProductPricePerUnit != null ? viewModelGetProductPricePerUnit.isEmpty() : false);
                // select which branch of the visibility expression has to be evaluated
                if (productPricePerUnitNotEmpty) {
                    // Setting bit 20 lets the check at 371 call checkProductPriceSamePricePerUnit
                    // only when its result can matter.
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                if (viewModel != null) {
                    viewModelGetOriginalPrice = viewModel.getOriginalPrice();
                }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                if (viewModel != null) {
                    viewModelGetProductImageList = viewModel.getProductImageList();
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // With no model, this becomes !false, which is true.
            pricePerUnitDiffersFromPrice = !(viewModel != null ? viewModel.checkProductPriceSamePricePerUnit() : false);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // Worked cases: an empty price per unit gives false and skips the check. A non-empty
            // price per unit gives true only when checkProductPriceSamePricePerUnit returns false.
            textViewProductPricePerUnitVisible = productPricePerUnitNotEmpty ? pricePerUnitDiffersFromPrice : false;
        }

        if ((dirtyFlags & 0x40081L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupReviewRating, viewModelGetReviewVisibility);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // The same flag drives the view's own visibility, its dot indicator and its image
            // visibility.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageViewProducts, viewModelGetProductImagesVisibility);
            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setDotIndicatorVisibility(this.imageViewProducts, viewModelGetProductImagesVisibility);
            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setMultipleImageVisibility(this.imageViewProducts, viewModelGetProductImagesVisibility);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt.setMultipleImageList(this.imageViewProducts, viewModelGetProductImageList);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelShowProgressInverted);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressView, viewModelShowProgress);
        }
        // Each of the price view's five inputs has its own bit, so a change to one property
        // rebinds only that input.
        if ((dirtyFlags & 0x40801L) != 0) {
            this.priceView.setApproxLabelText(viewModelEstText);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.priceView, viewModelGetApproxLabelVisibility);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.priceView, viewModelGetOriginalPrice);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.priceView, viewModelGetProductPrice);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.priceView, viewModelGetDisplayUnitTypeMeasure);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductDeal, viewModelGetProductDeal);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewProductDeal, productDealNotEmpty);
        }
        // This runs only on a full refresh, because no view-model property sets 0x40000.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewProductName, true);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductName, viewModelGetProductName);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // setContentDescription needs API level 4 or higher, so the call is guarded by the
            // build SDK level.
            if(getBuildSdkInt() >= 4) {
                this.textViewProductPricePerUnit.setContentDescription(viewModelGetProductPricePerUnitDesc);
            }
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductPricePerUnit, textViewProductPricePerUnitText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewProductPricePerUnit, textViewProductPricePerUnitVisible);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.textViewRating.setContentDescription(textViewRatingContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRating, viewModelGetProductAvgRating);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalRating, textViewTotalRatingText);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            // The tag list and the tag visibility are bound separately under different bits, so
            // one can change without the other being rebound.
            com.gg.uma.databinding.DataBindingAdapter.wellnessTag(this.viewWellnessTag, viewModelGetWellNessTagList);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewWellnessTag, viewModelGetWellNessTagsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel.productImagesVisibility
        flag 3 (0x8L): viewModel.productImageList
        flag 4 (0x10L): viewModel.productName
        flag 5 (0x20L): viewModel.productAvgRating
        flag 6 (0x40L): viewModel.productReviewCount
        flag 7 (0x80L): viewModel.reviewVisibility
        flag 8 (0x100L): viewModel.wellNessTagList
        flag 9 (0x200L): viewModel.wellNessTagsVisibility
        flag 10 (0x400L): viewModel.productDeal
        flag 11 (0x800L): viewModel.estText
        flag 12 (0x1000L): viewModel.approxLabelVisibility
        flag 13 (0x2000L): viewModel.originalPrice
        flag 14 (0x4000L): viewModel.productPrice
        flag 15 (0x8000L): viewModel.displayUnitTypeMeasure
        flag 16 (0x10000L): viewModel.productPricePerUnitDesc
        flag 17 (0x20000L): viewModel.productPricePerUnit
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.productPricePerUnit.isEmpty()
        flag 20 (0x100000L): !viewModel.productPricePerUnit.isEmpty()
    flag mapping end*/
}
