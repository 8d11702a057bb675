/*
 * Drives the warning bottom sheet from three plain variables and observes no objects. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later
 * applies only the blocks whose mask matches. The guaranteed-fresh flag (0x1) toggles the
 * visibility of the terms text, and the terms text (0x4) sets its text and content description.
 * Full invalidation (0x8) also wires two click callbacks and the accessibility adapters once. Both
 * callbacks funnel into _internalCallbackOnClick, which forwards the clicked view to whatever
 * fragment is stored at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentPropWarningBottomSheetLayoutBindingImpl extends FragmentPropWarningBottomSheetLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // warnMessageTv has no binding expression, so it is found by id and lands in slot 4 of the
        // mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warn_message_tv, 4);
    }

    public FragmentPropWarningBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, read by the private constructor as 0 rootBottomSheet, 1 ivClose, 2
        // warningTitleTv, 3 tvTermsOfService, 4 warnMessageTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPropWarningBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never receives a slot to dispatch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // warnMessageTv is left out of these tag clears because it was located by id, not by tag.
        this.ivClose.setTag(null);
        this.rootBottomSheet.setTag(null);
        this.tvTermsOfService.setTag(null);
        this.warningTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick receives for ivClose and
        // tvTermsOfService respectively.
        mCallback350 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets 0x8, which lies in all three masks, so the first bind wires the callbacks created
        // just above and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 786, 1062 and 1781 select the three setters, and unknown ids return false; the
        // (boolean) cast unboxes, so passing null for 786 throws NullPointerException.
        boolean variableSet = true;
        if (786 == variableId) {
            setIsForGuaranteedFresh((boolean) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment) variable);
        }
        else if (1781 == variableId) {
            setTermOfServiceText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the value, mark its bit under the lock, notify the
     * property id, then request a rebind.
     */
    public void setIsForGuaranteedFresh(boolean IsForGuaranteedFresh) {
        this.mIsForGuaranteedFresh = IsForGuaranteedFresh;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(786);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment OnClickListener) {
        // Bit 0x2 falls in none of executeBindings' masks, so changing the fragment updates no
        // view; the callback reads mOnClickListener only when a click arrives.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    public void setTermOfServiceText(@Nullable java.lang.String TermOfServiceText) {
        this.mTermOfServiceText = TermOfServiceText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1781);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false and schedules
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made while binding schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean isForGuaranteedFresh = mIsForGuaranteedFresh;
        java.lang.String termOfServiceTextAppSafewayMcommerceAndroidRTermTermsOfService = null;
        com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment onClickListener = mOnClickListener;
        int isForGuaranteedFreshViewVISIBLEViewGONE = 0;
        java.lang.String termOfServiceText = mTermOfServiceText;
        boolean isForGuaranteedFresh1 = false;

        // 0x9 is guaranteed-fresh (0x1) plus full invalidation (0x8). Example:
        // setIsForGuaranteedFresh(false) sets 0x1, which matches only the two 0x9 checks, so
        // tvTermsOfService becomes GONE and nothing else changes.
        if ((dirtyFlags & 0x9L) != 0) {



                // read isForGuaranteedFresh
                isForGuaranteedFresh1 = isForGuaranteedFresh;
            if((dirtyFlags & 0x9L) != 0) {
                if(isForGuaranteedFresh1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read isForGuaranteedFresh ? View.VISIBLE : View.GONE
                isForGuaranteedFreshViewVISIBLEViewGONE = ((isForGuaranteedFresh1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the terms text (0x4) plus 0x8; the text is the format argument of
        // R.string.content_description_terms_of_service.
        if ((dirtyFlags & 0xcL) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // read @string/content_description_terms_of_service
                    termOfServiceTextAppSafewayMcommerceAndroidRTermTermsOfService = tvTermsOfService.getResources().getString(R.string.content_description_terms_of_service, termOfServiceText);
                }
        }
        // Only full invalidation reaches this block, so callbacks and accessibility adapters are
        // applied once per invalidateAll, not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes the prebuilt callback with id 1 rather than the fragment, so a later change
            // of mOnClickListener needs no rewiring.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback349);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvTermsOfService, mCallback350);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvTermsOfService, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.warningTitleTv, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Text and content description are set in the same pass, so the spoken description
            // follows the shown text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermsOfService, termOfServiceText);
            if (getBuildSdkInt() >= 4) {
                this.tvTermsOfService.setContentDescription(termOfServiceTextAppSafewayMcommerceAndroidRTermTermsOfService);
            }
        }
        // True shows the terms text; false hides it with GONE, so it also takes no layout space.
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvTermsOfService.setVisibility(isForGuaranteedFreshViewVISIBLEViewGONE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback349;
    private final android.view.View.OnClickListener mCallback350;

    /**
     * Both wired views reach the same fragment onClick with the clicked view as argument, so the
     * fragment must tell them apart by that view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the close icon (1) and the terms link (2) are wired to the fragment
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize instance variables to guarantee capture
        com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment callbackArg_0JavaLangObjectNull = mOnClickListener;
        // callbackArg_0JavaLangObjectNull != null
        boolean callbackArg_0JavaLangObjectNullJavaLangObjectNull = false;



        // A null fragment turns the click into a no-op rather than an exception.
        callbackArg_0JavaLangObjectNullJavaLangObjectNull = (callbackArg_0JavaLangObjectNull) != (null);
        if (callbackArg_0JavaLangObjectNullJavaLangObjectNull) {

            callbackArg_0JavaLangObjectNull.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isForGuaranteedFresh
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): termOfServiceText
        flag 3 (0x8L): null
        flag 4 (0x10L): isForGuaranteedFresh ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isForGuaranteedFresh ? View.VISIBLE : View.GONE
    flag mapping end*/
}
