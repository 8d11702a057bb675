/*
 * Tracks what needs refreshing in one long bitmask, mDirtyFlags. Setters and change callbacks from
 * the view model or its accounts list OR in a bit, requestRebind schedules a pass, and
 * executeBindings reads and clears the mask, then updates only the views whose mask overlaps it.
 * Bit 0x100 is set by invalidateAll and is part of every mask, so a full pass rewrites every view
 * and attaches the three click listeners, which are set nowhere else. Clicks come back through
 * _internalCallbackOnClick with the id given to each listener, and go to the fragment read at
 * click time.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the app-to-app account list to its fragment and view model: the back image, the banner
 * logo (bannerImage), the accounts handed to the list's adapter (the view model's "data" adapter),
 * the continue button (enabled and coloured while an account is selected), the guest link's text
 * and the progress bar; the clicks go to the fragment's handlers.
 */
public class AndAuthAppToAppAccountListBindingImpl extends AndAuthAppToAppAccountListBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * These are the listeners for source ids 1, 2 and 3: the back image, the continue button and
     * the guest text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthAppToAppAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views, at indices 0 to 6, are collected from the root, and the private constructor
        // reads them from this array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 watches the view model and slot 1 its accounts
        // list. Index 5 is the guest text and index 3 the account list.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag that each view was found by.
        this.contAsGuest.setTag(null);
        this.rvAccountList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback52 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // Starts with a full pass, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already matches every mask in
                // executeBindings (for example, 0x106 & 0x100 is nonzero), so the other bits add
                // nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed, and executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are ignored and reported as false, so the caller can tell that this
        // layout has no such variable.
        if (com.dornerel.authenticator.BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.sso.ui.SSOAccountListFragment) variable);
        }
        else if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.sso.ui.SSOAccountListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new fragment updates no view, and the
            // click handlers read mFragment when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel ViewModel) {
        // Registers the view model as observable slot 0 so its property changes reach
        // onFieldChange, and passing null drops the watch.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slot 0 to the view model and slot 1 to the accounts list, and returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAccounts((androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel ViewModel, int fieldId) {
        // A whole-object change sets the view model bit 0x2, which every view-model mask contains,
        // so every dependent view is refreshed.
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.acctSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.guestUserText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to other properties are ignored and trigger no rebind.
        return false;
    }
    private boolean onChangeViewModelAccounts(androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount> ViewModelAccounts, int fieldId) {
        // A whole-object change of the list sets 0x80, which only the 0x182 mask matches, so the
        // list's adapter is refreshed and nothing else.
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment = mFragment;
        com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel viewModel = mViewModel;
        // These defaults apply when the view model is null: no image resource, no list, the button
        // disabled, colour resource 0, no text and the progress bar hidden.
        int viewModelBannerImage = 0;
        androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount> viewModelAccounts = null;
        boolean viewModelAcctSelected = false;
        int viewModelButtonColor = 0;
        java.lang.String viewModelGuestUserText = null;
        int viewModelProgressBarShownViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x106L) != 0) {
            if (viewModel != null) {
                // read viewModel.bannerImage
                viewModelBannerImage = viewModel.getBannerImage();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                // read viewModel.accounts
                viewModelAccounts = viewModel.getAccounts();
            }
            // Registers slot 1 again on the list now held, so a replaced list is watched instead
            // of the old one, and a null list means nothing is watched.
            updateRegistration(1, viewModelAccounts);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            if (viewModel != null) {
                // read viewModel.acctSelected
                viewModelAcctSelected = viewModel.isAcctSelected();
            }
        }
        // 0x11a also contains the acctSelected bit 0x8, so a selection change reads both the
        // enabled state (0x10a) and the button colour again.
        if ((dirtyFlags & 0x11aL) != 0) {
            if (viewModel != null) {
                // read viewModel.buttonColor
                viewModelButtonColor = viewModel.getButtonColor();
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {
            if (viewModel != null) {
                // read viewModel.guestUserText
                viewModelGuestUserText = viewModel.getGuestUserText();
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            boolean viewModelProgressBarShown = false;
            if (viewModel != null) {
                // read viewModel.progressBarShown
                viewModelProgressBarShown = viewModel.isProgressBarShown();
            }
            // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
            viewModelProgressBarShownViewVISIBLEViewGONE = ((viewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x106L) != 0) {
            // All values were read first, and views are written only after the whole batch, each
            // under the same mask as its read.
            this.mboundView2.setImageResource(viewModelBannerImage);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Passes the list view and the accounts, which may be null, to
            // SSOAccountListViewModel.setRecyclerViewProperties.
            com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel.setRecyclerViewProperties(this.rvAccountList, viewModelAccounts);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.mboundView4.setEnabled(viewModelAcctSelected);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            // buttonColor is a colour resource id, so it is resolved against the button's context
            // and wrapped as a drawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView4, viewModelButtonColor)));
        }
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contAsGuest, viewModelGuestUserText);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.mboundView6.setVisibility(viewModelProgressBarShownViewVISIBLEViewGONE);
        }
        // Listeners never change, so they are attached only on the full pass that 0x100 marks.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView4.setOnClickListener(mCallback53);
            this.contAsGuest.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 is the back image, 2 the
        // continue button and 3 the guest text.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment = mFragment;

                // A click before setFragment is called, or after the fragment is set to null, is
                // dropped.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onContinueBtnClicked();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onContinueAsGuestBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.bannerImage
        flag 3 (0x8L): viewModel.acctSelected
        flag 4 (0x10L): viewModel.buttonColor
        flag 5 (0x20L): viewModel.guestUserText
        flag 6 (0x40L): viewModel.progressBarShown
        flag 7 (0x80L): viewModelAccounts
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
