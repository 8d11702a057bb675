/*
 * Fills the how-to binding from an inflated view tree, then pushes the image address and two fixed
 * accessibility and styling settings into its views. Construction maps 13 view slots, clears the
 * binding tags and calls invalidateAll, so the first pass runs every branch of executeBindings.
 * After that, only setImageUrl marks work: it sets bit 0x1 of mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings takes and clears the bits under the same lock. The
 * click-listener variable is stored, but executeBindings never reads it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentScheduleAndSaveHowToBindingImpl extends FragmentScheduleAndSaveHowToBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 (root, btnSnsClose, image, faqLabel) are absent from sViewsWithIds, and
        // those are the four views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.recurring_label, 9);
        sViewsWithIds.put(R.id.frequency_label, 10);
        sViewsWithIds.put(R.id.checkout_label, 11);
        sViewsWithIds.put(R.id.btn_confirm, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentScheduleAndSaveHowToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, so every index cast below (0 to 12) must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleAndSaveHowToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on the four views outside sViewsWithIds, then tags root with this
        // binding so bind can find it again.
        this.btnSnsClose.setTag(null);
        this.faqLabel.setTag(null);
        this.image.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the one-time setup branch. The assignment replaces any pending 0x1
                // rather than ORing it in, but the image still binds because 4 & 5 is nonzero.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setImageUrl, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 752 and 1062 are the same ids the setters use; any other id returns false, telling
        // the caller this layout lacks that variable.
        if (752 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveIntroFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The lock covers only the flag update; notification and the rebind request happen outside
        // it.
        notifyPropertyChanged(752);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveIntroFragment OnClickListener) {
        // Only stores the reference, with no dirty bit and no requestRebind, so changing it does
        // not by itself trigger executeBindings.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeros the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Runs only after invalidateAll: it marks btnSnsClose for button announcement and
        // underlines faqLabel, both with a fixed true.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnSnsClose, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.faqLabel, true);
        }
        // Mask 0x5 covers setImageUrl (0x1) and invalidateAll (0x4). For example, flags 4 give 4 &
        // 5 = 4, so the image binds on the first pass even while imageUrl is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.image, imageUrl);
        }
    }
}
