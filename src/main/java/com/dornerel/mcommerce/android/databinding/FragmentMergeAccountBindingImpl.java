/*
 * Implements the merge-account binding by recording changed inputs as bits in mDirtyFlags and
 * re-applying only the affected views when bindings execute. The setters and the change callbacks
 * from the view model, its shouldShowViewMore LiveData and the included header set those bits
 * under the instance lock and request a rebind. executeBindings then takes and clears the mask and
 * reads the account count, progress state and view-more flag from the view model. It writes texts,
 * content descriptions, visibility and click listeners, and finally runs the header's own
 * bindings. Clicks on the view-more text and the continue button return through
 * _internalCallbackOnClick, which forwards them to the view model or the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentMergeAccountBindingImpl extends FragmentMergeAccountBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets up nine binding slots. The root at index 0 includes merge_account_header, whose
        // binding lands in slot 6, and rv_accounts and ma_bottom_barrier are found by id into
        // slots 7 and 8. The other slots are filled from views tagged in the layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"merge_account_header"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.merge_account_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_accounts, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ma_bottom_barrier, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback500;
    @Nullable
    private final android.view.View.OnClickListener mCallback499;

    public FragmentMergeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views indexed by slot. The
        // private constructor then casts those views into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three local observable fields: 0 for the header binding, 1 for the
        // shouldShowViewMore LiveData and 2 for the view model. These match the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tags left on the views after mapping. setContainedBinding links the header
        // binding to this binding as its parent.
        this.btnMaContinue.setTag(null);
        this.clRoot.setTag(null);
        this.maHeader.setTag(null);
        setContainedBinding(this.maHeaderLayout);
        this.maSubHeader.setTag(null);
        this.maViewMore.setTag(null);
        this.machingMemberProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback500 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback499 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings call sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask tested in executeBindings (0xe6, 0xc4,
                // 0xa4, 0x86, 0x80) includes it, so every branch runs. The header keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x80L;
        }
        maHeaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller that flushes this binding
        // flushes the header too.
        if (maHeaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id to the matching typed setter. An unknown id returns false, telling
        // the caller that this layout has no such variable. A known id with an object of the wrong
        // type fails the cast with ClassCastException.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.mergeaccount.ui.MergeAccountFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountFragment Fragment) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Sets bit 0x10, but no mask in executeBindings includes it. A new listener still takes
        // effect because the continue callback reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel) {
        // Registering at field 2 moves observation from the old view model to the new one. Bit 0x4
        // is in every view-model mask (0xc4, 0xa4, 0x86), so a new view model refreshes the
        // progress bar, the count texts and view-more visibility.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the header so that LiveData in the included layout observes the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        maHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMaHeaderLayout((com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowViewMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaHeaderLayout(com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding MaHeaderLayout, int fieldId) {
        // A header notification with fieldId 0 sets 0x1, which no mask in executeBindings tests.
        // The header's changes are applied by executeBindingsOn at the end of each pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowViewMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowViewMore, int fieldId) {
        // A LiveData change arrives with fieldId 0 and sets 0x2. Only the 0x86 mask contains that
        // bit, so only view-more visibility is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model (0x4). Field 10 sets 0x20, which only 0xa4 (the
        // count texts) matches, and field 1266 sets 0x40, which only 0xc4 (the progress bar)
        // matches. Any other field id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1266: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change made while binding runs then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressBarShown = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String maSubHeaderAndroidStringMaLooksLike = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowViewMore = null;
        int viewModelAccountCount = 0;
        int viewModelAccountCountMinus3 = 0;
        java.lang.String maViewMoreAndroidStringMaViewMore = null;
        java.lang.String maSubHeaderAndroidStringMaLooksLikeViewModelAccountCount = null;
        java.lang.String maViewMoreAndroidStringMaViewMoreViewModelAccountCount3 = null;
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowViewMoreGetValue = false;

        // 0xe6 is the union of the three inner masks, so bits 0x10 or 0x1 alone skip every
        // view-model read.
        if ((dirtyFlags & 0xe6L) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {

                // With a null view model the defaults stand: progress false, count 0 and view-more
                // hidden.
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                // Example: an accountCount of 5 formats the sub-header with 5 and the view-more
                // text with 2. A null view model formats them with 0 and -3.
                if (viewModel != null) {
                    // read viewModel.accountCount
                    viewModelAccountCount = viewModel.getAccountCount();
                }

                    // read (viewModel.accountCount) - (3)
                    viewModelAccountCountMinus3 = (viewModelAccountCount) - (3);

                    // read @string/ma_looks_like_
                    maSubHeaderAndroidStringMaLooksLike = maSubHeader.getResources().getString(R.string.ma_looks_like_);
                    // read @string/ma_view_more
                    maViewMoreAndroidStringMaViewMore = maViewMore.getResources().getString(R.string.ma_view_more);

                // read String.format(@string/ma_looks_like_, viewModel.accountCount)
                maSubHeaderAndroidStringMaLooksLikeViewModelAccountCount = java.lang.String.format(maSubHeaderAndroidStringMaLooksLike, viewModelAccountCount);
                // read String.format(@string/ma_view_more, (viewModel.accountCount) - (3))
                maViewMoreAndroidStringMaViewMoreViewModelAccountCount3 = java.lang.String.format(maViewMoreAndroidStringMaViewMore, viewModelAccountCountMinus3);
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowViewMore
                        viewModelShouldShowViewMore = viewModel.getShouldShowViewMore();
                    }
                    // Re-registers field 1 on each pass, so observation follows whichever LiveData
                    // the current view model returns and stops when that LiveData is null.
                    updateLiveDataRegistration(1, viewModelShouldShowViewMore);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowViewMore.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowViewMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowViewMore != null ? viewModelShouldShowViewMore.getValue() : null);
                if ((dirtyFlags & 0x86L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowViewMoreGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {

                // safeUnbox maps a null LiveData or a null value to false, which gives GONE. GONE
                // removes the text from layout entirely rather than only hiding it.
                this.maViewMore.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowViewMoreGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The click listeners, the button announcement and the header description depend on no
            // variable, so they are set only on a full refresh (0x80).
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnMaContinue, mCallback500);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maViewMore, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.maViewMore, mCallback499);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The header's content description is the two strings joined with no separator.
                this.maHeader.setContentDescription(this.maHeader.getResources().getString(R.string.ma_first_let_s).concat(this.maHeader.getResources().getString(R.string.heading_text)));
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The sub-header uses the same formatted string for both its content description
                // and its displayed text.
                this.maSubHeader.setContentDescription(maSubHeaderAndroidStringMaLooksLikeViewModelAccountCount);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maSubHeader, maSubHeaderAndroidStringMaLooksLikeViewModelAccountCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maViewMore, maViewMoreAndroidStringMaViewMoreViewModelAccountCount3);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Sets progress visibility through a project binding adapter for UMAProgressDialog,
            // fed by viewModel.isProgressBarShown.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.machingMemberProgressBar, viewModelProgressBarShown);
        }
        // Runs the included header's pending bindings after this layout's own.
        executeBindingsOn(maHeaderLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // viewModel
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 is the view-more text and id 2 is the continue button, as wired in the
        // constructor. A null view model or listener turns the click into a no-op, and any other
        // id does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel.onClick("VIEW_MORE_CLICK",0,"VIEW_MORE_CLICK", callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Passes the clicked view along with the same constant string in both string
                    // positions and 0.
                    viewModel.onClick("VIEW_MORE_CLICK", 0, "VIEW_MORE_CLICK", callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.onClick(callbackArg_0, null)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The second argument passed to the listener is null.
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            default:
            {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
