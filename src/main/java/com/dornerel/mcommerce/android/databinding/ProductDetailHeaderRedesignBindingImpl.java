/*
 * Binds the redesigned product detail header: it pushes the product name, price, deal, shipping,
 * arrival, snap, review, wellness and fulfilment state into the layout's views. A fragment and two
 * observable view models are the inputs. Setters and change callbacks only set bits in two
 * dirty-flag words and request a rebind. executeBindings later snapshots and clears those bits and
 * reads only the getters whose bits are set. It then derives visibility and margins in stages,
 * using extra branch bits to fetch a value only when an earlier result makes it matter, and writes
 * only the views whose masks match.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.productdetail.ui.DynamicBaseVariantFilterChipGroup;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

import java.util.List;

/**
 * Keeps no product state of its own beyond the inherited variable fields and the two dirty words.
 * Every derived value lives in locals of executeBindings and is recomputed on each pass.
 */
public class ProductDetailHeaderRedesignBindingImpl extends ProductDetailHeaderRedesignBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. mapBindings stores each at the slot
        // given here (19 to 23), so the constructor can pass them to the superclass alongside the
        // tagged views in slots 0 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_name_barrier, 19);
        sViewsWithIds.put(R.id.rating_barrier_top, 20);
        sViewsWithIds.put(R.id.rating_barrier, 21);
        sViewsWithIds.put(R.id.price_barrier, 22);
        sViewsWithIds.put(R.id.base_variant_filter_chip_group, 23);
    }
    // views
    private final ConstraintLayout mboundView0;
    // dirty flag bits, split over two longs
    private long mDirtyFlags = -1L;
    /**
     * Both words start at -1L, but the constructor's invalidateAll overwrites them before any
     * pass. In mDirtyFlags, 0x1 is the main view model, 0x2 the product view model, 0x4 the
     * fragment, 0x8 to 0x2000000 individual observed properties, and 0x4000000 full invalidation.
     * Higher bits of both words are only set on local copies inside executeBindings.
     */
    private long mDirtyFlags_1 = -1L;

    public ProductDetailHeaderRedesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds 24 views under root. Tagged views land at their tag index and the id-only views
        // land at the slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProductDetailHeaderRedesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slots 0 and 1 used
        // by setMainViewModel and setViewModel. Array entries are cast in the order the superclass
        // constructor takes its view fields.
        super(bindingComponent, root, 2
            , (DynamicBaseVariantFilterChipGroup) bindings[23]
            , (AppCompatTextView) bindings[18]
            , (ComposeView) bindings[6]
            , (AppCompatImageView) bindings[13]
            , (ComposeView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (Barrier) bindings[22]
            , (ProductPriceView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (Barrier) bindings[19]
            , (AppCompatTextView) bindings[1]
            , (Barrier) bindings[21]
            , (Barrier) bindings[20]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[17]
            );
        // Clears the binding tags that mapBindings relied on, so the bound views carry no leftover
        // tag.
        this.dealDescription.setTag(null);
        this.dietaryRestrictionComposeView.setTag(null);
        this.imgFulfilmentInfo.setTag(null);
        this.ivReviewSummaryCompose.setTag(null);
        // The root ConstraintLayout in slot 0 is kept here because the superclass takes no field
        // for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pdpRedesignProductPricePerUnitTextView.setTag(null);
        this.priceUnitField.setTag(null);
        this.productDeal.setTag(null);
        this.productFulfilmentInfoConstraintLayout.setTag(null);
        this.productNameTextView.setTag(null);
        this.rvWellnessTags.setTag(null);
        this.tvFreeShipping.setTag(null);
        this.tvGetBy.setTag(null);
        this.tvGetbyData.setTag(null);
        this.tvMtoProduct.setTag(null);
        this.tvShippingFee.setTag(null);
        this.tvShippingText.setTag(null);
        this.tvSnapLabelPdp.setTag(null);
        this.tvThresholdAmount.setTag(null);
        // Marks root as owned by this binding. invalidateAll then schedules the first full pass so
        // every view receives its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4000000 is part of every mask tested in executeBindings, so one full pass
            // refreshes every view. It is also the only bit that triggers the heading announcement
            // on the product name. Zeroing the second word drops its starting value.
            mDirtyFlags = 0x4000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // The rebind runs later, not inside this call; the flags set above are what that pass
        // reads.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the setters and change callbacks use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps a property id to its typed setter; the ids match those each setter passes to
        // notifyPropertyChanged. Unknown ids change nothing and return false. A value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((ProductDetailsFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ProductDetailsFragment Fragment) {
        // The fragment is not observed, so only replacing it sets bit 0x4. Changes inside the
        // fragment's product model reach the views only through another call here or a full
        // invalidation.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(MainActivityViewModel MainViewModel) {
        // Registers slot 0 so property changes on the main view model come back through
        // onFieldChange with localFieldId 0, replacing whatever object that slot held.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 feeds the preparation-time text and the review-summary, tvMtoProduct-margin
            // and deal-margin masks that read the main view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProductDetailsViewModel ViewModel) {
        // Slot 1 observes the product view model. Bit 0x2 appears in every mask except the one for
        // the heading announcement, so replacing this view model refreshes almost the whole
        // header.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the main
        // view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1515) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailsViewModel ViewModel, int fieldId) {
        // A whole-object change maps to the same bit as replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1246) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1677) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1348) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1253) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 988) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1215) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1913) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1912) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1816) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1233) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1231) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1249) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1251) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1250) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 966) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1448) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1449) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // Unrecognised ids cause no dirty bit and no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Snapshots and clears both words under the lock. A property change raised while views are
        // being written therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each field is read once into a local, so a setter running mid-pass cannot mix two
        // objects within one pass.
        ProductDetailsFragment fragment = mFragment;
        MainActivityViewModel mainViewModel = mMainViewModel;
        ProductDetailsViewModel viewModel = mViewModel;
        ProductModel fragmentProductModel;
        boolean mkpItem;
        boolean weightedProduct;

        // Mask 0x4010006 covers the view model, the fragment, bit 0x10000 and full invalidation,
        // which are the inputs to the original price and marketplace checks. A null fragment
        // leaves the product model null and mkpItem false.
        if ((dirtyFlags & 0x4010006L) != 0) {
            if (fragment != null) {
                fragmentProductModel = fragment.getProductModelFromObject();
            }
            else {
                fragmentProductModel = null;
            }
            if ((dirtyFlags & 0x4000004L) != 0) {
                if (fragmentProductModel != null) {
                    mkpItem = fragmentProductModel.isMkpItem();
                }
                else {
                    mkpItem = false;
                }
                if ((dirtyFlags & 0x4000004L) != 0) {
                    // Records which way mkpItem went. The false marker 0x80000000000000 later lets
                    // isForMarketPlace be called only when mkpItem is false, so the fulfilment
                    // check acts as mkpItem OR isForMarketPlace without calling the second getter
                    // needlessly.
                    dirtyFlags |= mkpItem ? 0x100000000000000L : 0x80000000000000L;
                }
            }
            else {
                mkpItem = false;
            }
            weightedProduct = ProductModelKt.isWeightedProduct(fragmentProductModel);
            if ((dirtyFlags & 0x4010006L) != 0) {
                // Weighted products set dirtyFlags_1 0x100000 so only basePricePer is fetched.
                // Other products set 0x80000 so only the view model's product base price is
                // fetched in the second stage.
                dirtyFlags_1 |= weightedProduct ? 0x100000L : 0x80000L;
            }
        }
        else {
            // Defaults for a pass where no price input changed; the views that would use them are
            // skipped on such a pass.
            weightedProduct = false;
            mkpItem = false;
            fragmentProductModel = null;
        }

        float mtoProductBottomMargin = 0f;
        double productPrice = 0.0;
        boolean shippingFeeThresholdEmpty;
        float reviewSummaryTopMargin;
        float reviewSummaryMarginStart;
        boolean snapEligible;
        boolean hasMinimumOrder;
        boolean reviewsEnabled;
        String productName;
        int mtoProductVisibility;
        List wellNessTagsList;
        String displayUnitTypeMeasure;
        float priceUnitTopMargin;
        String productDealText;
        boolean shippingFeeNotZero;
        String thresholdAmountText;
        int snapLabelVisibility;
        boolean shippingFeeValueZero;
        boolean hasPricePerUnit;
        String dealDescriptionText;
        boolean estTextNull;
        int shippingFeeTextColor;
        boolean hasShippingFeeThreshold;
        boolean dietaryRestrictionVisibility;
        boolean hasProductDeal;
        String preparationTime;
        String estText;
        String pricePerUnitText;
        String productPricePerUnitDesc;
        String arriveBy;
        boolean wellNessTagsVisibility;
        boolean hasArriveBy;

        // 0x7fefffb is every input bit except the fragment (0x4) and 0x10000, which only feed the
        // block above. If only those changed, this whole product view model section is skipped and
        // every local takes a default.
        if ((dirtyFlags & 0x7fefffbL) != 0) {
            if ((dirtyFlags & 0x4004002L) != 0) {
                if (viewModel != null) {
                    productDealText = viewModel.getProductDeal();
                }
                else {
                    productDealText = null;
                }
                // With a null deal, isEmpty is never asked, so null counts as present and only an
                // empty string yields false. Example: "" gives hasProductDeal false and the
                // margin_16 resource above the price, while non-empty text gives margin_0.
                hasProductDeal = !(productDealText != null ? productDealText.isEmpty() : false);
                if ((dirtyFlags & 0x4004002L) != 0) {
                    dirtyFlags |= hasProductDeal ? 0x1000000000000L : 0x800000000000L;
                }
                Resources resources = priceUnitField.getResources();
                priceUnitTopMargin = hasProductDeal ? resources.getDimension(R.dimen.margin_0) : resources.getDimension(R.dimen.margin_16);
            }
            else {
                hasProductDeal = false;
                priceUnitTopMargin = 0f;
                productDealText = null;
            }

            // Mask 0x5a00002 groups the outputs that depend on the free-shipping threshold: the
            // threshold text, the shipping fee visibility and the free-shipping label.
            if ((dirtyFlags & 0x5a00002L) != 0) {
                String shippingFeeThreshold;
                if (viewModel != null) {
                    shippingFeeThreshold = viewModel.getShippingFeeThreshold();
                }
                else {
                    shippingFeeThreshold = null;
                }
                shippingFeeThresholdEmpty = TextUtils.isEmpty(shippingFeeThreshold);
                if ((dirtyFlags & 0x5a00002L) != 0 || (dirtyFlags_1 & 0x4000000L) != 0) {
                    // An empty threshold sets 0x4000000000 and a non-empty one sets 0x2000000000.
                    // These are branch markers used only within this pass.
                    dirtyFlags |= shippingFeeThresholdEmpty ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x5200002L) != 0) {
                    hasShippingFeeThreshold = !shippingFeeThresholdEmpty;
                    if ((dirtyFlags & 0x5000002L) != 0) {
                        // A present threshold sets 0x100000000000, which later causes
                        // isShippingFeeThresholdValueZero to be read for the threshold amount. The
                        // second-word bit 0x4000 marks the threshold-with-arrival path.
                        dirtyFlags |= hasShippingFeeThreshold ? 0x100000000000L : 0x80000000000L;
                    }
                    if ((dirtyFlags & 0x5200002L) != 0) {
                        dirtyFlags_1 |= hasShippingFeeThreshold ? 0x4000L : 0x2000L;
                    }
                }
                else {
                    hasShippingFeeThreshold = false;
                }
                if ((dirtyFlags & 0x5000002L) != 0) {
                    // Formats the threshold into the marketplace threshold string even when it is
                    // null or empty; the visibility computed later decides whether it shows.
                    thresholdAmountText = tvThresholdAmount.getResources().getString(R.string.marketplace_domestic_threshold, shippingFeeThreshold);
                }
                else {
                    thresholdAmountText = null;
                }
            }
            else {
                hasShippingFeeThreshold = false;
                shippingFeeThresholdEmpty = false;
                thresholdAmountText = null;
            }

            dietaryRestrictionVisibility = (dirtyFlags & 0x4001002L) != 0 && viewModel != null ? viewModel.getDietaryRestrictionVisibility() : false;

            if ((dirtyFlags & 0x4008002L) != 0) {
                if (viewModel != null) {
                    estText = viewModel.getEstText();
                }
                else {
                    estText = null;
                }
                // A null estimate is noted here and replaced with an empty string after this
                // block, so null and "" both hide the approximate label.
                estTextNull = estText == null;
                if ((dirtyFlags & 0x4008002L) != 0) {
                    if (estTextNull) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            else {
                estTextNull = false;
                estText = null;
            }

            if ((dirtyFlags & 0x4200002L) != 0) {
                if (viewModel != null) {
                    arriveBy = viewModel.getArriveBy();
                }
                else {
                    arriveBy = null;
                }
                hasArriveBy = !TextUtils.isEmpty(arriveBy);
            }
            else {
                hasArriveBy = false;
                arriveBy = null;
            }

            if ((dirtyFlags & 0x4000203L) != 0) {
                String viewModelPreparationTime = viewModel != null ? viewModel.getPreparationTime() : null;
                if (mainViewModel != null) {
                    // Passes the product view model's raw preparation time through the main view
                    // model, with true as the second argument. The text clears if the main view
                    // model is null.
                    preparationTime = mainViewModel.getPreparationTime(viewModelPreparationTime, true);
                }
                else {
                    preparationTime = null;
                }
            }
            else {
                preparationTime = null;
            }

            if ((dirtyFlags & 0x4080002L) != 0 && viewModel != null) {
                productPricePerUnitDesc = viewModel.getProductPricePerUnitDesc();
            }
            else {
                productPricePerUnitDesc = null;
            }

            if ((dirtyFlags & 0x4100002L) != 0) {
                String productPricePerUnit;
                if (viewModel != null) {
                    productPricePerUnit = viewModel.getProductPricePerUnit();
                }
                else {
                    productPricePerUnit = null;
                }
                // The per-unit text is always formatted here. Whether it shows is decided later
                // from hasPricePerUnit, the select-weight check and the same-price check.
                pricePerUnitText = String.format(pdpRedesignProductPricePerUnitTextView.getResources().getString(R.string.product_price_per_unit), productPricePerUnit);
                // As with the deal, null counts as present and only an empty string counts as
                // missing. A present value sets dirtyFlags_1 0x40, which is what triggers the
                // hideAddButtonShowSelectWeight query.
                hasPricePerUnit = !(productPricePerUnit != null ? productPricePerUnit.isEmpty() : false);
                if ((dirtyFlags & 0x4100002L) != 0) {
                    dirtyFlags_1 |= hasPricePerUnit ? 0x40L : 0x20L;
                }
            }
            else {
                hasPricePerUnit = false;
                pricePerUnitText = null;
            }

            dealDescriptionText = (dirtyFlags & 0x6000002L) != 0 && viewModel != null ? viewModel.getDealDescription() : null;

            if ((dirtyFlags & 0x5800002L) != 0) {
                if (viewModel != null) {
                    shippingFeeValueZero = viewModel.isShippingFeeValueZero();
                }
                else {
                    shippingFeeValueZero = false;
                }
                if ((dirtyFlags & 0x4800002L) != 0) {
                    // Free shipping sets 0x40000000, so the fee text becomes the free-shipping
                    // string. Otherwise 0x20000000 is set, so the raw fee must be fetched. In the
                    // second word, 0x400000 or 0x200000 records the colour choice and 0x4000000 or
                    // 0x2000000 records whether the fee is non-zero.
                    dirtyFlags |= shippingFeeValueZero ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x4000002L) != 0) {
                    dirtyFlags_1 |= shippingFeeValueZero ? 0x400000L : 0x200000L;
                }
                shippingFeeNotZero = !shippingFeeValueZero;
                if ((dirtyFlags & 0x5800002L) != 0) {
                    if (shippingFeeNotZero) {
                        dirtyFlags_1 |= 0x4000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4000002L) != 0) {
                    // Free shipping uses the free-shipping colour; any other fee uses the
                    // unselected sub-category colour.
                    shippingFeeTextColor = getColorFromResource(tvShippingFee, shippingFeeValueZero ? R.color.marketplace_free_shipping_color : R.color.marketplace_sub_category_unselected_color);
                }
                else {
                    shippingFeeTextColor = 0;
                }
            }
            else {
                shippingFeeTextColor = 0;
                shippingFeeNotZero = false;
                shippingFeeValueZero = false;
            }

            productName = (dirtyFlags & 0x4000012L) != 0 && viewModel != null ? viewModel.getProductName() : null;

            if ((dirtyFlags & 0x40000ebL) != 0) {
                if (viewModel != null) {
                    snapEligible = viewModel.getSnapEligible();
                }
                else {
                    snapEligible = false;
                }
                if ((dirtyFlags & 0x4000022L) != 0) {
                    if (snapEligible) {
                        // Branch markers that record the snap outcome for this pass.
                        dirtyFlags_1 |= 0x50000001L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags_1 |= 0x28000000L;
                    }
                }
                // The not-eligible side sets dirtyFlags_1 0x80000000. That marker later forces
                // reviewsEnabled to be fetched, because on that side the review-summary result
                // decides the tvMtoProduct bottom margin. Eligibility alone already yields
                // margin_12.
                if ((dirtyFlags & 0x40000ebL) != 0) {
                    if (snapEligible) {
                        dirtyFlags_1 |= 0x100000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x4000022L) != 0) {
                    // Eligible products get a margin_0 top margin and a margin_8 start margin on
                    // the review summary, with the snap label VISIBLE. Otherwise the summary gets
                    // margin_6 on top, no start margin, and the label is GONE.
                    reviewSummaryTopMargin = ivReviewSummaryCompose.getResources().getDimension(snapEligible ? R.dimen.margin_0 : R.dimen.margin_6);
                    if (snapEligible) {
                        snapLabelVisibility = View.VISIBLE;
                    }
                    else {
                        snapLabelVisibility = View.GONE;
                    }
                    reviewSummaryMarginStart = ivReviewSummaryCompose.getResources().getDimension(snapEligible ? R.dimen.margin_8 : R.dimen.margin_0);
                }
                else {
                    snapLabelVisibility = 0;
                    reviewSummaryTopMargin = 0f;
                    reviewSummaryMarginStart = 0f;
                }
            }
            else {
                snapLabelVisibility = 0;
                reviewSummaryTopMargin = 0f;
                snapEligible = false;
                reviewSummaryMarginStart = 0f;
            }

            if ((dirtyFlags & 0x4e00002L) != 0) {
                // TextUtils.isEmpty treats null and "" alike. No minimum order sets dirtyFlags_1
                // 0x800000, which is what causes the shipping fee to be fetched for the
                // fulfilment-info icon.
                hasMinimumOrder = !TextUtils.isEmpty(viewModel != null ? viewModel.getMinimumOrder() : null);
                if ((dirtyFlags & 0x4e00002L) != 0) {
                    dirtyFlags_1 |= hasMinimumOrder ? 0x1000000L : 0x800000L;
                }
            }
            else {
                hasMinimumOrder = false;
            }

            // productPrice keeps its 0.0 starting value when the price bit is clean or the view
            // model is null.
            if ((dirtyFlags & 0x4020002L) != 0 && viewModel != null) {
                productPrice = viewModel.getProductPrice();
            }

            if ((dirtyFlags & 0x4000102L) != 0) {
                boolean mtoProduct;
                if (viewModel != null) {
                    mtoProduct = viewModel.getMtoProduct();
                }
                else {
                    mtoProduct = false;
                }
                if ((dirtyFlags & 0x4000102L) != 0) {
                    // The markers only record the outcome. The view is VISIBLE exactly when
                    // getMtoProduct is true and GONE otherwise.
                    dirtyFlags_1 |= mtoProduct ? 0x400L : 0x200L;
                }
                if (!mtoProduct) {
                    mtoProductVisibility = View.GONE;
                }
                else {
                    mtoProductVisibility = View.VISIBLE;
                }
            }
            else {
                mtoProductVisibility = 0;
            }

            wellNessTagsList = (dirtyFlags & 0x4000802L) != 0 && viewModel != null ? viewModel.getWellNessTagsList() : null;
            displayUnitTypeMeasure = (dirtyFlags & 0x4040002L) != 0 && viewModel != null ? viewModel.getDisplayUnitTypeMeasure() : null;

            if ((dirtyFlags & 0x40024abL) != 0) {
                if (viewModel != null) {
                    wellNessTagsVisibility = viewModel.getWellNessTagsVisibility();
                }
                else {
                    wellNessTagsVisibility = false;
                }
                if ((dirtyFlags & 0x4000482L) != 0) {
                    // Visible tags set 0x4000000000000, which triggers the product-rating read
                    // used for the snap label's bottom margin. Hidden tags set 0x800000000000000,
                    // which triggers the total-reviews read used for the deal's top margin.
                    dirtyFlags |= wellNessTagsVisibility ? 0x4000000000000L : 0x2000000000000L;
                }
                if ((dirtyFlags & 0x400242bL) != 0) {
                    dirtyFlags |= wellNessTagsVisibility ? 0x1000000000000000L : 0x800000000000000L;
                }
            }
            else {
                wellNessTagsVisibility = false;
            }

            if ((dirtyFlags & 0x40000cbL) != 0) {
                if (viewModel != null) {
                    reviewsEnabled = viewModel.getReviewsEnabled();
                }
                else {
                    reviewsEnabled = false;
                }
                // Enabled reviews set dirtyFlags_1 0x40000, which is what fetches
                // productRatingVisibility near the end. Disabled reviews leave the rating hidden
                // without calling that getter.
                if ((dirtyFlags & 0x40000cbL) != 0 || (dirtyFlags_1 & 0x80000000L) != 0) {
                    dirtyFlags_1 |= reviewsEnabled ? 0x40000L : 0x20000L;
                }
            }
            else {
                reviewsEnabled = false;
            }
        }
        else {
            // Defaults for a pass where only the fragment or bit 0x10000 changed; no view that
            // uses these values is written on such a pass.
            hasPricePerUnit = false;
            snapLabelVisibility = 0;
            shippingFeeNotZero = false;
            dietaryRestrictionVisibility = false;
            wellNessTagsVisibility = false;
            hasShippingFeeThreshold = false;
            shippingFeeThresholdEmpty = false;
            estTextNull = false;
            hasArriveBy = false;
            hasProductDeal = false;
            shippingFeeValueZero = false;
            snapEligible = false;
            hasMinimumOrder = false;
            reviewsEnabled = false;
            mtoProductVisibility = 0;
            reviewSummaryMarginStart = 0f;
            priceUnitTopMargin = 0f;
            reviewSummaryTopMargin = 0f;
            productPrice = 0.0;
            pricePerUnitText = null;
            dealDescriptionText = null;
            productPricePerUnitDesc = null;
            thresholdAmountText = null;
            arriveBy = null;
            preparationTime = null;
            estText = null;
            productDealText = null;
            productName = null;
            wellNessTagsList = null;
            displayUnitTypeMeasure = null;
            shippingFeeTextColor = 0;
        }

        boolean hasEstText;
        // A null or empty estimate sets second-word bit 0x8. A non-empty estimate sets 0x10, which
        // later asks showApproxBasedFromDisplayType whether to show the label. Example: estText ""
        // hides the label without that query.
        if ((dirtyFlags & 0x4008002L) != 0) {
            if (estTextNull) {
                estText = "";
            }
            hasEstText = !(estText != null ? estText.isEmpty() : false);
            if ((dirtyFlags & 0x4008002L) != 0) {
                dirtyFlags_1 |= hasEstText ? 0x10L : 0x8L;
            }
        }
        else {
            hasEstText = false;
            estText = null;
        }

        boolean forMarketPlace;
        // Reached only when mkpItem was false, because 0x80000000000000 is that branch marker.
        if ((dirtyFlags & 0x80000000000000L) != 0 && fragmentProductModel != null) {
            forMarketPlace = fragmentProductModel.isForMarketPlace();
        }
        else {
            forMarketPlace = false;
        }
        // Fetched only on the weighted path, which set dirtyFlags_1 0x100000.
        Double basePricePer = (dirtyFlags_1 & 0x100000L) != 0 ? ProductModelKt.getBasePricePer(fragmentProductModel) : null;
        double productBasePrice = 0.0;

        boolean showPricePerUnit;
        boolean productRatingHidden;
        boolean hasShippingFee;
        boolean shippingFeeThresholdZero;
        boolean totalReviewsVisibility;
        boolean shippingFeeThresholdNotZero;
        String shippingFee;
        boolean productRatingVisibility;
        // Second stage. The bits listed are branch markers from above, and only when one is set
        // does this block call getters whose need depends on an earlier outcome. Otherwise every
        // value here stays false or null.
        if ((dirtyFlags & 0x804102020000000L) == 0 && (dirtyFlags_1 & 0x884040L) == 0) {
            showPricePerUnit = false;
            productRatingHidden = false;
            hasShippingFee = false;
            shippingFeeThresholdZero = false;
            totalReviewsVisibility = false;
            shippingFeeThresholdNotZero = false;
            shippingFee = null;
            productRatingVisibility = false;
        }
        else {
            // Set only when a per-unit value is present (0x40); a true
            // hideAddButtonShowSelectWeight hides per-unit display.
            if ((dirtyFlags_1 & 0x40L) != 0) {
                showPricePerUnit = !(viewModel != null ? viewModel.hideAddButtonShowSelectWeight() : false);
            }
            else {
                showPricePerUnit = false;
            }
            // arriveBy is re-read on the threshold path, because that path can be dirty while the
            // arrival bit was clean, which leaves arriveBy unfetched above.
            if ((dirtyFlags_1 & 0x4000L) != 0) {
                if (viewModel != null) {
                    arriveBy = viewModel.getArriveBy();
                }
                hasArriveBy = !TextUtils.isEmpty(arriveBy);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewModel != null) {
                    productRatingVisibility = viewModel.getProductRatingVisibility();
                }
                else {
                    productRatingVisibility = false;
                }
                // Computed only when wellness tags are visible. productRatingHidden then means
                // tags shown with the rating hidden, which gives the snap label a margin_12 bottom
                // margin.
                productRatingHidden = !productRatingVisibility;
            }
            else {
                productRatingVisibility = false;
                productRatingHidden = false;
            }
            // The raw fee is needed for the fee text when shipping is not free (0x20000000) or for
            // the fulfilment icon when there is no minimum order (dirtyFlags_1 0x800000). Only the
            // second case computes hasShippingFee here.
            if ((dirtyFlags & 0x20000000L) == 0 && (dirtyFlags_1 & 0x800000L) == 0) {
                hasShippingFee = false;
                shippingFee = null;
            }
            else {
                if (viewModel != null) {
                    shippingFee = viewModel.getShippingFee();
                }
                else {
                    shippingFee = null;
                }
                if ((dirtyFlags_1 & 0x800000L) != 0) {
                    hasShippingFee = !TextUtils.isEmpty(shippingFee);
                }
                else {
                    hasShippingFee = false;
                }
            }
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                if (viewModel != null) {
                    totalReviewsVisibility = viewModel.getTotalReviewsVisibility();
                }
                else {
                    totalReviewsVisibility = false;
                }
                if ((dirtyFlags & 0x800000000000000L) != 0) {
                    // Visible total reviews set 0x400000000000000, which fetches the main view
                    // model's customer-review switch.
                    dirtyFlags |= totalReviewsVisibility ? 0x400000000000000L : 0x200000000000000L;
                }
            }
            else {
                totalReviewsVisibility = false;
            }
            // Either non-empty-threshold marker leads here. The not-zero flag is only filled on
            // the 0x100000000000 side, which the threshold amount uses.
            if ((dirtyFlags & 0x102000000000L) != 0) {
                if (viewModel != null) {
                    shippingFeeThresholdZero = viewModel.isShippingFeeThresholdValueZero();
                }
                else {
                    shippingFeeThresholdZero = false;
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    shippingFeeThresholdNotZero = !shippingFeeThresholdZero;
                }
                else {
                    shippingFeeThresholdNotZero = false;
                }
            }
            else {
                shippingFeeThresholdZero = false;
                shippingFeeThresholdNotZero = false;
            }
            // Fetched only for non-weighted products, which set dirtyFlags_1 0x80000.
            if ((dirtyFlags_1 & 0x80000L) != 0 && viewModel != null) {
                productBasePrice = viewModel.getProductBasePrice();
            }
        }

        String shippingFeeText;
        if ((dirtyFlags & 0x4800002L) != 0) {
            // Example: a zero fee shows the free-shipping string in the free colour, while a fee
            // of "$4.99" is shown as given in the unselected colour.
            if (shippingFeeValueZero) {
                shippingFeeText = tvShippingFee.getResources().getString(R.string.marketplace_free_shipping_text);
            }
            else {
                shippingFeeText = shippingFee;
            }
        }
        else {
            shippingFeeText = null;
        }

        boolean paidShippingWithoutThreshold;
        boolean thresholdEmptyOrZero;
        // A threshold that is empty, or whose value is zero, counts as no threshold in effect.
        // paidShippingWithoutThreshold also needs a non-zero fee. Example: threshold "" with a
        // non-zero fee makes it true, so the shipping text shows if the fee string is non-empty.
        if ((dirtyFlags & 0x5a00002L) == 0 && (dirtyFlags_1 & 0x4000000L) == 0) {
            paidShippingWithoutThreshold = false;
            thresholdEmptyOrZero = false;
        }
        else {
            if (shippingFeeThresholdEmpty) {
                thresholdEmptyOrZero = true;
            }
            else {
                thresholdEmptyOrZero = shippingFeeThresholdZero;
            }
            if ((dirtyFlags & 0x5a00002L) != 0) {
                dirtyFlags |= thresholdEmptyOrZero ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x5800002L) != 0) {
                if (shippingFeeNotZero) {
                    paidShippingWithoutThreshold = thresholdEmptyOrZero;
                }
                else {
                    paidShippingWithoutThreshold = false;
                }
                if ((dirtyFlags & 0x5800002L) != 0) {
                    dirtyFlags |= paidShippingWithoutThreshold ? 0x10000000L : 0x8000000L;
                }
            }
            else {
                paidShippingWithoutThreshold = false;
            }
        }

        boolean showThresholdAmount;
        // The threshold amount shows only when a threshold is present and its value is not zero.
        if ((dirtyFlags & 0x5000002L) != 0 && hasShippingFeeThreshold) {
            showThresholdAmount = shippingFeeThresholdNotZero;
        }
        else {
            showThresholdAmount = false;
        }

        float snapLabelBottomMargin;
        if ((dirtyFlags & 0x4000482L) != 0) {
            // This reduces to tags visible and rating hidden. Example: tags and rating both
            // visible give margin_0 below the snap label, while tags visible with the rating
            // hidden give margin_12.
            if (!wellNessTagsVisibility) {
                productRatingHidden = false;
            }
            if ((dirtyFlags & 0x4000482L) != 0) {
                dirtyFlags_1 |= productRatingHidden ? 0x100L : 0x80L;
            }
            if (productRatingHidden) {
                snapLabelBottomMargin = tvSnapLabelPdp.getResources().getDimension(R.dimen.margin_12);
            }
            else {
                snapLabelBottomMargin = tvSnapLabelPdp.getResources().getDimension(R.dimen.margin_0);
            }
        }
        else {
            snapLabelBottomMargin = 0f;
        }

        int fulfilmentInfoVisibility;
        if ((dirtyFlags & 0x4000004L) != 0) {
            // Marketplace status is mkpItem OR isForMarketPlace. The fulfilment-info block is
            // VISIBLE only when that holds and the shipping-return feature flag is on; otherwise
            // it is GONE.
            if (mkpItem) {
                forMarketPlace = true;
            }
            if ((dirtyFlags & 0x4000004L) != 0) {
                dirtyFlags |= forMarketPlace ? 0x4000000000000000L : 0x2000000000000000L;
            }
            boolean mkpShippingReturnUpdateEnabled;
            if (forMarketPlace) {
                mkpShippingReturnUpdateEnabled = UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled();
            }
            else {
                mkpShippingReturnUpdateEnabled = false;
            }
            if ((dirtyFlags & 0x4000004L) != 0) {
                dirtyFlags |= mkpShippingReturnUpdateEnabled ? 0x400000000000L : 0x200000000000L;
            }
            if (!mkpShippingReturnUpdateEnabled) {
                fulfilmentInfoVisibility = View.GONE;
            }
            else {
                fulfilmentInfoVisibility = View.VISIBLE;
            }
        }
        else {
            fulfilmentInfoVisibility = 0;
        }

        if ((dirtyFlags & 0x4100002L) != 0) {
            // Per-unit display needs a present per-unit value and a false
            // hideAddButtonShowSelectWeight. A true result sets 0x400000000 so the same-price
            // check runs.
            if (!hasPricePerUnit) {
                showPricePerUnit = false;
            }
            if ((dirtyFlags & 0x4100002L) != 0) {
                dirtyFlags |= showPricePerUnit ? 0x400000000L : 0x200000000L;
            }
        }
        else {
            showPricePerUnit = false;
        }

        boolean thresholdWithArriveBy;
        // True only when a threshold exists and an arrival date is present. The result gates the
        // free-shipping label and, through dirtyFlags_1 0x1000, a refresh of the threshold-zero
        // check.
        if ((dirtyFlags & 0x5200002L) != 0) {
            if (hasShippingFeeThreshold) {
                thresholdWithArriveBy = hasArriveBy;
            }
            else {
                thresholdWithArriveBy = false;
            }
            if ((dirtyFlags & 0x5200002L) != 0) {
                dirtyFlags_1 |= thresholdWithArriveBy ? 0x1000L : 0x800L;
            }
        }
        else {
            thresholdWithArriveBy = false;
        }

        // weighted products show the base price per unit as the original price
        Double originalPrice = (dirtyFlags & 0x4010006L) != 0 ? Double.valueOf(weightedProduct ? basePricePer.doubleValue() : productBasePrice) : null;

        boolean hasMinimumOrderOrShippingFee;
        // A minimum order makes this true directly; otherwise hasShippingFee from the 0x800000
        // path decides. A true result sets 0x1000000000 so arriveBy is refreshed for the icon.
        if ((dirtyFlags & 0x4e00002L) != 0) {
            if (hasMinimumOrder) {
                hasMinimumOrderOrShippingFee = true;
            }
            else {
                hasMinimumOrderOrShippingFee = hasShippingFee;
            }
            if ((dirtyFlags & 0x4e00002L) != 0) {
                dirtyFlags |= hasMinimumOrderOrShippingFee ? 0x1000000000L : 0x800000000L;
            }
        }
        else {
            hasMinimumOrderOrShippingFee = false;
        }

        boolean showCustomerReviews;
        Boolean showCustomerReviewsValue;
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (mainViewModel != null) {
                showCustomerReviewsValue = mainViewModel.getShowCustomerReviews();
            }
            else {
                showCustomerReviewsValue = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing main view model or missing
            // value hides customer reviews.
            showCustomerReviews = ViewDataBinding.safeUnbox(showCustomerReviewsValue);
        }
        else {
            showCustomerReviews = false;
            showCustomerReviewsValue = null;
        }

        boolean showApprox;
        boolean priceDiffersFromPricePerUnit;
        // Third stage, again driven by branch markers. It refreshes arriveBy, the shipping fee
        // check and the threshold-zero check only on the paths that need them, and runs the
        // approximate-label and same-price checks.
        if ((dirtyFlags & 0x11410000000L) == 0 && (dirtyFlags_1 & 0x1010L) == 0) {
            showApprox = false;
            priceDiffersFromPricePerUnit = false;
        }
        else {
            // Set when a minimum order or shipping fee exists, so the icon sees a current arrival
            // date.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (viewModel != null) {
                    arriveBy = viewModel.getArriveBy();
                }
                hasArriveBy = !TextUtils.isEmpty(arriveBy);
            }
            if ((dirtyFlags & 0x10010000000L) != 0) {
                // Prefers the live fee from the view model over the value fetched earlier.
                hasShippingFee = !TextUtils.isEmpty(viewModel != null ? viewModel.getShippingFee() : shippingFee);
            }
            if ((dirtyFlags_1 & 0x1000L) != 0) {
                // On the threshold-with-arrival path, the zero check is read again because the
                // earlier read may have been skipped when its marker was clear.
                shippingFeeThresholdNotZero = !(viewModel != null ? viewModel.isShippingFeeThresholdValueZero() : shippingFeeThresholdZero);
            }
            showApprox = (dirtyFlags_1 & 0x10L) != 0 && viewModel != null ? viewModel.showApproxBasedFromDisplayType() : false;
            // Runs only when per-unit display is allowed (0x400000000). The price counts as
            // different when checkProductPriceSamePricePerUnit returns false.
            priceDiffersFromPricePerUnit = (dirtyFlags & 0x400000000L) != 0
                    ? !(viewModel != null ? viewModel.checkProductPriceSamePricePerUnit() : false) : false;
        }

        // The shipping text needs a non-zero fee, no threshold in effect and a non-empty fee
        // string.
        boolean showShippingText = (dirtyFlags & 0x5800002L) != 0 && paidShippingWithoutThreshold ? hasShippingFee : false;
        boolean showPricePerUnitText;
        if ((dirtyFlags & 0x4100002L) != 0) {
            // Example: with a per-unit value present and select-weight not hiding it, equal prices
            // still hide the per-unit text and different prices show it.
            showPricePerUnitText = !showPricePerUnit ? false : priceDiffersFromPricePerUnit;
        }
        else {
            showPricePerUnitText = false;
        }
        // The fulfilment-info icon needs an arrival date plus either a minimum order or a
        // non-empty shipping fee.
        boolean showFulfilmentInfoIcon = (dirtyFlags & 0x4e00002L) != 0 && hasMinimumOrderOrShippingFee ? hasArriveBy : false;

        if ((dirtyFlags & 0x5a00002L) != 0) {
            // From here on, hasShippingFee means a fee is present and no threshold is in effect;
            // together with arriveBy it decides tvShippingFee visibility.
            if (!thresholdEmptyOrZero) {
                hasShippingFee = false;
            }
            if ((dirtyFlags & 0x5a00002L) != 0) {
                dirtyFlags |= hasShippingFee ? 0x40000000000000L : 0x20000000000000L;
            }
        }
        else {
            hasShippingFee = false;
        }

        boolean tagsOrReviewsShown;
        if ((dirtyFlags & 0x800000000000000L) != 0 && totalReviewsVisibility) {
            // Reviews count as content above the deal only when total reviews are visible and the
            // customer-review switch is on. Visible wellness tags override this to true just
            // below.
            tagsOrReviewsShown = showCustomerReviews;
        }
        else {
            tagsOrReviewsShown = false;
        }
        boolean showApproxLabel;
        if ((dirtyFlags & 0x4008002L) != 0) {
            // The approximate label needs a non-empty estimate and showApproxBasedFromDisplayType
            // returning true.
            showApproxLabel = !hasEstText ? false : showApprox;
        }
        else {
            showApproxLabel = false;
        }
        boolean showFreeShipping;
        if ((dirtyFlags & 0x5200002L) != 0) {
            // The free-shipping label needs a threshold, an arrival date and a non-zero threshold
            // value.
            showFreeShipping = !thresholdWithArriveBy ? false : shippingFeeThresholdNotZero;
        }
        else {
            showFreeShipping = false;
        }
        if ((dirtyFlags & 0x400242bL) != 0) {
            if (wellNessTagsVisibility) {
                tagsOrReviewsShown = true;
            }
            if ((dirtyFlags & 0x400242bL) != 0) {
                dirtyFlags |= tagsOrReviewsShown ? 0x40000000000L : 0x20000000000L;
            }
        }
        else {
            tagsOrReviewsShown = false;
        }

        if ((dirtyFlags & 0x40020000000000L) != 0) {
            // Re-reads values whose earlier fetch may have been skipped because their own bit was
            // clean. arriveBy is re-read for the shipping-fee visibility, and snapEligible is
            // re-read when no tags or reviews sit above the deal.
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (viewModel != null) {
                    arriveBy = viewModel.getArriveBy();
                }
                hasArriveBy = !TextUtils.isEmpty(arriveBy);
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (viewModel != null) {
                    snapEligible = viewModel.getSnapEligible();
                }
                if ((dirtyFlags & 0x4000022L) != 0) {
                    if (snapEligible) {
                        dirtyFlags_1 |= 0x50000001L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags_1 |= 0x28000000L;
                    }
                }
                if ((dirtyFlags & 0x40000ebL) != 0) {
                    if (snapEligible) {
                        dirtyFlags_1 |= 0x100000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x80000000L;
                    }
                }
            }
        }

        float productDealTopMargin;
        if ((dirtyFlags & 0x400242bL) != 0) {
            boolean contentAboveDeal;
            // Example: no tags, no reviews and no snap eligibility give margin_24 above the deal;
            // any one of them gives margin_16.
            if (tagsOrReviewsShown) {
                contentAboveDeal = true;
            }
            else {
                contentAboveDeal = snapEligible;
            }
            if ((dirtyFlags & 0x400242bL) != 0) {
                dirtyFlags_1 |= contentAboveDeal ? 0x4L : 0x2L;
            }
            if (contentAboveDeal) {
                productDealTopMargin = this.productDeal.getResources().getDimension(R.dimen.margin_16);
            }
            else {
                productDealTopMargin = this.productDeal.getResources().getDimension(R.dimen.margin_24);
            }
        }
        else {
            productDealTopMargin = 0f;
        }

        boolean showShippingFee;
        if ((dirtyFlags & 0x5a00002L) != 0 && hasShippingFee) {
            showShippingFee = hasArriveBy;
        }
        else {
            showShippingFee = false;
        }

        // On the non-snap path reviewsEnabled is fetched even if its own bit was clean, because
        // the review summary and the tvMtoProduct margin depend on it.
        if ((dirtyFlags_1 & 0x80000000L) != 0) {
            if (viewModel != null) {
                reviewsEnabled = viewModel.getReviewsEnabled();
            }
            if ((dirtyFlags & 0x40000cbL) != 0 || (dirtyFlags_1 & 0x80000000L) != 0) {
                dirtyFlags_1 |= reviewsEnabled ? 0x40000L : 0x20000L;
            }
        }
        if ((dirtyFlags_1 & 0x40000L) != 0 && viewModel != null) {
            productRatingVisibility = viewModel.getProductRatingVisibility();
        }
        // The rating counts only when reviews are enabled. A true result sets 0x10000000000000 so
        // the customer-review switch is read fresh.
        if ((dirtyFlags & 0x40000cbL) == 0 && (dirtyFlags_1 & 0x80000000L) == 0) {
            productRatingVisibility = false;
        }
        else {
            if (!reviewsEnabled) {
                productRatingVisibility = false;
            }
            if ((dirtyFlags & 0x40000cbL) != 0 || (dirtyFlags_1 & 0x80000000L) != 0) {
                dirtyFlags |= productRatingVisibility ? 0x10000000000000L : 0x8000000000000L;
            }
        }
        // On the rating path the switch is read again from the main view model. Otherwise the
        // value from the total-reviews path is reused.
        boolean customerReviewsShown = (dirtyFlags & 0x10000000000000L) != 0
                ? ViewDataBinding.safeUnbox(mainViewModel != null ? mainViewModel.getShowCustomerReviews() : showCustomerReviewsValue)
                : showCustomerReviews;
        boolean reviewSummaryDirty = (dirtyFlags & 0x40000cbL) != 0;
        // The review summary is visible only when reviews are enabled, the rating is visible and
        // customer reviews are switched on.
        boolean showReviewSummary = (reviewSummaryDirty || (dirtyFlags_1 & 0x80000000L) != 0) && productRatingVisibility ? customerReviewsShown : false;
        boolean mtoProductMarginDirty = (dirtyFlags & 0x40000ebL) != 0;
        if (mtoProductMarginDirty) {
            // Example: snap eligibility or a visible review summary gives tvMtoProduct a margin_12
            // bottom margin; otherwise it gets margin_0.
            if (snapEligible || showReviewSummary) {
                mtoProductBottomMargin = tvMtoProduct.getResources().getDimension(R.dimen.margin_12);
            }
            else {
                mtoProductBottomMargin = tvMtoProduct.getResources().getDimension(R.dimen.margin_0);
            }
        }

        // View writes. Each guard is the mask of the inputs its value came from, so a view is
        // touched only when one of them changed or on a full invalidation.
        if ((dirtyFlags & 0x6000002L) != 0) {
            TextViewBindingAdapter.setText(this.dealDescription, dealDescriptionText);
        }
        if ((dirtyFlags & 0x4001002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.dietaryRestrictionComposeView, dietaryRestrictionVisibility);
        }
        if ((dirtyFlags & 0x4e00002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.imgFulfilmentInfo, showFulfilmentInfoIcon);
        }
        if ((dirtyFlags & 0x4000022L) != 0) {
            CustomBindingAdapters.setTopMargin(this.ivReviewSummaryCompose, reviewSummaryTopMargin);
            CustomBindingAdapters.setMarginStart(this.ivReviewSummaryCompose, reviewSummaryMarginStart);
            this.tvSnapLabelPdp.setVisibility(snapLabelVisibility);
        }
        if (reviewSummaryDirty) {
            CustomBindingAdaptersKt.setVisibility(this.ivReviewSummaryCompose, showReviewSummary);
        }
        // setContentDescription is only called on platform level 4 and above.
        if ((dirtyFlags & 0x4080002L) != 0 && getBuildSdkInt() >= 4) {
            this.pdpRedesignProductPricePerUnitTextView.setContentDescription(productPricePerUnitDesc);
        }
        if ((dirtyFlags & 0x4100002L) != 0) {
            TextViewBindingAdapter.setText(this.pdpRedesignProductPricePerUnitTextView, pricePerUnitText);
            CustomBindingAdaptersKt.setVisibility(this.pdpRedesignProductPricePerUnitTextView, showPricePerUnitText);
        }
        if ((dirtyFlags & 0x4004002L) != 0) {
            CustomBindingAdapters.setTopMargin(this.priceUnitField, priceUnitTopMargin);
            TextViewBindingAdapter.setText(this.productDeal, productDealText);
            CustomBindingAdaptersKt.setVisibility(this.productDeal, hasProductDeal);
        }
        if ((dirtyFlags & 0x4008002L) != 0) {
            // The price view receives the estimate text and approximate-label visibility here. The
            // original price, price and unit use separate masks, so a change to one does not
            // rewrite the others.
            this.priceUnitField.setApproxLabelText(estText);
            ProductPriceViewKt.setVisibility(this.priceUnitField, showApproxLabel);
        }
        if ((dirtyFlags & 0x4010006L) != 0) {
            ProductPriceViewKt.bindOriginalPrice(this.priceUnitField, originalPrice);
        }
        if ((dirtyFlags & 0x4020002L) != 0) {
            ProductPriceViewKt.bindPrice(this.priceUnitField, productPrice);
        }
        if ((dirtyFlags & 0x4040002L) != 0) {
            ProductPriceViewKt.bindPriceUnit(this.priceUnitField, displayUnitTypeMeasure);
        }
        if ((dirtyFlags & 0x400242bL) != 0) {
            CustomBindingAdapters.setTopMargin(this.productDeal, productDealTopMargin);
        }
        if ((dirtyFlags & 0x4000004L) != 0) {
            this.productFulfilmentInfoConstraintLayout.setVisibility(fulfilmentInfoVisibility);
        }
        if ((dirtyFlags & 0x4000012L) != 0) {
            TextViewBindingAdapter.setText(this.productNameTextView, productName);
        }
        // Runs only on full invalidation, so the product name is marked as a heading once per full
        // rebind rather than on every name change.
        if ((dirtyFlags & 0x4000000L) != 0) {
            CustomBindingAdaptersKt.addHeaderAnnounce(this.productNameTextView, true);
        }
        if ((dirtyFlags & 0x4000402L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.rvWellnessTags, wellNessTagsVisibility);
        }
        if ((dirtyFlags & 0x4000802L) != 0) {
            // The tag list and tag visibility use separate masks, so a list change alone does not
            // re-apply visibility.
            DataBindingAdapter.setWellNessTagsLinearlayout(this.rvWellnessTags, wellNessTagsList);
        }
        if ((dirtyFlags & 0x5200002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvFreeShipping, showFreeShipping);
        }
        if ((dirtyFlags & 0x4200002L) != 0) {
            // Label and value share hasArriveBy, so both hide together when the arrival date is
            // null or empty.
            CustomBindingAdaptersKt.setVisibility(this.tvGetBy, hasArriveBy);
            TextViewBindingAdapter.setText(this.tvGetbyData, arriveBy);
            CustomBindingAdaptersKt.setVisibility(this.tvGetbyData, hasArriveBy);
        }
        if (mtoProductMarginDirty) {
            CustomBindingAdapters.setBottomMargin(this.tvMtoProduct, mtoProductBottomMargin);
        }
        if ((dirtyFlags & 0x4000102L) != 0) {
            this.tvMtoProduct.setVisibility(mtoProductVisibility);
        }
        if ((dirtyFlags & 0x4000203L) != 0) {
            TextViewBindingAdapter.setText(this.tvMtoProduct, preparationTime);
        }
        if ((dirtyFlags & 0x4800002L) != 0) {
            TextViewBindingAdapter.setText(this.tvShippingFee, shippingFeeText);
        }
        if ((dirtyFlags & 0x4000002L) != 0) {
            // Colour and text use different masks: the colour refreshes only with the view model
            // bit, while the text also refreshes with the fee bit.
            this.tvShippingFee.setTextColor(shippingFeeTextColor);
        }
        // Visible only when the fee is non-empty, no threshold is in effect and an arrival date
        // exists.
        if ((dirtyFlags & 0x5a00002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvShippingFee, showShippingFee);
        }
        if ((dirtyFlags & 0x5800002L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvShippingText, showShippingText);
        }
        if ((dirtyFlags & 0x4000482L) != 0) {
            CustomBindingAdapters.setBottomMargin(this.tvSnapLabelPdp, snapLabelBottomMargin);
        }
        // The threshold text and its visibility refresh together under the threshold mask.
        if ((dirtyFlags & 0x5000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvThresholdAmount, thresholdAmountText);
            CustomBindingAdaptersKt.setVisibility(this.tvThresholdAmount, showThresholdAmount);
        }
    }
}
