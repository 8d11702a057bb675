/*
 * Binds one address book list item's views to an AddressBookAdapterViewModel. It observes the view
 * model and records each changed property as a bit in a dirty mask. On the next rebind pass it
 * reads only the properties whose bits are set. It then writes them to the address text, the
 * container and edit-text content descriptions, the banner logo image and description, and the
 * select radio button. setViewModel and property-change callbacks only set bits; executeBindings
 * consumes them all at once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public class LayoutAddressBookListItemBindingImpl extends LayoutAddressBookListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions. mapBindings puts deliverybannerTV in slot 5
     * and dividerLine in slot 6, after the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deliverybannerTV, 5);
        sViewsWithIds.put(R.id.dividerLine, 6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutAddressBookListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: slots 0 to 4 hold the views tagged in the layout, and slots 5
        // and 6 hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAddressBookListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which holds the view model. View slots map as
        // 0 container, 1 radio button, 2 address text, 3 banner logo, 4 edit text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags left on the bound views now that they have been located.
        this.addressTv.setTag(null);
        this.addressbookContainer.setTag(null);
        this.bannerLogo.setTag(null);
        this.btnSelect.setTag(null);
        this.editTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes bit 0x100, so this single bit
                // makes the next pass refresh every view. Bits 0x1 to 0x80 track the view model
                // and its individual properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 is the id of the viewModel variable. Other ids are not applied and are reported
        // with false, so the caller can tell this layout does not declare them.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel ViewModel) {
        // Moves the property-change observer on local slot 0 from the previous view model to this
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view mask includes bit 0x1, so replacing the view model refreshes every bound
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property learn that it changed.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel) object, fieldId);
        }
        return false;
    }
    // each observed property of the view model marks its own dirty bit
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel ViewModel, int fieldId) {
        // Field id 0 means every property of the view model changed, so it sets the same 0x1 bit
        // as replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 318) {
            // Each remaining id sets one bit that feeds exactly one block of executeBindings: 0x2
            // the item content description, 0x4 selection, 0x8 and 0x10 the address text, 0x20 the
            // banner name, 0x40 the banner image, 0x80 the edit content description.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1407) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1853) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1852) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1709) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1708) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An id not listed above belongs to a property no view here uses, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFullAddressTypeJavaLangStringViewModelUserFullAddress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAddress = false;
        java.lang.String viewModelContentDescriptionForItem = null;
        java.lang.String viewModelEditAddressContentDescription = null;
        java.lang.String viewModelStoreBannerName = null;
        int viewModelStoreBannerImage = 0;
        com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits. Example: a change with id 1407 sets only 0x4. Because 0x4 &
        // 0x105 is nonzero, selectAddress is read and the radio button is updated; because 0x4 &
        // 0x119 is zero, the address text is left alone.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // A change to either address property (0x8 or 0x10) rebuilds the whole two-line text,
            // with the type on the first line and the address on the second.
            if ((dirtyFlags & 0x119L) != 0) {
                java.lang.String viewModelUserFullAddress = null;
                java.lang.String viewModelUserFullAddressType = null;
                if (viewModel != null) {
                    // read viewModel.userFullAddress
                    viewModelUserFullAddress = viewModel.getUserFullAddress();
                    // read viewModel.userFullAddressType
                    viewModelUserFullAddressType = viewModel.getUserFullAddressType();
                }
                // read viewModel.userFullAddressType + "\n" + viewModel.userFullAddress
                viewModelUserFullAddressTypeJavaLangStringViewModelUserFullAddress = ((viewModelUserFullAddressType) + ("\n")) + (viewModelUserFullAddress);
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storeBannerName
                    viewModelStoreBannerName = viewModel.getStoreBannerName();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editAddressContentDescription
                    viewModelEditAddressContentDescription = viewModel.getEditAddressContentDescription();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentDescriptionForItem
                    viewModelContentDescriptionForItem = viewModel.getContentDescriptionForItem();
                }
            }
            // safeUnbox turns a missing view model or a null Boolean into false, which leaves the
            // radio button unchecked.
            if ((dirtyFlags & 0x105L) != 0) {
                java.lang.Boolean viewModelSelectAddress = null;
                if (viewModel != null) {
                    // read viewModel.selectAddress
                    viewModelSelectAddress = viewModel.getSelectAddress();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAddress)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAddress = ViewDataBinding.safeUnbox(viewModelSelectAddress);
            }
            // With no view model, the image resource stays 0 and is passed to the adapter
            // unchanged.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.storeBannerImage
                    viewModelStoreBannerImage = viewModel.getStoreBannerImage();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x119L) != 0) {
                // Views are written only after all reads are done, and each view is touched only
                // when its own mask matched.
                TextViewBindingAdapter.setText(this.addressTv, viewModelUserFullAddressTypeJavaLangStringViewModelUserFullAddress);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                // Content descriptions are applied only when the build SDK is at least 4.
                if (getBuildSdkInt() >= 4) {
                    addressbookContainer.setContentDescription(viewModelContentDescriptionForItem);
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (getBuildSdkInt() >= 4) {
                        bannerLogo.setContentDescription(viewModelStoreBannerName);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
                CustomBindingAdapters.setImageViewResource(this.bannerLogo, viewModelStoreBannerImage);
        }
        if ((dirtyFlags & 0x105L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.btnSelect, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAddress);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            if (getBuildSdkInt() >= 4) {
                    editTv.setContentDescription(viewModelEditAddressContentDescription);
            }
        }
    }
}
