/*
 * Binds a visibility flag and a MyListViewModel to the empty-state layout. Only the view model is
 * observed (local field 0); the Boolean is a plain value that updates only when setIsVisible is
 * called again. Bits 0x1 and 0x4 come from the view model, 0x2 from the Boolean and 0x8 from
 * invalidateAll. executeBindings uses them to reset root visibility, rebuild the inspire list or,
 * on a full refresh only, set the texts chosen by isClippedDealsEnabled.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

import java.util.List;

public class MyListTabEmptyStateLayoutBindingImpl extends MyListTabEmptyStateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The empty-list icon is found by its id and placed in slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty_list_icon, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MyListTabEmptyStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the header, 2 the subtext, 3 the inspire list and 4 the
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyListTabEmptyStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the view-model registration at id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvInspireBuildList.setTag(null);
        this.tvEmptyHeader.setTag(null);
        this.tvEmptySubtext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask executeBindings tests (0xa, 0xd and 0x8), so a full
                // refresh rewrites every bound view.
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
        if (843 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2, which is in mask 0xa but not in 0xd, so changing visibility does not
     * rebuild the inspire list.
     */
    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel ViewModel) {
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
                return onChangeViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets 0x1, and a change reported with fieldId 917 sets 0x4.
     * Both fall in 0xd, so either one re-reads getMInspireBuildList; other field ids return false.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 917) {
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
        java.lang.Boolean isVisible = mIsVisible;
        MyListViewModel viewModel = mViewModel;
        boolean isVisibleNull = false;
        boolean isVisibleUnboxed = false;

        // Mask 0xa is bits 0x2 and 0x8. For example, setIsVisible(null) sets isVisibleNull, adds
        // 0x200 and leaves isVisibleUnboxed false, while Boolean.TRUE adds 0x100 and unboxes to
        // true.
        if ((dirtyFlags & 0xaL) != 0) {
            isVisibleNull = (isVisible) == (null);
            dirtyFlags |= isVisibleNull ? 0x200L : 0x100L;
        }
        // Read only when an 0xd bit is set and the model exists. Otherwise null reaches the
        // adapter.
        List viewModelMInspireBuildList = ((dirtyFlags & 0xdL) != 0 && viewModel != null) ? viewModel.getMInspireBuildList() : null;
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full refresh, records which isClippedDealsEnabled branch was taken: 0xa0 when
            // it is enabled and 0x50 when it is not.
            dirtyFlags |= MyListFeatureFlagUtils.isClippedDealsEnabled() ? 0xa0L : 0x50L;
        }
        // a missing value keeps the layout hidden
        if ((dirtyFlags & 0xaL) != 0 && !isVisibleNull) {
            isVisibleUnboxed = isVisible;
        }
        // The visibility call runs only for 0xa bits, so a change to the view model alone keeps
        // the last visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.mboundView0, isVisibleUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives both the list and the current model, even when the list is
            // null.
            DataBindingAdapter.setRecyclerViewForInspireBuildList(this.rvInspireBuildList, viewModelMInspireBuildList, viewModel);
        }
        // Header and subtext strings and their content descriptions use the _v2 strings when
        // isClippedDealsEnabled is true and the other pair otherwise. They are set only on a full
        // refresh, and the header is also marked for heading announcement.
        if ((dirtyFlags & 0x8L) != 0) {
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvEmptyHeader, true);
            TextViewBindingAdapter.setText(this.tvEmptyHeader, MyListFeatureFlagUtils.isClippedDealsEnabled() ? tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new_v2) : tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new));
            this.tvEmptyHeader.setText(MyListFeatureFlagUtils.isClippedDealsEnabled() ? tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new_v2) : tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new));
            TextViewBindingAdapter.setText(this.tvEmptySubtext, MyListFeatureFlagUtils.isClippedDealsEnabled() ? tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new_v2) : tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new));
            this.tvEmptySubtext.setText(MyListFeatureFlagUtils.isClippedDealsEnabled() ? tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new_v2) : tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new));
        if (getBuildSdkInt() >= 4) {
            this.tvEmptyHeader.setContentDescription(MyListFeatureFlagUtils.isClippedDealsEnabled()
                ? (tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new_v2)):(tvEmptyHeader.getResources().getString(R.string.empty_state_list_txt_new)));
            this.tvEmptySubtext.setContentDescription(MyListFeatureFlagUtils.isClippedDealsEnabled()
                ? (tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new_v2)):(tvEmptySubtext.getResources().getString(R.string.empty_state_list_sub_txt_new)));
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
