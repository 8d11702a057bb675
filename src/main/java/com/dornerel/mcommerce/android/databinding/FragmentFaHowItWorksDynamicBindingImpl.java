/*
 * Binds the how-it-works screen to a GamesDetailsViewModel by pushing values from the view model
 * and its how-it-works LiveData into the connect button text and the RecyclerView adapter. Setters
 * and change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose masks match. Clicks
 * on the connect button come back through the shared OnClickListener wrapper into
 * _internalCallbackOnClick, which forwards them to the view model. The click listener, heading
 * announcement and accessibility flag are set only when the invalidateAll bit is present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentFaHowItWorksDynamicBindingImpl extends FragmentFaHowItWorksDynamicBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 5 to 7 in the bindings
        // array. Slots 0 to 4 come from the layout's tagged views, so every index here must match
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.FAhowtoplay_closeLayout, 5);
        sViewsWithIds.put(R.id.FAhowtoplayDetailSV, 6);
        sViewsWithIds.put(R.id.fa_how_it_works_bottom_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback73;

    public FragmentFaHowItWorksDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-slot array, indices 0 to 7, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFaHowItWorksDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the LiveData and slot 1 the view
        // model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        // Clears the layout tags on views already captured in bindings, then tags the root with
        // this binding.
        this.faHowItWorksConnectBtn.setTag(null);
        this.faHowItWorksTitle.setTag(null);
        this.howItWorksRecyclerView.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with only the invalidateAll bit 0x20. Every mask
        // in executeBindings contains 0x20, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so any
                // other pending bit would be covered anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel, a view model property or the LiveData, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell the variable does not
        // belong to this layout. A value of the wrong type fails the cast with ClassCastException.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Moves observation in slot 1 to the new view model so its property changes reach
        // onChangeViewModel. Bit 0x2 then makes executeBindings re-read both the LiveData and the
        // button text.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHowItWorksContentLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHowItWorksContentLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelHowItWorksContentLiveData, int fieldId) {
        // Field id 0 is the whole-value change of the LiveData. Its bit 0x1 is tested only through
        // 0x23, so only the RecyclerView adapter is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
        // Id 0 means the whole view model changed and is marked like a new view model, while id
        // 1444 sets 0x10 only. Example: 0x10 passes the 0x32 mask but not 0x23, so the button text
        // is re-read and set while the RecyclerView is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1444) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving while views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelHowItWorksContentLiveData = null;
        java.lang.String setTextHowItWorksBtn = null;
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x33L) != 0) {


            // Re-subscribes slot 0 whenever the view model or the LiveData changed. With a null
            // view model, null is passed, which drops the old observation.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.howItWorksContentLiveData
                    viewModelHowItWorksContentLiveData = viewModel.getHowItWorksContentLiveData();
                }
                updateLiveDataRegistration(0, viewModelHowItWorksContentLiveData);


                if (viewModelHowItWorksContentLiveData != null) {
                    // read viewModel.howItWorksContentLiveData.getValue()
                    viewModelHowItWorksContentLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // With a null view model the text stays null and the button receives null text.
                if (viewModel != null) {
                    // read viewModel.setTextHowItWorksBtn
                    setTextHowItWorksBtn = viewModel.getSetTextHowItWorksBtn();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faHowItWorksConnectBtn, setTextHowItWorksBtn);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // These listeners and attributes depend on no variable, so they run only on a full
                // invalidate.
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.faHowItWorksConnectBtn, mCallback73);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.faHowItWorksTitle, true);
            // setImportantForAccessibility exists only from API 16, hence the guard.
            if (getBuildSdkInt() >= 16) {
                this.ivClose.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Receives the LiveData itself rather than its value, plus the view model; both are
            // null when no view model is set.
            com.gg.uma.databinding.DataBindingAdapter.setGamesCentreAdapterToRecyclerView(this.howItWorksRecyclerView, viewModelHowItWorksContentLiveData, viewModel);
        }
    }
    // callback implementations
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;

            // sourceId is ignored because only callback id 1 is created. A click before a view
            // model is set does nothing.
            if (viewModel != null) {


                viewModel.onClick(0, "GAMES_FA_HOW_IT_WORKS_CONNECT_ACCOUNT");
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.howItWorksContentLiveData
        flag 1 (0x2L): viewModel
        flag 4 (0x10L): viewModel.setTextHowItWorksBtn
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
