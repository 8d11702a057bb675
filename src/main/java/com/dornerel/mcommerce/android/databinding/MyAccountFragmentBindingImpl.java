/*
 * Implements the my-account binding. It locates the screen's views, watches a MyAccountViewModel
 * and two of its LiveData lists, and applies a feature flag that switches between Compose section
 * headers and plain text headings. setViewModel and onFieldChange set bits in mDirtyFlags under
 * the object lock (0x1 order history list, 0x2 view model, 0x4 legal help list, 0x10 full setup)
 * and request a rebind. executeBindings takes and clears those bits, re-subscribes to whichever
 * LiveData the view model currently exposes, and passes each list to the RecyclerView setup only
 * when its bits are set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class MyAccountFragmentBindingImpl extends MyAccountFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views that are found only by id go in slots 9 to 13, after the views in slots 0 to
        // 8.
        sViewsWithIds.put(R.id.cv_rewards, 9);
        sViewsWithIds.put(R.id.cv_fresh_pass, 10);
        sViewsWithIds.put(R.id.cl_my_order, 11);
        sViewsWithIds.put(R.id.cl_my_account, 12);
        sViewsWithIds.put(R.id.txt_footer, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView0 and mboundView1 have no public field; they are kept here so the constructor can
     * clear their tags and executeBindings can set the announcement on mboundView1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover views 0 to 8 and the five id-only views 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the order history LiveData, 1 the view model, 2 the legal help
        // LiveData.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myAccountSectionHeaderComposeView.setTag(null);
        this.myOrdersSectionHeaderComposeView.setTag(null);
        this.rvMyAccountLegalHelp.setTag(null);
        this.rvMyAccountOrders.setTag(null);
        this.rvMyAccountPreferences.setTag(null);
        this.tvMyAccountOrders.setTag(null);
        this.tvMyAccountPreferences.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x10, and every mask in executeBindings includes it. The
                // feature-flag section is therefore re-applied only on such a full pass, not
                // whenever the flag's value changes.
                mDirtyFlags = 0x10L;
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
        // 900 selects the listener and 1874 the view model; any other id returns false.
        if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Stores only: no dirty bit, notification or rebind follows, and executeBindings does not
        // read mListener.
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel ViewModel) {
        // Observation slot 1 follows the new view model; its changes arrive in onFieldChange as
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0x13 and 0x16, so a new view model re-fetches both LiveData objects.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, matching the registrations made in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyAccountOrderHistoryLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelLegalHelpAboutLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyAccountOrderHistoryLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelMyAccountOrderHistoryLiveData, int fieldId) {
        // Field id 0 is a new LiveData value; bit 0x1 appears only in mask 0x13, so only the
        // orders list is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegalHelpAboutLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelLegalHelpAboutLiveData, int fieldId) {
        // Bit 0x4 appears only in mask 0x16, so a legal help emission rebinds only that list.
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
            // Reading and clearing in one locked step keeps changes that arrive during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelMyAccountOrderHistoryLiveDataGetValue = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelLegalHelpAboutLiveDataGetValue = null;
        com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelMyAccountOrderHistoryLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelLegalHelpAboutLiveData = null;

        if ((dirtyFlags & 0x10L) != 0) {
            // flag bits for the section header feature flag; no binding below reads them
            if (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x140L;
            }
        }
        // 0x17 combines setup, both list bits and the view-model bit; a pass with none of them
        // skips all view-model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x13 = setup, order history change or view-model change. For example, an order
            // history emission leaves dirtyFlags at 0x1, which matches here but not 0x16.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myAccountOrderHistoryLiveData
                        viewModelMyAccountOrderHistoryLiveData = viewModel.getMyAccountOrderHistoryLiveData();
                    }
                    // Registration runs even when the LiveData is null, re-pointing slot 0 at
                    // whatever the view model now returns, so later emissions come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelMyAccountOrderHistoryLiveData);


                    if (viewModelMyAccountOrderHistoryLiveData != null) {
                        // read viewModel.myAccountOrderHistoryLiveData.getValue()
                        viewModelMyAccountOrderHistoryLiveDataGetValue = viewModelMyAccountOrderHistoryLiveData.getValue();
                    }
            }
        }
        // 0x16 = setup, legal help change or view-model change, mirroring the order history block
        // for slot 2.
        if ((dirtyFlags & 0x16L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.legalHelpAboutLiveData
                        viewModelLegalHelpAboutLiveData = viewModel.getLegalHelpAboutLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelLegalHelpAboutLiveData);


                    if (viewModelLegalHelpAboutLiveData != null) {
                        // read viewModel.legalHelpAboutLiveData.getValue()
                        viewModelLegalHelpAboutLiveDataGetValue = viewModelLegalHelpAboutLiveData.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            // Both Compose section headers are shown only when isDsSectionHeadersPart2Enabled() is
            // true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.myAccountSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.myOrdersSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            // With the flag on, the two lists get a top margin from dimen_0_dp, otherwise from
            // dimen_8_dp; getDimension gives the value in pixels.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.rvMyAccountOrders, (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? rvMyAccountOrders.getResources().getDimension(R.dimen.dimen_0_dp) : rvMyAccountOrders.getResources().getDimension(R.dimen.dimen_8_dp)));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.rvMyAccountPreferences, (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? rvMyAccountPreferences.getResources().getDimension(R.dimen.dimen_0_dp) : rvMyAccountPreferences.getResources().getDimension(R.dimen.dimen_8_dp)));
            // The plain text headings use the inverse of the flag, so exactly one heading style is
            // visible per section.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvMyAccountOrders, !(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvMyAccountPreferences, !(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()));
        }
        // The adapter receives the LiveData object and the view model, not the list value read
        // above; a null LiveData is passed through as is.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMyAccountLegalHelpScreen(this.rvMyAccountLegalHelp, viewModelLegalHelpAboutLiveData, viewModel);
        }
        // The orders list uses the same adapter method as the legal help list, fed with the order
        // history LiveData.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForMyAccountLegalHelpScreen(this.rvMyAccountOrders, viewModelMyAccountOrderHistoryLiveData, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
