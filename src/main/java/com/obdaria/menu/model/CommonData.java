/*
 * A mutable pair of strings, a banner name and a previous page name. Both stay null until they are
 * set by the two-argument constructor or by the setters.
 */
package com.obdaria.menu.model;

public class CommonData {
    private String bannerName = null;
    private String previousSfPageName = null;

    /**
     * Leaves both fields at their null initial values.
     */
    public CommonData(){

    }
    public CommonData(String bannerName, String previousSfPageName){

        this.bannerName = bannerName;
        this.previousSfPageName = previousSfPageName;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getPreviousSfPageName() {
        return previousSfPageName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setPreviousSfPageName(String previousSfPageName) {
        this.previousSfPageName = previousSfPageName;
    }
}
