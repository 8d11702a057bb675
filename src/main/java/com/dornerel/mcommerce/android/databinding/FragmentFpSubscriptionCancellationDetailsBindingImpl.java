/*
 * Binds the cancellation-details screen: it holds a view model, a phone-line model, a FAQ model, a
 * listener and a position, and pushes them into the screen's views and into two included child
 * bindings. Each setter, and each change reported by the observed view model, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * clears them. It then reads only the view-model getters that the set bits need and writes only
 * the views they affect. Child bindings are invalidated, given their lifecycle owner and executed
 * together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Bits of mDirtyFlags: 0x1 the phone-line include, 0x2 the FAQ include, 0x4 the view model, 0x8
 * model, 0x10 position, 0x20 faqModel and 0x40 listener. Bits 0x80 through 0x20000 are single
 * view-model property changes, and 0x40000 is a full invalidate. Bits 0x80000 and above are set
 * only on the local copy inside executeBindings.
 */
public class FragmentFpSubscriptionCancellationDetailsBindingImpl extends FragmentFpSubscriptionCancellationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into an array of 14 view slots, and this table says which slots are
        // filled from included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The container in slot 3 includes two layouts, whose bindings are placed in slots 9 and
        // 10.
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_fp_phone_line", "viewholder_fp_faq_tnc_card"},
            new int[] {9, 10},
            new int[] {R.layout.viewholder_fp_phone_line, R.layout.viewholder_fp_faq_tnc_card});
        // Views that have ids but no bound expressions are found by id and placed in slots 11 to
        // 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout_fp, 11);
        sViewsWithIds.put(R.id.barrier2, 12);
        sViewsWithIds.put(R.id.current_subscription_container, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentFpSubscriptionCancellationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 14-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFpSubscriptionCancellationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observable ids 0 to 2, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.currentSubscriptionDetailsMessage.setTag(null);
        this.currentSubscriptionMessage.setTag(null);
        // Registers the included FAQ binding as a child of this binding.
        setContainedBinding(this.fpFaq);
        this.inlineErrors.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subscriptionHeader.setTag(null);
        this.subscriptionRenewalText.setTag(null);
        this.toolbarFp.setTag(null);
        setContainedBinding(this.vipPhoneLine);
        this.webviewTvTitle.setTag(null);
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40000 alone. Every mask tested in
                // executeBindings contains that bit, so the next pass recomputes and rewrites
                // every view, including the header announcements that are set only on this bit.
                mDirtyFlags = 0x40000L;
        }
        // The includes are invalidated as well, because their own bits live in their own bindings,
        // not in mDirtyFlags.
        vipPhoneLine.invalidateAll();
        fpFaq.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipPhoneLine.hasPendingBindings()) {
            return true;
        }
        if (fpFaq.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the five branches leaves every field untouched and returns
        // false.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (591 == variableId) {
            setFaqModel((com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: setModel sets 0x8, which only the 0x40008 test matches, so the next pass
            // just hands the model to the phone-line include and leaves every text view alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setFaqModel(@Nullable com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel FaqModel) {
        this.mFaqModel = FaqModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel ViewModel) {
        // Registers the new view model as observable id 2, so its property changes reach
        // onChangeViewModel. It also drops the listener on any view model set before.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        vipPhoneLine.setLifecycleOwner(lifecycleOwner);
        fpFaq.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under, and fieldId is the property that
        // changed in it. A true result means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVipPhoneLine((com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) object, fieldId);
            case 1 :
                return onChangeFpFaq((com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipPhoneLine(com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding VipPhoneLine, int fieldId) {
        // fieldId 0 means the whole include changed, and it is mapped to the same 0x1 bit for any
        // such change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpFaq(com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding FpFaq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x4, the same bit as setViewModel, so every view-model value is read
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1753) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1746) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1741) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1726) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1754) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1752) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared inside the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel faqModel = mFaqModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.FpSubscriptionCancellationDetailsViewModel viewModel = mViewModel;
        boolean viewModelCancelConfirmationPage = false;
        int mViewModelToolbarBackground = 0;
        int mViewModelTitleTextColor = 0;
        android.graphics.drawable.Drawable mViewModelToolbarNavigationIcon = null;
        float mViewModelTitleTextSize = 0f;
        int mViewModelFPHeaderTextStyle = 0;
        java.lang.String viewModelSubscriptionStatus = null;
        java.lang.String mViewModelSubscriptionStatusName = null;
        boolean viewModelSubscriptionStatusEqualsSubscriptionStatusSuspendedName = false;
        java.lang.String mViewModelCurrentSubscriptionPlanTitle = null;
        java.lang.String mViewModelCcCurrentSubscriptionPlanTitle = null;
        java.lang.String mViewModelSubscriptionRenewalDetails = null;
        java.lang.String mViewModelCcSubscriptionRenewalDetails = null;
        java.lang.String mViewModelSubscriptionHeader = null;
        java.lang.String mViewModelCcSubscriptionHeader = null;
        java.lang.CharSequence androidStringSubHeaderMessage = null;
        java.lang.CharSequence androidStringSubscriptionCancelMessage = null;
        boolean androidBooleanFalseViewModelSubscriptionStatusTrial = false;
        java.lang.String viewModelCancelConfirmationPageSubscriptionHeader = null;
        java.lang.CharSequence viewModelCancelConfirmationPageSubHeaderMessage = null;
        java.lang.String viewModelCancelConfirmationPagePlanTitle = null;
        boolean viewModelCancelConfirmationPageSubscriptionStatusTrial = false;
        java.lang.String viewModelCancelConfirmationPageRenewalDetails = null;

        // The constant name is read only when the status check itself will run, which needs bit
        // 0x80, 0x4 or 0x40000.
        if ((dirtyFlags & 0x40084L) != 0) {
            // read SubscriptionStatus.Suspended.name()
            mViewModelSubscriptionStatusName = com.dornerel.mcommerce.android.model.SubscriptionStatus.Suspended.name();
        }
        if ((dirtyFlags & 0x7ff84L) != 0) {
            // The toolbar and title styling values are read only on a view-model swap or a full
            // invalidate. If the view model is null, they stay 0, null and 0f.
            if (((dirtyFlags & 0x40004L) != 0) && viewModel != null) {
                mViewModelToolbarBackground = viewModel.toolbarBackground();
                mViewModelFPHeaderTextStyle = viewModel.fPHeaderTextStyle();
                mViewModelTitleTextColor = viewModel.titleTextColor();
                mViewModelToolbarNavigationIcon = viewModel.toolbarNavigationIcon();
                mViewModelTitleTextSize = viewModel.titleTextSize();
            }
            if ((dirtyFlags & 0x40084L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubscriptionStatus()
                    viewModelSubscriptionStatus = viewModel.getSubscriptionStatus();
                }
                // A null status, or a null view model, leaves the flag false and is never
                // compared.
                if (viewModelSubscriptionStatus != null) {
                    // read viewModel.getSubscriptionStatus().equalsIgnoreCase(SubscriptionStatus.Suspended.name())
                    viewModelSubscriptionStatusEqualsSubscriptionStatusSuspendedName = viewModelSubscriptionStatus.equalsIgnoreCase(mViewModelSubscriptionStatusName);
                }
            }
            // For each field that depends on cancelConfirmationPage, one extra bit is added to the
            // local dirtyFlags to mark the true or false side. Only the getter on that side is
            // then called. Example: with cancelConfirmationPage true and a full invalidate,
            // 0x100000 is set, so getCcSubscriptionHeader is read and getSubscriptionHeader is
            // not.
            if ((dirtyFlags & 0x7ff04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCancelConfirmationPage()
                    viewModelCancelConfirmationPage = viewModel.getCancelConfirmationPage();
                }
                // mark which side of each cancelConfirmationPage ternary has to be read
                if ((dirtyFlags & 0x40704L) != 0) {
                    // A null view model leaves cancelConfirmationPage false, so the
                    // non-confirmation side is marked.
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x41904L) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x4c104L) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x42104L) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x70104L) != 0) {
                    if (viewModelCancelConfirmationPage) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }

        // Each getter runs only if its side bit was set above. A getter on the side that was not
        // picked leaves its local null, and the ternary below never selects it.
        if ((dirtyFlags & 0x8000000L) != 0 && viewModel != null) {
            // read viewModel.getSubscriptionRenewalDetails()
            mViewModelSubscriptionRenewalDetails = viewModel.getSubscriptionRenewalDetails();
        }
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            // read viewModel.getCurrentSubscriptionPlanTitle()
            mViewModelCurrentSubscriptionPlanTitle = viewModel.getCurrentSubscriptionPlanTitle();
        }
        if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
            // read viewModel.getCcSubscriptionHeader()
            mViewModelCcSubscriptionHeader = viewModel.getCcSubscriptionHeader();
        }
        if ((dirtyFlags & 0x1000000L) != 0 && viewModel != null) {
            // read viewModel.getCcCurrentSubscriptionPlanTitle()
            mViewModelCcCurrentSubscriptionPlanTitle = viewModel.getCcCurrentSubscriptionPlanTitle();
        }
        if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
            // read viewModel.getSubscriptionCancelMessage()
            androidStringSubscriptionCancelMessage = viewModel.getSubscriptionCancelMessage();
        }
        // safeUnbox turns a null Boolean, whether from a null view model or a null getter result,
        // into false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            java.lang.Boolean viewModelSubscriptionStatusTrial = null;
            if (viewModel != null) {
                // read viewModel.getSubscriptionStatusTrial()
                viewModelSubscriptionStatusTrial = viewModel.getSubscriptionStatusTrial();
            }
            androidBooleanFalseViewModelSubscriptionStatusTrial = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionStatusTrial);
        }
        if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
            // read viewModel.getCcSubscriptionRenewalDetails()
            mViewModelCcSubscriptionRenewalDetails = viewModel.getCcSubscriptionRenewalDetails();
        }
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            // read viewModel.getSubHeaderMessage()
            androidStringSubHeaderMessage = viewModel.getSubHeaderMessage();
        }
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
            // read viewModel.getSubscriptionHeader()
            mViewModelSubscriptionHeader = viewModel.getSubscriptionHeader();
        }

        // The five ternaries pick between the two values read above, using the same masks that set
        // the side bits.
        if ((dirtyFlags & 0x40704L) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getCcSubscriptionHeader() : viewModel.getSubscriptionHeader()
            viewModelCancelConfirmationPageSubscriptionHeader = viewModelCancelConfirmationPage ? mViewModelCcSubscriptionHeader : mViewModelSubscriptionHeader;
        }
        if ((dirtyFlags & 0x41904L) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getSubscriptionCancelMessage() : viewModel.getSubHeaderMessage()
            viewModelCancelConfirmationPageSubHeaderMessage = viewModelCancelConfirmationPage ? androidStringSubscriptionCancelMessage : androidStringSubHeaderMessage;
        }
        if ((dirtyFlags & 0x4c104L) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getCcCurrentSubscriptionPlanTitle() : viewModel.getCurrentSubscriptionPlanTitle()
            viewModelCancelConfirmationPagePlanTitle = viewModelCancelConfirmationPage ? mViewModelCcCurrentSubscriptionPlanTitle : mViewModelCurrentSubscriptionPlanTitle;
        }
        // On the confirmation page this is forced true, whatever getSubscriptionStatusTrial
        // returns.
        if ((dirtyFlags & 0x42104L) != 0) {
            // read viewModel.getCancelConfirmationPage() ? true : viewModel.getSubscriptionStatusTrial()
            viewModelCancelConfirmationPageSubscriptionStatusTrial = viewModelCancelConfirmationPage ? true : androidBooleanFalseViewModelSubscriptionStatusTrial;
        }
        if ((dirtyFlags & 0x70104L) != 0) {
            // read viewModel.getCancelConfirmationPage() ? viewModel.getCcSubscriptionRenewalDetails() : viewModel.getSubscriptionRenewalDetails()
            viewModelCancelConfirmationPageRenewalDetails = viewModelCancelConfirmationPage ? mViewModelCcSubscriptionRenewalDetails : mViewModelSubscriptionRenewalDetails;
        }

        // Views are written only when a bit feeding their value is set, so any other change leaves
        // their text as it was.
        if ((dirtyFlags & 0x70104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentSubscriptionDetailsMessage, viewModelCancelConfirmationPageRenewalDetails);
        }
        if ((dirtyFlags & 0x4c104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentSubscriptionMessage, viewModelCancelConfirmationPagePlanTitle);
        }
        // The one listener is shared by both includes.
        if ((dirtyFlags & 0x40040L) != 0) {
            fpFaq.setListener(listener);
            vipPhoneLine.setListener(listener);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            fpFaq.setModel(faqModel);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            fpFaq.setPosition(position);
            vipPhoneLine.setPosition(position);
        }
        // Receives true only when the status equals the Suspended constant's name, ignoring case.
        if ((dirtyFlags & 0x40084L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.inlineErrors, viewModelSubscriptionStatusEqualsSubscriptionStatusSuspendedName);
        }
        if ((dirtyFlags & 0x40704L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionHeader, viewModelCancelConfirmationPageSubscriptionHeader);
        }
        // Bit 0x40000 is set only by invalidateAll, so the header announcements are applied once
        // per full invalidate and not on later property changes.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.subscriptionHeader, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.webviewTvTitle, true);
        }
        if ((dirtyFlags & 0x41904L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionRenewalText, viewModelCancelConfirmationPageSubHeaderMessage);
        }
        if ((dirtyFlags & 0x42104L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subscriptionRenewalText, viewModelCancelConfirmationPageSubscriptionStatusTrial);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarFp, androidx.databinding.adapters.Converters.convertColorToDrawable(mViewModelToolbarBackground));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setCustomTypeFace(this.webviewTvTitle, mViewModelFPHeaderTextStyle);
            this.webviewTvTitle.setTextColor(mViewModelTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.webviewTvTitle, mViewModelTitleTextSize);
            // setNavigationIcon is called only when getBuildSdkInt() reports 21 or more. On lower
            // levels the icon read from the view model is not applied.
            if (getBuildSdkInt() >= 21) {
                this.toolbarFp.setNavigationIcon(mViewModelToolbarNavigationIcon);
            }
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            vipPhoneLine.setModel(model);
        }
        // The includes run their own pending bindings after this pass has passed them listener,
        // position and models, so they bind with the new values.
        executeBindingsOn(vipPhoneLine);
        executeBindingsOn(fpFaq);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
