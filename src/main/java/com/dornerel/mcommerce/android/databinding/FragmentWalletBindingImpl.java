/*
 * Binds the wallet screen layout. It finds the views once through mapBindings, then keeps the cart
 * icon, the cart-count badge text and the cart content description in step with a
 * MainActivityViewModel and a content-description string, and it sets up the included tool_bar
 * binding. Setters and observer callbacks only set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. executeBindings later takes and clears those bits and rewrites only the views
 * whose bits are set. The toolbar is a contained binding, so invalidation, pending-binding checks,
 * the lifecycle owner and binding execution are all passed on to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    /**
     * Tells mapBindings that the view in binding slot 3 holds an included tool_bar layout, whose
     * binding goes into slot 4; the size of 10 matches the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"tool_bar"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.tool_bar});
        // Maps view ids to slots 5 through 9; the constructor casts each slot to a fixed type, so
        // the slot numbers here and in the constructor must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.appbar, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.app_bar_layout, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_redeemed_history_title, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.wallet_rv, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_progress_dialog, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns the 10-slot array of views and included
     * bindings that the private constructor unpacks.
     */
    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, which match the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.appBarLayoutMemberV2.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar as a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 toolbar change, 0x2 new cart-count LiveData value, 0x4 main view model set
     * or wholly changed, 0x8 wallet view model change, 0x10 content description, 0x20 main view
     * model property 184, and 0x40 full invalidation; 0x80 and 0x100 appear only in
     * executeBindings' local copy.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops nothing, because 0x40 alone selects every
                // update block in executeBindings.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending while the included toolbar has dirty bits, even when this binding
        // has none.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id; an unknown id returns false, so callers can tell that this layout
        // has no such variable.
        if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Only 0x10 is set, and 0x10 falls only under mask 0x50, so the next pass rewrites
            // just the cart content description.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves the slot 2 observer from the old view model to the new one, so its property
        // changes reach onChangeMainViewModel; null just drops the observation.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0x66, 0x46 and 0x64, so a new view model refreshes both the cart
            // icon and the badge text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.WalletViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any LiveData it binds is observed under
        // that owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        // 0x1 is tested by no mask in executeBindings, so a toolbar change triggers a pass but
        // updates no view here; the toolbar's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Field id 0 sets 0x2, which lies only under masks 0x66 and 0x46, so the next pass
        // re-reads the count and redraws the badge but does not reload the icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.WalletViewModel Viewmodel, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change that arrives while the views are
        // updated sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every block below works from the same values.
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        int safeUnboxMainViewModelCartCountLiveDataGetValue = 0;
        boolean booleanSafeUnboxMainViewModelCartCountLiveDataGetValue99 = false;
        int mainViewModelCartIcon = 0;

        // This guard covers every bit that needs a read from the view model; a content-description
        // change alone (0x10) skips it entirely.
        if ((dirtyFlags & 0x66L) != 0) {


            if ((dirtyFlags & 0x46L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Re-registering on each pass moves the slot 1 observer to whatever LiveData the
                // current view model returns, and drops it when there is none.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);


                // The value is a String and must parse as a decimal int, since Integer.valueOf
                // throws NumberFormatException otherwise; "150" gives 150.
                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(Integer.valueOf(mainViewModel.cartCountLiveData.getValue())); a missing count counts as zero
                safeUnboxMainViewModelCartCountLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (mainViewModelCartCountLiveDataGetValue != null) ? java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue) : null);


                // read ViewDataBinding.safeUnbox(mainViewModel.cartCountLiveData.getValue()) > 99
                booleanSafeUnboxMainViewModelCartCountLiveDataGetValue99 = (safeUnboxMainViewModelCartCountLiveDataGetValue) > (99);
                // Records only in the local copy which side of the > 99 test was taken: 0x100 when
                // above 99, 0x80 otherwise.
                if((dirtyFlags & 0x46L) != 0) {
                    if(booleanSafeUnboxMainViewModelCartCountLiveDataGetValue99) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }


            if ((dirtyFlags & 0x64L) != 0) {
                // With no view model the icon stays 0, and that 0 is what loadImage receives.
                if (mainViewModel != null) {
                    // read mainViewModel.cartIcon
                    mainViewModelCartIcon = mainViewModel.getCartIcon();
                }
            }
        }

        java.lang.String mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue99 = null;
        java.lang.String mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue991 = null;
        // Badge text: "150" becomes "99+", "7" stays "7", and "99" stays "99" because the test is
        // strictly greater; a null LiveData or null value leaves the text null.
        if ((dirtyFlags & 0x46L) != 0) {

                    // read mainViewModel.cartCountLiveData != null ? mainViewModel.cartCountLiveData.getValue() : null
                    mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue991 = ((mainViewModelCartCountLiveData) != null) ? (mainViewModelCartCountLiveDataGetValue) : (null);


            // read ViewDataBinding.safeUnbox(mainViewModel.cartCountLiveData.getValue()) > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
            mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue99 = (booleanSafeUnboxMainViewModelCartCountLiveDataGetValue99) ? ("99+") : (mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue991);
        }
        // Mask 0x50 means only the content-description setter or a full invalidation reaches here.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs on 0x64, so a new view model, property 184 or a full invalidation reloads the
            // icon.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivCart, mainViewModelCartIcon);
        }
        // Only invalidateAll and the initial -1L set 0x40, so this fixed toolbar styling is
        // applied once per full invalidation and not on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(false);
            // Colour, size and title are looked up through the root view's resources each time
            // this block runs.
            this.toolbar.setFontColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.fp_plan_txt_color));
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.wallet_toolbar_title));
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, mainViewModelCartCountLiveDataBooleanSafeUnboxMainViewModelCartCountLiveDataGetValue99);
        }
        // Runs the toolbar's own pending bindings last, after the setters above have marked its
        // variables dirty.
        executeBindingsOn(toolbar);
    }
}
