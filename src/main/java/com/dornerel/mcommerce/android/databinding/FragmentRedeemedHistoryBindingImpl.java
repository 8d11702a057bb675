/*
 * Connects the redeemed-history fragment layout to its two view models. It maps the inflated view
 * tree into fields and records each changed input as one bit in mDirtyFlags. executeBindings then
 * pushes only the changed values into the views. Setters and onFieldChange set bits and request a
 * rebind; executeBindings takes and clears the bits in one locked step, reads the cart, toolbar
 * and rewards-history values those bits ask for, and writes only the matching views. The included
 * empty-state layout is a child binding: it receives position, listener and model from this one
 * and runs last in each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRedeemedHistoryBindingImpl extends FragmentRedeemedHistoryBinding  {

    /**
     * Describes the single included layout: the view at index 0 contains
     * layout_no_redeemed_rewards, and its binding is stored in slot 6 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; the toolbar lands in slot 7 and the
     * progress dialog in slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the nine binding slots, 0 through 8, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_redeemed_rewards"},
            new int[] {6},
            new int[] {R.layout.layout_no_redeemed_rewards});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_redeemed_history, 7);
        sViewsWithIds.put(R.id.uma_progress_dialog, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedeemedHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a nine-element array indexed as in the
        // static tables, which the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed local fields, ids 0 to 4, that onFieldChange
     * dispatches on.
     */
    private FragmentRedeemedHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivBack.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included empty-state binding to this one as its container.
        setContainedBinding(this.noRedeemedRewards);
        this.rvRedeemedHistory.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvRedeemedHistoryTitle.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x2000 is the full-rebind bit and appears in every mask
        // tested in executeBindings, so this one bit refreshes all views and the header
        // announcement. It also replaces the all-ones start value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The child binding keeps its own flags, so it must be invalidated separately.
        noRedeemedRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included binding still has work; after setPosition
        // alone, 0x20 is set and this returns true until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noRedeemedRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows this layout has no such variable;
        // 1201, 905, 328, 926 and 1892 route to the five setters below.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each plain setter stores the value, sets its own bit, notifies observers of its variable id
     * and asks for a rebind. Here the bit is 0x20, and mask 0x2020 later forwards position to the
     * included binding.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x40; mask 0x2040 later hands the listener to the included binding.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Bit 0x80; mask 0x2080 later writes this string as the cart icon's content description.
     */
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * updateRegistration(1, ...) moves the observer in slot 1 to the new main view model, so its
     * property changes reach onChangeMainViewModel. Bit 0x2 then re-reads both the cart icon and
     * the cart count LiveData.
     */
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Registers slot 4. Bit 0x10 is in every rewards view model mask (0x2210, 0x2810, 0x2410,
     * 0x2014, 0x3010), so a new view model refreshes the toolbar, list and empty state together.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel Viewmodel) {
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noRedeemedRewards.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given at registration: 0 cart-count LiveData, 1 main view model, 2
     * rewards-history LiveData, 3 included binding, 4 rewards view model. Returning true tells the
     * base class a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelRewardsHistoryLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 3 :
                return onChangeNoRedeemedRewards((com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBinding) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // fieldId 0 means the whole observed value changed, which for a LiveData is each new value
        // it emits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRewardsHistoryLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelRewardsHistoryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoRedeemedRewards(com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBinding NoRedeemedRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id maps to one bit so only its view is rewritten: 1797 back arrow (0x200),
     * 1800 styled title (0x400), 1799 title colour (0x800), 1029 empty-state model (0x1000).
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1797) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1800) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1799) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1029) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so every write in this pass uses the same values.
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel viewmodel = mViewmodel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelRewardsHistoryLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelRewardsHistoryLiveDataGetValue = null;
        com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel noRedeemedRewardsUiModel = null;
        java.lang.String cartCountValue = null;
        int cartIcon = 0;
        boolean isCartCountMoreThanMax = false;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        int viewmodelToolBarTitleColor = 0;
        android.graphics.drawable.Drawable viewmodelToolBarBackArrowImage = null;
        android.text.SpannableStringBuilder viewmodelToolBarTitleWithStyle = null;

        // 0x2103 is the union of the two main view model branches below, cart icon (0x2102) and
        // cart count (0x2003).
        if ((dirtyFlags & 0x2103L) != 0) {

                if ((dirtyFlags & 0x2102L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.cartIcon
                            cartIcon = mainViewModel.getCartIcon();
                        }
                }
                if ((dirtyFlags & 0x2003L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.cartCountLiveData
                            mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                        }
                        // Moves the slot 0 observer to whatever LiveData the current main view
                        // model returns, so later count updates arrive through
                        // onChangeMainViewModelCartCountLiveData.
                        updateLiveDataRegistration(0, mainViewModelCartCountLiveData);


                        if (mainViewModelCartCountLiveData != null) {
                            // read MainViewModel.cartCountLiveData.getValue()
                            mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                        }

                        // counts above 99 are shown as "99+"
                        isCartCountMoreThanMax = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataGetValue) > 99;

                        // Records in the local flags which branch of the over-99 test was taken.
                        if ((dirtyFlags & 0x2003L) != 0) {
                            if(isCartCountMoreThanMax) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                }
        }
        // 0x3e14 is the union of the five rewards view model masks below.
        if ((dirtyFlags & 0x3e14L) != 0) {

                if ((dirtyFlags & 0x2210L) != 0) {

                        if (viewmodel != null) {
                            // read Viewmodel.getToolBarBackArrowImage()
                            viewmodelToolBarBackArrowImage = viewmodel.getToolBarBackArrowImage();
                        }
                }
                if ((dirtyFlags & 0x2810L) != 0) {

                        if (viewmodel != null) {
                            // read Viewmodel.toolBarTitleColor
                            viewmodelToolBarTitleColor = viewmodel.getToolBarTitleColor();
                        }
                }
                if ((dirtyFlags & 0x2410L) != 0) {

                        if (viewmodel != null) {
                            // read Viewmodel.getToolBarTitleWithStyle()
                            viewmodelToolBarTitleWithStyle = viewmodel.getToolBarTitleWithStyle();
                        }
                }
                // Runs when the view model is replaced (0x10), when the list LiveData emits (0x4),
                // or on a full rebind.
                if ((dirtyFlags & 0x2014L) != 0) {

                        if (viewmodel != null) {
                            // read Viewmodel.rewardsHistoryLiveData
                            viewmodelRewardsHistoryLiveData = viewmodel.getRewardsHistoryLiveData();
                        }
                        // Moves the slot 2 observer to the list LiveData the current view model
                        // returns.
                        updateLiveDataRegistration(2, viewmodelRewardsHistoryLiveData);


                        if (viewmodelRewardsHistoryLiveData != null) {
                            // read Viewmodel.rewardsHistoryLiveData.getValue()
                            viewmodelRewardsHistoryLiveDataGetValue = viewmodelRewardsHistoryLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewmodel != null) {
                            // read Viewmodel.getNoRedeemedRewardsUiModel()
                            noRedeemedRewardsUiModel = viewmodel.getNoRedeemedRewardsUiModel();
                        }
                }
        }
        if ((dirtyFlags & 0x2003L) != 0) {

                // If parseCartCount gives 150 for the current value, tvCartCount shows "99+". If
                // it gives 7, the original string is shown, not the parsed number.
                cartCountValue = ((isCartCountMoreThanMax) ? "99+" : mainViewModelCartCountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2210L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivBack, viewmodelToolBarBackArrowImage);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            // setContentDescription exists from API level 4, so this guards older platform
            // versions.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            // Runs on a main view model swap, on its property 184 (0x100), or on a full rebind.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            this.noRedeemedRewards.setListener(listener);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            this.noRedeemedRewards.setPosition(position);
        }
        // Runs on property 1029 (0x1000), on a view model swap, or on a full rebind.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.noRedeemedRewards.setModel(noRedeemedRewardsUiModel);
        }
        if ((dirtyFlags & 0x2014L) != 0) {

            // The adapter receives the LiveData and view model themselves rather than the list
            // value read above.
            com.gg.uma.databinding.DataBindingAdapter.setRedeemedHistoryAdapterToRecyclerView(this.rvRedeemedHistory, viewmodelRewardsHistoryLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountValue);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedHistoryTitle, viewmodelToolBarTitleWithStyle);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            this.tvRedeemedHistoryTitle.setTextColor(viewmodelToolBarTitleColor);
        }
        // Only the full-rebind bit triggers this, so the header announcement is set up on
        // invalidateAll and not on ordinary data changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRedeemedHistoryTitle, true);
        }
        // Runs the included binding's pending work after its inputs were pushed above, so it
        // renders with this pass's position, listener and model.
        executeBindingsOn(noRedeemedRewards);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
