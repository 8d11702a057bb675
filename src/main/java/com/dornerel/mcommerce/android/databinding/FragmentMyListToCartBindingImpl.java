/*
 * Binds the my-list-to-cart screen, which has a back button, a list and a nested sticky
 * call-to-action binding. MyListToCartViewModel is the only variable this class registers for
 * observation. Its property changes and its setter set bits in mDirtyFlags. executeBindings then
 * reads the CTA progress flag and the selected-item count from that view model and pushes them
 * into the sticky CTA before binding the CTA itself. The fragment stored by setFragment is read
 * only when the back button is clicked, to reach its activity and call onBackPressed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentMyListToCartBindingImpl extends FragmentMyListToCartBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root container, 1 the back button, 2 the included sticky CTA, and 3
        // to 5 the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"ltc_sticky_cta"},
            new int[] {2},
            new int[] {R.layout.ltc_sticky_cta});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qcs_header, 3);
        sViewsWithIds.put(R.id.qc_title, 4);
        sViewsWithIds.put(R.id.mylist_to_cart_list, 5);
    }
    // listeners
    private final View.OnClickListener mCallback49;

    public FragmentMyListToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyListToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable local fields, matching onFieldChange cases 0 to 3; the argument order must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding) bindings[2]
            );
        this.qcsBack.setTag(null);
        this.qcsContainer.setTag(null);
        // Makes the sticky CTA a contained child of this binding.
        setContainedBinding(this.qcsStickyCta);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // mCallback49 is created just above with this object and source id 1; the full-rebind bit
        // set here makes the first pass attach it to the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and lies inside every mask in executeBindings, so
                // every view is set.
                mDirtyFlags = 0x80L;
        }
        qcsStickyCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qcsStickyCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to one setter; any other id returns false.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.mylist.fragment.MyListToCartFragment) variable);
        }
        else if (996 == variableId) {
            setMyListToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel) {
        // Only stored; no dirty bit is set and no rebind is requested.
        this.mMainViewModel = mainViewModel;
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mylist.fragment.MyListToCartFragment Fragment) {
        // Sets bit 0x10, which no mask in executeBindings tests; the click handler reads mFragment
        // at click time, so a new fragment takes effect without a rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setMyListToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel myListToCartViewModel) {
        // Registering the object as local field 1 makes this binding listen to the new view model
        // instead of the previous one, so its property changes arrive in onFieldChange case 1.
        updateRegistration(1, myListToCartViewModel);
        this.mMyListToCartViewModel = myListToCartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(996);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        qcsStickyCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeMyListToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) object, fieldId);
            case 2 :
                return onChangeQcsStickyCta((com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListToCartViewModel(com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel MyListToCartViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x2, which is in both value masks;
        // each of the two specific ids sets only 0x20 or 0x40, so only the matching CTA value is
        // read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1514) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 868) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQcsStickyCta(com.dornerel.mcommerce.android.databinding.LtcStickyCtaBinding QcsStickyCta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.gg.uma.feature.mylist.fragment.MyListToCartFragment fragment = mFragment;
        com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel myListToCartViewModel = mMyListToCartViewModel;
        int itemsSelectedCount = 0;
        boolean ctaProgress = false;

        // 0xe2 is 0x80 | 0x40 | 0x20 | 0x2, so the view model is read only when something feeding
        // either CTA value changed.
        if ((dirtyFlags & 0xe2L) != 0) {

            // 0xa2 covers a full rebind, the progress bit and the whole view model; with flags of
            // only 0x40 this read is skipped and progress is not pushed below.
            if ((dirtyFlags & 0xa2L) != 0) {
                // With a null view model, the defaults false and 0 are what gets pushed to the
                // CTA.
                if (myListToCartViewModel != null) {
                    ctaProgress = myListToCartViewModel.getShowCtaProgress();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (myListToCartViewModel != null) {
                    itemsSelectedCount = myListToCartViewModel.getItemsSelectedCount();
                }
            }
        }
        // Back-button setup runs only on full rebinds: the content description from
        // R.string.back_to_list and the click listener mCallback49.
        if ((dirtyFlags & 0x80L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.qcsBack.setContentDescription(qcsBack.getResources().getString(R.string.back_to_list));
            }
            // Installs mCallback49 on the back button through InstrumentationCallbacks rather than
            // through a direct setOnClickListener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.qcsBack, mCallback49);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Uses the same masks as the reads above, so a value is pushed only in a pass that has
            // just read it.
            this.qcsStickyCta.setShowCtaProgress(ctaProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.qcsStickyCta.setTotalCount(itemsSelectedCount);
        }
        // Runs the sticky CTA's own bindings after its values were set above.
        executeBindingsOn(qcsStickyCta);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback49 is the only callback, and the fragment is
        // read at the moment of the click.
        com.gg.uma.feature.mylist.fragment.MyListToCartFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // If either the fragment or its activity is null, the click does nothing.
            com.dornerel.mcommerce.android.ui.MainActivity androidUiMainActivity1 = fragment.getActivity_2();
            boolean androidUiMainActivity1JavaLangObjectNull = false;

            androidUiMainActivity1JavaLangObjectNull = (androidUiMainActivity1) != (null);
            if (androidUiMainActivity1JavaLangObjectNull) {
                androidUiMainActivity1.onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainViewModel
        0x2L: myListToCartViewModel
        0x4L: qcsStickyCta
        0x8L: viewmodel
        0x10L: fragment
        0x20L: showCtaProgress
        0x40L: itemsSelectedCount
        0x80L: full rebind
    */
}
