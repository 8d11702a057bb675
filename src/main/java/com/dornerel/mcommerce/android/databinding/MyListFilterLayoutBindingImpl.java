/*
 * Binds a MyListViewModel to the my-list filter header. It observes the view model and two of its
 * LiveData values, records each change as a bit in mDirtyFlags, and on the next rebind
 * executeBindings reads and clears those bits and pushes only the affected values into the views.
 * Bits 0x1, 0x2 and 0x4 mark the refine-text LiveData, the list LiveData and the view model, and
 * 0x8 marks a full refresh from invalidateAll. Feature-flag visibility and accessibility setup run
 * only on that full refresh. Until a view model is set, both LiveData values read as null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

import java.util.List;

public class MyListFilterLayoutBindingImpl extends MyListFilterLayoutBinding {

    /**
     * mapBindings gets neither included layouts nor any id-to-slot mappings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Shown only when isClippedDealsEnabled is true, the reverse of mboundView1. Both container
     * visibilities are written only on a full refresh.
     */
    @NonNull
    private final ConstraintLayout mboundView4;

    /**
     * Collects the layout's 7 bound views into an array indexed by slot and hands it to the
     * private constructor. Slots 1 and 4 are the two containers kept in this class, and the rest
     * go to the superclass fields.
     */
    public MyListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching the local ids 0 to 2 that the
        // registration calls and onFieldChange use.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Each bound view's tag is reset to null once the view has been captured from the bindings
        // array.
        this.manageListTv.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.myListFilterLayout.setTag(null);
        this.refine.setTag(null);
        this.refineTv.setTag(null);
        this.rvCategories.setTag(null);
        // Attaches this binding to the root view, and invalidateAll then schedules the first full
        // bind with bit 0x8.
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
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowRefineTextLd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMyListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, which is a change to the whole object. It
     * sets its own bit and returns true; any other fieldId is ignored.
     */
    private boolean onChangeViewmodelShowRefineTextLd(androidx.lifecycle.LiveData<java.lang.String> ViewmodelShowRefineTextLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMyListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelMyListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside both masks 0xd and 0xe, so a view-model change re-reads the text and
     * the list together.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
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
        MyListViewModel viewmodel = mViewmodel;
        // On a full refresh, adds branch bits recording which side of isClippedDealsEnabled was
        // taken: 0x2200 when it is enabled and 0x1100 when it is not.
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= MyListFeatureFlagUtils.isClippedDealsEnabled() ? 0x2200L : 0x1100L;
        }
        java.lang.String viewmodelShowRefineTextLdGetValue = null;
        boolean viewmodelShowRefineTextLdGetValueEmpty = false;
        int refineVisibility = 0;
        int rvCategoriesVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is bits 0x1, 0x4 and 0x8, so the text is re-read when its LiveData, the
            // view model or everything changed. For example, "Brand" is not empty, so 0x50 is
            // added and its 0x10 bit enables filterAppliedText; null or "" adds 0xa0 instead.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewmodelShowRefineTextLd = (viewmodel != null) ? viewmodel.getShowRefineTextLd() : null;
                // Registers the current LiveData under local field 0 on every pass, so swapping
                // the view model moves the observer to the new LiveData.
                updateLiveDataRegistration(0, viewmodelShowRefineTextLd);
                if (viewmodelShowRefineTextLd != null) {
                    viewmodelShowRefineTextLdGetValue = viewmodelShowRefineTextLd.getValue();
                }
                viewmodelShowRefineTextLdGetValueEmpty = TextUtils.isEmpty(viewmodelShowRefineTextLdGetValue);
                dirtyFlags |= viewmodelShowRefineTextLdGetValueEmpty ? 0xa0L : 0x50L;
            }

            // Mask 0xe is bits 0x2, 0x4 and 0x8. An empty list sets refine to GONE but only makes
            // rvCategories INVISIBLE, so the list keeps its space; with a three-item list both are
            // VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<BaseUiModel>> viewmodelMyListLiveData = (viewmodel != null) ? viewmodel.getMyListLiveData() : null;
                updateLiveDataRegistration(1, viewmodelMyListLiveData);
                List<BaseUiModel> viewmodelMyListLiveDataGetValue = (viewmodelMyListLiveData != null) ? viewmodelMyListLiveData.getValue() : null;
                // a missing list is not treated as empty
                boolean viewmodelMyListLiveDataEmpty = viewmodelMyListLiveDataGetValue != null && viewmodelMyListLiveDataGetValue.isEmpty();
                dirtyFlags |= viewmodelMyListLiveDataEmpty ? 0x8800L : 0x4400L;
                refineVisibility = viewmodelMyListLiveDataEmpty ? View.GONE : View.VISIBLE;
                rvCategoriesVisibility = viewmodelMyListLiveDataEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // With empty or null text, both the label and its content description fall back to
        // R.string.refine. Otherwise the label is the raw text, and the description is that text
        // followed by the filter_applied string, as in "Brand" plus that suffix.
        String refineText = (dirtyFlags & 0xdL) != 0
                ? (viewmodelShowRefineTextLdGetValueEmpty ? refineTv.getResources().getString(R.string.refine) : viewmodelShowRefineTextLdGetValue)
                : null;
        // flag 0x10 is only set when the refine text is not empty
        String filterAppliedText = (dirtyFlags & 0x10L) != 0
                ? viewmodelShowRefineTextLdGetValue + refineTv.getResources().getString(R.string.filter_applied)
                : null;
        String refineContentDescription = (dirtyFlags & 0xdL) != 0
                ? (viewmodelShowRefineTextLdGetValueEmpty ? refineTv.getResources().getString(R.string.refine) : filterAppliedText)
                : null;

        // Accessibility setup and the two containers' visibility are applied only on a full
        // refresh, so a later change in isClippedDealsEnabled appears only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.manageListTv, true);
            this.manageListTv.setFocusable(true);
            this.mboundView1.setVisibility(MyListFeatureFlagUtils.isClippedDealsEnabled() ? View.GONE : View.VISIBLE);
            this.mboundView4.setVisibility(MyListFeatureFlagUtils.isClippedDealsEnabled() ? View.VISIBLE : View.GONE);
            this.refine.setFocusable(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.refine, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.refineTv, true);
            this.refineTv.setFocusable(true);
        }
        // Visibility is written only when an 0xe bit is present, so a text-only change (0x1)
        // leaves the last visibility in place.
        if ((dirtyFlags & 0xeL) != 0) {
            this.refine.setVisibility(refineVisibility);
            this.rvCategories.setVisibility(rvCategoriesVisibility);
        }
        // Uses the same 0xd guard that computed refineText, so the null left by an unrelated pass
        // is never written into the label.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.refineTv, refineText);
        if (getBuildSdkInt() >= 4) {
            this.refineTv.setContentDescription(refineContentDescription);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
