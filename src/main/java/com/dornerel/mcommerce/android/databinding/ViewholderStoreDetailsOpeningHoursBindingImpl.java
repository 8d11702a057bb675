/*
 * Binds one DayOpenAndCloseTime record to a row with a day label, a time label and a background.
 * setDayOpeningTime stores the record, sets bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings runs its work when either bit is set (mask 0x3). It reads day, selectedDay
 * and header, then sets the day text, the text colors for both labels and the row background.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime;
import com.dornerel.mcommerce.android.R;

public class ViewholderStoreDetailsOpeningHoursBindingImpl extends ViewholderStoreDetailsOpeningHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Null because all three views in the layout carry bindings, so none needs an id lookup.
        sViewsWithIds = null;
    }

    public ViewholderStoreDetailsOpeningHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderStoreDetailsOpeningHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtStoreOpenDay.setTag(null);
        this.txtStoreOpenTime.setTag(null);
        setRootTag(root);
        // The initial invalidate sets bit 0x2 so the first pass colors the row even before any
        // record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 368 is handled here; any other id returns false.
        if (368 == variableId) {
            setDayOpeningTime((com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDayOpeningTime(@Nullable com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime DayOpeningTime) {
        this.mDayOpeningTime = DayOpeningTime;
        // Bit 0x1 marks the record; it is cleared when executeBindings takes the bits.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the bits under the lock, so a later setter call triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DayOpenAndCloseTime dayOpeningTime = mDayOpeningTime;
        boolean dayOpeningTimeSelectedDay = false;
        java.lang.String dayOpeningTimeDay = null;
        boolean dayOpeningTimeHeader = false;
        int txtStoreOpenTimeColor = 0;
        int txtStoreOpenDayColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record, the day text stays null and both booleans stay false. The row
            // then shows no day, gray text and the unified_common_200 background.
            if (dayOpeningTime != null) {
                // read dayOpeningTime.day
                dayOpeningTimeDay = dayOpeningTime.getDay();
                // read dayOpeningTime.selectedDay
                dayOpeningTimeSelectedDay = dayOpeningTime.getSelectedDay();
                // read dayOpeningTime.header
                dayOpeningTimeHeader = dayOpeningTime.isHeader();
            }
            dirtyFlags |= dayOpeningTimeSelectedDay ? 0xa0L : 0x50L;
            dirtyFlags |= dayOpeningTimeHeader ? 0x8L : 0x4L;
            // the selected day is highlighted, other days use the muted color
            txtStoreOpenTimeColor = dayOpeningTimeSelectedDay ? getColorFromResource(txtStoreOpenTime, R.color.unified_common_600) : getColorFromResource(txtStoreOpenTime, R.color.coffee_gray);
            // The day label follows the same selectedDay choice as the time label, so the two
            // labels always share a color.
            txtStoreOpenDayColor = dayOpeningTimeSelectedDay ? getColorFromResource(txtStoreOpenDay, R.color.unified_common_600) : getColorFromResource(txtStoreOpenDay, R.color.coffee_gray);
            // Header rows get a white background, and all other rows get unified_common_200.
            backgroundColor = dayOpeningTimeHeader ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.unified_common_200);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped in a drawable because setBackground takes a drawable, not a
            // color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.txtStoreOpenDay, dayOpeningTimeDay);
            this.txtStoreOpenDay.setTextColor(txtStoreOpenDayColor);
            this.txtStoreOpenTime.setTextColor(txtStoreOpenTimeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
