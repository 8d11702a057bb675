/*
 * Binds the halo-nav see-all layout: setModel and setListener set dirty bits and request a rebind,
 * and executeBindings passes the model's data list and the listener to the recycler view helper.
 * The close button gets a single click callback, wired on the first pass, which reads whichever
 * listener is current at click time. No fields are observed, so only setter calls and
 * invalidateAll trigger a pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllHaloNavBindingImpl extends FragmentSeeAllHaloNavBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding take slots 3 and 4, after the root (0), the close button
        // (1) and the recycler view (2).
        sViewsWithIds.put(R.id.root_bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback442;

    public FragmentSeeAllHaloNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllHaloNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bottomSheetClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback442 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 runs the one-time click setup and, because 0x4 is inside mask 0x7, the
                // recycler binding as well.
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1. The model itself is not observed, so edits to its data list show only after
     * another setModel call or invalidateAll.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which also rebinds the recycler view, because the listener is passed to the
     * recycler helper as well as used on click.
     */
    public void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.util.List modelData = null;
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment listener = mListener;
        // Mask 0x7 joins the model (0x1), the listener (0x2) and invalidateAll (0x4). For example,
        // setListener alone gives flags 0x2: the recycler group runs with the current model's
        // data, while the click block (0x4) is skipped.
        long dirtyFlagsAndModel = dirtyFlags & 0x7L;
        if (dirtyFlagsAndModel != 0) {

                // With a null model the recycler helper receives a null list.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.bottomSheetClose, mCallback442);
        }
        if (dirtyFlagsAndModel != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setAEMCategoryTilesRecyclerViewProperties(this.rvStoreListBottomSheet, modelData, listener);
        }
    }
    /**
     * sourceId is ignored because this binding creates only one callback. mListener is read at
     * click time, so a listener set after the first pass is still used, and a null listener turns
     * the click into a no-op; the second argument to onClick is always null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
