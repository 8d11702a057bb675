/*
 * Holds one navigation drawer row: title, icon id, section title, menu item number and a line
 * flag, with public fields except the section title, which is read through its getter.
 */
package com.dornerel.mcommerce.android.model;

/**
 * NavDrawerItem class implements the Object Model for Navigation Drawer items
 */
public class NavDrawerItem {

    public String title;
    public int icon;
    public int menuItemNum;
    public boolean showLine;
    private String sectionTitle;

    public NavDrawerItem(final String title, final int icon, final String sectionTitle, final
        int menuItemNumber, final boolean showLine) {
        this.title = title;
        this.icon = icon;
        this.sectionTitle = sectionTitle;
        this.menuItemNum = menuItemNumber;
        this.showLine = showLine;
    }

    public NavDrawerItem(final String title, final int icon, final String sectionTitle, final
        int menuItemNumber) {
        // Delegates to the full constructor with showLine false.
        this(title, icon, sectionTitle, menuItemNumber, false);
    }

    public String getSectionTitle() {
        return sectionTitle;
    }


}
