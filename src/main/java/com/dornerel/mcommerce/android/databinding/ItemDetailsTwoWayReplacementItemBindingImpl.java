/*
 * Binds a `ReplacementItemUiModel` to a replacement-item row layout and routes its two click areas
 * to an `OnClickAction` listener. The constructor takes the view array from `mapBindings`, creates
 * two click callbacks and marks the binding for a first full pass. `setModel` and `setListener`
 * (or `setVariable` by id) store the value, set a dirty bit and request a rebind.
 * `executeBindings` later takes the dirty bits and pushes model text, image, visibility and
 * content descriptions into the views, and attaches click handlers only on the first pass. Clicks
 * come back through `_internalCallbackOnClick`, which reads the current model and listener at
 * click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback `Listener` so both `OnClickListener` instances created in the
 * constructor report back here with their own source id (1 or 2).
 */
public class ItemDetailsTwoWayReplacementItemBindingImpl extends ItemDetailsTwoWayReplacementItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 8 and 9 in the bindings
        // array; the views with binding expressions fill slots 0 to 7.
        sViewsWithIds.put(R.id.replacementLine, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback491;
    @Nullable
    private final android.view.View.OnClickListener mCallback492;
    // 0x1: model, 0x2: listener, 0x4: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailsTwoWayReplacementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9 used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailsTwoWayReplacementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here; the casts must stay in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared once `mapBindings` has located the views by them.
        this.itemNameQty.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalItemPrice.setTag(null);
        this.replacementItemImage.setTag(null);
        this.viewAda.setTag(null);
        this.viewClickItem.setTag(null);
        this.viewPriceQuantity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback491 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback492 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which is the only pass that attaches click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits rather than OR-ing. The 0x4 bit alone still
                // satisfies the 0x5 mask in `executeBindings`, so a full pass rebinds model values
                // too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next `executeBindings` rebind every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        // Only schedules `executeBindings`; views are not updated inside this call.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is never tested in `executeBindings`. A new listener still takes effect
            // because the click handler reads `mListener` when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemTitle = null;
        boolean modelMinimalPDPEnabled = false;
        boolean modelMinimalPDPEnabledInverse = false;
        boolean modelPriceVisibility = false;
        java.lang.String modelDisplayQuantity = null;
        java.lang.String modelDisplayQuantityForContentDescription = null;
        com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model = mModel;
        java.lang.String modelImageUrl = null;
        java.lang.String modelItemTotalFormat = null;
        java.lang.String viewAdaContentDescription = null;
        java.lang.String viewClickItemContentDescription = null;
        java.lang.String modelContentDescriptionForPriceQuantity = null;

        // The mask 0x5 combines the model bit (0x1) and the initial bit (0x4). For example, after
        // only `setListener` the flags are 0x2, and 0x2 & 0x5 = 0, so this block is skipped. After
        // `setModel` the flags are 0x1, and 0x1 & 0x5 = 1, so it runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the strings stay null and `minimalPDPEnabled` stays false, so
                // the inverse is true. The format-string descriptions are still built, with null
                // arguments.
                if (model != null) {
                    // read model.itemTitle
                    modelItemTitle = model.getItemTitle();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.displayQuantityForContentDescription
                    modelDisplayQuantityForContentDescription = model.getDisplayQuantityForContentDescription();
                    // read model.minimalPDPEnabled
                    modelMinimalPDPEnabled = model.isMinimalPDPEnabled();
                    // read model.priceVisibility
                    modelPriceVisibility = model.priceVisibility();
                    // read model.contentDescriptionForPriceQuantity
                    modelContentDescriptionForPriceQuantity = model.getContentDescriptionForPriceQuantity();
                    // read model.itemTotalFormat
                    modelItemTotalFormat = model.getItemTotalFormat();
                    // read model.displayQuantity
                    modelDisplayQuantity = model.getDisplayQuantity();
                }
                // read !model.minimalPDPEnabled
                modelMinimalPDPEnabledInverse = !modelMinimalPDPEnabled;
            // read viewAda.getResources().getString(R.string.replacement_item_description, model.itemTitle, model.itemTotalFormat, model.displayQuantityForContentDescription)
            viewAdaContentDescription = viewAda.getResources().getString(R.string.replacement_item_description, modelItemTitle, modelItemTotalFormat, modelDisplayQuantityForContentDescription);
            // read viewClickItem.getResources().getString(R.string.replacement_item_click_action_description, model.itemTitle)
            viewClickItemContentDescription = viewClickItem.getResources().getString(R.string.replacement_item_click_action_description, modelItemTitle);
        }

        // Uses the same mask as the read block above, so views are written exactly when the values
        // were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameQty, modelDisplayQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalItemPrice, modelItemTotalFormat);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.originalItemPrice, modelPriceVisibility);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.replacementItemImage, modelImageUrl);
            // `viewAda` receives the inverse of `minimalPDPEnabled`, while `viewClickItem` and
            // `viewPriceQuantity` receive the flag itself. The two groups are therefore always
            // driven by opposite values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewAda, modelMinimalPDPEnabledInverse);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewClickItem, modelMinimalPDPEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewPriceQuantity, modelMinimalPDPEnabled);
            // Content descriptions are written only when the build SDK level returned by
            // `getBuildSdkInt()` is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.viewAda.setContentDescription(viewAdaContentDescription);
                this.viewClickItem.setContentDescription(viewClickItemContentDescription);
                this.viewPriceQuantity.setContentDescription(modelContentDescriptionForPriceQuantity);
            }
        }
        // Runs only on a pass carrying the initial bit, because the ellipsize setting and the
        // callback objects do not depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            // Id 1 on `viewAda` maps to the "APP_COMPACT" action string in the click switch below.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewAda, mCallback491);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewClickItem, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewClickItem, mCallback492);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean eventHandlerInaccessible = false;
        // The source id selects which action string is sent. Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // Case 1 is: listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT")
                com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model = mModel;
                // The model and listener are read when the click happens, not when the views were
                // bound. The model may be null and is passed on as is; only a null listener skips
                // the call.
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                eventHandlerInaccessible = (listener) != (null);
                if (eventHandlerInaccessible) {
                    // listener != null=true
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT");
                }
                break;
            }
            case 2: {
                // Case 2 is: listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK")
                com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model1 = mModel;
                com.gg.uma.base.listener.OnClickAction listener1 = mListener;
                eventHandlerInaccessible = (listener1) != (null);
                if (eventHandlerInaccessible) {
                    // listener != null=true
                    listener1.onClickAction(model1, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
        }
    }

    // this layout binds no observable fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the layout registers no observable fields.
        return false;
    }
}
