/*
 * Binds the fragment_fp layout to its variables through a 64-bit dirty mask. Each setter or
 * observed change sets a bit and requests a rebind, and executeBindings later reads and clears the
 * mask and updates only the views whose bits are set. An FPViewModel drives the button text and
 * the button visibility (shown only when the member pill type is NOT_SUBSCRIBED). Its
 * isSubscribedUserLiveData value picks which container is shown and the root's background color.
 * Variables are also forwarded to the toolbar and the two included bindings, whose own passes run
 * at the end of each pass, and a click on btnGetStarted calls the view model's
 * onActionButtonClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentFpBindingImpl extends FragmentFpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the three include tags. Slot 0 (the root) holds tool_bar at index 4, slot 1
        // holds layout_fp_subscribed_user at index 6, and slot 2 holds
        // layout_new_fp_unsubscribed_user at index 5; mapBindings uses these indices to place the
        // child bindings in the 8-element bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {4},
            new int[] {R.layout.tool_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_fp_subscribed_user"},
            new int[] {6},
            new int[] {R.layout.layout_fp_subscribed_user});
        sIncludes.setIncludes(2, 
            new String[] {"layout_new_fp_unsubscribed_user"},
            new int[] {5},
            new int[] {R.layout.layout_new_fp_unsubscribed_user});
        // Views found only by id, here the scroll view, go to index 7 of the same array, which the
        // constructor casts to NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any pass runs. Bits 0x1 to 0x2000 each mark one variable or observed source: for
     * example 0x20 is the view model, 0x8 its subscribed LiveData and 0x40 its pill type field.
     * Bit 0x4000 marks a full rebind and is part of every mask tested in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Captured only so its tag can be cleared; no binding pass writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Hidden when the user is subscribed and shown otherwise, the opposite of the subscribed
     * layout's root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the inflated hierarchy once and fills an 8-element array, using sIncludes
     * and sViewsWithIds to put each view or included binding at its fixed index.
     */
    public FragmentFpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, matching local field ids 0 to 6 in onFieldChange; the button
        // comes from index 3 and the includes from indices 6, 5 and 4.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[4]
            );
        this.btnGetStarted.setTag(null);
        // Links each included binding to this one as its container, so that this binding drives
        // their passes.
        setContainedBinding(this.layoutFpSubscribedUser);
        setContainedBinding(this.layoutFpUnsubscribedUser);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback58 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask in executeBindings includes 0x4000, so
                // the next pass recomputes everything, and the included bindings are invalidated
                // as well so that their next passes are complete too.
                mDirtyFlags = 0x4000L;
        }
        toolbar.invalidateAll();
        layoutFpUnsubscribedUser.invalidateAll();
        layoutFpSubscribedUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first; the included bindings are asked only when
            // no bit is set, and a pending child makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutFpUnsubscribedUser.hasPendingBindings()) {
            return true;
        }
        if (layoutFpSubscribedUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
        }
        else if (1801 == variableId) {
            setToolbarVisibility((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (428 == variableId) {
            setDialogueModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else if (1027 == variableId) {
            setNoOffersModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets its own bit under the lock, notifies observers of the property and
     * schedules a rebind. For Model the bit is 0x80, so on the next pass only the subscribed
     * layout's setModel runs (mask 0x4080).
     */
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setToolbarVisibility(@Nullable java.lang.Boolean ToolbarVisibility) {
        this.mToolbarVisibility = ToolbarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1801);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setDialogueModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel DialogueModel) {
        this.mDialogueModel = DialogueModel;
    }
    /**
     * Bit 0x800 forwards the listener to both included layouts on the next pass (mask 0x4800).
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Moves the slot 2 observation from the previous object to this one before storing it, so
        // later changes on the old object no longer set bit 0x4.
        updateRegistration(2, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
        // Slot 5 observes the view model itself: field id 0 marks bit 0x20 again, and field id 650
        // marks bit 0x2000, which only causes the button text to be read again.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    public void setNoOffersModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel NoOffersModel) {
        // Bit 0x1000 reaches only the subscribed layout, under mask 0x5000.
        this.mNoOffersModel = NoOffersModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1027);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three included bindings, so LiveData used inside them is
        // observed with the same owner as this binding's own LiveData in slot 3.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutFpUnsubscribedUser.setLifecycleOwner(lifecycleOwner);
        layoutFpSubscribedUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object in one of the local slots reports a change; returning true tells
        // the base class that a rebind is needed. Slots 2, 3, 5 and 6 are registered in this
        // class, while cases 0, 1 and 4 receive the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFpSubscribedUser((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelIsSubscribedUserLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLayoutFpUnsubscribedUser((com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelMemberPillType((androidx.databinding.ObservableField<com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFpSubscribedUser(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding LayoutFpSubscribedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribedUserLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSubscribedUserLiveData, int fieldId) {
        // A new LiveData value sets 0x8, which recomputes the container visibility and the
        // background (mask 0x4028) without touching the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFpUnsubscribedUser(com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding LayoutFpUnsubscribedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberPillType(androidx.databinding.ObservableField<com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes> ViewModelMemberPillType, int fieldId) {
        // A pill type change sets 0x40, which re-evaluates the button visibility under mask
        // 0x4060.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works from one consistent
        // snapshot.
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        java.lang.Boolean toolbarVisibility = mToolbarVisibility;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel = mNoOffersModel;
        java.lang.String viewModelFpCtaButtonText = null;
        int viewModelMemberPillTypeViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes viewModelMemberPillTypeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSubscribedUserLiveData = null;
        androidx.databinding.ObservableField<com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes> viewModelMemberPillType = null;
        int mboundView2AndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelIsSubscribedUserLiveDataGetValue = false;
        int mboundView0AndroidColorColorFreshPassSubscribedContainerAndroidColorWhite = 0;
        int layoutFpSubscribedUserGetRootAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelMemberPillTypeViewGONEViewVISIBLEJavaLangObjectNull = false;

        // 0x6068 is the union of the three derived-value masks (0x6020, 0x4028 and 0x4060); when
        // none of those bits is set, every view model read is skipped.
        if ((dirtyFlags & 0x6068L) != 0) {


            if ((dirtyFlags & 0x6020L) != 0) {

                // With a null view model the text stays null and is still applied to the button
                // under mask 0x6020.
                if (viewModel != null) {
                    // read viewModel.fpCtaButtonText
                    viewModelFpCtaButtonText = viewModel.getFpCtaButtonText();
                }
            }
            if ((dirtyFlags & 0x4028L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSubscribedUserLiveData()
                    viewModelIsSubscribedUserLiveData = viewModel.isSubscribedUserLiveData();
                }
                // Registering slot 3, even with null, drops any LiveData observed before; the new
                // one then sets bit 0x8 whenever its value changes.
                updateLiveDataRegistration(3, viewModelIsSubscribedUserLiveData);


                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value counts as not subscribed.
                if (viewModelIsSubscribedUserLiveData != null) {
                    // read viewModel.isSubscribedUserLiveData().getValue()
                    viewModelIsSubscribedUserLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelIsSubscribedUserLiveData.getValue());
                }
            if((dirtyFlags & 0x4028L) != 0) {
                if(viewModelIsSubscribedUserLiveDataGetValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            }
            if ((dirtyFlags & 0x4060L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberPillType()
                    viewModelMemberPillType = viewModel.getMemberPillType();
                }
                // Slot 6 follows the pill type field, so a set() on it reports back through
                // onChangeViewModelMemberPillType.
                updateRegistration(6, viewModelMemberPillType);


                // If the field or its value is null, the comparison with NOT_SUBSCRIBED below is
                // false, and the button ends up GONE.
                if (viewModelMemberPillType != null) {
                    // read viewModel.getMemberPillType().get()
                    viewModelMemberPillTypeGet = viewModelMemberPillType.get();
                }


                // read com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes.NOT_SUBSCRIBED
                viewModelMemberPillTypeViewGONEViewVISIBLEJavaLangObjectNull = (viewModelMemberPillTypeGet) == (com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes.NOT_SUBSCRIBED);
            if((dirtyFlags & 0x4060L) != 0) {
                if(viewModelMemberPillTypeViewGONEViewVISIBLEJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            }
        if((dirtyFlags & 0x4028L) != 0) {

            // Example: a value of true gives mboundView2 GONE, the subscribed layout's root
            // VISIBLE and the fresh_pass_subscribed_container color; false gives VISIBLE, GONE and
            // white.
            mboundView2AndroidViewViewGONEViewVISIBLE = viewModelIsSubscribedUserLiveDataGetValue ? View.GONE : View.VISIBLE;
            mboundView0AndroidColorColorFreshPassSubscribedContainerAndroidColorWhite = viewModelIsSubscribedUserLiveDataGetValue ? getColorFromResource(mboundView0, R.color.fresh_pass_subscribed_container) : getColorFromResource(mboundView0, android.R.color.white);
            layoutFpSubscribedUserGetRootAndroidViewViewGONEViewVISIBLE = viewModelIsSubscribedUserLiveDataGetValue ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x4060L) != 0) {

            // The button is VISIBLE only for NOT_SUBSCRIBED; any other pill type, or null, hides
            // it.
            viewModelMemberPillTypeViewVISIBLEViewGONE = viewModelMemberPillTypeViewGONEViewVISIBLEJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        }
        // Runs only on a full rebind. It hands the click callback to
        // InstrumentationCallbacks.setOnClickListenerCalled for the button and sets the toolbar's
        // fixed back arrow, divider, font color, font size and title from resources.
        if ((dirtyFlags & 0x4000L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGetStarted, mCallback58);
            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(false);
            this.toolbar.setFontColor(getColorFromResource(getRoot(), R.color.fp_plan_txt_color));
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.about_fp));
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetStarted, viewModelFpCtaButtonText);
        }
        if ((dirtyFlags & 0x4060L) != 0) {

            this.btnGetStarted.setVisibility(viewModelMemberPillTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4028L) != 0) {

            this.layoutFpSubscribedUser.getRoot().setVisibility(layoutFpSubscribedUserGetRootAndroidViewViewGONEViewVISIBLE);
            // The resolved color int is wrapped in a ColorDrawable before it becomes the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorColorFreshPassSubscribedContainerAndroidColorWhite));
            this.mboundView2.setVisibility(mboundView2AndroidViewViewGONEViewVISIBLE);
        }
        // Forwarded values are only stored in the child bindings here; they are applied when
        // executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x4800L) != 0) {

            this.layoutFpSubscribedUser.setListener(listener);
            this.layoutFpUnsubscribedUser.setListener(listener);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            this.layoutFpSubscribedUser.setPosition(position);
            this.layoutFpUnsubscribedUser.setPosition(position);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            this.layoutFpSubscribedUser.setModel(model);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.layoutFpSubscribedUser.setNoOffersModel(noOffersModel);
        }
        // A new view model (bit 0x20) reaches both included layouts.
        if ((dirtyFlags & 0x4020L) != 0) {

            this.layoutFpSubscribedUser.setViewModel(viewModel);
            this.layoutFpUnsubscribedUser.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            this.layoutFpUnsubscribedUser.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            // CustomBindingAdapters.setVisibility decides how the Boolean, including null, maps to
            // the toolbar root's visibility.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.toolbar.getRoot(), toolbarVisibility);
        }
        // Child bindings execute last, after they have received this pass's variables, so they
        // render the updated values in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutFpUnsubscribedUser);
        executeBindingsOn(layoutFpSubscribedUser);
    }
// callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback58 is the only callback this binding creates.
        // The view model is read once into a local, so a concurrent setViewModel(null) cannot
        // clear it between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionButtonClick();
        }
    }

}
