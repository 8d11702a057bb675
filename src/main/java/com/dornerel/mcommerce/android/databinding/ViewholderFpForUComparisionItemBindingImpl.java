/*
 * Copies one comparison-row model into the row's views: two logo images, a title, a divider line
 * and the containing layout. setModel and invalidateAll only record a dirty bit and request a
 * rebind. executeBindings later copies and clears those bits under the object's lock, reads the
 * model once, derives visibility, padding, text size and accessibility values, and applies them.
 * The header flag drives most derived values, so flipping it changes padding, title size,
 * focusability and logo descriptions together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.member.uimodel.FPForYouComparisionUiModel;
import com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderFpForUComparisionItemBindingImpl extends ViewholderFpForUComparisionItemBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderFpForUComparisionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root. The private constructor reads slot 0
        // as the root layout, 1 as the divider, 2 as the title, and 3 and 4 as the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderFpForUComparisionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[1]
            );
        // Tags are cleared once the views are mapped. setRootTag then links the root back to this
        // binding, and invalidateAll schedules the first full bind.
        this.ivFP.setTag(null);
        this.ivForYou.setTag(null);
        this.layoutFPSubscribedPerksCoupons.setTag(null);
        this.tvPerksTitle.setTag(null);
        this.viewLineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2. executeBindings tests the mask 0x3, so this bit alone
     * makes every view be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 975 is accepted, the same id setModel reports through notifyPropertyChanged. Any
     * other id leaves the binding unchanged and returns false. A value of another type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((FPForYouComparisionUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and defers the view work to executeBindings, so several setModel calls before
     * the next pass collapse into one update.
     */
    public void setModel(@Nullable FPForYouComparisionUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPForYouComparisionUiModel model = mModel;
        boolean forYou = false;
        boolean header = false;
        int forYouImage = 0;
        String contentDesc = null;
        float paddingTop = 0;
        int lineTopVisibility = 0;
        float fontSize = 0;
        java.lang.String titleText = null;
        boolean freshPass = false;
        int freshPassVisibility = 0;
        int forYouVisibility = 0;
        int freshPassImage = 0;
        boolean lineTop = false;
        boolean notHeader = false;
        java.lang.String forUlogo = null;
        java.lang.String freshPassLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value keeps its default: header, freshPass, forYou and
                // the line flag are false, the images are 0, and the title and description are
                // null. The row then gets non-header padding and text size, both logos invisible,
                // the divider gone and empty logo descriptions.
                if (model != null) {
                    // read model.freshPassImage
                    freshPassImage = model.getFreshPassImage();
                    // read model.freshPass
                    freshPass = model.isFreshPass();
                    // read model.is_header
                    header = model.getIsheader();
                    // read model.forYouImage
                    forYouImage = model.getForYouImage();
                    // read model.forU
                    forYou = model.isForU();
                    // read model.contentDesc
                    contentDesc = model.getContentDesc();
                    // read model.title
                    titleText = model.getTitle();
                    // read model.viewLineVisible
                    lineTop = model.isViewLineVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(header) {
                        dirtyFlags |= 0xa888L;
                }
                else {
                        dirtyFlags |= 0x5444L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(freshPass) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(forYou) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(lineTop) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read model.isFreshPass() ? View.VISIBLE : View.INVISIBLE
                freshPassVisibility = (freshPass) ? (0x0) : (0x4);
                // read model.is_header ? @dimen/margin_24 : @dimen/margin_0
                paddingTop = (header) ? (layoutFPSubscribedPerksCoupons.getResources().getDimension(R.dimen.margin_24)) : (layoutFPSubscribedPerksCoupons.getResources().getDimension(R.dimen.margin_0));
                // read model.is_header ? @dimen/text_size_20 : @dimen/text_size_14
                fontSize = (header) ? (tvPerksTitle.getResources().getDimension(R.dimen.text_size_20)) : (tvPerksTitle.getResources().getDimension(R.dimen.text_size_14));
                // read !model.is_header
                notHeader = !header;
                // read model.is_header ? @string/for_u_logo : ""
                forUlogo = (header) ? (ivForYou.getResources().getString(R.string.for_u_logo)) : ("");
                // read model.is_header ? @string/freshpass_logo : ""
                freshPassLogo = (header) ? (ivFP.getResources().getString(R.string.freshpass_logo)) : ("");
                // read model.viewLineVisible ? View.VISIBLE : View.GONE
                lineTopVisibility = (lineTop) ? (0x0) : (0x8);
                // read model.forU ? View.VISIBLE : View.INVISIBLE
                forYouVisibility = (forYou) ? (0x0) : (0x4);
        }
        // Example: header true, freshPass false, forU true and viewLineVisible false give ivFP
        // INVISIBLE (0x4) and ivForYou VISIBLE. They also give the divider GONE (0x8), top padding
        // margin_24, title size text_size_20, and both logo descriptions taken from strings.
        // Invisible logos keep their space, while a gone divider frees it.
        if ((dirtyFlags & 0x3L) != 0) {

            CustomBindingAdapters.setImageViewResource(this.ivFP, freshPassImage);
            this.ivFP.setVisibility(freshPassVisibility);
            this.ivFP.setFocusable(header);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.ivFP, header);
            this.ivForYou.setFocusable(header);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.ivForYou, header);
            CustomBindingAdapters.setImageViewResource(this.ivForYou, forYouImage);
            this.ivForYou.setVisibility(forYouVisibility);
            // The container receives notHeader while both images and the title receive header, so
            // the container and its children always get opposite accessibility values.
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.layoutFPSubscribedPerksCoupons, notHeader);
            ViewBindingAdapter.setPaddingTop(this.layoutFPSubscribedPerksCoupons, paddingTop);
            this.tvPerksTitle.setFocusable(header);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvPerksTitle, header);
            TextViewBindingAdapter.setText(this.tvPerksTitle, titleText);
            TextViewBindingAdapter.setTextSize(this.tvPerksTitle, fontSize);
            this.viewLineTop.setVisibility(lineTopVisibility);
            if (getBuildSdkInt() >= 4) {
                this.ivFP.setContentDescription(freshPassLogo);
                this.ivForYou.setContentDescription(forUlogo);
            }
        }
        // The container and the title share the model's content description. It is applied only
        // when the model or full-refresh bit is dirty and the build SDK level is at least 4.
        if (getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 0x3L) != 0) {

                this.layoutFPSubscribedPerksCoupons.setContentDescription(contentDesc);
                this.tvPerksTitle.setContentDescription(contentDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
