/*
 * Connects an order item UI model to the views of the order item details row and routes two tap
 * targets to actions. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views tied to them. Only a model change (bit 0x2) or a full refresh (bit 0x10) touches views;
 * position, listener and view model affect only what _internalCallbackOnClick does when a tap
 * arrives. Click handlers and accessibility helpers are attached on passes that follow
 * invalidateAll, including the first.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutOrderItemDetailsBindingImpl extends LayoutOrderItemDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout embeds no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the guideline's view id to slot 10 of the bindings array, so mapBindings finds it
        // by id.
        sViewsWithIds.put(R.id.guideline9, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView9 has no public field; its visibility follows the negation of the model's
     * isLastItem.
     */
    @NonNull
    private final android.view.View mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback637;
    @Nullable
    private final android.view.View.OnClickListener mCallback636;
    /**
     * The bits are 0x1 for the view model, 0x2 for the model, 0x4 for the position, 0x8 for the
     * listener and 0x10 for a full refresh. The start value -1L marks everything dirty before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views (slots 0 to 10) from root before the private constructor runs, so the
        // super call can take them from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOrderItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills through
        // updateRegistration(0, ...). Array slots map to fields by index: bindings[1] becomes
        // viewProductClickAppCompact and bindings[10] the guideline.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[5]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.itemImageView.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.price.setTag(null);
        this.quantityTextView.setTag(null);
        this.refundTextView.setTag(null);
        this.viewProductAda.setTag(null);
        this.viewProductClick.setTag(null);
        this.viewProductClickAppCompact.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback637 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback636 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; invalidateAll replaces the -1L start value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped, but 0x10 alone makes
                // executeBindings run both the model block and the listener block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x4, which executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one setter; a value of the wrong type throws ClassCastException at the
        // cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel) variable);
        }
        else if (1201 == variableId) {
            // Unboxes an Integer, so a null value throws NullPointerException here.
            setPosition((int) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            // Unknown ids leave every variable untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x12 mask, so a new model refreshes every model-driven view
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is outside both masks that executeBindings tests, so a new position changes
            // no view; only the next product-details tap uses it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 likewise changes no view; only a tap on viewProductClick uses the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the view model in observable slot 0 and replaces any earlier registration, so
        // its change events arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 drives no view either; only a tap on viewProductClickAppCompact uses the
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered; any other id returns false, meaning nothing
                // changed.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty and returns true; a change to any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel model = mModel;
        int position = mPosition;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // The defaults stand for a null model: null strings and prices, false flags and gravity 0.
        java.lang.String modelDisplayQuantityForContentDescription = null;
        java.lang.String modelItemDescription = null;
        boolean modelIsToShowPriceText = false;
        int modelPriceViewGravity = 0;
        java.lang.String refundTextString = null;
        java.lang.Boolean modelIsMinimalPDPEnabled = null;
        java.lang.String modelGetRefundText = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelDisplayQuantity = null;
        java.lang.Double modelGetPrice = null;
        java.lang.Double modelStrikeThroughPrice = null;
        boolean modelNavigateToPDP = false;
        boolean modelIsLastItemInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled = false;
        boolean modelIsSubstitutedInverse = false;
        boolean modelRefundTextVisibility = false;
        boolean modelIsMinimalPDPEnabledInverse = false;
        boolean isStringEmptyModelGetRefundText = false;

        // Runs when the model changed (0x2) or on a full refresh (0x10), since 0x12 is their
        // union.
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null model every read is skipped and the defaults reach the views; for
                // example, the three negated flags below all become true.
                if (model != null) {
                    // read model.displayQuantityForContentDescription
                    modelDisplayQuantityForContentDescription = model.getDisplayQuantityForContentDescription();
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                    // read model.isToShowPriceText
                    modelIsToShowPriceText = model.isToShowPriceText();
                    // read model.priceViewGravity
                    modelPriceViewGravity = model.getPriceViewGravity();
                    // read model.refundText
                    modelGetRefundText = model.getRefundText();
                    // read model.isMinimalPDPEnabled
                    modelIsMinimalPDPEnabled = model.isMinimalPDPEnabled();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.displayQuantity
                    modelDisplayQuantity = model.getDisplayQuantity();
                    // read model.price
                    modelGetPrice = model.getPrice();
                    // read model.strikeThroughPrice
                    modelStrikeThroughPrice = model.getStrikeThroughPrice();
                    // read model.navigateToPDP
                    modelNavigateToPDP = model.navigateToPDP();
                    // read model.isLastItem
                    modelIsLastItemInverse = model.isLastItem();
                    // read model.isSubstituted
                    modelIsSubstitutedInverse = model.isSubstituted();
                    // read model.refundTextVisibility
                    modelRefundTextVisibility = model.refundTextVisibility();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isMinimalPDPEnabled)
                androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelIsMinimalPDPEnabled);


                // read !model.isLastItem
                modelIsLastItemInverse = !modelIsLastItemInverse;
                // read !model.isSubstituted
                modelIsSubstitutedInverse = !modelIsSubstitutedInverse;
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isMinimalPDPEnabled)
                modelIsMinimalPDPEnabledInverse = !androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled;
                // read model.refundText == null
                isStringEmptyModelGetRefundText = (modelGetRefundText) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(isStringEmptyModelGetRefundText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.refundText == null ? "" : model.refundText
                refundTextString = ((isStringEmptyModelGetRefundText) ? ("") : (modelGetRefundText));
        }

        // Refund text arrives here as an empty string when the model returned null, while an empty
        // string from the model passes through unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.itemImageView, modelImageUrl);
            // Receives the negation of isSubstituted, so the adapter sees true for an item that is
            // not substituted.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.itemImageView, modelIsSubstitutedInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelItemDescription);
            // With a null model this call gets true, because the stored isLastItem false is
            // negated.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setInvisible(this.mboundView9, modelIsLastItemInverse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.price, modelIsToShowPriceText);
            // The strike-through price and the price are bound separately, and either may be null.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, modelStrikeThroughPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setPriceViewGravity(this.price, modelPriceViewGravity);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, modelGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, modelDisplayQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTextView, refundTextString);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.refundTextView, modelRefundTextVisibility);
            // viewProductAda and viewProductClick get the raw Boolean, which may be null, while
            // viewProductClickAppCompact gets the negation of its safe-unboxed value, so null
            // counts as false there and that view receives true.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.viewProductAda, modelIsMinimalPDPEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.viewProductClick, modelIsMinimalPDPEnabled);
            // navigateToPDP sets both clickability and the enabled state of this tap target; the
            // debounced listener from the 0x10 block stays attached either way.
            this.viewProductClickAppCompact.setClickable(modelNavigateToPDP);
            this.viewProductClickAppCompact.setEnabled(modelNavigateToPDP);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.viewProductClickAppCompact, modelIsMinimalPDPEnabledInverse);
            // setContentDescription exists from API level 4, so builds below that skip the
            // accessibility labels.
            if(getBuildSdkInt() >= 4) {
                this.itemNameTextView.setContentDescription(modelItemDescription);
                // The quantity label is spoken from a separate accessibility form of the quantity,
                // not from its displayed text.
                this.quantityTextView.setContentDescription(modelDisplayQuantityForContentDescription);
                this.viewProductAda.setContentDescription(modelItemDescription);
                this.viewProductClick.setContentDescription(modelItemDescription);
                this.viewProductClickAppCompact.setContentDescription(modelItemDescription);
            }
        }
        // Ellipsizing, click listeners, ripple and button announcements depend on no variable, so
        // they are applied only on a full refresh such as the first bind.
        if ((dirtyFlags & 0x10L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClick, true);
            // Debounced taps on viewProductClick reach source id 2 and taps on
            // viewProductClickAppCompact reach source id 1; both end in _internalCallbackOnClick.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClick, this.mCallback637);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClickAppCompact, this.mCallback636);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClickAppCompact, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.viewProductClickAppCompact, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // model
        com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel model = mModel;
        // position
        int position = mPosition;



        // The fields are read at tap time, so a tap sees the latest values even when
        // executeBindings has not run yet; sourceId picks the action.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // Case 2 passes the model, possibly null, with a fixed action key; a null listener
                // makes the tap do nothing.
                if (listenerJavaLangObjectNull) {


                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
            case 1: {

                // Case 1 needs both a view model and a model, or else the tap is dropped; it
                // converts the order item to a product model and passes the stored position, false
                // and the wine-order flag.
                if (viewModel != null && model != null) {

                    viewModel.openProductDetails(model.convertOrderItemToProductModel(), position, false, model.isProductFromWineOrder());
                }
                break;
            }
        }
    }
}
