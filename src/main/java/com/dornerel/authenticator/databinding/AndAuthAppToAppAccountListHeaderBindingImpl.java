/*
 * Keeps the header row's banner image and its content description in step with an observable
 * header view model. A bit field, mDirtyFlags, records what has changed. Each setter and each
 * view-model property callback sets one bit and requests a rebind. executeBindings later takes and
 * clears the bits under the object's lock, then rewrites only the view attributes whose bits are
 * set. The view model is the one observed field, registered in slot 0, so its property
 * notifications come back through onFieldChange.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the account list's header: the banner's logo (viewModel.bannerImage) with its content
 * description (viewModel.contentDesc). The adapter hands the header only its view model; the account,
 * position and click listener variables have nothing to show here.
 */
public class AndAuthAppToAppAccountListHeaderBindingImpl extends AndAuthAppToAppAccountListHeaderBinding {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array. Slots 0 and 1, the root and the banner image, are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.authenticator.R.id.accountContainer, 2);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.bannerLogoContainer, 3);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.btnSelect, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthAppToAppAccountListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the banner image and the three id-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppAccountListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only the view model
        // uses it, as slot 0. Slots 2 to 4 go to the superclass as its view fields.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found this view, so its binding tag is no longer needed and is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x40 is set by no setter, yet both masks in executeBindings include it, so this alone
     * makes the next pass rewrite both the image and the description.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from construction, or after any setter, until executeBindings has cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id to the matching typed setter; returns false for an id this
     * binding does not declare, leaving nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dornerel.authenticator.BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else if (com.dornerel.authenticator.BR.position == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing.
            setPosition(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (com.dornerel.authenticator.BR.itemClickListener == variableId) {
            setItemClickListener((com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter) variable);
        }
        else if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the account, sets bit 0x1, tells any listener on this binding that the property
     * changed, then schedules a rebind.
     */
    @Override
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.account);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.itemClickListener);
        super.requestRebind();
    }
    /**
     * updateRegistration comes first: it moves the listener from any earlier view model to this
     * one in slot 0, so later bannerImage or contentDesc notifications reach onFieldChange. Bit
     * 0x8 is in both masks, so a new model, or null, rewrites both attributes.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, so any other slot returns false and asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the view model's property id into a bit; returning true makes the base class schedule
     * a rebind. BR._all means any property may have changed, so it sets the same bit as replacing
     * the model. Any other id is ignored.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.contentDesc) {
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
        // Takes the bits and zeroes them under the lock, so a change that lands while the views
        // are being written sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
        int position = mPosition;
        com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter itemClickListener = mItemClickListener;
        com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel viewModel = mViewModel;
        int viewModelBannerImage = 0;
        java.lang.String viewModelContentDesc = null;

        // 0x58 is 0x40 | 0x10 | 0x8: a full pass, a bannerImage change or a new view model. For
        // example, a bannerImage notification leaves 0x10, which passes this test but not the 0x68
        // one, so only the image is set.
        if ((dirtyFlags & 0x58L) != 0) {
            // With no view model the resource id stays 0 and the description stays null.
            if (viewModel != null) {
                // read viewModel.bannerImage
                viewModelBannerImage = viewModel.getBannerImage();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.contentDesc
                viewModelContentDesc = viewModel.getContentDesc();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView1.setImageResource(viewModelBannerImage);
        }
        // 0x68 is 0x40 | 0x20 | 0x8, the same rule for contentDesc.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {
            
                this.mboundView1.setContentDescription(viewModelContentDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.bannerImage
        flag 5 (0x20L): viewModel.contentDesc
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
