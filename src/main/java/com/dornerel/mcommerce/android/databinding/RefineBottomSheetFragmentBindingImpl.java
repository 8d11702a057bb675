/*
 * Binds the refine bottom sheet layout. Its appearance depends only on the clipped-deals feature
 * flag, not on any bindable variable. The constructor maps the 20 views of the inflated tree,
 * hands them to the base class and calls invalidateAll, which marks a full rebind and schedules
 * it. executeBindings then reads the flag once and switches between two modes. With the flag on,
 * the filter, clear-all and checkbox controls are hidden, the close icon is shown, and the
 * headings and buttons use the sort/apply wording. With it off, the reverse happens. Every method
 * that touches the dirty-flag word does so under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

/**
 * Holds no bindable variables; every bound value comes from MyListFeatureFlagUtils when a bind
 * pass runs.
 */
public class RefineBottomSheetFragmentBindingImpl extends RefineBottomSheetFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions; each number is the view's slot in
        // the bindings array, after slots 0 to 11 used by the root and the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.filter_by_radio_group, 13);
        sViewsWithIds.put(R.id.category_button, 14);
        sViewsWithIds.put(R.id.separator_1, 15);
        sViewsWithIds.put(R.id.separator_2, 16);
        sViewsWithIds.put(R.id.most_recent_button, 17);
        sViewsWithIds.put(R.id.separator_3, 18);
        sViewsWithIds.put(R.id.separator_7, 19);
    }

    /**
     * The root ConstraintLayout from slot 0, kept here because no public field in the base class
     * holds it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public RefineBottomSheetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 20 slots, so index 19 is the
        // highest slot the casts below may use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RefineBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no observable fields, so
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (AppCompatRadioButton) bindings[14]
            , (AppCompatTextView) bindings[2]
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatButton) bindings[11]
            , (RadioGroup) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatRadioButton) bindings[17]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[18]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[19]
            , (AppCompatTextView) bindings[4]
            , (AppCompatRadioButton) bindings[5]
            , (View) bindings[12]
            , (AppCompatCheckBox) bindings[7]
            );
        // Resets the tags of the expression-bound views to null once mapBindings has located them.
        this.clearAllText.setTag(null);
        this.clippedDealsOnlyBox.setTag(null);
        this.closeButton.setTag(null);
        this.filterByText.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refineText.setTag(null);
        this.separator5.setTag(null);
        this.separator6.setTag(null);
        this.sortByText.setTag(null);
        this.storeAisleButton.setTag(null);
        this.weeklyAdProductsOnlyBox.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the single full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so any invalidation redoes every
                // view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so callers get true even for an id this layout does
        // not use.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidation that arrives during
        // binding sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean clippedDealsEnabled = false;
        String refineTextGetResourcesKApp = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // Read once per pass, so a change to the flag shows only after invalidateAll runs
            // again.
            clippedDealsEnabled = MyListFeatureFlagUtils.isClippedDealsEnabled();
            if ((dirtyFlags & 0x1L) != 0) {
                if(clippedDealsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1L) != 0) {
                if(clippedDealsEnabled) {
                        dirtyFlags |= 0x554L;
                }
                else {
                        dirtyFlags |= 0x2aaL;
                }
            }
            // Picked once so the same string serves as both the heading text and, further down,
            // its content description.
            refineTextGetResourcesKApp = clippedDealsEnabled ? this.refineText.getResources().getString(R.string.sort_by_heading) : this.refineText.getResources().getString(R.string.refine_bold);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each visibility here is the opposite of ivClose's: flag on gives GONE for these and
            // VISIBLE for the close icon, flag off the reverse.
            this.clearAllText.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            // The announcement and header adapters are applied on every full pass, whichever way
            // the flag is set.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.clearAllText, true);
            this.clippedDealsOnlyBox.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            TextViewBindingAdapter.setText(this.closeButton, clippedDealsEnabled? this.closeButton.getResources().getString(R.string.apply) : this.closeButton.getResources().getString(R.string.close));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.closeButton, true);
            this.filterByText.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.filterByText, true);
            this.ivClose.setVisibility(clippedDealsEnabled?View.VISIBLE:View.GONE);
            TextViewBindingAdapter.setText(this.refineText, refineTextGetResourcesKApp);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.refineText, true);
            this.separator5.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            this.separator6.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            this.sortByText.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.sortByText, true);
            TextViewBindingAdapter.setText(this.storeAisleButton, clippedDealsEnabled? this.storeAisleButton.getResources().getString(R.string.store_aisles_redesign_text) : this.storeAisleButton.getResources().getString(R.string.store_aisles_text));
            this.weeklyAdProductsOnlyBox.setVisibility(clippedDealsEnabled?View.GONE:View.VISIBLE);
            // The content description is only set on SDK level 4 and above; on lower levels the
            // heading gets no description.
            if (getBuildSdkInt() >= 4) {
                this.refineText.setContentDescription(refineTextGetResourcesKApp);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
