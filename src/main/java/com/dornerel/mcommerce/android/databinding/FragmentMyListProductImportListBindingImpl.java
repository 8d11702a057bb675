/*
 * Binds a fragment layout's views to colors from a MyListViewModel and applies accessibility
 * announcements to the close button and title. The constructor maps the root's view slots, clears
 * their tags and calls invalidateAll so the first pass binds everything. setViewmodel observes the
 * model in slot 0, sets flag 0x1 and schedules a rebind; change notices from the model set the
 * same flag through onFieldChange. executeBindings takes and clears the flags under a lock, then
 * applies colors when 0x1 or 0x4 is set and announcements only when 0x4 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentMyListProductImportListBindingImpl extends FragmentMyListProductImportListBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expression to their slot in the bindings array (11 to 20),
     * so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 11);
        sViewsWithIds.put(R.id.handle_line, 12);
        sViewsWithIds.put(R.id.rl_take_photo, 13);
        sViewsWithIds.put(R.id.tv_number_one, 14);
        sViewsWithIds.put(R.id.rl_import_list, 15);
        sViewsWithIds.put(R.id.tv_number_two, 16);
        sViewsWithIds.put(R.id.rl_review_items, 17);
        sViewsWithIds.put(R.id.tv_number_three, 18);
        sViewsWithIds.put(R.id.cl_take_photo_contatiner, 19);
        sViewsWithIds.put(R.id.cl_choose_photo_container, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held here because this view's text color is bound, but the base class has no field for it;
     * slot 10, like slot 9 below.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public FragmentMyListProductImportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 21 slots (0 to 20): slot 0 is the root, slots 1 to 10 are views
        // with bound expressions and slots 11 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMyListProductImportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; it matches the single updateRegistration slot 0
        // used for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnImportListClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvImportList.setTag(null);
        this.tvImportListDec.setTag(null);
        this.tvImportListTitle.setTag(null);
        this.tvReviewItems.setTag(null);
        this.tvReviewItemsDec.setTag(null);
        this.tvTakePhoto.setTag(null);
        this.tvTakePhotoDec.setTag(null);
        setRootTag(root);
        // Sets only flag 0x4, replacing the all-ones start value, so the first executeBindings
        // applies the announcements and, through 0x4 & 0x5, the colors too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under this object's lock because setters and model change notices may
        // run on threads other than the one running executeBindings.
        synchronized(this) {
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
        // Any other variable id is ignored and false is returned, so the caller can tell that this
        // layout has no such variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener: no flag is set and no rebind is requested, so executeBindings
        // is not scheduled by this call.
        this.mListener = Listener;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Drops observation of any previous model and observes this one in slot 0, so its change
        // notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 marks the colors dirty; any other field id returns false and causes no
        // rebind.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        // These stay 0 when the model is null, so views then get text color 0 and a background
        // from color 0.
        int viewmodelCloseButtonColor = 0;
        int viewmodelTextColor = 0;
        int viewmodelBgColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.closeButtonColor
                    viewmodelCloseButtonColor = viewmodel.getCloseButtonColor();
                    // read viewmodel.textColor
                    viewmodelTextColor = viewmodel.getTextColor();
                    // read viewmodel.bgColor
                    viewmodelBgColor = viewmodel.getBgColor();
                }
        }
        // Example: after setViewmodel the flags are 0x1, and 0x1 & 0x4 is 0, so the announcements
        // run only on a full invalidation, not on each color change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnImportListClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvImportListTitle, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the close button keeps
            // its tint.
            if (getBuildSdkInt() >= 21) {
                this.btnImportListClose.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewmodelCloseButtonColor));
            }
            // The background color becomes a drawable, and the text color below goes to every text
            // view whose color is bound, including the two views held only by this class.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelBgColor));
            this.mboundView10.setTextColor(viewmodelTextColor);
            this.mboundView9.setTextColor(viewmodelTextColor);
            this.tvImportList.setTextColor(viewmodelTextColor);
            this.tvImportListDec.setTextColor(viewmodelTextColor);
            this.tvImportListTitle.setTextColor(viewmodelTextColor);
            this.tvReviewItems.setTextColor(viewmodelTextColor);
            this.tvReviewItemsDec.setTextColor(viewmodelTextColor);
            this.tvTakePhoto.setTextColor(viewmodelTextColor);
            this.tvTakePhotoDec.setTextColor(viewmodelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
