/*
 * Writes the insurance item's variables into its views by tracking changes in a bit mask and
 * refreshing only what changed. Each setter stores its value, sets its bit in mDirtyFlags and
 * requests a rebind, and a property change on the registered view model arrives through
 * onFieldChange and sets a bit in the same way. executeBindings then copies the mask, clears it
 * and updates only the views whose bits are set, with the extra bit 0x20 standing for a full
 * refresh. Setters, onChangeViewModel, invalidateAll and executeBindings touch the mask only while
 * holding the binding's own lock.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedConfirmationInsuranceItemBindingImpl extends UnifiedConfirmationInsuranceItemBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // dividerLine and barrier3 have ids but no expressions, so mapBindings finds them by id
        // and puts them in slots 4 and 5; slot 0 holds the root and slots 1 to 3 hold the three
        // bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine, 4);
        sViewsWithIds.put(R.id.barrier3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 6 is the length of the bindings array, one slot for each of the indexes 0 through 5 read by
     * the private constructor.
     */
    public UnifiedConfirmationInsuranceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnifiedConfirmationInsuranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills. Each array slot is cast to
        // the type the base constructor expects, so the slot numbers must stay in line with
        // sViewsWithIds and with the views' tags in the layout.
        super(bindingComponent, root, 1
            , (Barrier) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // mapBindings located these views by their tags; resetting the tags to null once mapping
        // is done stops them from being read as binding markers again.
        this.editInsuranceTextView.setTag(null);
        this.insuranceTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusComplete.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding call on that
        // view can find it.
        setRootTag(root);
        // The first executeBindings therefore fills every view, not just those whose setters have
        // been called.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing because 0x20 lies outside the five mapped flags and every test in
     * executeBindings includes it, which makes any partial bits already set redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; there are no included bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by its BR id. It returns false for ids this layout does not
     * declare, and a value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contentDescription == variableId) {
            setContentDescription((String) variable);
        }
        else if (BR.completedStatus == variableId) {
            setCompletedStatus((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * property listeners, then schedule a rebind. For example, setTitle sets 0x8, and only the
     * 0x28 test then refreshes the title text.
     */
    public void setContentDescription(@Nullable String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }
    public void setCompletedStatus(@Nullable Boolean CompletedStatus) {
        this.mCompletedStatus = CompletedStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completedStatus);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel) {
        // Registers the new view model as observed field 0 and drops the previous registration, so
        // that its property changes reach onFieldChange; a null argument only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the bit for the whole view model is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and clearing it under the lock means a setter called while binding is
        // in progress sets a new bit that the next pass handles, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDescription = mContentDescription;
        java.lang.Boolean completedStatus = mCompletedStatus;
        boolean viewModelShowThankYouView = false;
        android.graphics.drawable.Drawable statusIvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallWarning = null;
        java.lang.String title = mTitle;
        int statusTvTextColorStatusTvImageAndroidColorUnifiedCommon400StatusTvImageAndroidColorUnifiedCommon400StatusTvTextColorUnifiedErrorAlert = 0;
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;
        java.lang.String statusTvImageAndroidStringUnifiedQuestionnaireReceivedStatusTvImageAndroidStringUnifiedQuestionnaireIncomplete = null;
        boolean completedStatusUnboxed = false;

        // Runs when completedStatus changed or on a full refresh. safeUnbox turns null into false,
        // so null gives the incomplete text, the unified_error_alert color and the
        // unified_small_warning icon, while Boolean.TRUE gives the received text,
        // unified_common_400 and unified_small_check.
        if ((dirtyFlags & 0x24L) != 0) {
            // read completedStatus
            completedStatusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(completedStatus);


            // read safeUnbox(completedStatus)
            if((dirtyFlags & 0x24L) != 0) {
                if(completedStatusUnboxed) {
                        dirtyFlags |= 0xa80L;
                }
                else {
                        dirtyFlags |= 0x540L;
                }
            }


                // read safeUnbox(completedStatus) ? @string/unified_questionnaire_received : @string/unified_questionnaire_incomplete
                statusTvImageAndroidStringUnifiedQuestionnaireReceivedStatusTvImageAndroidStringUnifiedQuestionnaireIncomplete = ((completedStatusUnboxed) ? (statusComplete.getResources().getString(R.string.unified_questionnaire_received)) : (statusComplete.getResources().getString(R.string.unified_questionnaire_incomplete)));
                // read safeUnbox(completedStatus) ? @color/unified_common_400 : @color/unified_error_alert
                statusTvTextColorStatusTvImageAndroidColorUnifiedCommon400StatusTvImageAndroidColorUnifiedCommon400StatusTvTextColorUnifiedErrorAlert = ((completedStatusUnboxed) ? (getColorFromResource(statusComplete, R.color.unified_common_400)) : (getColorFromResource(statusComplete, R.color.unified_error_alert)));
                // read safeUnbox(completedStatus) ? @drawable/unified_small_check : @drawable/unified_small_warning
                statusIvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallWarning = ((completedStatusUnboxed) ? (AppCompatResources.getDrawable(statusComplete.getContext(), R.drawable.unified_small_check)) : (AppCompatResources.getDrawable(statusComplete.getContext(), R.drawable.unified_small_warning)));
        }
        // Entered for a new view model (0x1), a showThankYouView change (0x10) or a full refresh
        // (0x20).
        if ((dirtyFlags & 0x31L) != 0) {



                // With no view model, the flag keeps its default of false.
                if (viewModel != null) {
                    // read viewModel.showThankYouView
                    viewModelShowThankYouView = viewModel.getShowThankYouView();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The adapter receives the negated flag: true while showThankYouView is false, which
            // includes the case where no view model is set.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editInsuranceTextView, !(viewModelShowThankYouView));
        }
        // Only the full-refresh bit triggers this, so the announcement adapter runs after
        // construction and after each invalidateAll, but not on ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editInsuranceTextView, true);
        }
        // Runs for bit 0x2 or a full refresh; the SDK check guards a property that exists from API
        // level 4.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.insuranceTitle.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceTitle, title);
        }
        // The icon, text and color were all computed together in the 0x24 block above, so they
        // change as one set and a check icon never appears with the error color.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.statusComplete, statusIvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallCheckStatusTvImageAndroidDrawableUnifiedSmallWarning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusComplete, statusTvImageAndroidStringUnifiedQuestionnaireReceivedStatusTvImageAndroidStringUnifiedQuestionnaireIncomplete);
            this.statusComplete.setTextColor(statusTvTextColorStatusTvImageAndroidColorUnifiedCommon400StatusTvImageAndroidColorUnifiedCommon400StatusTvTextColorUnifiedErrorAlert);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): contentDescription
        flag 2 (0x4L): completedStatus
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel.showThankYouView
    flag mapping end*/
}
