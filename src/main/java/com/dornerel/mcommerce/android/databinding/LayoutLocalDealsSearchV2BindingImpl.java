/*
 * Binds a local-deals search bar layout to three variables: a click listener, a search UI model
 * and a deals view model. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. A full invalidation (bit 0x8) hands all seven
 * callback objects to the views and hides the two cancel views, while the data bit decides whether
 * the search field or the tvLocal label is shown. Each callback object carries a source id and
 * calls back into the matching _internalCallback method, which reads the current listener, data or
 * view model when the event fires.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener;
import com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener;

public class LayoutLocalDealsSearchV2BindingImpl extends LayoutLocalDealsSearchV2Binding implements OnClickListener.Listener, OnEditorActionListener.Listener, OnFocusChangeListener.Listener   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_search is looked up by resource id, landing in slot 8 of the nine-slot bindings
        // array; mapBindings fills the other slots from root.
        sViewsWithIds.put(R.id.iv_search, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback52;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    /**
     * Builds the nine-slot view array first, so the private constructor can cast each slot to its
     * typed field.
     */
    public LayoutLocalDealsSearchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLocalDealsSearchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves one observable slot (local field 0), which setViewModel
        // claims through updateRegistration.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tag of every view taken from slots 0 to 7; iv_search in slot 8 was found by
        // id and keeps its tag.
        this.dummyView.setTag(null);
        this.etLocalSearchV2.setTag(null);
        this.ivCancelV2.setTag(null);
        this.ivScanBarcode.setTag(null);
        this.localSearchViewContainerV2.setTag(null);
        // The root ConstraintLayout in slot 0 is kept only here, because the base class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocal.setTag(null);
        this.tvLocalSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 6);
        // The numbers are source ids passed back to the callback methods: 1 container, 2 focus on
        // the edit text, 3 editor action, 4 scan barcode, 5 cancel icon, 6 dummyView, 7 cancel
        // text.
        mCallback52 = new OnEditorActionListener(this, 3);
        mCallback50 = new OnClickListener(this, 1);
        mCallback56 = new OnClickListener(this, 7);
        mCallback54 = new OnClickListener(this, 5);
        mCallback53 = new OnClickListener(this, 4);
        mCallback51 = new OnFocusChangeListener(this, 2);
        // Runs after every callback field is assigned, so the first pass under bit 0x8 hands
        // non-null callbacks to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone stands for "rebind everything", and
                // executeBindings treats it as covering the data-driven views too (mask 0xc).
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
        // Unknown ids leave every field untouched and return false.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (362 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 makes the pass run, but no view reads the listener; the click callbacks fetch
        // mListener only when a click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel) {
        // Registers the view model as observable field 0 before storing it, so change reports from
        // it reach onFieldChange with localFieldId 0.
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
                // Local field 0 is the only registered observable; any other id is not one of this
                // binding's fields and returns false.
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported with fieldId 0 sets the view-model bit and returns true; any
            // other property id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel data = mData;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;
        boolean dataEnableSearch = false;
        int viewModelEtLocalSearchV2AndroidViewViewGONEViewModelEtLocalSearchV2AndroidViewViewVISIBLE = 0;
        int viewModelEtLocalSearchV2AndroidViewViewVISIBLEViewModelEtLocalSearchV2AndroidViewViewGONE = 0;

        // Mask 0xc is the data bit (0x4) or the full-invalidation bit (0x8); a listener-only or
        // view-model-only change skips this block.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data, enableSearch stays false, so the edit text gets GONE and tvLocal
                // gets VISIBLE.
                if (data != null) {
                    // read data.enableSearch
                    dataEnableSearch = data.getEnableSearch();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataEnableSearch) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
            // read data.enableSearch ? View.VISIBLE : View.GONE
            viewModelEtLocalSearchV2AndroidViewViewGONEViewModelEtLocalSearchV2AndroidViewViewVISIBLE = ((dataEnableSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.enableSearch ? View.GONE : View.VISIBLE
            viewModelEtLocalSearchV2AndroidViewViewVISIBLEViewModelEtLocalSearchV2AndroidViewViewGONE = ((dataEnableSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.dummyView, mCallback55);
            // Under bit 0x8 only, so the callbacks are handed to the views once per full
            // invalidation; setData or setListener alone does not repeat it.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etLocalSearchV2, mCallback51);
            this.etLocalSearchV2.setOnEditorActionListener(mCallback52);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCancelV2, mCallback54);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivScanBarcode, mCallback53);
            // Passes true for the scan-barcode icon alone; no other view here gets this call.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivScanBarcode, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.localSearchViewContainerV2, mCallback50);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvLocalSearchCancel, mCallback56);
        }
        // Example: enableSearch true makes etLocalSearchV2 VISIBLE and tvLocal GONE; false gives
        // the reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.etLocalSearchV2.setVisibility(viewModelEtLocalSearchV2AndroidViewViewGONEViewModelEtLocalSearchV2AndroidViewViewVISIBLE);
            this.tvLocal.setVisibility(viewModelEtLocalSearchV2AndroidViewViewVISIBLEViewModelEtLocalSearchV2AndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivCancelV2, false);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvLocalSearchCancel, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five click sources go to the same listener.onClick, with the clicked view and the
        // current data, so the receiver tells them apart by the view. For example, a tap on
        // tvLocalSearchCancel (id 7) passes that view; with no listener set, the click is dropped.
        switch (sourceId) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel data = mData;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    /**
     * Returns false when no view model is set. Otherwise it returns whatever onEditActionClicked
     * returns, which decides whether the action counts as handled.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;
        // viewModel.onEditActionClicked(callbackArg_1 == EditorInfo.IME_ACTION_DONE)
        boolean viewModelOnEditActionClickedCallbackArg1EqualsEditorInfoIMEACTIONDONE = false;
        // callbackArg_1 == EditorInfo.IME_ACTION_DONE
        boolean callbackArg1EqualsEditorInfoIMEACTIONDONE = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Example: an action id equal to IME_ACTION_DONE passes true; any other action, such
            // as search or next, passes false.
            callbackArg1EqualsEditorInfoIMEACTIONDONE = (callbackArg_1) == (android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            viewModelOnEditActionClickedCallbackArg1EqualsEditorInfoIMEACTIONDONE = viewModel.onEditActionClicked(callbackArg1EqualsEditorInfoIMEACTIONDONE);
        }
        return viewModelOnEditActionClickedCallbackArg1EqualsEditorInfoIMEACTIONDONE;
    }
    /**
     * Forwards only the new focus state; the view argument and source id are not used, and nothing
     * happens without a view model.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onFocusChange(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.enableSearch ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.enableSearch ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.enableSearch ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.enableSearch ? View.GONE : View.VISIBLE
    flag mapping end*/
}
