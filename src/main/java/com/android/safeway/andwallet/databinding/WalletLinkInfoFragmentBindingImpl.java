/*
 * Keeps the link-info screen's views in step with a LinkAccountDetailsViewModel and sends taps on
 * its five clickable views back to that model. Changes arrive through setViewModel or through
 * property notifications in onFieldChange. Each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks they
 * hit. Clicks go through numbered OnClickListener objects into _internalCallbackOnClick, which
 * picks the model method by that number, and mDirtyFlags and mViewModel are the state these paths
 * share.
 */
package com.android.safeway.andwallet.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WalletLinkInfoFragmentBindingImpl extends WalletLinkInfoFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no bound value or listener to their slots, 8
        // through 18, in the bindings array; slots 0 to 7 hold the root ScrollView and the views
        // this class clears tags on and updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_secure_details, 8);
        sViewsWithIds.put(R.id.imgSecureData, 9);
        sViewsWithIds.put(R.id.txtSecure, 10);
        sViewsWithIds.put(R.id.txtSecureDetails, 11);
        sViewsWithIds.put(R.id.lyt_OTP_details, 12);
        sViewsWithIds.put(R.id.imgLock, 13);
        sViewsWithIds.put(R.id.txtLogin, 14);
        sViewsWithIds.put(R.id.lyt_fast_forward, 15);
        sViewsWithIds.put(R.id.imgFastFwd, 16);
        sViewsWithIds.put(R.id.txtFastFwd, 17);
        sViewsWithIds.put(R.id.txtFastFwdDetails, 18);
    }
    // 0x1: viewModel, 0x2: heading, 0x4: subText, 0x8: linkColor, 0x10: listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;

    /**
     * Fills a 19-slot array (indexes 0 to 18) with the root and its mapped descendants, then hands
     * it to the private constructor.
     */
    public WalletLinkInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WalletLinkInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel and handled in onFieldChange. The views that follow are passed by position,
        // so this order has to match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, before setRootTag records
        // this binding on the root.
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFastFwdLearnMore.setTag(null);
        this.txtHeading.setTag(null);
        this.txtLoginDetails.setTag(null);
        this.txtLoginLearnMore.setTag(null);
        this.txtPrivacyPolicy.setTag(null);
        this.txtSecureLearnMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        // Each listener carries the source id given here (1 to 5), and _internalCallbackOnClick
        // uses that id to choose the model method.
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        // Schedules the first bind; with 0x10 set, that pass attaches every listener and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough because every value mask (0x13,
                // 0x15, 0x19) includes it, so the next pass refreshes everything as well as
                // re-attaching listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel ViewModel) {
        // Points the property observer in local field slot 0 at the new model, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 hits all three value masks, so a new model refreshes heading, subtext and
            // link color together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the viewModel bit, which reaches
        // every value mask. Returning true makes the base class schedule a rebind; unrecognized
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.heading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.subText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.linkColor) {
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
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned javaLangObjectNullViewModelGetHeadingViewModelHeading = null;
        com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetSubText = null;
        android.app.Application viewModelGetApplication = null;
        // These defaults still go to the views when viewModel is null: null text, a null
        // Application and color 0.
        int viewModelLinkColor = 0;

        // 0x1f is the union of all bits; each inner mask combines the viewModel bit 0x1, the
        // listener bit 0x10 and one property bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subText
                    viewModelGetSubText = viewModel.getSubText();
                }
            }
            // The heading is parsed as HTML into a Spanned; Html.fromHtml is called even when
            // viewModel is null, in which case it gets a null string.
            if ((dirtyFlags & 0x13L) != 0) {
                java.lang.String viewModelHeading = null;
                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                }

                // read Html.fromHtml(viewModel.heading)
                javaLangObjectNullViewModelGetHeadingViewModelHeading = Html.fromHtml(viewModelHeading);
            }
            // linkColor and the Application are read together because both feed the single
            // setTextColor call below.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.linkColor
                    viewModelLinkColor = viewModel.getLinkColor();
                    // read viewModel.getApplication()
                    viewModelGetApplication = viewModel.getApplication();
                }
            }
        }
        // Listener wiring runs only when 0x10 is set, which follows invalidateAll; ordinary
        // property changes skip it. btnOk gets id 5, txtFastFwdLearnMore 3, txtLoginLearnMore 2,
        // txtPrivacyPolicy 4 and txtSecureLearnMore 1.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnOk, mCallback15);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtFastFwdLearnMore, mCallback13);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtLoginLearnMore, mCallback12);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtPrivacyPolicy, mCallback14);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtSecureLearnMore, mCallback11);
        }
        // Example: after setViewModel only 0x1 is set; 0x1 & 0x13 is nonzero, so this setter and
        // the two after it all run.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, javaLangObjectNullViewModelGetHeadingViewModelHeading);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoginDetails, viewModelGetSubText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses a static helper on the view model class, given the Application and color read
            // above.
            com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel.setTextColor(this.txtPrivacyPolicy, viewModelGetApplication, viewModelLinkColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, every click is ignored.
        if (viewModelJavaLangObjectNull) {




            // sourceId is the number each OnClickListener got in the constructor: 1 security
            // learn-more, 2 login learn-more, 3 fast-forward learn-more, 4 privacy policy, 5 OK
            // button; any other id does nothing.
            switch(sourceId) {
                case 5: {
                    // viewModel.onOkClicked()
                    viewModel.onOkClicked();
                    break;
                }
                case 3: {
                    // viewModel.onFastForwardClicked()
                    viewModel.onFastForwardClicked();
                    break;
                }
                case 1: {
                    // viewModel.onSecurityLearnMoreClicked()
                    viewModel.onSecurityLearnMoreClicked();
                    break;
                }
                case 4: {
                    // viewModel.onPrivacyPolicyClicked()
                    viewModel.onPrivacyPolicyClicked();
                    break;
                }
                case 2: {
                    // viewModel.onOTPLearnMoreClicked()
                    viewModel.onOTPLearnMoreClicked();
                    break;
                }
            }
        }
    }
}
