/*
 * Fills the learn-more binding from an inflated view tree, chooses the heading text from the
 * cart-dropdown flag, and routes back-button clicks to the current fragment. Construction maps six
 * slots, clears binding tags, builds mCallback89 and calls invalidateAll. The first
 * executeBindings pass then attaches the click callback and accessibility settings and sets the
 * heading. Each setter ORs its own bit into mDirtyFlags (0x1 for the flag, 0x2 for the listener),
 * notifies observers and requests a rebind, and executeBindings takes and clears those bits under
 * a lock. Clicks bypass executeBindings: _internalCallbackOnClick reads mOnClickListener when the
 * click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentScheduleAndSaveLearnMoreAboutBindingImpl extends FragmentScheduleAndSaveLearnMoreAboutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are listed here; slots 0 to 2 (root, btnBack, scheduleAndSaveTextView)
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.learn_more_about_webview, 4);
        sViewsWithIds.put(R.id.uma_progress_dialog, 5);
    }

    private long mDirtyFlags = -1L;
    public FragmentScheduleAndSaveLearnMoreAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, so every index cast below must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleAndSaveLearnMoreAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.webkit.WebView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            );
        this.btnBack.setTag(null);
        this.root.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        setRootTag(root);
        // Created after super so that this binding exists to act as listener; id 1 comes back as
        // sourceId in _internalCallbackOnClick.
        mCallback89 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4, the setup bit; the 0x5 mask also matches 4, so the
                // heading is set on this pass too.
                mDirtyFlags = 4L;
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
        // Ids 794 and 1062 match those passed to notifyPropertyChanged in the setters; an unknown
        // id returns false.
        if (794 == variableId) {
            setIsFromCartFrequencyDropDown((java.lang.Boolean) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromCartFrequencyDropDown(@Nullable Boolean IsFromCartFrequencyDropDown) {
        this.mIsFromCartFrequencyDropDown = IsFromCartFrequencyDropDown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(794);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x5 nor the 0x4 mask, so a new listener alone changes no
            // view; it takes effect at the next click through mCallback89.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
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
            // Taking and zeroing the bits under the lock means any bits a setter sets during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromCartFrequencyDropDown = mIsFromCartFrequencyDropDown;
        com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment onClickListener = mOnClickListener;

        java.lang.String scheduleAndSaveTextViewAndroidStringScheduleSaveTextScheduleAndSaveTextViewAndroidStringScheduleSaveEnhancedTermsTitle = null;
        boolean ifFlagStringsFRAGMENTSCHEDULEANDSAVELEARNMOREABOUTDatafalse = false;

        if ((dirtyFlags & 0x5L) != 0) {



                    // safeUnbox maps null to false. So true selects
                    // schedule_save_enhanced_terms_title, while false or null select
                    // schedule_save_text.
                    ifFlagStringsFRAGMENTSCHEDULEANDSAVELEARNMOREABOUTDatafalse = androidx.databinding.ViewDataBinding.safeUnbox(isFromCartFrequencyDropDown);
            if((dirtyFlags & 0x5L) != 0) {
                if(ifFlagStringsFRAGMENTSCHEDULEANDSAVELEARNMOREABOUTDatafalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read ((isFromCartFrequencyDropDown) ? (@string/schedule_save_enhanced_terms_title) : (@string/schedule_save_text))
                    scheduleAndSaveTextViewAndroidStringScheduleSaveTextScheduleAndSaveTextViewAndroidStringScheduleSaveEnhancedTermsTitle = ((ifFlagStringsFRAGMENTSCHEDULEANDSAVELEARNMOREABOUTDatafalse) ? (scheduleAndSaveTextView.getResources().getString(R.string.schedule_save_enhanced_terms_title)) : (scheduleAndSaveTextView.getResources().getString(R.string.schedule_save_text)));
        }
        // The setup branch runs only after invalidateAll: the back button gets button announcement
        // and mCallback89, and the heading gets header announcement.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnBack, true);
            // This is the only place mCallback89 is attached to btnBack, so the click route exists
            // only once the first binding pass has run.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnBack, mCallback89);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.scheduleAndSaveTextView, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers a flag change (0x1) and invalidateAll (0x4), so the heading is set
            // in both cases and left alone when only the listener changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, scheduleAndSaveTextViewAndroidStringScheduleSaveTextScheduleAndSaveTextViewAndroidStringScheduleSaveEnhancedTermsTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field when the click happens, so the latest setOnClickListener value wins;
        // with no listener the click is dropped, and sourceId is not consulted.
        ScheduleAndSaveLearnMoreAboutFragment onClickListener = mOnClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    /**
     * Assigned once in the constructor with source id 1 and kept for the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback89;
}
