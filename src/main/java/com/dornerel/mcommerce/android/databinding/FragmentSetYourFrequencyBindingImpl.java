/*
 * Fills the set-your-frequency views from a MainActivityViewModel and an isFromCart flag, and
 * sends three view clicks to SetYourFrequencyFragment. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views tied to the bits it found. The view model is registered
 * as local field 0, so a whole-object change notice from it marks its bit dirty again. Bit 0x80,
 * set by invalidateAll in the constructor, makes every block run once, including the one that
 * attaches clicks and fixed accessibility settings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

/**
 * The Listener interface lets the three OnClickListener objects call back into
 * _internalCallbackOnClick, each passing its own numeric id.
 */
public class FragmentSetYourFrequencyBindingImpl extends FragmentSetYourFrequencyBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of five views to slots 14–18 of the bindings array. sIncludes is null
     * because the layout pulls in no included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_your_frequency_text_view_layout, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.set_your_frequency_text_sub_view_rel_layout, 16);
        sViewsWithIds.put(R.id.btn_select_and_continue_constraint_layout, 17);
        sViewsWithIds.put(R.id.uma_progress_dialog, 18);
    }
    /**
     * The three callbacks are built with ids 3, 1 and 2, and _internalCallbackOnClick uses that id
     * to pick its branch.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback572;
    @NonNull
    private final android.view.View.OnClickListener mCallback570;
    @NonNull
    private final android.view.View.OnClickListener mCallback571;

    public FragmentSetYourFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array. Slots 0–18 match the casts in the private
        // constructor, for example slot 8 is availableFrequencyComposeview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSetYourFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observable local field, the view model, which is registered as id 0
        // in setMainActivityViewModel.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[18]
            );
        // Clears the tag each bound view carried while mapBindings located it, so the tags no
        // longer hold layout markers.
        this.availableFrequencyComposeview.setTag(null);
        this.availableFrequencyRv.setTag(null);
        this.bottomSheetHead.setTag(null);
        this.btnClose.setTag(null);
        this.btnSelectAndContinue.setTag(null);
        this.btnSelectAndContinuePds.setTag(null);
        this.root.setTag(null);
        this.setYourFrequencyTextSubView.setTag(null);
        this.setYourFrequencyTextSubViewPds.setTag(null);
        this.setYourFrequencyTextView.setTag(null);
        this.setYourFrequencyTextViewPds.setTag(null);
        this.textFaqLink.setTag(null);
        this.textFaqTerms.setTag(null);
        this.textFaqTermsCompose.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback572 = new OnClickListener(this, 3);
        mCallback570 = new OnClickListener(this, 1);
        mCallback571 = new OnClickListener(this, 2);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits rather than ORing them in; no earlier bit is
                // needed, because 0x80 alone makes every block in executeBindings run.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any bit is set, including bits from setters whose values have not
            // yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the library-assigned id of each of the seven variables. An unknown id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (1382 == variableId) {
            setScheduleSaveInfoText((java.lang.String) variable);
        }
        else if (793 == variableId) {
            setIsFromCart((java.lang.Boolean) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment) variable);
        }
        else if (1238 == variableId) {
            setProductEndDate((java.lang.String) variable);
        }
        else if (1259 == variableId) {
            setProductTitle((java.lang.String) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1241 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleSaveInfoText(@Nullable java.lang.String ScheduleSaveInfoText) {
        // Only stores the field: no dirty bit, no notification and no rebind. executeBindings does
        // not read this value, so no view changes when it is set.
        this.mScheduleSaveInfoText = ScheduleSaveInfoText;
    }
    @Override
    public void setIsFromCart(@Nullable java.lang.Boolean IsFromCart) {
        // Bit 0x4 is part of mask 0x84, which drives the bottomSheetHead content description
        // block.
        this.mIsFromCart = IsFromCart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding's properties that the isFromCart value changed.
        notifyPropertyChanged(793);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x8. The click callbacks read mOnClickListener at
            // the moment of the click, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setProductEndDate(@Nullable java.lang.String ProductEndDate) {
        // Stores the field only, like setScheduleSaveInfoText; no view reads it.
        this.mProductEndDate = ProductEndDate;
    }
    @Override
    public void setProductTitle(@Nullable java.lang.String ProductTitle) {
        // Stores the field only; nothing marks it dirty and no view reads it.
        this.mProductTitle = ProductTitle;
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Drops the registration on the previous model and starts watching the new one as local
        // field 0; a null model leaves nothing watched.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x81, which drives every view that depends on the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    @Override
    public void setProductImageUrl(@Nullable java.lang.String ProductImageUrl) {
        // Stores the field only; nothing marks it dirty and no view reads it.
        this.mProductImageUrl = ProductImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id returns false, and false
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Field id 0 is the library's "all properties" id. A notice about any single property
        // returns false, so only a whole-object notice from the model refreshes these views.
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
        // Copies and clears the bits under the lock. A setter that runs during this pass adds its
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isFromCart = mIsFromCart;
        com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener = mOnClickListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String viewModelSnsFrequencyLearnMoreFaqTermsUrlV2 = null;
        List<SnsFrequency> viewModelAvailableFrequencyDataList = null;
        java.lang.String bottomSheetHeadContentDescription = null;

        // Mask 0x84 is 0x80 | 0x4, so this block runs on full invalidation or when isFromCart
        // changes.
        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns null into false. A null isFromCart therefore picks
            // set_your_frequency, and TRUE picks select_item_frequency, for bottomSheetHead's
            // description.
            boolean isFromCartUnboxed = ViewDataBinding.safeUnbox(isFromCart);
            if ((dirtyFlags & 0x84L) != 0) {
                if(isFromCartUnboxed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read isFromCart ? @string/select_item_frequency : @string/set_your_frequency
                bottomSheetHeadContentDescription = isFromCartUnboxed ? bottomSheetHead.getResources().getString(R.string.select_item_frequency) : bottomSheetHead.getResources().getString(R.string.set_your_frequency);
        }

        java.lang.String viewModelFrequencyTitleContentDesc = null;
        java.lang.String snsFrequencySubText = null;
        java.lang.String textFaqTermsContentDescription = null;
        boolean viewModelIsSnsPDSIntegrationEnabled = false;
        boolean viewModelIsSnsPDSIntegrationDisabled = false;
        int viewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;
        int viewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = 0;
        int textFaqTermsComposeVisibility = 0;
        int textFaqTermsVisibility = 0;
        int btnCloseTintColor = 0;
        Drawable btnCloseDrawable = null;

        // Mask 0x81 is 0x80 | 0x1. If the model is null, the locals keep their defaults: the flag
        // is false, and the strings and the list are null.
        if ((dirtyFlags & 0x81L) != 0) {

                if (mainActivityViewModel != null) {
                    // read MainActivityViewModel.frequencyTitleContentDesc
                    viewModelFrequencyTitleContentDesc = mainActivityViewModel.getFrequencyTitleContentDesc();
                    // read MainActivityViewModel.snsFrequencyLearnMoreFaqTermsUrlV2
                    viewModelSnsFrequencyLearnMoreFaqTermsUrlV2 = mainActivityViewModel.getSnsFrequencyLearnMoreFaqTermsUrlV2();
                    // read MainActivityViewModel.isSnsPDSIntegrationEnabled()
                    viewModelIsSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                    // read MainActivityViewModel.availableFrequencyDataList
                    viewModelAvailableFrequencyDataList = mainActivityViewModel.getAvailableFrequencyDataList();
                    // read MainActivityViewModel.snsFrequencySubText
                    snsFrequencySubText = mainActivityViewModel.getSnsFrequencySubText();
                }
            if ((dirtyFlags & 0x81L) != 0) {
                if(viewModelIsSnsPDSIntegrationEnabled) {
                        dirtyFlags |= 0x2a2a00L;
                }
                else {
                        dirtyFlags |= 0x151500L;
                }
            }

            // Appends "link" with no separator; for example, a URL text of "faq" gives "faqlink".
            textFaqTermsContentDescription = viewModelSnsFrequencyLearnMoreFaqTermsUrlV2 + "link";
            // The PDS flag drives two opposite visibilities. When it is enabled, the PDS Compose
            // views are VISIBLE and the classic views are GONE; when it is disabled, the reverse
            // holds.
            viewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = viewModelIsSnsPDSIntegrationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelIsSnsPDSIntegrationDisabled = !viewModelIsSnsPDSIntegrationEnabled;
            viewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = viewModelIsSnsPDSIntegrationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
            textFaqTermsComposeVisibility = viewModelIsSnsPDSIntegrationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            // Tint and icon follow the same flag. Enabled gives colorPrimary with
            // close_outlined_24; disabled gives neutral_brown_text_color with close_vector.
            btnCloseTintColor = viewModelIsSnsPDSIntegrationEnabled ? getColorFromResource(btnClose, R.color.colorPrimary) : getColorFromResource(btnClose, R.color.neutral_brown_text_color);
            btnCloseDrawable = AppCompatResources.getDrawable(btnClose.getContext(), viewModelIsSnsPDSIntegrationEnabled ? R.drawable.close_outlined_24 : R.drawable.close_vector);
            textFaqTermsVisibility = viewModelIsSnsPDSIntegrationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // These values are applied even when the model is null, which puts the views in the
        // disabled-PDS state with empty text.
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.setVisibility(this.availableFrequencyComposeview, viewModelIsSnsPDSIntegrationEnabled);
            // The RecyclerView is shown only when PDS is disabled. Its adapter still receives the
            // list and the model in both states.
            CustomBindingAdaptersKt.setVisibility(this.availableFrequencyRv, viewModelIsSnsPDSIntegrationDisabled);
            DataBindingAdapter.setAvailableFrequencyRecyclerViewData(this.availableFrequencyRv, viewModelAvailableFrequencyDataList, mainActivityViewModel);
            ImageViewBindingAdapter.setImageDrawable(this.btnClose, btnCloseDrawable);
            this.btnSelectAndContinue.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.btnSelectAndContinuePds.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.setYourFrequencyTextSubView, snsFrequencySubText);
            this.setYourFrequencyTextSubView.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.setYourFrequencyTextSubViewPds.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.setYourFrequencyTextView, viewModelFrequencyTitleContentDesc);
            this.setYourFrequencyTextView.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.setYourFrequencyTextViewPds.setVisibility(viewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textFaqLink, viewModelSnsFrequencyLearnMoreFaqTermsUrlV2);
            this.textFaqTerms.setVisibility(textFaqTermsVisibility);
            this.textFaqTermsCompose.setVisibility(textFaqTermsComposeVisibility);
            // setImageTintList needs API 21; on older builds the tint is skipped and only the
            // drawable changes.
            if (getBuildSdkInt() >= 21) {
                this.btnClose.setImageTintList(Converters.convertColorToColorStateList(btnCloseTintColor));
            }
            if (getBuildSdkInt() >= 4) {
                this.setYourFrequencyTextSubView.setContentDescription(snsFrequencySubText);
                this.setYourFrequencyTextView.setContentDescription(viewModelFrequencyTitleContentDesc);
                this.textFaqTerms.setContentDescription(textFaqTermsContentDescription);
                this.textFaqTermsCompose.setContentDescription(textFaqTermsContentDescription);
            }
        }
        // Kept separate so that an isFromCart change updates only bottomSheetHead and leaves the
        // model-driven views untouched.
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                this.bottomSheetHead.setContentDescription(bottomSheetHeadContentDescription);
            }
        }
        // Runs only on invalidateAll, never on a single setter; it sets up fixed text,
        // announcements, underline and clicks.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
            // Each clickable view gets its own callback. All three callbacks reach the same
            // onClick of the fragment with the clicked view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback570);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelectAndContinue, mCallback571);
            // The button's text and its content description below both come from R.string.save.
            TextViewBindingAdapter.setText(this.btnSelectAndContinue, this.btnSelectAndContinue.getResources().getString(R.string.save));
            CustomBindingAdaptersKt.addHeaderAnnounce(this.setYourFrequencyTextSubView, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.setYourFrequencyTextView, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.textFaqLink, true);
            CustomBindingAdapters.setUnderline(this.textFaqLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textFaqTerms, mCallback572);
            if (getBuildSdkInt() >= 4) {
                this.btnSelectAndContinue.setContentDescription(this.btnSelectAndContinue.getResources().getString(R.string.save));
            }
            // On API 22 and above, accessibility traversal reads the title after the close button.
            if (getBuildSdkInt() >= 22) {
                this.setYourFrequencyTextView.setAccessibilityTraversalAfter(R.id.btn_close);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id given to each OnClickListener: 1 is btnClose, 2 is
        // btnSelectAndContinue and 3 is textFaqTerms. Every branch copies the listener, checks it
        // for null and calls onClick with the view. The fragment must therefore tell the clicks
        // apart by view, and a click while no listener is set does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                // onClickListener
                com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                // onClickListener
                com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
