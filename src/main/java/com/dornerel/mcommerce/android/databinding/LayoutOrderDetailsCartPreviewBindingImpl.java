/*
 * Keeps the order-details cart preview in step with an OrderDetailsViewModel: order number and
 * estimated total with their content descriptions, a difference text, and the list handed to the
 * RecyclerView. The view model is the one observed object, and onFieldChange turns each recognised
 * property notification into its own dirty bit. executeBindings reads only the getters whose bits
 * are set and updates only the matching views. Bit 0x1 (new view model or all properties changed)
 * and 0x80 (full invalidation) are in every mask, so either one refreshes everything; 0x80 also
 * installs the debounced View All click that calls navigateToItemDetails.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutOrderDetailsCartPreviewBindingImpl extends LayoutOrderDetailsCartPreviewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // maskView has an id but no bound data, so it is located by id and lands in slot 6.
        sViewsWithIds.put(R.id.maskView, 6);
    }
    /**
     * Created once and attached only on a full 0x80 pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback387;

    public LayoutOrderDetailsCartPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, five tagged views at 1 to 5 and maskView at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsCartPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, for the view model; the root ConstraintLayout in slot 0 doubles as
        // the layoutOrderDetailsCartPreview field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutOrderDetailsCartPreview.setTag(null);
        this.recyclerViewOrderDetailsItems.setTag(null);
        this.textViewItemDifference.setTag(null);
        this.textViewItemListViewAll.setTag(null);
        this.textViewOrderNumber.setTag(null);
        this.textViewOrderTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback387 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask below, so it alone makes the next pass reread all
                // six getters and also run the click setup.
                mDirtyFlags = 0x80L;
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
        // Any other id returns false and leaves the current view model in place.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Moves slot 0 to the new view model, whose later property notifications arrive in
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every data mask, so a new view model refreshes all six views but skips the
            // 0x80 click setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and maps to the same 0x1 bit as a new view
        // model; each other recognised id sets one bit from 0x2 to 0x40, and an unknown id returns
        // false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1086) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1085) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 567) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes made during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelEstimatedTotalContentDescription = null;
        java.lang.String viewModelEstimatedTotalWithTitle = null;
        java.util.List viewModelCartItemsImageList = null;
        java.lang.String viewModelOrderNumberContentDescription = null;
        java.lang.String viewModelDifferenceText = null;
        java.lang.String viewModelOrderNumberWithTitle = null;

        // 0xff covers every bit in use, so a pass with no bits set reads no getter.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is 0x1, 0x80 and one property bit. Example: fieldId 563 sets 0x10; 0x10 &
            // 0x91 is nonzero while every other mask gives zero, so only
            // getEstimatedTotalContentDescription runs and only textViewOrderTotal's description
            // changes.
            if ((dirtyFlags & 0x91L) != 0) {

                    // A null view model leaves the local null, which then clears the matching text
                    // or description.
                    if (viewModel != null) {
                        // read viewModel.estimatedTotalContentDescription
                        viewModelEstimatedTotalContentDescription = viewModel.getEstimatedTotalContentDescription();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.differenceText
                        viewModelDifferenceText = viewModel.getDifferenceText();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNumberWithTitle
                        viewModelOrderNumberWithTitle = viewModel.getOrderNumberWithTitle();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartItemsImageList
                        viewModelCartItemsImageList = viewModel.getCartItemsImageList();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNumberContentDescription
                        viewModelOrderNumberContentDescription = viewModel.getOrderNumberContentDescription();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedTotalWithTitle
                        viewModelEstimatedTotalWithTitle = viewModel.getEstimatedTotalWithTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The RecyclerView and the list go to a static BaseObservableViewModel method; a null
            // list is passed on unchanged.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewOrderDetailsItems, viewModelCartItemsImageList);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewItemDifference, viewModelDifferenceText);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewItemListViewAll, true);
            // Bound only on 0x80, so replacing the view model keeps this listener, which looks up
            // mViewModel only when clicked.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewItemListViewAll, mCallback387);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrderNumber, viewModelOrderNumberWithTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // setContentDescription runs only when getBuildSdkInt() reports 4 or higher; below
            // that the view keeps its previous description.
            if (getBuildSdkInt() >= 4) {
                this.textViewOrderNumber.setContentDescription(viewModelOrderNumberContentDescription);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrderTotal, viewModelEstimatedTotalWithTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Same platform-level guard as for the order number.
            if (getBuildSdkInt() >= 4) {
                this.textViewOrderTotal.setContentDescription(viewModelEstimatedTotalContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the null test and the call see the same
        // reference; with no view model the tap does nothing, and sourceId is unused since only
        // one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToItemDetails();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderNumberWithTitle
        flag 2 (0x4L): viewModel.orderNumberContentDescription
        flag 3 (0x8L): viewModel.estimatedTotalWithTitle
        flag 4 (0x10L): viewModel.estimatedTotalContentDescription
        flag 5 (0x20L): viewModel.cartItemsImageList
        flag 6 (0x40L): viewModel.differenceText
        flag 7 (0x80L): null
    flag mapping end*/
}
