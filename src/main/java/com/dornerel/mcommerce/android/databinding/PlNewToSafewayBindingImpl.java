/*
 * Binds a zip-code entry screen to its fragment and its view model through the data-binding
 * library. A bitmask of dirty flags records which inputs changed, and the binding synchronizes on
 * itself to guard it. Setters and the view-model change callback set bits, and executeBindings
 * takes and clears the mask, then updates only the views whose inputs are marked. Typing in the
 * zip field flows back into the view model through an inverse listener, and tapping the field's
 * next button calls the fragment's zip validation. The view model's zip text drives the next
 * button's color and enabled state, and the fragment drives the sign-in link's visibility and the
 * message link handler.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click-callback listener interface so the single callback created in the
 * constructor can route taps into _internalCallbackOnClick.
 */
public class PlNewToSafewayBindingImpl extends PlNewToSafewayBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array; slots 0 to 4 hold the tagged views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 to 13 fill the rest of the 14-slot array that the public constructor passes to
        // mapBindings.
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.root_content, 6);
        sViewsWithIds.put(R.id.imageViewBanner, 7);
        sViewsWithIds.put(R.id.zipCodeError, 8);
        sViewsWithIds.put(R.id.rel_data, 9);
        sViewsWithIds.put(R.id.btn_use_loc, 10);
        sViewsWithIds.put(R.id.sep_line, 11);
        sViewsWithIds.put(R.id.text_already_have_accout, 12);
        sViewsWithIds.put(R.id.link_text_signin, 13);
    }
    /**
     * The root scroll view, in slot 0, is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etZipCodevalueAttrChanged = new InverseBindingListener() {
        // Runs when the zip field reports a new value: reads the text through the edit-text
        // adapter and writes it into the view model, so typing reaches the model; with no view
        // model set, the value is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode
            //         is viewModel.setZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etZipCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setZipCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Click listener attached to the zip field's next button; its source id 1 comes back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array with the tagged views and the
     * id-mapped views listed in sViewsWithIds.
     */
    public PlNewToSafewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PlNewToSafewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields, with the view model as local field 0; each
        // cast must match the slot order from the static block and the layout tags.
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (Button) bindings[13]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the binding tags on the bound views so they are not matched again as binding
        // markers.
        this.etZipCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageExperience.setTag(null);
        this.title.setTag(null);
        this.wrapperSigninlink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass: bit 0x20 enables the one-time setup block and every block
        // whose mask contains it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 0x20, which every
            // condition in executeBindings includes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including those from onChangeViewModel, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 677 is the fragment, 1 the feature-flag retriever and 1888 the view model, as shown
        // by the setter each one calls; any other id returns false because it was not accepted.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.NewToSafeway) variable);
        } else if (1 == variableId) {
            setFeatureFlag((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        } else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.NewToSafeway Fragment) {
        // Bit 0x2 feeds the 0x22 block in executeBindings, which re-reads showSignInText and the
        // message handler.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    @Override
    public void setFeatureFlag(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever FeatureFlag) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mFeatureFlag = FeatureFlag;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel ViewModel) {
        // Registers the new model as observed local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 belongs to both the 0x29 and 0x31 masks, so a new model refreshes the zip
            // text, the button state and the error flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and marks the whole model dirty; 1917 marks only
        // zipCode (0x8) and 1918 only zipCodeError (0x10). Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1917) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1918) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy unlocked, so a change
        // that arrives mid-pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.NewToSafeway fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel = mViewModel;
        // Defaults used when the fragment or model is null: a hidden sign-in link, no handler, no
        // zip text and no error.
        int fragmentShowSignInTextViewVISIBLEViewGONE = 0;
        com.dornerel.coreui.customviews.MessageExperience.LinkHandler fragmentMessageExperienceHandler = null;
        java.lang.String viewModelZipCode = null;
        boolean fragmentShowSignInText = false;
        boolean viewModelZipCodeError = false;
        int viewModelZipCodeLength = 0;
        boolean viewModelZipCodeLengthIs5 = false;
        boolean viewModelZipCodeLengthBelow5 = false;
        boolean nextButtonEnabled = false;
        int nextButtonColor = 0;

        // 0x22 is the fragment bit 0x2 plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            // With no fragment, showSignInText stays false and the sign-in wrapper becomes GONE.
            if (fragment != null) {
                // read fragment.showSignInText
                fragmentShowSignInText = fragment.getShowSignInText();
                // read fragment.messageExperienceHandler
                fragmentMessageExperienceHandler = fragment.getMessageExperienceHandler();
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (fragmentShowSignInText) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read fragment.showSignInText ? View.VISIBLE : View.GONE
            fragmentShowSignInTextViewVISIBLEViewGONE = (fragmentShowSignInText) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x39 covers the model, zipCode, zipCodeError and full-refresh bits; the inner masks
        // split it into the zip-text branch (0x29) and the error branch (0x31).
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
                // A null zip leaves the length at 0, which counts as below 5, so the button is
                // disabled and ash.
                if (viewModelZipCode != null) {
                    // read viewModel.zipCode.length()
                    viewModelZipCodeLength = viewModelZipCode.length();
                }

                // Example: "1234" has length 4, so the button is ash and disabled; "12345" has
                // length 5, so it is primary-colored and enabled; a six-character value is neither
                // 5 nor below 5, so it is ash yet enabled.
                viewModelZipCodeLengthIs5 = (viewModelZipCodeLength) == (5);
                viewModelZipCodeLengthBelow5 = (viewModelZipCodeLength) < (5);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelZipCodeLengthIs5) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelZipCodeLengthBelow5) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // the next button is highlighted only for a complete five-digit zip code
                if (viewModelZipCodeLengthIs5) {
                    nextButtonColor = getColorFromResource(this.etZipCode, R.color.colorPrimary);
                } else {
                    nextButtonColor = getColorFromResource(this.etZipCode, R.color.ash);
                }
                // The enabled state depends only on the length not being below 5, while the color
                // needs exactly 5.
                nextButtonEnabled = !viewModelZipCodeLengthBelow5;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zipCodeError
                    viewModelZipCodeError = viewModel.getZipCodeError();
                }
            }
        }
        // Pushes the derived button state and the text only when the model or its zip changed, or
        // on a full refresh.
        if ((dirtyFlags & 0x29L) != 0) {
            this.etZipCode.setNextButtonColor(nextButtonColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonEnabled(this.etZipCode, nextButtonEnabled);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.etZipCode, viewModelZipCode);
        }
        // One-time setup on a full refresh: the button's content description, the click callback,
        // the inverse listener and the title's header announcement.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonContentDescription(this.etZipCode, this.etZipCode.getResources().getString(R.string.confirm_zip_code));
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.etZipCode, this.mCallback8);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.etZipCode, this.etZipCodevalueAttrChanged);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.title, true);
        }
        // The error display follows the model's zipCodeError, which is false when no model is set.
        if ((dirtyFlags & 0x31L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.etZipCode, viewModelZipCodeError);
        }
        // A null handler is passed through when no fragment is set.
        if ((dirtyFlags & 0x22L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setLinkHandler(this.messageExperience, fragmentMessageExperienceHandler);
            this.wrapperSigninlink.setVisibility(fragmentShowSignInTextViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.NewToSafeway fragment = mFragment;

        // sourceId is not checked because only one callback exists; a tap with no fragment set
        // does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.validateZipCode();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 3 (0x8L): viewModel.zipCode
        flag 4 (0x10L): viewModel.zipCodeError
        flag 5 (0x20L): null
        flag 6 (0x40L): fragment.showSignInText ? View.VISIBLE : View.GONE
        flag 7 (0x80L): fragment.showSignInText ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.zipCode.length() == 5
        flag 9 (0x200L): viewModel.zipCode.length() == 5
        flag 10 (0x400L): viewModel.zipCode.length() < 5
        flag 11 (0x800L): viewModel.zipCode.length() < 5
    flag mapping end*/
}
