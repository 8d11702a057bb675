/*
 * Concrete binding for the onboarding layout. It caches the nine mapped views and turns setter
 * calls into bits in mDirtyFlags. On the next rebind pass, executeBindings copies the model's six
 * strings into the text views and, only on a full rebind, installs the two click listeners. Clicks
 * come back through _internalCallbackOnClick: source 1 comes from the image in slot 1 and is
 * forwarded to the view model, and source 2 comes from mtoBtn and is forwarded to the OnClick
 * handler. The view model is also observed as local field 0, so its change events reach
 * onFieldChange and set the same bit as setViewModel. Dirty bits are copied and cleared under the
 * instance lock, and setters OR their bits under that same lock, so a bit set after the clear
 * waits for the next pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.itemdetails.uimodel.MtoOnboardingUIModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;

public class FragmentMtoOnboardingBindingImpl extends FragmentMtoOnboardingBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the id of mto_art to slot 8 of the bindings array, which the private constructor
        // passes up as mtoArt.
        sViewsWithIds.put(R.id.mto_art, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback420;
    @Nullable
    private final android.view.View.OnClickListener mCallback421;

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): model, flag 2 (0x4L): onClick, flag 3 (0x8L): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMtoOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, matching slots 0 through 8 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMtoOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, used by setViewModel as slot 0; slot 8 becomes mtoArt
        // and slot 7 becomes mtoBtn.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mtoBtn.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback420 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick; both listeners are
        // built once here and reused by every full rebind.
        mCallback421 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone runs every block in executeBindings, because both
            // 0x8 & 0xA and 0x8 & 0x8 are nonzero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not handle so the caller can tell the variable was not
        // taken; a value of the wrong type fails at the cast with ClassCastException.
        if (975 == variableId) {
            setModel((MtoOnboardingUIModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MtoOnboardingUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: with no other bits set, 0x2 & 0xA is nonzero, so the six texts refresh,
            // while 0x2 & 0x8 is zero, so the listeners are not reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setOnClick(@Nullable OnClick OnClick) {
        // The click handler reads mOnClick when the button is pressed, so a new handler applies to
        // the next click whatever pass has run.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProductDetailsViewModelV2 ViewModel) {
        // Moves the observer kept in local slot 0 from the previous view model to this one before
        // the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, since the constructor declared one local field.
                return onChangeViewModel((ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailsViewModelV2 ViewModel, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other property change returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing here, before the variables are read, means a setter that runs during this
            // pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitle2 = null;
        java.lang.String modelDesc1 = null;
        java.lang.String modelSubtitle1 = null;
        MtoOnboardingUIModel model = mModel;
        OnClick onClick = mOnClick;
        java.lang.String modelButton = null;
        java.lang.String modelDesc2 = null;
        java.lang.String modelTitle = null;
        ProductDetailsViewModelV2 viewModel = mViewModel;

        // 0xA covers the model bit 0x2 and the full-rebind bit 0x8. With a null model, every
        // string stays null and the views receive null text.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read model
                    if (model != null) {
                    // read model.button
                    modelButton = model.getButton();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.desc1
                    modelDesc1 = model.getDesc1();
                    // read model.desc2
                    modelDesc2 = model.getDesc2();
                    // read model.subtitle2
                    modelSubtitle2 = model.getSubtitle2();
                    // read model.subtitle1
                    modelSubtitle1 = model.getSubtitle1();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so listeners are attached once rather than on every
            // model change.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback420);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mtoBtn, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mtoBtn, mCallback421);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its current text
            // already equals the new value, so repeated passes do not reset unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSubtitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDesc1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSubtitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelDesc2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtoBtn, modelButton);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ProductDetailsViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // The back image reports through the view model, not through mOnClick.
                    viewModel.onClick(0, "MTO_ONBOARD_BACK");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick
                OnClick onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {






                    // The button reports through mOnClick; when no handler is set, the click does
                    // nothing.
                    onClick.onClick(0, "MTO_SHOP_DELI");
                }
                break;
            }
        }
    }
}
