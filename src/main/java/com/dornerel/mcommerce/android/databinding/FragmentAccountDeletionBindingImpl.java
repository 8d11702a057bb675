/*
 * Maps the views of fragment_account_deletion into an array, shows the view model's info message
 * as HTML text, and sets a content description on the title view. Shared state is the bitmask
 * mDirtyFlags. setViewModel and change callbacks from the observed model set bits, requestRebind
 * schedules a pass, and executeBindings takes and clears the bits, then updates only the views
 * those bits cover. Bit 0x1 marks the model itself, 0x2 its infoMessage, and 0x4 a full refresh
 * from invalidateAll, which alone sets the content description.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentAccountDeletionBindingImpl extends FragmentAccountDeletionBinding  {

    /**
     * There are no included layouts. sViewsWithIds gives each id-only view its slot in the
     * bindings array, slots 3 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_delete_account, 3);
        sViewsWithIds.put(R.id.page_description_card_view, 4);
        sViewsWithIds.put(R.id.img_info, 5);
        sViewsWithIds.put(R.id.uma_progress_dialog, 6);
        sViewsWithIds.put(R.id.uma_webview, 7);
    }
    /**
     * The view in bindings slot 2 has no public field in the parent class. Only this class holds
     * it, and it receives the HTML info message.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4. That
     * value still matches the 0x7 mask, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the hierarchy under root and fills an 8-slot array. Slots 0 to 2 come from
     * views tagged for binding, and slots 3 to 7 come from the id table above.
     */
    public FragmentAccountDeletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountDeletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which matches the index 0 that setViewModel registers and
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clears the tags that mapBindings used to locate the bound views. setRootTag then stores
        // this binding on the root so later lookups on that root find this instance.
        this.mboundView2.setTag(null);
        this.parentLayoutHelpAndSupport.setTag(null);
        this.tvDeleteAccount.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the content description and info text are applied even
        // before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. Because 0x4 alone falls inside the 0x7
     * mask, every binding is still recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work to do.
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
     * Returns false for any other id so the caller can tell this layout does not declare that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888: viewModel
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the change listener in slot 0 to the new model before the field
     * changes. The method then sets bit 0x1, notifies listeners and schedules a rebind. Example:
     * if mDirtyFlags is 0x1 when the pass runs, the info text is updated but the 0x4 content
     * description step is skipped.
     */
    public void setViewModel(@Nullable com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, so any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class to schedule a rebind. Changes to any property other than
     * the whole object or infoMessage return false and leave the views alone.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 759: infoMessage
        else if (fieldId == 759) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one synchronized block. A change that arrives while views are
     * being updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoMessage = null;
        java.lang.CharSequence viewModelInfoMessageHtml = null;
        com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel viewModel = mViewModel;

        // Any of the three bits requires the message to be recomputed. With no view model,
        // viewModelInfoMessage stays null when it is handed to Html.fromHtml.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoMessage
                    viewModelInfoMessage = viewModel.getInfoMessage();
                }


                // read Html.fromHtml(viewModel.infoMessage)
                viewModelInfoMessageHtml = Html.fromHtml(viewModelInfoMessage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoMessageHtml);
        }
        // Only a full refresh (bit 0x4) reaches this step, because the description depends only on
        // a string resource and on no variable.
        if ((dirtyFlags & 0x4L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The description is the delete_account_title string with the literal text heading
                // appended directly after it.
                this.tvDeleteAccount.setContentDescription(tvDeleteAccount.getResources().getString(R.string.delete_account_title) + "heading");
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.infoMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
