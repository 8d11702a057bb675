/*
 * Fills the merge-account info bottom sheet from a MergeAccountInfoUiModel and routes its three
 * clickable views to the fragment. Setting the fragment or UI model marks a dirty bit and requests
 * a rebind. executeBindings then copies the UI model's text, avatar and visibility into the views;
 * on the first pass after invalidateAll it also attaches debounced click callbacks and
 * accessibility hints. The callbacks, numbered 1 to 3, all arrive in _internalCallbackOnClick,
 * which looks up the fragment at click time. No observable fields are tracked, so only the setters
 * and invalidateAll trigger rebinds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel;
import com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class FragmentMergeAccountInfoBindingImpl extends FragmentMergeAccountInfoBinding implements OnClickListener.Listener {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback544;
    private final View.OnClickListener mCallback545;
    private final View.OnClickListener mCallback546;
    private long mDirtyFlags;

    static {
        // Slots 7 to 9 hold id-only views, while slots 0 to 6 are the tagged views cast in the
        // constructor, ten slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.ma_body, 8);
        sViewsWithIds.put(R.id.sheetComposeView, 9);
    }

    @Override // com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Maps callback ids to fragment actions: 1 closes, 2 continues, 3 is do later; any other
        // id, or a null fragment, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MergeAccountInfoBottomSheet fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.onDoLaterClicked();
                    }
                }
            } else {
                MergeAccountInfoBottomSheet fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onContinueButtonClicked();
                }
            }
        } else {
            MergeAccountInfoBottomSheet fragment = this.mFragment;
            if (fragment != null) {
                fragment.onCloseClicked();
            }
        }
    }

    public FragmentMergeAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMergeAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 coordinator, 1 close icon, 2 avatar, 3 title, 4 description, 5 continue
        // button, 6 skip text; the local field count is 0.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[8], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[7], (ComposeView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.bottomSheetCoordinator.setTag(null);
        this.maAvatar.setTag(null);
        this.maClose.setTag(null);
        this.maInfoDesc.setTag(null);
        this.maTitle.setTag(null);
        this.maUserContinueBtn.setTag(null);
        this.maUserFooterSkipStep.setTag(null);
        setRootTag(root);
        // Each callback carries the id that _internalCallbackOnClick switches on, so these numbers
        // must stay in step with that method.
        this.mCallback544 = new OnClickListener(this, 1);
        this.mCallback546 = new OnClickListener(this, 3);
        this.mCallback545 = new OnClickListener(this, 2);
        // Overwrites the all-ones flags with just bit 4; the first bind then runs both the model
        // branch (4 & 6 is non-zero) and the one-time setup branch.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation; bit 1 is the fragment and bit 2 the UI model.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 677 sets the fragment and 1826 the UI model; any other id returns false.
        if (677 != variableId) {
            if (1826 == variableId) {
                setUiModel((MergeAccountInfoUiModel) variable);
            } else {
                variableSet = false;
            }
        } else {
            setFragment((MergeAccountInfoBottomSheet) variable);
        }
        return variableSet;
    }

    @Override // com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBinding
    public void setFragment(MergeAccountInfoBottomSheet Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 1 lies outside the 6 mask used by executeBindings, since the fragment is only
            // read when a click arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    @Override // com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBinding
    public void setUiModel(MergeAccountInfoUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            // Example: after setUiModel the flags are 2, so 2 & 6 refreshes the views while 2 & 4
            // is zero and the click wiring is left alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MergeAccountInfoBottomSheet fragment = this.mFragment;
        MergeAccountInfoUiModel uiModel = this.mUiModel;
        int uiModelAvatar = 0;
        int maSkipMaStepVisibility = 0;
        boolean maInfoDescVisibility = false;
        String uiModelDescription = null;
        String uiModelTitle = null;
        String uiModelSkipText = null;
        String strUiModelButtonText = null;
        // Runs after a UI model change or a full invalidation. With a null model the texts become
        // null, the avatar resource is 0, the skip text is hidden and the description is shown.
        if ((dirtyFlags & 6) != 0) {
            boolean isOnSkipVisible = false;
            boolean uiModelShowCompletedBody = false;
            if (uiModel != null) {
                strUiModelButtonText = uiModel.getButtonText();
                isOnSkipVisible = uiModel.getSkipBtnVisible();
                uiModelAvatar = uiModel.getAvatar();
                uiModelDescription = uiModel.getDescription();
                uiModelTitle = uiModel.getTitle();
                uiModelSkipText = uiModel.getSkipText();
                uiModelShowCompletedBody = uiModel.shouldShowCompletedBody();
            }
            if ((dirtyFlags & 6) != 0) {
                if (isOnSkipVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden skip text takes no space.
            if (isOnSkipVisible) {
                maSkipMaStepVisibility = 0;
            } else {
                maSkipMaStepVisibility = 8;
            }
            // the description is hidden once the completed body is shown
            maInfoDescVisibility = !uiModelShowCompletedBody;
        }
        if ((6 & dirtyFlags) != 0) {
            CustomBindingAdapters.setImageViewResource(this.maAvatar, uiModelAvatar);
            TextViewBindingAdapter.setText(this.maInfoDesc, uiModelDescription);
            DataBindingAdapter.isVisible(this.maInfoDesc, maInfoDescVisibility);
            TextViewBindingAdapter.setText(this.maTitle, uiModelTitle);
            TextViewBindingAdapter.setText(this.maUserContinueBtn, strUiModelButtonText);
            TextViewBindingAdapter.setText(this.maUserFooterSkipStep, uiModelSkipText);
            this.maUserFooterSkipStep.setVisibility(maSkipMaStepVisibility);
            // setContentDescription needs API 4; the button is announced with the same text it
            // shows.
            if (getBuildSdkInt() >= 4) {
                this.maUserContinueBtn.setContentDescription(strUiModelButtonText);
            }
        }
        // Bit 4 is set only by invalidateAll, so click handlers, announcements and the underline
        // are applied once per full invalidation.
        if ((dirtyFlags & 4) != 0) {
            CustomBindingAdaptersKt.setClickWithDebouncer(this.maClose, this.mCallback544);
            // The close icon and skip text are announced as buttons and the title as a header.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.maTitle, true);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.maUserContinueBtn, this.mCallback545);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.maUserFooterSkipStep, this.mCallback546);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maUserFooterSkipStep, true);
            CustomBindingAdapters.setUnderline(this.maUserFooterSkipStep, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so a field change never requests
        // a rebind.
        return false;
    }
}
