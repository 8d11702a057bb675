/*
 * Binds the refund order details screen to a NewRefundOrderViewModel using the same dirty-flag
 * scheme: property changes only set bits in mDirtyFlags, and executeBindings takes and clears
 * them, then updates just the affected views. The view model's API-error, submit-failure,
 * enable-button, progress and item-list values decide which of the error layout and error text
 * shows. They also decide whether the submit button is enabled, whether the footer and progress
 * dialog are visible, and what the item list shows. Clicks route through _internalCallbackOnClick:
 * the submit button sends source id 1 to submitRefund, and the error layout sends id 2 to
 * onTryAgainClicked. The included error layout is invalidated and executed together with this
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRefundOrderDetailsBindingImpl extends FragmentRefundOrderDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots; error_layout is included directly in the root (slot 0), and its
        // binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {7},
            new int[] {com.dornerel.mcommerce.android.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no expressions; slot 8 lets the base class field still receive
        // it.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.reportAnIssueToolBar, 8);
    }
    /**
     * Bit 0x1 is the error layout, 0x2 the progress observable, 0x4 the view model, 0x8, 0x10 and
     * 0x20 view model fields 81, 1322 and 534, and 0x40 a full rebind. Bits 0x80 to 0x1000 are
     * only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentRefundOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRefundOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            );
        setContainedBinding(this.errorLayout);
        this.errorTextView.setTag(null);
        this.footerRefund.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refundOrderItemList.setTag(null);
        this.submitRefundButton.setTag(null);
        this.tvItemDetailsTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings that reads the view model, so
                // assigning it alone triggers every update.
                mDirtyFlags = 0x40L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel) {
        // Observes the view model under local id 2 so its field changes 81, 1322 and 534 reach
        // onChangeViewModel; null stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local id 0 is the error layout and 1 is the progress observable, the reverse of the
        // refund list screen's binding, so their dirty bits are swapped as well.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.dornerel.mcommerce.android.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel, int fieldId) {
        // Field 0 means the whole view model changed. Field 81 dirties only the API-error branch
        // (mask 0x4c), 1322 the item list and footer (0x54), and 534 the submit button state
        // (0x66).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1322) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitRefundFailed = false;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        boolean viewModelEnableButton = false;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelRefundOrderDetailsList = null;
        com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
        boolean viewModelRefundOrderDetailsListSize0 = false;
        boolean viewModelShowProgressViewGet = false;
        boolean viewModelShowProgressViewGetNot = false;
        boolean viewModelApiError = false;
        boolean errorLayoutVisible = false;
        boolean submitButtonEnabled = false;

        // 0x7e covers every bit that affects a view model value; a change flagged only by 0x1 just
        // re-runs the included layout.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    viewModelApiError = viewModel.getApiError();
                }
                // True adds 0x1100, which makes the submit-failure block below run; false adds
                // 0x880 and leaves both error values false.
                if(viewModelApiError) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    viewModelShowProgressView = viewModel.getShowProgressView();
                }
                // Re-registers local id 1 on the current observable, so a replaced
                // ObservableBoolean is tracked; null unregisters.
                updateRegistration(1, viewModelShowProgressView);
                if (viewModelShowProgressView != null) {
                    viewModelShowProgressViewGet = viewModelShowProgressView.get();
                }
            }
            if ((dirtyFlags & 0x66L) != 0) {
                if (viewModel != null) {
                    viewModelEnableButton = viewModel.getEnableButton();
                }
                // 0x400 marks that the progress value is needed to decide the button; with 0x200
                // the button is simply disabled.
                if(viewModelEnableButton) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        viewModelRefundOrderDetailsList = viewModel.getRefundOrderDetailsList();
                    }
                    // Example: a null or empty list gives false and a list of 3 items gives true;
                    // this value drives the footer visibility.
                    viewModelRefundOrderDetailsListSize0 = viewModelRefundOrderDetailsList != null && viewModelRefundOrderDetailsList.size() > 0;
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            if (viewModel != null) {
                // Example: an API error with a failed submit shows the error text and hides the
                // error layout; an API error without a failed submit shows the error layout and
                // hides the text.
                viewModelSubmitRefundFailed = viewModel.submitRefundFailed();
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                errorLayoutVisible = !viewModelSubmitRefundFailed;
            }
        }
        // This runs even when only field 534 changed (mask 0x46 not hit), because an enabled
        // button still depends on whether progress is showing.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelShowProgressView = viewModel.getShowProgressView();
            }
            updateRegistration(1, viewModelShowProgressView);
            if (viewModelShowProgressView != null) {
                viewModelShowProgressViewGet = viewModelShowProgressView.get();
            }
            viewModelShowProgressViewGetNot = !viewModelShowProgressViewGet;
        }
        // the error views are only shown after an API error
        if ((dirtyFlags & 0x4cL) != 0) {
            // Without an API error neither error view shows, whatever submitRefundFailed would
            // return.
            if (!viewModelApiError) {
                viewModelSubmitRefundFailed = false;
                errorLayoutVisible = false;
            }
        }
        else {
            viewModelSubmitRefundFailed = false;
            errorLayoutVisible = false;
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // the button is usable only when enabled and no progress is shown
            submitButtonEnabled = viewModelEnableButton ? viewModelShowProgressViewGetNot : false;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.errorLayout.setIsVisible(errorLayoutVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.errorTextView, viewModelSubmitRefundFailed);
        }
        // 0x40 only comes from invalidateAll, so the listeners, button text and accessibility
        // setup run once per full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.errorLayout.setOnClick(mCallback47);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.submitRefundButton, mCallback46);
            // The button text is the string resource in title case, while the content description
            // below uses the resource unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitRefundButton, com.dornerel.mcommerce.android.util.StringUtils.toTitleCase(submitRefundButton.getResources().getString(com.dornerel.mcommerce.android.R.string.missing_items_page_button_text)));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvItemDetailsTitle, true);
            // setContentDescription is only called when the build SDK level is 4 or above.
            if(getBuildSdkInt() >= 4) {
                this.submitRefundButton.setContentDescription(submitRefundButton.getResources().getString(com.dornerel.mcommerce.android.R.string.missing_items_page_button_text));
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Footer visibility and the item list are refreshed from the same list; both get null
            // when no view model is bound.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.footerRefund, viewModelRefundOrderDetailsListSize0);
            com.gg.uma.databinding.DataBindingAdapter.setRefundOrderItemDetailsRecyclerView(this.refundOrderItemList, viewModelRefundOrderDetailsList, viewModel);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Enabled and clickable get the same value, so a disabled button also stops taking
            // clicks.
            this.submitRefundButton.setEnabled(submitButtonEnabled);
            this.submitRefundButton.setClickable(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelShowProgressViewGet);
        }
        // Runs the included error layout's bindings after its visibility and click listener have
        // been set above.
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case does nothing when no view model is bound, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitRefund();
                }
                break;
            }
            case 2: {
                // viewModel
                com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTryAgainClicked();
                }
                break;
            }
        }
    }
}
