/*
 * Keeps the onboarding layout in step with an OnBoardingViewModel. setViewModel and
 * property-change notices set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * those bits and updates only the views whose masks match. Clicks travel through four callback
 * objects, each built with its own id, into _internalCallbackOnClick, which reads the current view
 * model at click time. All reads and writes of mDirtyFlags happen under the object's lock, because
 * changes can be reported from other threads while the rebind runs on the UI thread.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pay-in-store onboarding: the title (viewModel.title); the next button, close image and
 * the two skip links report their clicks to viewModel.onButtonClicked; the next button reads
 * "next" until the last page (viewModel.showGetStarted) and takes its colour from buttonColor; the
 * pager reports its page to viewModel.handlePageChanged through the view model's onPageChanged adapter.
 */
public class ZtpOnboardingFragmentBindingImpl extends ZtpOnboardingFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; the two entries below let mapBindings find the tab indicator and header
     * by id and put them in slots 3 and 4, since neither view has a binding expression.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.andztp.R.id.indicator, 3);
        sViewsWithIds.put(com.dornerel.andztp.R.id.lytHeader, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // values
    // listeners
    private OnPageChangedImpl mViewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged;
    // Inverse Binding Event Handlers

    public ZtpOnboardingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled: slot 0 is the root LinearLayout and slots 1 to 8 are the views
        // passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZtpOnboardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; the view model takes local field 0, which is
        // the slot that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The views were found by their binding tags; clearing those tags leaves setTag free for
        // other code.
        this.btnNext.setTag(null);
        this.imgClose.setTag(null);
        this.onboardingViewPager.setTag(null);
        this.txtSkipToHome.setTag(null);
        this.txtSkipToReceipts.setTag(null);
        this.txtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 4 come back as sourceId in _internalCallbackOnClick: next button, close image,
        // skip-to-home link, skip-to-receipts link.
        mCallback22 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 4);
        // Makes sure the first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, but each mask in executeBindings includes 0x10, so a full
                // invalidate refreshes every view and is the only case that attaches the click
                // listeners.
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
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not set.
        if (com.dornerel.andztp.BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.OnBoardingViewModel ViewModel) {
        // Starts observing the new view model in slot 0 and stops observing the previous one, so
        // later property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 stands for the whole view model, and every block in executeBindings tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.andztp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.OnBoardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.OnBoardingViewModel ViewModel, int fieldId) {
        // A notice for all properties counts as a change to the whole view model. Named properties
        // set only their own bit: title 0x2, showGetStarted 0x4, buttonColor 0x8.
        if (fieldId == com.dornerel.andztp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.andztp.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.andztp.BR.showGetStarted) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.andztp.BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A change to any other property is not bound here and does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.OnBoardingViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelShowGetStartedBtnNextAndroidStringDoneBtnNextAndroidStringZtpNextOnboarding = null;
        int viewModelButtonColor = 0;
        com.dornerel.andztp.viewmodel.OnBoardingViewModel.Companion.OnPageChanged viewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged = null;
        android.app.Application viewModelApplication = null;
        com.dornerel.andztp.util.ZTPSettings viewModelSettings = null;

        // 0x13 = 0x10 | 0x2 | 0x1, so the title is read on a full invalidate, a new view model or
        // a title change.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        // 0x15 covers showGetStarted. When it is true the button shows the done string, otherwise
        // the next string.
        if ((dirtyFlags & 0x15L) != 0) {
            boolean viewModelShowGetStarted = false;
            if (viewModel != null) {
                // read viewModel.showGetStarted
                viewModelShowGetStarted = viewModel.getShowGetStarted();
            }
            // read viewModel.showGetStarted ? @string/done : @string/ztp_next_onboarding
            viewModelShowGetStartedBtnNextAndroidStringDoneBtnNextAndroidStringZtpNextOnboarding = ((viewModelShowGetStarted) ? (btnNext.getResources().getString(com.dornerel.andztp.R.string.done)) : (btnNext.getResources().getString(com.dornerel.andztp.R.string.ztp_next_onboarding)));
        }
        // 0x1d = 0x10 | 0x8 | 0x4 | 0x1. A showGetStarted change alone (0x4) therefore also
        // re-reads buttonColor and resets the button background.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewModel != null) {
                // read viewModel.buttonColor
                viewModelButtonColor = viewModel.getButtonColor();
            }
        }
        // 0x11 means only a new view model or a full invalidate rebuilds the page listener. One
        // OnPageChangedImpl is kept and re-pointed. With no view model, the listener, application
        // and settings all stay null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                // read viewModel::handlePageChanged
                viewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged = (((mViewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged == null) ? (mViewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged = new OnPageChangedImpl()) : (mViewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged)).setValue(viewModel));
                // read viewModel.getApplication()
                viewModelApplication = viewModel.getApplication();
                // read viewModel.settings
                viewModelSettings = viewModel.getSettings();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, viewModelShowGetStartedBtnNextAndroidStringDoneBtnNextAndroidStringZtpNextOnboarding);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // buttonColor is used as a colour resource id, which is resolved against the button
            // and then wrapped as a drawable background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.btnNext, viewModelButtonColor)));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Gets a null listener, application and settings when no view model is set.
            com.dornerel.andztp.viewmodel.OnBoardingViewModel.addPageChangedListener(this.onboardingViewPager, viewModelHandlePageChangedComDornerelAndztpViewmodelOnBoardingViewModelCompanionOnPageChanged, viewModelApplication, viewModelSettings);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on flag 4, because the listeners do not change with the view model;
            // they look it up when clicked.
            this.btnNext.setOnClickListener(mCallback21);
            this.imgClose.setOnClickListener(mCallback22);
            this.txtSkipToHome.setOnClickListener(mCallback23);
            this.txtSkipToReceipts.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four ids call onButtonClicked with the clicked view, so the view model must tell the
        // buttons apart by that view. With no view model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.OnBoardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * setValue returns null for a null view model, so the binding passes no listener rather than
     * one without a target.
     */
    public static class OnPageChangedImpl implements com.dornerel.andztp.viewmodel.OnBoardingViewModel.Companion.OnPageChanged{
        private com.dornerel.andztp.viewmodel.OnBoardingViewModel value;
        public OnPageChangedImpl setValue(com.dornerel.andztp.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onPageChanged(int arg0) {
            // Passes the pager's page index straight to the view model.
            this.value.handlePageChanged(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showGetStarted
        flag 3 (0x8L): viewModel.buttonColor
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
