/*
 * Shows the navigation drawer as one header row, then one row per drawer item, then one footer
 * row, so the row count is always the item count plus two. Each view holder gets a click lambda
 * that casts the context to MainActivity and opens a drawer entry, closes the drawer or launches
 * the chat bot. The footer text combines the home title, a version string, the current year and a
 * server environment name. The version and environment are computed once, on first use, and both
 * depend on Constants.BUILD_TYPE. The version also depends on package info read once in init.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.dashboard.home.viewholder.NavDrawerFooterViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.NavDrawerHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.NavDrawerItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.ArrayList

class NavDrawerListAdapterUma(private val context: Context, navDrawerItems: ArrayList<NavDrawerItem>) :
    NavDrawerListAdapter(context, navDrawerItems) {

    /**
     * Stays uninitialized when the package lookup throws, which is why version checks
     * isInitialized before reading it.
     */
    private lateinit var packageInfo: PackageInfo

    init {
        try {
            // A flags value of 0 asks for the basic package info only, which includes the version
            // name and code.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    // Build types 0 and 5 show only the version name, all others add the version code
    private val version by lazy {
        if (!::packageInfo.isInitialized) {
            ""
        } else packageInfo.run {
            if (Constants.BUILD_TYPE == 0 || Constants.BUILD_TYPE == 5)
                versionName
            else {
                // longVersionCode exists only from API 28; older devices widen the int
                // versionCode. For example, versionName "1.2" and code 345 give "1.2 (345)".
                val longVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }

                "$versionName (${longVersionCode})"
            }
        }
    }

    // Build types 0 and 5 hide the server environment
    private val environment by lazy {
        if (Constants.BUILD_TYPE == 0 || Constants.BUILD_TYPE == 5) {
            ""
        } else
            Settings.getServerEnv().displayName
    }

    /**
     * The view type is one of the three types inherited from NavDrawerListAdapter; any other value
     * ends in the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            // The holder passes the drawer item index to this lambda. The cast throws
            // ClassCastException if the adapter was built with a context other than MainActivity.
            val onClick: (Int) -> Unit = {
                (context as MainActivity).displayView(it)
            }
            return NavDrawerItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.drawer_list_item_uma,
                    parent,
                    false
                ), onClick
            )
        } else if (viewType == TYPE_HEADER) {
            val onClick = {
                (context as MainActivity).closeDrawer()
            }
            return NavDrawerHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.nav_header_main_uma,
                    parent,
                    false
                ), onClick
            )
        } else if (viewType == TYPE_FOOTER) {
            val onClick = {
                (context as MainActivity).launchChatBotFragment()
            }
            return NavDrawerFooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.nav_footer_main_uma,
                    parent,
                    false
                ), onClick
            )
        } else {
            throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // position 0 is the header, so items are shifted by one
        if (viewHolder is NavDrawerItemViewHolder && position - 1 < navDrawerItems!!.size) {
            // The header shift maps adapter position 3 to list index 2, and that index is passed
            // both to the holder and to the list lookup.
            viewHolder.bindData(position - 1, navDrawerItems!![position - 1], loginPrefs.isLoggedIn)
        }
        // Header holders fall through both checks, so nothing is bound to them here.
        if (viewHolder is NavDrawerFooterViewHolder) {
            // The format arguments are the home title, the version, the year and the environment,
            // in that order. The boolean decides whether the chat bot entry is shown.
            viewHolder.bindData(
                context.getString(
                    R.string.banner_nav_bottom,
                    context.getString(R.string.title_home),
                    version,
                    Utils.getCurrentYear(),
                    environment
                ),
                Utils.shouldShowChatBot()
            )
        }
    }

    override fun getItemCount(): Int {
        // With an empty item list this still returns 2, for the header and the footer.
        return navDrawerItems!!.size + 2
    }
}
