/*
 * Builds a bottom tab bar from a menu resource by turning the first four menu items into tab views
 * added to mItemContainer. The selected tab is marked by a bold title, a visible underline and
 * rewritten accessibility descriptions. mItemContainer is a public field that must hold a
 * container before setItemsFromMenuRes runs, because tabs are added to it directly.
 * setItemsFromMenuRes must also come before selectTabAtPosition, which throws while no tabs exist.
 * A click goes first to the registered listener with the tab's menu id and then updates the
 * highlight; handleClick relies on bnb_ItemArray and the container's children being in the same
 * order.
 */
package com.dornerel.mcommerce.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.dornerel.mcommerce.android.R;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

@SuppressWarnings({"unused", "SpellCheckingInspection", "ConstantConditions"})
public class BottomNavigationBar extends FrameLayout
        implements View.OnClickListener, View.OnLongClickListener {

    private static final long ANIMATION_DURATION = 150;
    // Positions of the tabs in menu order, for use with selectTabAtPosition; they are not final.
    public static int BNB_HOME_ITEM_POSITION = 0;
    public static int BNB_SCAN_ITEM_POSITION = 1;
    public static int BNB_SAVINGS_ITEM_POSITION = 2;
    public static int BNB_DELIVERY_ITEM_POSITION = 3;
    public static int BNB_MORE_MENU_POSITION = 4;

    public interface OnMenuTabClickListener {
        void onMenuTabSelected(@IdRes int menuItemId);

        void onMenuTabReSelected(@IdRes int menuItemId);
    }

    public ViewGroup mBackgroundView;
    public ViewGroup mItemContainer;
    public int mCurrentTabPosition = 0;
    // Menu item id of the highlighted tab, not its position.
    public int mSelectedTab = 0;
    private BottomBarTab[] bnb_ItemArray;
    private int mMaxFixedItemWidth;

    private OnMenuTabClickListener bnb_ItemClickListener;

    private boolean bIsBarVisible = false;
    // While false, tab clicks are ignored.
    private boolean bIsBarClickable = true;

    // Text styling that the next updateItems applies to titles and then clears; -1 in
    // mPendingTextAppearance means no text appearance is pending.
    private Typeface mPendingTypeface;
    private int mPendingTextAppearance = -1;

    private int mTwoDp;
    private int mScreenWidth;
    private Context mContext;

    public BottomNavigationBar(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    // Uses a PopupMenu only to obtain an empty Menu, inflates the resource into it through the
    // hosting Activity's inflater (so the context must be an Activity), and wraps the first four
    // items as tabs with their icon, title and id. A menu with fewer than four items makes getItem
    // throw.
    private BottomBarTab[] inflateMenuFromResource(int menuRes) {
        PopupMenu popupMenu = new PopupMenu(mContext, null);
        Menu menu = popupMenu.getMenu();
        MenuInflater menuInflater = ((Activity) getContext()).getMenuInflater();
        menuInflater.inflate(menuRes, menu);

        int size = menu.size();
        BottomBarTab[] bottomBarTabs = new BottomBarTab[size];
        for (int i = 0; i < 4; i++) {
            MenuItem menuItem = menu.getItem(i);
            BottomBarTab bottomBarTab = new BottomBarTab(menuItem.getIcon(), String.valueOf(menuItem.getTitle()));
            bottomBarTab.id = menuItem.getItemId();
            bottomBarTabs[i] = bottomBarTab;
        }
        return bottomBarTabs;
    }

    public void hideBar() {
        if (mItemContainer != null) {
            mItemContainer.setVisibility(GONE);
            bIsBarVisible = false;
        }
    }

    public void showBar() {
        if ( mItemContainer != null ) {
            mItemContainer.setVisibility(VISIBLE);
            bIsBarVisible = true;
        }
    }

    // Rebuilds the bar: measurements are recomputed, old tab views are removed, the menu is read
    // again and the listener is replaced before the new views are created.
    public void setItemsFromMenuRes(@MenuRes int menuRes, OnMenuTabClickListener listener) {
        mScreenWidth = getScreenWidth(mContext);
        mTwoDp = convertDpToPixel(mContext, 2);
        mMaxFixedItemWidth = convertDpToPixel(mContext, getResources().getDisplayMetrics().widthPixels/4);

        clearItems();
        bnb_ItemArray = inflateMenuFromResource(menuRes);
        bnb_ItemClickListener = listener;
        updateItems(bnb_ItemArray);
    }

    // Inflates one view per tab, applies any pending text styling, gives the view the menu id so
    // that clicks can report it, and stores the view on the tab. The views are then added to
    // mItemContainer in the same order.
    private void updateItems(final BottomBarTab[] bottomBarItems) {
        int biggestWidth = 0;

        if (mItemContainer == null) {
            // Prepare the elevation of the BottomBar
            ViewCompat.setElevation(this, convertDpToPixel(mContext, 8));
        }

        View[] viewsToFade = new View[bottomBarItems.length];
        int index = 0;

        for (BottomBarTab item : bottomBarItems) {
            @SuppressLint("InflateParams") View bottomBarItemView =
                    View.inflate(mContext, R.layout.bnb_standard_menu_layout, null);

            ImageView icon = (ImageView) bottomBarItemView.findViewById(R.id.bb_bottom_bar_icon);
            icon.setImageDrawable(item.getIcon());
            TextView title = (TextView) bottomBarItemView.findViewById(R.id.bb_bottom_bar_title);
            title.setText(item.getTitle());

            if (mPendingTextAppearance != -1) {
                setTextAppearance(title, mPendingTextAppearance);
            }

            if (mPendingTypeface != null) {
                title.setTypeface(mPendingTypeface);
            }

            bottomBarItemView.setId(item.id);
            int width = bottomBarItemView.getWidth();
            if (width > biggestWidth) {
                biggestWidth = width;
            }

            // Writes into bnb_ItemArray, which is the same array that setItemsFromMenuRes passes
            // in, so each tab keeps its view.
            bnb_ItemArray[index].view = bottomBarItemView;

            viewsToFade[index] = bottomBarItemView;
            bottomBarItemView.setOnClickListener(this);
            bottomBarItemView.setOnLongClickListener(this);
            // The description is the title followed by "Tab" until selectTab replaces it.
            bottomBarItemView.setContentDescription(String.valueOf(item.getTitle() + "Tab"));
            index++;
        }


        for (View view : viewsToFade) {
            // A height of 56dp and weight 1 with wrap-content width make the tabs share the row by
            // weight.
            LinearLayout.LayoutParams standardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, convertDpToPixel(mContext, 56));
            standardParams.weight = 1;
            view.setLayoutParams(standardParams);
            ViewGroup tabContainer = mItemContainer;
            tabContainer.addView(view);
        }

        // Pending styling is applied once and then dropped.
        if (mPendingTextAppearance != -1) {
            mPendingTextAppearance = -1;
        }

        if (mPendingTypeface != null) {
            mPendingTypeface = null;
        }
    }

    // Updates all four tabs in one pass. The chosen index gets a bold title, a visible underline
    // and a description such as "Deals Selected Tab 2 of 4" for index 1. The other tabs get normal
    // text, an invisible underline and the same description without "Selected". A null tab view
    // changes nothing.
    private void selectTab(View tab, boolean animate, int selectedIndex) {
        if (tab != null) {
            for (int i = 0; i < 4; i++) {
                if (i == selectedIndex) {
                    mSelectedTab = bnb_ItemArray[i].id;
                    ((TextView)bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_title)).setTypeface(null, Typeface.BOLD);
                    bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_line).setVisibility(View.VISIBLE);
                    CharSequence labelForSelectedTab = String.valueOf(((TextView)bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_title)).getText()
                            +" Selected Tab "+(i+1)+" of 4");
                    bnb_ItemArray[i].view.setContentDescription(labelForSelectedTab);
                }else{
                    ((TextView)bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_title)).setTypeface(null, Typeface.NORMAL);
                    bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_line).setVisibility(View.INVISIBLE);
                    String labelForTab = String.valueOf(((TextView)bnb_ItemArray[i].view.findViewById(R.id.bb_bottom_bar_title)).getText()
                            +" Tab "+(i+1)+" of 4");
                    bnb_ItemArray[i].view.setContentDescription(labelForTab);
                }

            }

        }
    }

    // Checks that tabs exist and that the position is in range, then looks up the view by child
    // index; the listener is not notified.
    public void selectTabAtPosition(int position, boolean animate) {
        if (bnb_ItemArray == null || bnb_ItemArray.length == 0) {
            throw new UnsupportedOperationException(
                    "Can't select tab at position " + position + ". This BottomBar has no items set yet.");
        }

        if (position > bnb_ItemArray.length - 1 || position < 0) {
            throw new IndexOutOfBoundsException(
                    "Can't select tab at position " + position + ". This BottomBar has no items at that position.");
        }

        View tabToSelect = mItemContainer.getChildAt(position);

        selectTab(tabToSelect, animate, position);
    }

    // Removes every child of mItemContainer and drops the tab array, so the next
    // setItemsFromMenuRes starts from an empty bar.
    private void clearItems() {
        if (mItemContainer != null) {
            int childCount = mItemContainer.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    // Children shift down after each removal, so always remove the first one
                    mItemContainer.removeView(mItemContainer.getChildAt(0));
                }
            }
        }

        if (bnb_ItemArray != null) {
            bnb_ItemArray = null;
        }
    }

    // Notifies the listener with the clicked view's menu id, then highlights the view by its child
    // index. That index matches the tab index because tabs are added in array order. The listener
    // must already be set.
    private void handleClick(View v) {
        bnb_ItemClickListener.onMenuTabSelected(v.getId());
        selectTab(v, true, mItemContainer.indexOfChild(v));

    }

    @Override
    public void onClick(View v) {
        // The hook runs before the clickable check, so it sees clicks even while they are ignored.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        if (bIsBarClickable == true)
            handleClick(v);
    }

    @Override
    public boolean onLongClick(View view) {
        ViewSwazzledHooks.OnLongClickListener._preOnLongClick(this, view);
        // Returns false so the long press is not consumed and normal handling continues.
        return false;
    }

    // Gives the screen width in dp: 1080 pixels at density 3.0 gives 360.
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    // One tab: its menu icon, its title, its id (-1 until copied from the menu item) and the view
    // that updateItems creates for it.
    static class BottomBarTab {
        Drawable icon;
        String title;
        int id = -1;
        View view;

        BottomBarTab(Drawable icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        Drawable getIcon() {
            return icon;
        }

        String getTitle() {
            return title;
        }
    }

    // TextView.setTextAppearance(int) needs API 23 or newer.
    private void setTextAppearance(TextView textView, int textAppearanceRes) {
        textView.setTextAppearance(textAppearanceRes);
    }
    // Scales by the horizontal physical dpi over 160 rather than by the logical density, and reads
    // the view's own context instead of the parameter; with an xdpi of 480, 8dp gives 24 pixels.
    private int convertDpToPixel(Context mContext,int dp) {
        float density = getContext().getResources().getDisplayMetrics().xdpi;
        return Math.round((float)dp * (density / 160.0F));
    }

}
