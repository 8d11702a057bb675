/*
 * Concrete binding for the communication preferences layout. It feeds the view model's offers and
 * orders lists into the two RecyclerViews, drives the progress indicator from isApiLoading, sets
 * the switch from isSubscribeSwitch, and routes taps back to the fragment and view model. Three
 * observable slots bring change events in: slots 0 and 1 are the two LiveData values and slot 2 is
 * the view model, and onFieldChange turns each event into a dirty bit. executeBindings takes and
 * clears the bits under the lock, re-reads only the values whose bits are set and pushes them into
 * the views. Listener objects are created once in the constructor and installed on the first full
 * pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentCommunicationPreferencesBindingImpl extends FragmentCommunicationPreferencesBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by resource id take binding indices 7 to 15. They get view fields but
        // no bound data, and the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_communication, 7);
        sViewsWithIds.put(R.id.scrollview_communication_preferences, 8);
        sViewsWithIds.put(R.id.tv_orders, 9);
        sViewsWithIds.put(R.id.sep_line_1, 10);
        sViewsWithIds.put(R.id.tv_marketing, 11);
        sViewsWithIds.put(R.id.sep_line_2, 12);
        sViewsWithIds.put(R.id.tv_communication_subscribe, 13);
        sViewsWithIds.put(R.id.tv_subscribe_subtext, 14);
        sViewsWithIds.put(R.id.sep_line_3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback205;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback204;

    public FragmentCommunicationPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: indices 0 to 6 are the root and the views the layout binds, and 7 to 15 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCommunicationPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count, matching localFieldId 0 to 2 in onFieldChange. The
        // indices below must agree with the superclass parameter order; for example, index 5 is
        // rvOffers and index 3 is rvOrders.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.backBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvOffers.setTag(null);
        this.rvOrders.setTag(null);
        this.subscribeSwitch.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick: 3 selects
        // the switch-click branch and 1, on the next line, the back-button branch. The
        // checked-change wrapper above uses 2, which its callback ignores.
        mCallback206 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback204 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listener objects exist, because the first pass (bit 0x40) installs them
        // on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and appears in every mask in executeBindings, so
                // the following pass rebinds every view and reinstalls the listeners.
                mDirtyFlags = 0x40L;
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
        // 683 routes to setFragment and 1874 to setViewModel, the same ids those setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (683 == variableId) {
            setFragment((com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, because the fragment is read only when the
            // back button is tapped. A pass with only this bit set changes no views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel) {
        // Moves slot 2's observation to the new view model, so its property changes arrive in
        // onChangeViewModel and the old one is no longer watched; passing null just stops
        // observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the masks for both lists, the loading flag and the switch, so a new view
            // model makes the next pass re-read all four.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot ids match the registrations: 0 and 1 come from updateLiveDataRegistration
                // in executeBindings, and 2 from updateRegistration in setViewModel. Returning
                // true tells the base class to schedule a rebind.
                return onChangeViewModelIsSubscribeSwitch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsApiLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribeSwitch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubscribeSwitch, int fieldId) {
        // Data binding reports LiveData changes with field id 0. This marks bit 0x1, so the next
        // pass takes only the 0x45 branch and re-applies the switch state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApiLoading, int fieldId) {
        // Example: isApiLoading emits true and bit 0x2 is set. 0x2 & 0x77 and 0x2 & 0x46 are
        // non-zero, so only the loading value is re-read and passed to the progress indicator. 0x2
        // & 0x64 and 0x2 & 0x54 are 0, so the lists are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole view model and re-reads everything bit 0x4
        // covers. Ids 1090 and 1052 set 0x10 and 0x20, which only the ordersList (0x54) and
        // offersList (0x64) branches test, so each refreshes one RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1090) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1052) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Reading and zeroing under the lock lets observer callbacks set new bits for a later
            // pass without this pass wiping them.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment fragment = mFragment;
        java.util.List viewModelOffersList = null;
        java.util.List viewModelOrdersList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubscribeSwitch = null;
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApiLoading = null;
        java.lang.Boolean viewModelIsSubscribeSwitchGetValue = null;
        java.lang.Boolean viewModelIsApiLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeSwitchGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = false;

        // 0x77 is the union of every bit a view-model read depends on. It leaves out 0x8, so a
        // fragment-only change skips these reads.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                    // With a null view model every value here stays null; the lists are then bound
                    // as null and both booleans unbox to false.
                    if (viewModel != null) {
                        // read viewModel.offersList
                        viewModelOffersList = viewModel.getOffersList();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribeSwitch
                        viewModelIsSubscribeSwitch = viewModel.isSubscribeSwitch();
                    }
                    // Called even when the LiveData is null, so slot 0 observes whatever object
                    // the view model returns now and drops the previous one. As with any LiveData
                    // in data binding, updates arrive only while a lifecycle owner is set on the
                    // binding. safeUnbox then turns a null value into false, which unchecks the
                    // switch.
                    updateLiveDataRegistration(0, viewModelIsSubscribeSwitch);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribeSwitch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribeSwitchGetValue = viewModelIsSubscribeSwitch != null ? viewModelIsSubscribeSwitch.getValue() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ordersList
                        viewModelOrdersList = viewModel.getOrdersList();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isApiLoading
                        viewModelIsApiLoading = viewModel.isApiLoading();
                    }
                    // Same pattern for slot 1. With no view model or no value yet, false is passed
                    // to DataBindingAdapter.isVisible for the progress indicator.
                    updateLiveDataRegistration(1, viewModelIsApiLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiLoadingGetValue = viewModelIsApiLoading != null ? viewModelIsApiLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {

                    com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                    // Hands the back button and the switch their click callbacks through
                    // InstrumentationCallbacks. This runs only on full refreshes because the
                    // listener objects never change.
                    InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback204);
                    InstrumentationCallbacks.setOnClickListenerCalled(this.subscribeSwitch, mCallback206);
                    // The switch also gets a checked-change callback with no inverse listener, so
                    // the binding never writes the switch state back into isSubscribeSwitch.
                    // Toggles reach the view model only through onSubscribeSwitchChanged and
                    // onSubscribeSwitchClick.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.subscribeSwitch, mCallback205, (androidx.databinding.InverseBindingListener)null);
                    com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                    // Both lists go through BaseObservableViewModel.setRecyclerViewProperties; a
                    // null view model passes a null list.
                    com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvOffers, viewModelOffersList);
        }
        if ((dirtyFlags & 0x54L) != 0) {

                    com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvOrders, viewModelOrdersList);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                    // Runs after the listeners were set in the 0x40 block. On any pass where the
                    // checked state actually changes, the checked-change callback fires too and
                    // calls onSubscribeSwitchChanged.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.subscribeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribeSwitchGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;
        // sourceId is ignored because this binding creates only one checked-change wrapper (id 2).
        // The view model is read at call time, so a toggle before setViewModel reaches no one.
        boolean viewModelBoolean = false;

        viewModelBoolean = callbackArg_1;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubscribeSwitchChanged(viewModelBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the back button's callback and 3 the switch's click callback; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.getActivity_2()
                    com.dornerel.mcommerce.android.ui.MainActivity fragmentGetActivity = null;

                    // The back press goes to the MainActivity returned here. If either the
                    // fragment or that activity is null, the tap is ignored.
                    fragmentGetActivity = fragment.getActivity_2();

                    if (fragmentGetActivity != null) {
                        fragmentGetActivity.onBackPressed();
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The switch also carries the checked-change callback, so a single tap that
                    // flips it reaches both onSubscribeSwitchClick and onSubscribeSwitchChanged.
                    viewModel.onSubscribeSwitchClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscribeSwitch
        flag 1 (0x2L): viewModel.isApiLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel.ordersList
        flag 5 (0x20L): viewModel.offersList
        flag 6 (0x40L): null
    flag mapping end*/
}
