/*
 * Binds the order-confirmation pharmacy card to an OrderConfirmationViewModel. It watches the view
 * model and its pharmacyLayoutInfo LiveData, and on each rebind copies that value's title,
 * subtitle, action text and sign-in visibility into the views. setViewModel and onFieldChange only
 * OR bits into mDirtyFlags under the instance lock and ask for a rebind. executeBindings later
 * takes and clears those bits in one step and updates just the views they cover. Bit 0x4 marks a
 * full pass, which also sets margins, accessibility announcements and the click listener that
 * forwards taps to handlePharmacyCTA.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutOrderConfirmationPharmacyBindingImpl extends LayoutOrderConfirmationPharmacyBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pharmacy_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached only on a full 0x4 pass; taps come back through
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback348;

    public LayoutOrderConfirmationPharmacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views (the root plus four children), and the private
        // constructor then casts each slot to the type its field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOrderConfirmationPharmacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for the pharmacyLayoutInfo LiveData and 1 for the
        // view model itself, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pharmacySignInto.setTag(null);
        this.pharmacySubtitle.setTag(null);
        this.pharmacyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback348 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Invalidating here makes the first pass run the one-time setup even with no view model
        // set; with a null view model all three texts become null and the sign-in view gets
        // visibility false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because every data block in
                // executeBindings also tests 0x7, so 0x4 alone rereads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the first change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only variable id this binding accepts; any other id leaves the binding unchanged and
        // returns false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Moves observer slot 1 to the new view model and drops the listener on the previous one;
        // passing null only unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 data test but not the 0x4 test, so texts refresh while
            // margins and the click listener are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because each slot only ever holds what updateLiveDataRegistration
                // or updateRegistration put there.
                return onChangeViewModelPharmacyLayoutInfo((androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPharmacyLayoutInfo(androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo> ViewModelPharmacyLayoutInfo, int fieldId) {
        // A LiveData emission arrives with field id 0, so each new PharmacyLayoutInfo value sets
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // Only field id 0, the library's id for all properties, dirties the views; a notification
        // for any single property of this view model returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelPharmacyLayoutInfoTitle = null;
        boolean viewModelPharmacyLayoutInfoSignIntoPharmacyVisibility = false;
        java.lang.String viewModelPharmacyLayoutInfoSubTitle = null;
        androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo> viewModelPharmacyLayoutInfo = null;
        com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo viewModelPharmacyLayoutInfoGetValue = null;
        java.lang.String viewModelPharmacyLayoutInfoAction = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pharmacyLayoutInfo
                    viewModelPharmacyLayoutInfo = viewModel.getPharmacyLayoutInfo();
                }
                // Re-registers slot 0 on every data pass so a view model that returns a different
                // LiveData is followed; a null here stops observing.
                updateLiveDataRegistration(0, viewModelPharmacyLayoutInfo);


                if (viewModelPharmacyLayoutInfo != null) {
                    // read viewModel.pharmacyLayoutInfo.getValue()
                    viewModelPharmacyLayoutInfoGetValue = viewModelPharmacyLayoutInfo.getValue();
                }


                // A missing view model, LiveData or value keeps the defaults, so the texts are
                // cleared and the sign-in view gets visibility false.
                if (viewModelPharmacyLayoutInfoGetValue != null) {
                    // read viewModel.pharmacyLayoutInfo.getValue().getTitle()
                    viewModelPharmacyLayoutInfoTitle = viewModelPharmacyLayoutInfoGetValue.getTitle();
                    // read viewModel.pharmacyLayoutInfo.getValue().getSubTitle()
                    viewModelPharmacyLayoutInfoSubTitle = viewModelPharmacyLayoutInfoGetValue.getSubTitle();
                    // read viewModel.pharmacyLayoutInfo.getValue().getSignIntoPharmacyVisibility()
                    viewModelPharmacyLayoutInfoSignIntoPharmacyVisibility = viewModelPharmacyLayoutInfoGetValue.getSignIntoPharmacyVisibility();
                    // read viewModel.pharmacyLayoutInfo.getValue().getAction()
                    viewModelPharmacyLayoutInfoAction = viewModelPharmacyLayoutInfoGetValue.getAction();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both start and end margins resolve the same margin_16 dimension, in pixels, from the
            // root's resources.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.margin_16));
            com.gg.uma.databinding.DataBindingAdapter.setEndMargin(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.margin_16));
            InstrumentationCallbacks.setOnClickListenerCalled(this.pharmacySignInto, mCallback348);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.pharmacySignInto, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.pharmacyTitle, true);
        }
        // Example: a new LiveData value sets 0x1; 0x1 & 0x7 is nonzero so these four updates run,
        // while 0x1 & 0x4 is zero so the setup block above is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacySignInto, viewModelPharmacyLayoutInfoAction);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pharmacySignInto, viewModelPharmacyLayoutInfoSignIntoPharmacyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacySubtitle, viewModelPharmacyLayoutInfoSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacyTitle, viewModelPharmacyLayoutInfoTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the null test and the call use the same
        // reference even if setViewModel runs meanwhile; with no view model the tap does nothing,
        // and sourceId is not consulted since only one listener feeds this method.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.handlePharmacyCTA();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pharmacyLayoutInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
