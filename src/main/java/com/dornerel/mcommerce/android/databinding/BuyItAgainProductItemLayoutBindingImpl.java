/*
 * Binds one product row of a "buy it again" list: a product model and a main-activity view model
 * are turned into text, visibility, price, stepper and click state on about twenty child views.
 * Setters store a variable, set a bit in mDirtyFlags under the instance lock and request a rebind.
 * Changes to observed view model fields arrive through onFieldChange and set further bits.
 * executeBindings later takes a snapshot of the bits, clears them, and recomputes and pushes only
 * the values whose input bits are set. During that pass it also sets high bits locally to record
 * which branch each condition took. Three click listeners route back through
 * _internalCallbackOnClick to open product details or similar items on the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Implements the callback listener interface so that each click listener created in the
 * constructor can report back to _internalCallbackOnClick with its own source id. The bit masks
 * used below combine the low setter bits: 0x1 view model, 0x2 product, 0x8 position, 0x10 landing
 * flag, 0x20/0x40/0x80 view model field changes, and 0x100 for a full invalidate.
 */
public class BuyItAgainProductItemLayoutBindingImpl extends BuyItAgainProductItemLayoutBinding  implements OnClickListener.Listener {

    /**
     * Stays null because the layout binds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry an id but no binding expression to their slots 21 to 24 in the
     * bindings array, so mapBindings can place those views (two barriers and two constraint
     * layouts) next to the bound ones.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snap_label_right_barrier, 21);
        sViewsWithIds.put(R.id.itemConstraintLayout, 22);
        sViewsWithIds.put(R.id.right_barrier, 23);
        sViewsWithIds.put(R.id.stepper_constraint_layout, 24);
    }
    /**
     * Click listeners for the item card, the "view similar" text and the customize button, in that
     * order. They are built once in the constructor with source ids 1, 2 and 3. They are attached
     * in executeBindings.
     */
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback178;

    /**
     * mapBindings walks the inflated root and fills an array of 25 views, one slot per bound or
     * id-carrying view. The private constructor then unpacks that array.
     */
    public BuyItAgainProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index is cast to the view type the base class expects at that argument position.
     * Reordering an index here hands a view to the wrong field and fails with a ClassCastException
     * or binds the wrong view. The 1 passed to the base class is the number of observable slots;
     * the view model later uses slot 0.
     */
    private BuyItAgainProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[0]
            , (UMACouponViewNewDesign) bindings[13]
            , (ProductPriceView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (Barrier) bindings[23]
            , (AppCompatButton) bindings[16]
            , (SelectWeightStepperView) bindings[17]
            , (Barrier) bindings[21]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[24]
            , (UMAStepperView) bindings[15]
            , (ToggleButton) bindings[20]
            , (ConstraintLayout) bindings[19]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ButtonAnnouncingTextView) bindings[14]
            , (ButtonAnnouncingTextView) bindings[12]
            );
        // mapBindings located these views by the tags the layout gave them. Now that each view is
        // held in a field, the tags are reset to null so app code sees untagged views.
        this.buyItAgain.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemParentLayout.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.sponsored.setTag(null);
        this.stepperV2.setTag(null);
        this.toggleAddProductToLists.setTag(null);
        this.tooltipToggleButtonPcp.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvMtoCustomizedBtn.setTag(null);
        this.tvMtoTag.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvSnapLabel.setTag(null);
        this.tvViewNoItemRedesign.setTag(null);
        this.tvViewSimilarRedesign.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The numbers 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches
        // on. Changing one here without changing the matching case breaks that click.
        mCallback176 = new OnClickListener(this, 1);
        mCallback177 = new OnClickListener(this, 2);
        mCallback178 = new OnClickListener(this, 3);
        // Sets only the full-invalidate bit, so the first executeBindings pass computes and
        // applies every group. It also runs the one-time setup guarded by 0x100.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100. Each mask tested in executeBindings includes 0x100,
     * so one bit is enough to make all groups recompute.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same one the setters and onChangeViewModel take, so a bit set from
        // another thread is not lost between the read and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1228 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (571 == variableId) {
            setExpandCard((Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else if (792 == variableId) {
            setIsFromBuyItAgainLanding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MainActivityViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuyItAgainLanding(boolean IsFromBuyItAgainLanding) {
        this.mIsFromBuyItAgainLanding = IsFromBuyItAgainLanding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(792);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed view model property to its own dirty bit. Id 0 means the whole object
     * changed and reuses bit 0x1. Ids 1229, 57 and 1258 set 0x20, 0x40 and 0x80. Bit 0x20 feeds
     * both the add-button label (mask 0x121) and the select-weight label (mask 0x1e1), while 0x40
     * and 0x80 feed only the latter. Returning true tells the base class a rebind is needed;
     * unknown ids return false and change nothing.
     */
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1229) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1258) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter call that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every step of the pass works from one
        // consistent set of inputs even if a setter runs on another thread mid-pass.
        ProductModel product = mProduct;
        int position = mPosition;
        MainActivityViewModel viewModel = mViewModel;
        boolean isFromBuyItAgainLanding = mIsFromBuyItAgainLanding;
        int productMaxQty;
        boolean productDescriptionNotNull;
        boolean storeEligibleForMto;
        float buyItAgainMarginStart;
        boolean mtoCustomizeProduct;
        Boolean canAddProductToMtoCart;
        String productAvgRating;
        boolean addedToProductList;
        int productQty;
        String weightDescription;
        Double originalPrice;
        int unavailabilityMessageVisibility;
        double weightIncrement;
        int tooltipVisibility;
        String weightString;
        String preparationTime;
        String productId;
        String productName;
        boolean forMarketPlace;
        String unavailabilityContentDescription;
        int textColorForInStoreCTA;
        String displayEstimateText;
        String imageUrl;
        String avgRatingContentDescription;
        int snapLabelVisibility;
        float maxWeightByProductId;
        String productDescription;
        boolean notForMarketPlace;
        String unavailabilityMessage;

        // 0x113 is the OR of view model, product, landing flag and full invalidate. When none of
        // these is set, every product-derived local falls to its default in the branch at the end
        // of this block.
        if ((dirtyFlags & 0x113L) != 0) {
            // Values here depend only on the product, so they are recomputed on 0x102 (product or
            // full invalidate) and not on view model changes.
            if ((dirtyFlags & 0x102L) != 0) {
                Double productWeightIncrement;
                boolean snapEligible;
                if (product != null) {
                    productName = product.getName();
                    displayEstimateText = product.getDisplayEstimateText();
                    imageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    forMarketPlace = product.isForMarketPlace();
                    weightString = product.getWeightString();
                    productId = product.getId();
                    productAvgRating = product.getProductAvgRating();
                    productWeightIncrement = product.getWeightIncrement();
                    addedToProductList = product.isAddedToProductList();
                    snapEligible = product.getSnapEligible();
                    productMaxQty = product.getMaxQty();
                    productQty = product.getQty();
                    weightDescription = product.getWeightDescription();
                    originalPrice = product.getOriginalPrice();
                }
                else {
                    // A null product yields false, zero or null for every field, so the views show
                    // an empty, zero-quantity row rather than failing.
                    forMarketPlace = false;
                    addedToProductList = false;
                    snapEligible = false;
                    productMaxQty = 0;
                    productQty = 0;
                    productName = null;
                    displayEstimateText = null;
                    imageUrl = null;
                    productDescription = null;
                    weightString = null;
                    productId = null;
                    productAvgRating = null;
                    productWeightIncrement = null;
                    weightDescription = null;
                    originalPrice = null;
                }
                // Records which branch forMarketPlace took as a local bit. For example, a
                // marketplace product sets 0x1000000000000 and any other product sets
                // 0x800000000000.
                if((dirtyFlags & 0x102L) != 0) {
                    if(forMarketPlace) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x102L) != 0) {
                    if(snapEligible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // These helpers are called even when product is null and receive that null
                // directly. The false argument is a fixed flag here, while the customize-button
                // step later calls getUnavailabilityMessage again with isFromBuyItAgainLanding.
                canAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                unavailabilityMessageVisibility = ProductModelKt.getUnavailabilityMessageVisibility(product);
                textColorForInStoreCTA = ProductModelKt.getTextColorForInStoreCTA(product, false);
                unavailabilityMessage = ProductModelKt.getUnavailabilityMessage(product, false);
                // The description needs both this null check and the emptiness check further down
                // before it is shown. Keeping the two as separate flags lets the emptiness check
                // run only when 0x100000 says the value is non-null.
                productDescriptionNotNull = (productDescription) != (null);
                notForMarketPlace = !forMarketPlace;
                // The maximum selectable weight is looked up in Settings by product id. A null
                // product passes a null id here.
                maxWeightByProductId = Settings.getMaxWeightByProductId(productId);
                avgRatingContentDescription = String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), productAvgRating);
                // safeUnbox turns a null increment into 0.0, so the weight stepper always receives
                // a primitive value.
                weightIncrement = ViewDataBinding.safeUnbox(productWeightIncrement);
                // 0 and 8 are View.VISIBLE and View.GONE. A product that is not SNAP eligible
                // therefore removes its label from the layout.
                snapLabelVisibility = ((snapEligible) ? (0) : (8));
                unavailabilityContentDescription = String.format(tvViewNoItemRedesign.getResources().getString(R.string.buy_it_again_product_status_content_description), unavailabilityMessage);
                if((dirtyFlags & 0x102L) != 0) {
                    if(productDescriptionNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x102L) != 0) {
                    if(notForMarketPlace) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 4 is View.INVISIBLE, so for marketplace products the tooltip toggle keeps its
                // space but is not drawn.
                tooltipVisibility = ((notForMarketPlace) ? (0) : (4));
            }
            else {
                // Defaults for a pass that changes only the view model or landing flag. The apply
                // steps guarded by 0x102 do not run in that case, so these placeholders never
                // reach a view.
                canAddProductToMtoCart = null;
                unavailabilityContentDescription = null;
                avgRatingContentDescription = null;
                unavailabilityMessage = null;
                imageUrl = null;
                productDescription = null;
                weightString = null;
                productId = null;
                productAvgRating = null;
                weightDescription = null;
                originalPrice = null;
                weightIncrement = 0.0;
                tooltipVisibility = 0;
                snapLabelVisibility = 0;
                productDescriptionNotNull = false;
                textColorForInStoreCTA = 0;
                notForMarketPlace = false;
                forMarketPlace = false;
                addedToProductList = false;
                productMaxQty = 0;
                productQty = 0;
                unavailabilityMessageVisibility = 0;
                maxWeightByProductId = 0.0F;
                productName = null;
                displayEstimateText = null;
            }
            // Computed on 0x103 rather than 0x102 because storeEligibleForMto feeds the MTO tag
            // decision, which also depends on view model output.
            if ((dirtyFlags & 0x103L) != 0) {
                boolean madeToOrderProduct;
                String serviceDeptNum;
                if (product != null) {
                    serviceDeptNum = product.getServiceDeptNum();
                    madeToOrderProduct = product.isMadeToOrderProduct();
                    preparationTime = product.getPreparationTime();
                }
                else {
                    serviceDeptNum = null;
                    preparationTime = null;
                    madeToOrderProduct = false;
                }
                // The made-to-order flag and service department number default to false and null
                // for a missing product, and the eligibility helper decides from those two inputs.
                storeEligibleForMto = ProductModelKt.isStoreEligibleForMto(madeToOrderProduct, serviceDeptNum);
                if((dirtyFlags & 0x102L) != 0) {
                    if(storeEligibleForMto) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // Bit 0x100000000000000 is the one the MTO tag step tests later. It is set only
                // when the store is eligible, so an ineligible store skips that computation
                // entirely.
                if((dirtyFlags & 0x103L) != 0) {
                    if(storeEligibleForMto) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }

                if ((dirtyFlags & 0x102L) != 0) {
                    // Indents the "buy it again" label by margin_5 for MTO-eligible stores and by
                    // margin_0 otherwise. The margin is pushed to the view only in the 0x102 apply
                    // block.
                    buyItAgainMarginStart = ((storeEligibleForMto) ? (buyItAgain.getResources().getDimension(R.dimen.margin_5)) : (buyItAgain.getResources().getDimension(R.dimen.margin_0)));
                }
                else {
                    buyItAgainMarginStart = 0.0F;
                }
            }
            else {
                preparationTime = null;
                buyItAgainMarginStart = 0.0F;
                storeEligibleForMto = false;
            }
            // 0x112 includes the landing flag bit 0x10, so changing only that flag still re-reads
            // the customize flag needed for the customize button.
            if ((dirtyFlags & 0x112L) != 0) {
                if (product != null) {
                    mtoCustomizeProduct = product.isMtoCustomizeProduct();
                }
                else {
                    mtoCustomizeProduct = false;
                }
                if((dirtyFlags & 0x112L) != 0) {
                    if(mtoCustomizeProduct) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            else {
                mtoCustomizeProduct = false;
            }
        }
        else {
            originalPrice = null;
            displayEstimateText = null;
            preparationTime = null;
            weightString = null;
            imageUrl = null;
            productName = null;
            productDescription = null;
            unavailabilityMessage = null;
            productId = null;
            canAddProductToMtoCart = null;
            productAvgRating = null;
            weightDescription = null;
            weightIncrement = 0.0;
            buyItAgainMarginStart = 0.0F;
            storeEligibleForMto = false;
            maxWeightByProductId = 0.0F;
            productDescriptionNotNull = false;
            notForMarketPlace = false;
            snapLabelVisibility = 0;
            textColorForInStoreCTA = 0;
            forMarketPlace = false;
            tooltipVisibility = 0;
            productMaxQty = 0;
            mtoCustomizeProduct = false;
            addedToProductList = false;
            productQty = 0;
            unavailabilityMessageVisibility = 0;
            unavailabilityContentDescription = null;
            avgRatingContentDescription = null;
        }

        boolean viewModelIsToShowSelectWeightView;
        boolean viewModelIsToShowOfferText;
        boolean viewModelIsInEditModeWithUnattendedDelivery;
        boolean viewModelIsToShowBuyItAgainText;
        boolean viewModelIsToDisplayIncrementOrStepper;
        boolean loggedIn;
        String productAddButtonLabel;
        boolean viewModelAdobeSelectWeightCta;
        boolean viewModelIsMtoProduct;
        int pricePerWeightVisibility;
        String viewModelAisleInformation;
        boolean viewModelIsToShowProductReviewRating;
        boolean viewModelIsTextViewSimilarClickable;
        String viewModelPreparationTime;
        boolean viewModelIsToShowSponsoredText;
        boolean viewModelIsToShowAisleInformation;
        String viewModelPriceUnit;
        boolean viewModelIsToShowPriceApprox;
        Double viewModelPricePerUnitOrEach;
        boolean viewModelIsToShowPriceText;
        // 0x1e3 covers product, view model, all three observed view model fields and full
        // invalidate. These are the inputs for any value that comes from a view model query.
        if ((dirtyFlags & 0x1e3L) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                LoginPreferences viewModelLoginPreferences;
                boolean viewModelIsToShowPricePerWeight;
                // Every query takes the product, which may be null. A null view model makes every
                // flag false and every text null, so view-model-driven views are hidden or
                // emptied.
                if (viewModel != null) {
                    viewModelIsToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    viewModelIsToShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
                    viewModelIsToShowOfferText = viewModel.isToShowOfferText(product);
                    viewModelIsToShowAisleInformation = viewModel.isToShowAisleInformation(product);
                    viewModelIsInEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    viewModelAisleInformation = viewModel.getAisleInformation(product);
                    viewModelIsToShowBuyItAgainText = viewModel.isToShowBuyItAgainText(product);
                    viewModelIsToShowSponsoredText = viewModel.isToShowSponsoredText(product);
                    viewModelIsToDisplayIncrementOrStepper = viewModel.isToDisplayIncrementOrStepper(product);
                    viewModelLoginPreferences = viewModel.getLoginPreferences();
                    viewModelIsToShowPricePerWeight = viewModel.isToShowPricePerWeight(product);
                    viewModelIsToShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    // Uses the preparationTime read from the product in the 0x103 block above.
                    // That block must therefore run before this one.
                    viewModelPreparationTime = viewModel.getPreparationTime(preparationTime, false);
                    viewModelIsTextViewSimilarClickable = viewModel.isTextViewSimilarClickable(product);
                    viewModelIsToShowPriceText = viewModel.isToShowPriceText(product);
                    viewModelPricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    viewModelIsMtoProduct = viewModel.isMtoProduct(product);
                }
                else {
                    viewModelIsToShowSelectWeightView = false;
                    viewModelIsTextViewSimilarClickable = false;
                    viewModelIsToShowProductReviewRating = false;
                    viewModelIsToShowOfferText = false;
                    viewModelIsToShowAisleInformation = false;
                    viewModelIsInEditModeWithUnattendedDelivery = false;
                    viewModelIsToShowBuyItAgainText = false;
                    viewModelIsToShowSponsoredText = false;
                    viewModelIsToDisplayIncrementOrStepper = false;
                    viewModelIsToShowPricePerWeight = false;
                    viewModelIsToShowPriceApprox = false;
                    viewModelIsToShowPriceText = false;
                    viewModelIsMtoProduct = false;
                    viewModelPreparationTime = null;
                    viewModelAisleInformation = null;
                    viewModelLoginPreferences = null;
                    viewModelPricePerUnitOrEach = null;
                }
                // Sets several branch bits at once. The cart-weight lookup and its has/no-weight
                // split test some of them, so those steps run only when the select-weight view is
                // shown.
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsToShowSelectWeightView) {
                            dirtyFlags |= 0x4000104000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000082000000L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsToShowOfferText) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsInEditModeWithUnattendedDelivery) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsToShowBuyItAgainText) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsToDisplayIncrementOrStepper) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsToShowPricePerWeight) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }

                // Chooses the unit shown next to the price. For example, a sold-by-weight item
                // reads as a price per "/ lb", and any other item reads as a price " ea".
                viewModelPriceUnit = ((viewModelIsToShowSelectWeightView) ? ("/ lb") : (" ea"));
                pricePerWeightVisibility = ((viewModelIsToShowPricePerWeight) ? (0) : (8));
                // Missing login preferences count as logged out. Being logged in sets a bit that
                // also triggers the cart-weight lookup.
                if (viewModelLoginPreferences != null) {
                    loggedIn = viewModelLoginPreferences.isLoggedIn();
                }
                else {
                    loggedIn = false;
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(loggedIn) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            else {
                viewModelIsToShowSelectWeightView = false;
                viewModelIsTextViewSimilarClickable = false;
                viewModelIsToShowProductReviewRating = false;
                viewModelIsToShowOfferText = false;
                viewModelIsToShowAisleInformation = false;
                viewModelIsInEditModeWithUnattendedDelivery = false;
                viewModelIsToShowBuyItAgainText = false;
                viewModelIsToShowSponsoredText = false;
                viewModelIsToDisplayIncrementOrStepper = false;
                loggedIn = false;
                pricePerWeightVisibility = 0;
                viewModelIsToShowPriceApprox = false;
                viewModelIsToShowPriceText = false;
                viewModelIsMtoProduct = false;
                viewModelPreparationTime = null;
                viewModelPriceUnit = null;
                viewModelAisleInformation = null;
                viewModelPricePerUnitOrEach = null;
            }
            // The add-button label is fetched only when the view model, its 1229 property or a
            // full invalidate is dirty (mask 0x121).
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                productAddButtonLabel = viewModel.getProductAddButtonLabel();
            }
            else {
                productAddButtonLabel = null;
            }
            // The Adobe select-weight flag decides which label the select-weight button shows. Its
            // bits pick between the add-button label (0x1000000000) and the select-weight label
            // (0x800000000).
            if ((dirtyFlags & 0x1e1L) != 0) {
                if (viewModel != null) {
                    viewModelAdobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                }
                else {
                    viewModelAdobeSelectWeightCta = false;
                }
                if((dirtyFlags & 0x1e1L) != 0) {
                    if(viewModelAdobeSelectWeightCta) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            else {
                viewModelAdobeSelectWeightCta = false;
            }
        }
        else {
            viewModelIsToShowPriceText = false;
            viewModelIsToShowPriceApprox = false;
            viewModelIsToShowSelectWeightView = false;
            viewModelIsTextViewSimilarClickable = false;
            viewModelIsToShowOfferText = false;
            viewModelIsInEditModeWithUnattendedDelivery = false;
            viewModelIsToShowProductReviewRating = false;
            viewModelIsToShowBuyItAgainText = false;
            viewModelIsToShowAisleInformation = false;
            viewModelIsToDisplayIncrementOrStepper = false;
            loggedIn = false;
            viewModelIsToShowSponsoredText = false;
            pricePerWeightVisibility = 0;
            viewModelAdobeSelectWeightCta = false;
            viewModelIsMtoProduct = false;
            viewModelPricePerUnitOrEach = null;
            viewModelPreparationTime = null;
            viewModelAisleInformation = null;
            viewModelPriceUnit = null;
            productAddButtonLabel = null;
        }

        boolean notMtoCustomizeProduct;
        // Bit 0x1000 is set only when the view model allows an increment or stepper. Without it,
        // notMtoCustomizeProduct stays false and the stepper is hidden by the visibility step
        // below.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (product != null) {
                mtoCustomizeProduct = product.isMtoCustomizeProduct();
            }
            if((dirtyFlags & 0x112L) != 0) {
                if(mtoCustomizeProduct) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            notMtoCustomizeProduct = !mtoCustomizeProduct;
        }
        else {
            notMtoCustomizeProduct = false;
        }
        // When the Adobe flag is set, the label is fetched again from the view model. Otherwise
        // the value from the 0x121 step is reused, which is null if that step did not run.
        String addButtonLabel = ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) ? viewModel.getProductAddButtonLabel() : productAddButtonLabel;
        boolean descriptionNotEmpty;
        if ((dirtyFlags & 0x100000L) != 0) {
            if (product != null) {
                productDescription = product.getDescription();
            }
            // Yields false only for an empty string. For example, "" becomes false and "Fresh"
            // becomes true, while null becomes true here but is turned to false later because
            // productDescriptionNotNull is false.
            descriptionNotEmpty = !(productDescription != null ? productDescription.isEmpty() : false);
        }
        else {
            descriptionNotEmpty = false;
        }
        // Runs when the offer or buy-it-again text is to be shown, so notForMarketPlace is current
        // for those two AND checks even in a pass where the product group did not run.
        if ((dirtyFlags & 0x4040000000L) != 0) {
            if (product != null) {
                forMarketPlace = product.isForMarketPlace();
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(forMarketPlace) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            notForMarketPlace = !forMarketPlace;
            if((dirtyFlags & 0x102L) != 0) {
                if(notForMarketPlace) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        boolean hasCartWeight;
        boolean noCartWeight;
        float cartWeightByProductId;
        // Looked up only when the select-weight view is shown or the user is logged in. The id
        // falls back to the one read in the product block when product is null.
        if ((dirtyFlags & 0x4010004000000L) != 0) {
            cartWeightByProductId = Settings.getCartWeightByProductId(product != null ? product.getId() : productId);
            if ((dirtyFlags & 0x4000004000000L) != 0) {
                // A weight of 0.0 or less counts as nothing in the cart. For example, 1.5 gives
                // hasCartWeight true and noCartWeight false, and 0.0 gives the reverse.
                hasCartWeight = cartWeightByProductId > 0.0F;
                if ((dirtyFlags & 0x4000000L) != 0) {
                    noCartWeight = !hasCartWeight;
                }
                else {
                    noCartWeight = false;
                }
            }
            else {
                hasCartWeight = false;
                noCartWeight = false;
            }
        }
        else {
            cartWeightByProductId = 0.0F;
            hasCartWeight = false;
            noCartWeight = false;
        }
        String selectWeightLabel = ((dirtyFlags & 0x800000000L) != 0 && viewModel != null) ? viewModel.getProductSelectWeightLabel() : null;
        // The MTO tag starts as "store eligible and buy-it-again text not shown". The condition on
        // storeEligibleForMto in the next block clears it again whenever the store is not
        // eligible.
        boolean showMtoTag = ((dirtyFlags & 0x100000000000000L) != 0) ? !viewModelIsToShowBuyItAgainText : false;
        boolean productRestricted;
        // Restriction matters only while editing an order with unattended delivery; bit 0x400
        // marks that state.
        if ((dirtyFlags & 0x400L) != 0 && product != null) {
            productRestricted = product.getRestricted();
        }
        else {
            productRestricted = false;
        }
        boolean notRestricted;
        int stepperVisibility;
        boolean showBuyItAgain;
        boolean showOffer;
        // Each boolean here is combined with a view model flag as an AND by clearing it when the
        // flag is false. For example, noCartWeight survives only if the select-weight view is
        // shown. The bits set afterwards steer which later values get computed.
        if ((dirtyFlags & 0x103L) != 0) {
            if (!viewModelIsInEditModeWithUnattendedDelivery) {
                productRestricted = false;
            }
            if (!viewModelIsToDisplayIncrementOrStepper) {
                notMtoCustomizeProduct = false;
            }
            if (!viewModelIsToShowSelectWeightView) {
                noCartWeight = false;
            }
            // The "buy it again" label and the offer are each shown only when the view model asks
            // for them and the product is not from the marketplace.
            showBuyItAgain = viewModelIsToShowBuyItAgainText ? notForMarketPlace : false;
            showOffer = viewModelIsToShowOfferText ? notForMarketPlace : false;
            // Logged-out users get a stepper weight of 0 whatever the lookup returned.
            if (!loggedIn) {
                cartWeightByProductId = 0.0F;
            }
            if (!viewModelIsToShowSelectWeightView) {
                hasCartWeight = false;
            }
            if (!storeEligibleForMto) {
                showMtoTag = false;
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(productRestricted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(notMtoCustomizeProduct) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(noCartWeight) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(hasCartWeight) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            notRestricted = !productRestricted;
            // The quantity stepper is visible (0) only for a product that is not an MTO customize
            // product in a state where the view model allows a stepper. Otherwise it is gone (8).
            stepperVisibility = ((notMtoCustomizeProduct) ? (0) : (8));
            if((dirtyFlags & 0x103L) != 0) {
                if(notRestricted) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            cartWeightByProductId = 0.0F;
            notRestricted = false;
            showBuyItAgain = false;
            showOffer = false;
            hasCartWeight = false;
            noCartWeight = false;
            productRestricted = false;
            stepperVisibility = 0;
            showMtoTag = false;
        }
        int descriptionVisibility;
        if ((dirtyFlags & 0x102L) != 0) {
            // Combines both description checks. The view is visible only for a non-null, non-empty
            // description, so null and "" both give 8 (gone).
            if (!productDescriptionNotNull) {
                descriptionNotEmpty = false;
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(descriptionNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            descriptionVisibility = ((descriptionNotEmpty) ? (0) : (8));
        }
        else {
            descriptionVisibility = 0;
        }
        // Outside a 0x1e1 pass the label is null, but it is then not applied either because the
        // apply step tests the same mask.
        String selectWeightButtonLabel = ((dirtyFlags & 0x1e1L) != 0) ? (viewModelAdobeSelectWeightCta ? addButtonLabel : selectWeightLabel) : null;
        String restrictedDescription;
        // Bits 0x4000 and 0x2000 are the restricted and not-restricted branches. The appended text
        // is built only for a restricted product, as the description, a space and the
        // attended-delivery notice.
        if ((dirtyFlags & 0x6000L) != 0) {
            productDescription = product != null ? product.getDescription() : productDescription;
            if ((dirtyFlags & 0x4000L) != 0) {
                restrictedDescription = (productDescription) + (" ");
                restrictedDescription = (restrictedDescription) + (itemParentLayout.getResources().getString(R.string.available_only_with_attended_delivery_desc));
            }
            else {
                restrictedDescription = null;
            }
        }
        else {
            restrictedDescription = null;
        }
        // Asks the product model whether the card may be tapped, but only for an unrestricted
        // product. The restricted case is forced to false again below.
        boolean productCardClickable = ((dirtyFlags & 0x40000L) != 0) ? ProductModelKt.shouldProductCardBeClickable(product) : false;
        boolean hideAddButtonShowSelectWeight;
        // Runs when either cart-weight branch bit is set, because both the weight stepper and the
        // select-weight button depend on this answer.
        if ((dirtyFlags & 0x400000400000L) != 0 && viewModel != null) {
            hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        }
        else {
            hideAddButtonShowSelectWeight = false;
        }
        int viewSimilarVisibility;
        if ((dirtyFlags & 0x102L) != 0) {
            // Marketplace products always hide "view similar" (8). Other products follow the
            // unavailability message's visibility, so the link appears together with that message.
            viewSimilarVisibility = forMarketPlace ? 8 : unavailabilityMessageVisibility;
        }
        else {
            viewSimilarVisibility = 0;
        }
        // the customize button is shown only for customizable MTO products without an unavailability message
        boolean showCustomizeButton;
        String landingUnavailabilityMessage;
        // The message is computed with the landing flag here, unlike the earlier call that passed
        // false. A null message leaves the button hidden.
        if ((dirtyFlags & 0x10000000L) != 0
                && (landingUnavailabilityMessage = ProductModelKt.getUnavailabilityMessage(product, isFromBuyItAgainLanding)) != null) {
            showCustomizeButton = landingUnavailabilityMessage.isEmpty();
        }
        else {
            showCustomizeButton = false;
        }
        int selectWeightStepperVisibility;
        int selectWeightButtonVisibility;
        String itemContentDescription;
        if ((dirtyFlags & 0x103L) != 0) {
            // Restricted products announce the extended description that includes the delivery
            // notice. All other products announce the plain description.
            itemContentDescription = productRestricted ? restrictedDescription : productDescription;
            if (!notRestricted) {
                productCardClickable = false;
            }
            // The weight stepper shows when something is already in the cart by weight, and the
            // select-weight button shows when nothing is. Both also require
            // hideAddButtonShowSelectWeight, so at most one of them is visible.
            boolean showSelectWeightStepper = hasCartWeight ? hideAddButtonShowSelectWeight : false;
            if (!noCartWeight) {
                hideAddButtonShowSelectWeight = false;
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(showSelectWeightStepper) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(hideAddButtonShowSelectWeight) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            selectWeightStepperVisibility = ((showSelectWeightStepper) ? (0) : (8));
            selectWeightButtonVisibility = ((hideAddButtonShowSelectWeight) ? (0) : (8));
        }
        else {
            itemContentDescription = null;
            selectWeightStepperVisibility = 0;
            selectWeightButtonVisibility = 0;
            productCardClickable = false;
        }
        // Reused by the apply step at the end of the method, so the customize button's visibility
        // is pushed only when its inputs could have changed.
        long customizeButtonDirty = dirtyFlags & 0x112L;
        // A product that is not an MTO customize product never shows the button, whatever the
        // unavailability message says.
        if (customizeButtonDirty == 0 || !mtoCustomizeProduct) {
            showCustomizeButton = false;
        }

        // Pushes everything that depends only on the product. It runs after all derivations
        // because several of these values were finalised by later steps, such as
        // descriptionVisibility.
        if ((dirtyFlags & 0x102L) != 0) {
            CustomBindingAdapters.setMarginStart(this.buyItAgain, buyItAgainMarginStart);
            TextViewBindingAdapter.setText(this.description, productDescription);
            this.description.setVisibility(descriptionVisibility);
            ProductModelKt.setProductImageUrl(this.image, imageUrl);
            this.price.setApproxLabelText(displayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, originalPrice);
            TextViewBindingAdapter.setText(this.pricePerWeight, weightString);
            // Pushes the limit, the step size and the description label to the weight stepper
            // before its weight is set in the view-model block below.
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, maxWeightByProductId);
            this.selectWeightStepper.setWeightIncrement(weightIncrement);
            this.selectWeightStepper.setStepperFor(productDescription);
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, productMaxQty);
            this.stepperV2.setCanAddItemToMtoCart(canAddProductToMtoCart);
            BaseStepperViewKt.setQuantity(this.stepperV2, productQty);
            BaseStepperViewKt.setStepperFor(this.stepperV2, productDescription);
            CompoundButtonBindingAdapter.setChecked(this.toggleAddProductToLists, addedToProductList);
            this.tooltipToggleButtonPcp.setVisibility(tooltipVisibility);
            TextViewBindingAdapter.setText(this.tvAvgRating, productAvgRating);
            this.tvSnapLabel.setVisibility(snapLabelVisibility);
            TextViewBindingAdapter.setText(this.tvViewNoItemRedesign, unavailabilityMessage);
            this.tvViewNoItemRedesign.setTextColor(textColorForInStoreCTA);
            this.tvViewNoItemRedesign.setVisibility(unavailabilityMessageVisibility);
            this.tvViewNoItemRedesign.setText(unavailabilityMessage);
            this.tvViewSimilarRedesign.setVisibility(viewSimilarVisibility);
            // Content descriptions were added in Android API level 4. The check keeps these calls
            // to builds that have them.
            if(getBuildSdkInt() >= 4) {
                this.pricePerWeight.setContentDescription(weightDescription);
                this.toggleAddProductToLists.setContentDescription(productName);
                this.tvAvgRating.setContentDescription(avgRatingContentDescription);
                this.tvViewNoItemRedesign.setContentDescription(unavailabilityContentDescription);
            }
        }
        // Pushes view-model-dependent state. The card and the "view similar" link get their
        // listeners here together with their clickable flag, so they are re-evaluated on every
        // view model or product change.
        if ((dirtyFlags & 0x103L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.buyItAgain, showBuyItAgain);
            ViewBindingAdapter.setOnClick(this.itemParentLayout, mCallback176, productCardClickable);
            CustomBindingAdaptersKt.setVisibility(this.offer, showOffer);
            ProductModelKt.setViewIsVisible(this.price, viewModelIsToShowPriceText);
            ProductPriceViewKt.setInvisible(this.price, viewModelIsToShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, viewModelPricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, viewModelPriceUnit);
            this.pricePerWeight.setVisibility(pricePerWeightVisibility);
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
            // Receives 0 for logged-out users because of the earlier reset, not the stored cart
            // weight.
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeightByProductId);
            CustomBindingAdaptersKt.setVisibility(this.sponsored, viewModelIsToShowSponsoredText);
            this.stepperV2.setVisibility(stepperVisibility);
            TextViewBindingAdapter.setText(this.tvAisleInformation, viewModelAisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, viewModelIsToShowAisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAvgRating, viewModelIsToShowProductReviewRating);
            CustomBindingAdaptersKt.setVisibility(this.tvMtoTag, showMtoTag);
            CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, viewModelIsMtoProduct);
            TextViewBindingAdapter.setText(this.tvPreparationTime, viewModelPreparationTime);
            ViewBindingAdapter.setOnClick(this.tvViewSimilarRedesign, mCallback177, viewModelIsTextViewSimilarClickable);
            if(getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(itemContentDescription);
            }
        }
        // Only a full invalidate reaches this block, so this setup runs on the first bind and
        // after invalidateAll, not on every product change. The customize button's listener is
        // attached here, and its visibility is handled separately at the end.
        if ((dirtyFlags & 0x100L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.buyItAgain, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvMtoCustomizedBtn, mCallback178);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMtoCustomizedBtn, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvMtoTag, true);
        }
        // The select-weight button and the weight stepper always share one label, so the two stay
        // in step.
        if ((dirtyFlags & 0x1e1L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, selectWeightButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(selectWeightButtonLabel);
        }
        // The quantity stepper's add label follows the 0x121 inputs: view model, its 1229 property
        // or a full invalidate.
        if ((dirtyFlags & 0x121L) != 0) {
            UMAStepperViewKt.setAddButtonLabel(this.stepperV2, addButtonLabel);
        }
        if (customizeButtonDirty != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvMtoCustomizedBtn, showCustomizeButton);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the item card. It opens product details for the product at the current
            // position.
            case 1: {
                ProductModel product = mProduct;
                int position = mPosition;
                MainActivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProductDetails(product, position);
                }
            break;
            }
            // Source 2 is the "view similar" text. It asks the view model for similar items to the
            // current product.
            case 2: {
                ProductModel product = mProduct;
                MainActivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSimilarItems(product);
                }
            break;
            }
            // Source 3 is the customize button. It takes the same path as the card and opens
            // product details with the product and position.
            case 3: {
                ProductModel product = mProduct;
                int position = mPosition;
                MainActivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProductDetails(product, position);
                }
            break;
            }
        }
    }

    /**
     * Holds the pending change bits, written only under the instance lock. The constructor's
     * invalidateAll replaces this starting value with 0x100 before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
