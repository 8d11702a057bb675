/*
 * Implements the refund confirmation binding by mapping six views, observing the view model as
 * local field 0 and tracking three dirty bits. setViewModel, or a change the model reports, sets
 * bits and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * refreshes the RecyclerView whenever any bit is set. It applies the button's text and content
 * description and the title's header announcement only on a full invalidate. The order is always
 * construct, invalidateAll, then executeBindings when the base class runs the scheduled pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.StringUtils;

import java.util.List;

public class FragmentNewRefundOrderConfirmationBindingImpl extends FragmentNewRefundOrderConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions: the toolbar and the footer card are found by
        // id and placed at indexes 4 and 5, while indexes 1 to 3 come from the layout's own
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_refund_order_confirmation, 4);
        sViewsWithIds.put(R.id.footerRefundConfirmation, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentNewRefundOrderConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots, indexes 0 to 5, which the private constructor casts to the root and
        // the five view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewRefundOrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used by updateRegistration(0, ...) for
        // the view model.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (CardView) bindings[5]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Clears binding tags only on the views that receive expressions; the toolbar and footer
        // keep their tags untouched.
        this.continueShoppingButton.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemDetailsTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4 so the first pass writes the list, the button text and the
        // header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the invalidate bit; executeBindings
                // treats 0x4 as a superset that also refreshes the list.
                mDirtyFlags = 0x4L;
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
        // Only id 1888 is accepted and dispatched to setViewModel; any other id returns false so
        // the caller knows the variable does not belong here. A non-matching object under 1888
        // fails at the cast.
        if (1888 == variableId) {
            setViewModel((NewRefundOrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewRefundOrderConfirmationViewModel ViewModel) {
        // Swaps the observer registration to the new model before storing it, so onFieldChange
        // reports changes from this model under local field 0; a null model simply drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id setVariable matches, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered slot, the view model; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NewRefundOrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NewRefundOrderConfirmationViewModel ViewModel, int fieldId) {
        // Field id 0 is what a whole-object change reports, so it marks the model itself dirty
        // with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1321) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a change arriving mid-pass sets bits
            // again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List refundOrderConfirmationDataListViewModel = null;
        NewRefundOrderConfirmationViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so a new model, a list change or a full invalidate all
        // refresh the list. A null view model leaves the list argument null, and that null is
        // passed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refundOrderConfirmationDataList
                    refundOrderConfirmationDataListViewModel = viewModel.getRefundOrderConfirmationDataList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapter.setRefundOrderConfirmationRecyclerView(this.list, refundOrderConfirmationDataListViewModel);
        }
        // Example: after setViewModel the flags are 0x1, so 0x1 & 0x7 refreshes the list while 0x1
        // & 0x4 is 0 and the button is left alone; after invalidateAll the flags are 0x4 and both
        // branches run.
        if ((dirtyFlags & 0x4L) != 0) {
            // bindings that only change on a full rebind
            if (getBuildSdkInt() >= 4) {
                this.continueShoppingButton.setContentDescription(continueShoppingButton.getResources().getString(R.string.continue_shopping_text));
            }
            // The same string resource feeds the content description and the title-cased visible
            // text, so changing it affects both.
            TextViewBindingAdapter.setText(this.continueShoppingButton, StringUtils.toTitleCase(continueShoppingButton.getResources().getString(R.string.continue_shopping_text)));
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvItemDetailsTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.refundOrderConfirmationDataList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
