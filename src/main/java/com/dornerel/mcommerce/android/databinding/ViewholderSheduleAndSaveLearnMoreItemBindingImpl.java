/*
 * Binds one schedule-and-save learn-more row: given a position and the main activity view model,
 * it fills the title and subtitle text and a combined content description, and switches between
 * the text views and their ComposeView counterparts. Dirty bits track inputs: 0x1 for the view
 * model, 0x2 for the position and 0x4 for full invalidation. The view model is registered as
 * observable slot 0, so a change notice from it sets 0x1 through onFieldChange. executeBindings
 * copies and clears the bits, then updates the text when any bit is set and the visibility only
 * when the view model bit or the invalidation bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderSheduleAndSaveLearnMoreItemBindingImpl extends ViewholderSheduleAndSaveLearnMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expressions and take slots 6, 7 and 8 of the
        // bindings array.
        sViewsWithIds.put(R.id.iv_title_icon, 6);
        sViewsWithIds.put(R.id.tv_ss_title_rel_layout, 7);
        sViewsWithIds.put(R.id.tv_ss_subtitle_rel_layout, 8);
    }
    /**
     * Root layout from slot 0, not exposed by the parent class; none of the bindings in this class
     * write to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSheduleAndSaveLearnMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: five views bound by expression plus the root take 0 to 5, and the
        // three id-only views take 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderSheduleAndSaveLearnMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the view model. The casts follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Bound views have their tags cleared after mapping, so the tags do not stay on the views
        // once the binding holds them.
        this.clSnsInfoBullet1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSsSubtitle.setTag(null);
        this.tvSsSubtitlePds.setTag(null);
        this.tvSsTitle.setTag(null);
        this.tvSsTitlePds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 and discards other pending bits. 0x4 passes both the 0x7 and the 0x5
                // tests, so one pass rebinds both the text and the visibility.
                mDirtyFlags = 0x4L;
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
        // 1201 selects the position and 924 the view model; any other id returns false. A value of
        // the wrong type throws at the cast.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {

        this.mPosition = Position;
        synchronized(this) {
            // Only the position bit is set, so a position change alone skips the visibility block.
            // For example, 0x2 & 0x7 = 0x2 runs the text block, but 0x2 & 0x5 = 0 skips
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Registers the new view model in slot 0, replacing any object observed there before;
        // passing null leaves nothing observed.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id falls through to false.
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so the view model bit is set and true asks
        // for a rebind. Other property ids are ignored.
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
        // Copying and clearing under the lock keeps bits set by concurrent setter calls for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        String mainActivityViewModelGetSnsFrequencyLearnMoreDetailDescriptionPosition = null;
        String mainActivityViewModelGetSnsFrequencyLearnMoreDetailTitlePosition = null;
        String mainActivityViewModelTitleDescription = null;
        int mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;
        int mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = 0;
        boolean mainActivityViewModelIsSnsPDSIntegrationEnabled = false;
        int positionUnbox = 0;

        // 0x7 means any input changed, since both strings depend on both the position and the view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null position leaves positionUnbox at 0, so the view model is then asked for
                // entry 0.
                if (position != null) {
                    // read position.unbox()
                    positionUnbox = androidx.databinding.ViewDataBinding.safeUnbox(position);
                }
                // With a null view model both strings stay null. Java string concatenation then
                // gives the content description "nullnull".
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.getSnsFrequencyLearnMoreDetailTitle(position.unbox())
                    mainActivityViewModelGetSnsFrequencyLearnMoreDetailTitlePosition = mainActivityViewModel.getSnsFrequencyLearnMoreDetailTitle(positionUnbox);
                    // read mainActivityViewModel.getSnsFrequencyLearnMoreDetailDescription(position.unbox())
                    mainActivityViewModelGetSnsFrequencyLearnMoreDetailDescriptionPosition = mainActivityViewModel.getSnsFrequencyLearnMoreDetailDescription(positionUnbox);
                }


                    // read title + description
                    mainActivityViewModelTitleDescription = mainActivityViewModelGetSnsFrequencyLearnMoreDetailTitlePosition + mainActivityViewModelGetSnsFrequencyLearnMoreDetailDescriptionPosition;

            // 0x5 means the view model bit or the invalidation bit; visibility does not depend on
            // position.
            if ((dirtyFlags & 0x5L) != 0) {

                        // A null view model leaves the flag false, which shows the text views and
                        // hides the ComposeViews.
                        if (mainActivityViewModel != null) {
                            // read mainActivityViewModel.isSnsPDSIntegrationEnabled()
                            mainActivityViewModelIsSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                        }
                if((dirtyFlags & 0x5L) != 0) {
                    // Records in the local copy which side of the integration check was taken:
                    // 0x10 and 0x40 when it is enabled, 0x8 and 0x20 when it is not.
                    if(mainActivityViewModelIsSnsPDSIntegrationEnabled) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.GONE : View.VISIBLE
                    mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = (mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.VISIBLE : View.GONE
                    mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = (mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Content description, title text and subtitle text are rewritten together whenever any
        // input bit is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.clSnsInfoBullet1.setContentDescription(mainActivityViewModelTitleDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSsSubtitle, mainActivityViewModelGetSnsFrequencyLearnMoreDetailDescriptionPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSsTitle, mainActivityViewModelGetSnsFrequencyLearnMoreDetailTitlePosition);
        }
        // Each pair gets opposite visibilities. When the integration flag is true the ComposeViews
        // are VISIBLE and the text views GONE; when it is false, the other way round.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvSsSubtitle.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.tvSsSubtitlePds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.tvSsTitle.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.tvSsTitlePds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
