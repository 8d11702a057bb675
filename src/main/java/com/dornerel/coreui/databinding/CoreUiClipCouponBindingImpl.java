/*
 * Binds a clip-coupon layout's views and keeps one text view showing progress as "have / need".
 * The constructor walks the view tree into a ten-slot array using the id-to-slot map, hands the
 * slots to the superclass, and calls invalidateAll to schedule a first pass. setHave and setNeed
 * store the value, set their dirty bit under the lock, notify listeners and request a rebind.
 * executeBindings takes and clears the dirty bits, and when the have, need or full-refresh bit is
 * set it formats both strings into the progress text view.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class CoreUiClipCouponBindingImpl extends CoreUiClipCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array. Slots 0 and 1 are not listed here,
        // and the constructor reads the root layout and the progress text view from them.
        sViewsWithIds.put(R.id.clip_coupon_layout, 2);
        sViewsWithIds.put(R.id.sign_up, 3);
        sViewsWithIds.put(R.id.tv_clipped_added, 4);
        sViewsWithIds.put(R.id.tv_eligible_products, 5);
        sViewsWithIds.put(R.id.challenge_layout, 6);
        sViewsWithIds.put(R.id.progress_string, 7);
        sViewsWithIds.put(R.id.umaProgressBarHolder, 8);
        sViewsWithIds.put(R.id.umaProgressBar, 9);
    }

    public CoreUiClipCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10, one more than the highest slot index 9, so every listed id and the
        // two unlisted slots fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CoreUiClipCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has anything to
        // handle. Arguments follow the superclass constructor's order, not slot order, so slot 6
        // is passed first and slot 0 third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Clears the tags these two views carried so that mapBindings could locate them, leaving
        // the views' tag free for other use.
        this.clipV3ConstraintLayout.setTag(null);
        this.progressValues.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag 4 full-refresh bit, and 0x1a includes it. The first pass
                // therefore always writes the text, and with have and need still null,
                // String.format yields "null / null".
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, for example after setHave and before the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFreshPassBonus == variableId) {
            setIsFreshPassBonus((Boolean) variable);
        }
        else if (BR.have == variableId) {
            setHave((String) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        }
        else if (BR.need == variableId) {
            setNeed((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFreshPassBonus(@Nullable Boolean IsFreshPassBonus) {
        this.mIsFreshPassBonus = IsFreshPassBonus;
    }
    public void setHave(@Nullable String Have) {
        this.mHave = Have;
        synchronized(this) {
            // 0x2 is flag 1 (have). It lies inside the 0x1a mask, so the next pass reformats the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.have);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }
    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
    }
    public void setNeed(@Nullable String Need) {
        this.mNeed = Need;
        synchronized(this) {
            // 0x8 is flag 3 (need). It also lies inside the 0x1a mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.need);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use. A setter that runs
        // during this pass sets its bit on the fresh zero and requests another pass, so its change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String have = mHave;
        String need = mNeed;
        String stringFormatHaveNeedStringJavaLangObjectJavaLangObjectHaveNeed = null;

        // 0x1a = 0x2 | 0x8 | 0x10, that is have, need or a full refresh. Example: after
        // setNeed("5") with have "3", dirtyFlags is 0x8, 0x8 & 0x1a is nonzero, and the text
        // becomes "3 / 5", using the current have even though only need changed.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read String.format("%s / %s", have, need)
                stringFormatHaveNeedStringJavaLangObjectJavaLangObjectHaveNeed = String.format("%s / %s", have, need);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressValues, stringFormatHaveNeedStringJavaLangObjectJavaLangObjectHaveNeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFreshPassBonus
        flag 1 (0x2L): have
        flag 2 (0x4L): progress
        flag 3 (0x8L): need
        flag 4 (0x10L): null
    flag mapping end*/
}
