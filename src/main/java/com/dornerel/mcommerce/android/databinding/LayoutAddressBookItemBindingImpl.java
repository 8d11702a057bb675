/*
 * Concrete binding for the address book item: it finds its views by id and by tag, and on each
 * full refresh adds a button announcement to the right-arrow image. Dirty bits follow one pattern:
 * 0x2 is the full refresh set by invalidateAll, 0x1 a change reported from the view model, and
 * executeBindings copies and clears them under the lock. Only bit 0x2 produces a view update; the
 * view model is stored by setViewModel but read by no binding expression here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public class LayoutAddressBookItemBindingImpl extends LayoutAddressBookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 2 to 7; slots 0 and 1, the container and the arrow image,
        // have no entry and are found by tag, which is why only those two have their tags cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rad_btn_address_selected, 2);
        sViewsWithIds.put(R.id.tv_address_street, 3);
        sViewsWithIds.put(R.id.tv_address_city_state, 4);
        sViewsWithIds.put(R.id.error_icon, 5);
        sViewsWithIds.put(R.id.tv_marketplace_error, 6);
        sViewsWithIds.put(R.id.dividerLine, 7);
    }

    public LayoutAddressBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, cover the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAddressBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.addressBookItem.setTag(null);
        this.ivAddressItemRightArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // 1888 is the only variable id this binding accepts; any other id makes setVariable return
        // false.
        if (1888 == variableId) {
            setViewModel((AddressBookAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddressBookAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddressBookAdapterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddressBookAdapterViewModel ViewModel, int fieldId) {
        // Only field id 0 of the view model sets bit 0x1; executeBindings never tests that bit, so
        // its only effect is to make hasPendingBindings return true until the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, including the call made by the constructor, so the
        // announcement is added once per full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivAddressItemRightArrow, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
