package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Binds the declined bottom sheet to an AddPaymentsViewModel. The title and body text follow the
 * view model's showDeclineHeader and showDeclineBody, and the close, caution and remove-account
 * views forward their clicks to it.
 */
public class WalletAddPaymentSvcDeclinedBottomSheetBindingImpl extends WalletAddPaymentSvcDeclinedBottomSheetBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header layout has an id without a binding tag, and it takes slot 6 of the seven
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottomSheetHeader, 6);
    }
    // variables
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.bottomSheet.setTag(null);
        this.btnRemoveAccount.setTag(null);
        this.ivCautionIcon.setTag(null);
        this.ivClose.setTag(null);
        this.tvBody.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x8 alone. The first pass therefore attaches
        // the click listeners and also computes both texts, because both text masks include 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is the only bit that attaches the click listeners, and every text mask
                // also includes it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
        // Registers the new view model as observed field 0 so its property changes arrive through
        // onFieldChange, replacing any earlier registration in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change to a dirty bit: _all marks the whole view model, showDeclineHeader
     * sets 0x2 and showDeclineBody sets 0x4. Any other property returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDeclineHeader) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showDeclineBody) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowDeclineBodyText = null;
        com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        java.lang.String viewModelShowDeclineBody = null;
        boolean viewModelShowDeclineHeaderEmpty = false;
        java.lang.String viewModelShowDeclineHeaderText = null;
        java.lang.String viewModelShowDeclineHeader = null;
        boolean viewModelShowDeclineBodyEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8, so the title is recomputed when the view model is replaced,
            // its header changes, or everything is invalidated. A change to showDeclineBody alone
            // (0x4) leaves the title untouched, since 0x4 & 0xb is 0.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeclineHeader
                        viewModelShowDeclineHeader = viewModel.getShowDeclineHeader();
                    }


                    // read viewModel.showDeclineHeader.equals("")
                    if (viewModelShowDeclineHeader != null) {
                        // Only an empty header switches to the default title. A null header, or a
                        // null view model, keeps the empty flag false and sets the title text to
                        // null.
                        viewModelShowDeclineHeaderEmpty = viewModelShowDeclineHeader.equals("");
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelShowDeclineHeaderEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xd is 0x1 | 0x4 | 0x8, the body counterpart of 0xb. Since 0x2 & 0xd is 0, header
            // changes never touch the body.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeclineBody
                        viewModelShowDeclineBody = viewModel.getShowDeclineBody();
                    }


                    // read viewModel.showDeclineBody.equals("")
                    if (viewModelShowDeclineBody != null) {
                        // Same rule as the header: empty text falls back to the default body
                        // string, and null passes through as null.
                        viewModelShowDeclineBodyEmpty = viewModelShowDeclineBody.equals("");
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowDeclineBodyEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModelShowDeclineHeaderEmpty ? @string/wallet_transfer_declined : viewModel.showDeclineHeader
                viewModelShowDeclineHeaderText = ((viewModelShowDeclineHeaderEmpty) ? (tvTitle.getResources().getString(R.string.wallet_transfer_declined)) : (viewModelShowDeclineHeader));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModelShowDeclineBodyEmpty ? @string/wallet_please_review_the_email : viewModel.showDeclineBody
                viewModelShowDeclineBodyText = ((viewModelShowDeclineBodyEmpty) ? (tvBody.getResources().getString(R.string.wallet_please_review_the_email)) : (viewModelShowDeclineBody));
        }
        // The listeners never change, so they are attached only on a full invalidation and not on
        // every view model update.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRemoveAccount, mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCautionIcon, mCallback2);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, viewModelShowDeclineBodyText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelShowDeclineHeaderText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners created in the constructor: 1 is ivClose, 2 is
        // ivCautionIcon and 3 is btnRemoveAccount. A click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeclineClickClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickClose();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickGoToFAQS();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showDeclineHeader
        flag 2 (0x4L): viewModel.showDeclineBody
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showDeclineHeader.equals("") ? @string/wallet_transfer_declined : viewModel.showDeclineHeader
        flag 5 (0x20L): viewModel.showDeclineHeader.equals("") ? @string/wallet_transfer_declined : viewModel.showDeclineHeader
        flag 6 (0x40L): viewModel.showDeclineBody.equals("") ? @string/wallet_please_review_the_email : viewModel.showDeclineBody
        flag 7 (0x80L): viewModel.showDeclineBody.equals("") ? @string/wallet_please_review_the_email : viewModel.showDeclineBody
    flag mapping end*/
}
