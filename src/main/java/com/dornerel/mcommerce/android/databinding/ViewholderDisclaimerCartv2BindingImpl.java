/*
 * Fills the cart disclaimer text. It uses a fixed MTO disclaimer string when the MTO-cart flag is
 * true and otherwise the view model's cart disclaimer. Setters and view-model change notifications
 * set bits in mDirtyFlags and request a rebind. The view model is observed through local field
 * slot 0, so its property changes come in through onFieldChange. executeBindings takes the flags,
 * works out which branch applies and always sets the text when any input bit is dirty.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderDisclaimerCartv2BindingImpl extends ViewholderDisclaimerCartv2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new view model or a full change of it, 0x2 the MTO flag, 0x4 one specific
     * view-model property and 0x8 a full invalidate. Bits 0x10 and 0x20 exist only inside
     * executeBindings.
     */
    private long mDirtyFlags = -1;


    public ViewholderDisclaimerCartv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root itself is the disclaimer text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private ViewholderDisclaimerCartv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observation slot that setViewModel registers.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.tvCartDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (813 == variableId) {
            setIsMTOCart((java.lang.Boolean) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMTOCart(@Nullable Boolean IsMTOCart) {
        this.mIsMTOCart = IsMTOCart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(813);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MarketplaceViewModel ViewModel) {
        // Registering slot 0 starts observing the new view model, so its notifications reach
        // onFieldChange.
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
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MarketplaceViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only id 0 and id 181 lead to a
        // rebind; any other property change returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isMTOCart = mIsMTOCart;
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
        java.lang.String viewModelCartDisclaimer = null;
        boolean isMTOCartBoolean = false;
        long dirtyFlagsFinal = dirtyFlags;

        if ((dirtyFlags & 0xfL) != 0) {



                if (isMTOCart != null) {
                    // read isMTOCart
                    isMTOCartBoolean = isMTOCart;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(isMTOCartBoolean) {
                            // 0x20 selects the MTO string and 0x10 the view-model text. Only the
                            // 0x10 branch reads the view model.
                            dirtyFlagsFinal |= 0x20L;
                    }
                    else {
                            dirtyFlagsFinal |= 0x10L;
                    }
                }
        }

        // For example, with isMTOCart null, the flag reads false, 0x10 is set and
        // getCartDisclaimer is read. If the view model is also null, the text becomes null.
        if ((dirtyFlagsFinal & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cartDisclaimer
                    viewModelCartDisclaimer = viewModel.getCartDisclaimer();
                }
        }

        java.lang.String tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer = null;
        if ((dirtyFlagsFinal & 0xfL) != 0) {
                if(isMTOCartBoolean) {
                        // read tvCartDisclaimer.getResources().getString(R.string.mto_disclaimer)
                        tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer = tvCartDisclaimer.getResources().getString(R.string.mto_disclaimer);
                }
                else {
                        tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer = viewModelCartDisclaimer;
                }
        }
        // The 0xf mask covers every input bit, so any change sets the text again, including an MTO
        // value of TRUE that needs no view-model read.
        if ((dirtyFlagsFinal & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDisclaimer, tvCartDisclaimerAndroidStringMtoDisclaimerViewModelCartDisclaimer);
        }
    }
}
