/*
 * Binds a header layout of seven views under a root ConstraintLayout to one container view model,
 * whose LiveData holds the header UI model. A long bitmask records pending work: 0x1 means the
 * LiveData value changed, 0x2 means the view model reference changed, and 0x4 asks for a full
 * rebind. The setter and the change callbacks only set bits and schedule a rebind. executeBindings
 * then takes and clears the bits under a lock, reads the view model, its LiveData and the current
 * value with null checks, and pushes text, images and visibility into the views through binding
 * adapters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentElevatedUserHeaderBindingImpl extends FragmentElevatedUserHeaderBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views that are
     * mapped by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentElevatedUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills eight slots: slot 0 is the root ConstraintLayout
        // and slots 1 to 7 are the tagged child views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local fields matches the two observation slots in onFieldChange: 0 is the
        // header LiveData and 1 is the view model. Slot indices do not follow field order, so the
        // title is slot 4 and the space is slot 7.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each view's tag was only needed to find it during mapping, so it is cleared here.
        this.headerBgBottomImage.setTag(null);
        this.headerImage.setTag(null);
        this.headerSpace.setTag(null);
        this.headerSubtitle.setTag(null);
        this.headerSubtitle2.setTag(null);
        this.headerTextImage.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // Runs last, after every view is assigned, so the first binding pass sees flag 0x4 and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x4 lies inside the 0x7 mask and already makes
                // the next pass redo everything.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no nested bindings, so any set bit is the only sign of pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 495 is accepted. Any other id returns false and changes nothing, which
     * tells the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (495 == variableId) {
            setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Moves observation slot 1 from the old view model to the new one, or drops it when null,
        // before the field is replaced. Only then are bit 0x2 and a rebind requested.
        updateRegistration(1, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A return of true means a dirty bit was set and a rebind will follow. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserContainerViewModelElevatedUserHeaderUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel>) object, fieldId);
            case 1 :
                return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModelElevatedUserHeaderUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel> ElevatedUserContainerViewModelElevatedUserHeaderUIModel, int fieldId) {
        // Only fieldId 0 counts. Any other property id on this object sets no bit and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
        // Only a whole-object notification, fieldId 0, marks the view model dirty. Notifications
        // for single properties are ignored here.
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
        // Bits are taken and cleared in one locked step. A change that arrives during this pass
        // then sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local so that a setter running at the same time cannot swap the view model
        // partway through the pass.
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel> elevatedUserContainerViewModelElevatedUserHeaderUIModel = null;
        java.lang.Integer elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImage = null;
        boolean elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImageVisible = false;
        boolean elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImageVisibility = false;
        java.lang.Integer elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImage = null;
        java.lang.String elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitle = null;
        java.lang.String elevatedUserContainerViewModelElevatedUserHeaderUIModelHeading = null;
        boolean elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisibility = false;
        boolean elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisible = false;
        boolean elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitleVisibility = false;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel elevatedUserContainerViewModelElevatedUserHeaderUIModelValue = null;
        java.lang.Integer elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderImage = null;
        java.lang.String elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitle = null;

        // The 0x7 mask covers all three bits, because every view depends on the same chain. For
        // example, flags of 0x1 (only the LiveData value changed) still re-read the whole model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (elevatedUserContainerViewModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel
                    elevatedUserContainerViewModelElevatedUserHeaderUIModel = elevatedUserContainerViewModel.getElevatedUserHeaderUIModel();
                }
                // Re-targets slot 0 to the current LiveData, so a new view model's LiveData is
                // observed and the old one is dropped. A null argument just stops observation.
                updateLiveDataRegistration(0, elevatedUserContainerViewModelElevatedUserHeaderUIModel);


                // The LiveData may hold no value yet. The value then stays null and every local
                // below keeps its default.
                if (elevatedUserContainerViewModelElevatedUserHeaderUIModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue()
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelValue = elevatedUserContainerViewModelElevatedUserHeaderUIModel.getValue();
                }


                // With a null model, every text and image is set to null and every visibility flag
                // is false. Example: an unset LiveData leaves all seven views bound to those
                // defaults.
                if (elevatedUserContainerViewModelElevatedUserHeaderUIModelValue != null) {
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerBgBottomImage
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImage = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderBgBottomImage();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headingTextImageVisible
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImageVisible = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.isHeadingTextImageVisible();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerBgBottomImageVisibility
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImageVisibility = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderBgBottomImageVisibility();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headingTextImage
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImage = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeadingTextImage();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerSubTitle
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitle = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderSubTitle();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().heading
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeading = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeading();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerSubTitleVisibility
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisibility = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderSubTitleVisibility();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerSubTitleVisible
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisible = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.isHeaderSubTitleVisible();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerTitleVisibility
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitleVisibility = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderTitleVisibility();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerImage
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderImage = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderImage();
                    // read elevatedUserContainerViewModel.elevatedUserHeaderUIModel.getValue().headerTitle
                    elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitle = elevatedUserContainerViewModelElevatedUserHeaderUIModelValue.getHeaderTitle();
                }
        }
        // The same mask as the read block, so values are never pushed without first being re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerBgBottomImage, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImageVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.headerBgBottomImage, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderBgBottomImage);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.headerImage, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderImage);
            // headerSpace uses the same headerTitleVisibility flag as headerTitle, so the two are
            // shown and hidden together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerSpace, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitleVisibility);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerSubtitle, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisibility);
            // headerSubtitle takes its text from the model's headerTitle and its visibility from
            // headerSubTitleVisibility. headerSubtitle2 takes headerSubTitle and
            // isHeaderSubTitleVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle2, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerSubtitle2, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderSubTitleVisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.headerTextImage, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImage);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerTextImage, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeadingTextImageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeading);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerTitle, elevatedUserContainerViewModelElevatedUserHeaderUIModelHeaderTitleVisibility);
        }
        // Bit 0x4 is set only by invalidateAll, so the header announce is added on the first pass
        // or after an explicit invalidation, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, true);
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this all-ones start value with 0x4 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserContainerViewModel.elevatedUserHeaderUIModel
        flag 1 (0x2L): elevatedUserContainerViewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
