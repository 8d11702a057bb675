/*
 * Implements the global search result binding. It resolves eight view slots from the layout and
 * tracks changed inputs in a bit mask. On rebind it writes an accessibility description built from
 * the model's search query onto the root layout and attaches a click callback to tvClickText.
 * Setters only store the value, set a dirty bit and request a rebind; executeBindings later
 * snapshots and clears the mask under the instance lock and does only the work those bits select.
 * Taps reach _internalCallbackOnClick, which forwards the view and the current model to the
 * current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchResultBindingImpl extends ViewholderWineGlobalSearchResultBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to their slots in the array mapBindings fills.
     * Slots 0 and 1, the root and tvClickText, are absent here because they are found through
     * their layout binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.img_info, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.rv_global_search_results, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click callback, built once with source id 1 and routed back to
     * _internalCallbackOnClick; the same object is reused across every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderWineGlobalSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7, matching the highest slot 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderWineGlobalSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow parameter order: slot 6 is the barrier and slot 1 is
        // tvClickText, so a layout change means rechecking each cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the two expression views once mapBindings has resolved them.
        this.mboundView0.setTag(null);
        this.tvClickText.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback115 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings do the full work, including attaching the click
        // callback, which runs only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x1 is the model, 0x2 the listener and 0x4 a full
                // refresh, so the result is exactly 0x4, and that also triggers the model branch
                // because its mask 0x5 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the listener bit that leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 365 and 905 are the only variable ids accepted; any other id leaves the binding
        // untouched and returns false so the caller knows it was not applied.
        if (365 == variableId) {
            setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel DataModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Sets bit 0x2, which no branch in executeBindings tests, so a new listener changes no
        // view and takes effect when the next tap reads mListener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field change events never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset in one locked step, so a setter running during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel dataModel = mDataModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        java.lang.String dataModelSearchQuery = null;
        java.lang.String mboundView0AndroidStringGlobalSearchWineCarouselAdaDataModelSearchQuery = null;

        // Mask 0x5 means a model change or a full refresh. For example, after the first pass
        // setDataModel sets 0x1, and 0x1 & 0x5 = 1, so the description is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model the query stays null and is still passed as the format
                    // argument.
                    if (dataModel != null) {
                        // read DataModel.searchQuery
                        dataModelSearchQuery = dataModel.getSearchQuery();
                    }
                    // read @string/global_search_wine_carousel_ada formatted with DataModel.searchQuery
                    mboundView0AndroidStringGlobalSearchWineCarouselAdaDataModelSearchQuery = mboundView0.getResources().getString(R.string.global_search_wine_carousel_ada, dataModelSearchQuery);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The description goes on the root layout mboundView0, not on a child view.
                mboundView0.setContentDescription(mboundView0AndroidStringGlobalSearchWineCarouselAdaDataModelSearchQuery);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh: 0x1 & 0x4 = 0, so model changes keep the callback
            // already attached.
            InstrumentationCallbacks.setOnClickListenerCalled(tvClickText, mCallback115);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataModel
        com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel dataModel = mDataModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Both fields are read into locals at tap time. sourceId is not checked because this
        // callback is the only one. A null listener makes the tap a no-op, and a null model is
        // passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, dataModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
