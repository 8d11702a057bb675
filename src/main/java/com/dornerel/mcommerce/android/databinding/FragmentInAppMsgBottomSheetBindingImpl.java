/*
 * Binds seven separate values to the message bottom sheet: details, logo, fragment, title,
 * listener, click constant and button text. Each setter stores its value, ORs in its own dirty
 * bit, notifies its property id and requests a rebind. executeBindings captures the bits and
 * updates only views whose masks overlap them; bit 0x80, set by invalidateAll, is part of every
 * mask and forces a full pass. The single click callback on btnLearnMore reads the fragment,
 * listener and click constant when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so the one click callback can call
 * _internalCallbackOnClick.
 */
public class FragmentInAppMsgBottomSheetBindingImpl extends FragmentInAppMsgBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The handle view has an id but no expression, so it takes slot 6, the last one in the
        // seven-slot bindings array.
        sViewsWithIds.put(R.id.viewBsHandle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback684;

    public FragmentInAppMsgBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the bound views, and 6 is the
        // handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppMsgBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnLearnMore.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDetails.setTag(null);
        this.viewIcon.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback684 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask (0x82, 0x88, 0xc0, 0x80, 0x81), so this single bit
                // refreshes all views and attaches the listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the number the corresponding setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (422 == variableId) {
            setDetails((java.lang.String) variable);
        }
        else if (914 == variableId) {
            setLogo((java.lang.Integer) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment) variable);
        }
        else if (1792 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (256 == variableId) {
            setClickConstant((java.lang.String) variable);
        }
        else if (135 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable java.lang.String Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 is checked only in mask 0x81, so a new details string updates viewDetails
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(422);
        super.requestRebind();
    }
    @Override
    public void setLogo(@Nullable java.lang.Integer Logo) {
        this.mLogo = Logo;
        synchronized(this) {
            // Bit 0x2 is checked only in mask 0x82, which reloads the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(914);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x88, which updates both viewTitle's text and ctaClose's content
            // description, since the description is built from the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1792);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener, fragment (0x4) and click constant (0x20) bits are in no mask; these
            // values are read fresh in _internalCallbackOnClick instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setClickConstant(@Nullable java.lang.String ClickConstant) {
        this.mClickConstant = ClickConstant;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable java.lang.String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            // Bit 0x40 together with the full-pass bit forms mask 0xc0, which sets btnLearnMore's
            // text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a setter running during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String details = mDetails;
        java.lang.Integer logo = mLogo;
        com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment fragment = mFragment;
        java.lang.String title = mTitle;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String clickConstant = mClickConstant;
        java.lang.String btnText = mBtnText;
        int logoUnboxed = 0;
        java.lang.String talkbackDescClose = null;

        if ((dirtyFlags & 0x82L) != 0) {

                // read safeUnbox(logo)
                logoUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(logo);
        }
        // For example, after setTitle alone dirtyFlags is 0x08, and 0x08 & 0x88 is non-zero, so
        // the close-button description is formatted again with the new title.
        if ((dirtyFlags & 0x88L) != 0) {



                // read String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), title)
                talkbackDescClose = java.lang.String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), title);
        }

        if ((dirtyFlags & 0x82L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewIcon, logoUnboxed);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, btnText);
        }
        // Runs only on the full pass: the click listener is attached through
        // InstrumentationCallbacks, and the header announcement is turned on for viewTitle once.
        if ((dirtyFlags & 0x80L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback684);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.viewTitle, true);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewDetails, details);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTitle, title);
            // The content description is set only when getBuildSdkInt() is at least 4, while the
            // title text is set in every case.
            if (getBuildSdkInt() >= 4) {
                this.ctaClose.setContentDescription(talkbackDescClose);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment fragment = mFragment;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // clickConstant
        java.lang.String clickConstant = mClickConstant;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Locals keep the check and the call consistent. With a null listener the click is
        // ignored; a null fragment or click constant is passed through unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {





            listener.onClick(fragment, 0,
                clickConstant, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): logo
        flag 2 (0x4L): fragment
        flag 3 (0x8L): title
        flag 4 (0x10L): listener
        flag 5 (0x20L): clickConstant
        flag 6 (0x40L): btnText
        flag 7 (0x80L): null
    flag mapping end*/
}
