/*
 * Binds an item-details summary section: it maps nine views from the inflated layout, holds a
 * summary model, a list listener and an observable view model, and pushes their values into those
 * views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs are
 * marked. Bit 3 is set only by invalidateAll and is part of every mask, so a full invalidation
 * refreshes everything. Change notices from the view model reach onFieldChange through the
 * registration made in setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutItemDetailsSummarySectionBindingImpl extends LayoutItemDetailsSummarySectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no expression get fixed array slots: the header at 7 and the
        // divider at 8, after the slots 0 to 6 that the private constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItemsDetailsSummaryHeader, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutItemDetailsSummarySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-element array with one slot per view index
        // from 0 to 8, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LayoutItemDetailsSummarySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 that
        // setViewModel registers; the array entries are passed to the base constructor by
        // position.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.estimatedTotalList.setTag(null);
        this.lineView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newLineView.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvTotalDescription.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the constructor's call replaces the all-ones
                // starting value with bit 3 alone. That bit still passes every mask in
                // executeBindings (0xa, 0xb, 0xe and 0x8), so each view is written on the first
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the check takes the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type for a known id fails in the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel Model) {
        // Bit 0x2 is part of the 0xa, 0xb and 0xe masks, so a new model refreshes the amount text,
        // the divider and description visibility, the list and the view-model labels.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener Listener) {
        // Bit 0x4 appears only in mask 0xe: with flags equal to 0x4, only the list adapter is
        // rebound with the new listener and the text views are left untouched.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ViewModel) {
        // Registering at slot 0 before storing the field makes change notices from the new view
        // model arrive in onFieldChange, replacing any earlier registration at that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; returning false for any other id tells the
        // caller no rebind is needed, so those notices do not refresh these views.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowEstimatedTotal = false;
        double modelTotalAmount = 0.0;
        boolean modelShowDividerLine = false;
        java.lang.String modelTotalAmountBindViewToStringTvTotalAmountAndroidStringProductPriceModelTotalAmount = null;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.EstimatedItem> modelListEstimatedItems = null;
        java.lang.String viewModelIsGuestUserTotalDisclaimer = null;
        java.lang.String viewModelTotalLabel = null;
        java.lang.String viewModelGetTotalLabelAnnouncement = null;
        com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel model = mModel;
        com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener listener = mListener;
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null model the flags stay false and the amount stays 0.0, which is still
                // formatted into the price string, so the amount text is never null here.
                if (model != null) {
                    // read model.showEstimatedTotal()
                    modelShowEstimatedTotal = model.showEstimatedTotal();
                    // read model.totalAmount
                    modelTotalAmount = model.getTotalAmount();
                    // read model.showDividerLine
                    modelShowDividerLine = model.getShowDividerLine();
                }
                // read @string/product_price
                modelTotalAmountBindViewToStringTvTotalAmountAndroidStringProductPriceModelTotalAmount = tvTotalAmount.getResources().getString(R.string.product_price, modelTotalAmount);


            }
            // The list needs both the model and the listener, hence mask 0xe.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.listEstimatedItems
                        modelListEstimatedItems = model.getListEstimatedItems();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The labels depend on both the view model and the model, hence mask 0xb; a null model
            // is passed on to the view-model methods as is, and a null view model leaves all three
            // strings null.
            if (viewModel != null) {
                // read viewModel.getTotalLabel(model)
                viewModelTotalLabel = viewModel.getTotalLabel(model);
                // read viewModel.getTotalLabelAnnouncement(model)
                viewModelGetTotalLabelAnnouncement = viewModel.getTotalLabelAnnouncement(model);
                // read viewModel.getEstimatedTotalDisclaimer(model)
                viewModelIsGuestUserTotalDisclaimer = viewModel.getEstimatedTotalDisclaimer(model);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setItemsDetailsSummarySectionItems(this.estimatedTotalList, modelListEstimatedItems, listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // One flag drives both divider lines, so they are always shown or hidden together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.lineView, modelShowDividerLine);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.newLineView, modelShowDividerLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, modelTotalAmountBindViewToStringTvTotalAmountAndroidStringProductPriceModelTotalAmount);
            // Visibility of the description follows the model here, but its text is set in the 0xb
            // block below, so the two can update in different passes.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvTotalDescription, modelShowEstimatedTotal);
            // The content-description write sits behind an SDK level check; it reuses the
            // displayed amount string, so the spoken amount matches the visible one.
            if(getBuildSdkInt() >= 4) {
                this.tvTotalAmount.setContentDescription(modelTotalAmountBindViewToStringTvTotalAmountAndroidStringProductPriceModelTotalAmount);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDescription, viewModelIsGuestUserTotalDisclaimer);
            if(getBuildSdkInt() >= 4) {
                // tvTotal is read aloud with a separate announcement string rather than its
                // visible label, while tvTotalDescription reuses its disclaimer text.
                this.tvTotal.setContentDescription(viewModelGetTotalLabelAnnouncement);
                this.tvTotalDescription.setContentDescription(viewModelIsGuestUserTotalDisclaimer);
            }
        }
        // Only bit 3 triggers this, so the header announcement is applied when invalidateAll runs,
        // not after later model, listener or view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTotal, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
