/*
 * Holds menu settings and carries them across Android component boundaries as a Parcelable. The
 * no-argument constructor sets defaults and reads both colors from Banners.getCurrentBanner(), so
 * a current banner must be available when it runs. writeToParcel and the Parcel constructor handle
 * the seven fields in the same order, and CREATOR is how the platform rebuilds an instance.
 */
package com.obdaria.menu.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerel.coreui.util.Banners;

public class MenuConfig implements Parcelable {
    private boolean loginState;
    private String analyticsPreviousPage;
    private String channel;
    private String locationSearchData;
    private int primaryCTAColor;
    private int primaryTextColor;
    private boolean isUMA;

    public MenuConfig(){
        loginState = false;
        analyticsPreviousPage = null;
        channel = null;
        locationSearchData = null;
        primaryCTAColor = Banners.getCurrentBanner().getPrimaryButtonColor();
        primaryTextColor = Banners.getCurrentBanner().getPrimaryColor();
        isUMA = false;
    }


    protected MenuConfig(Parcel in) {
        // Must read the fields in exactly the order writeToParcel writes them, or every later
        // value shifts. Booleans travel as bytes, where any nonzero byte means true.
        loginState = in.readByte() != 0;
        analyticsPreviousPage = in.readString();
        channel = in.readString();
        locationSearchData = in.readString();
        primaryCTAColor = in.readInt();
        primaryTextColor = in.readInt();
        isUMA = in.readByte() != 0;
    }

    public static final Creator<MenuConfig> CREATOR = new Creator<MenuConfig>() {
        @Override
        public MenuConfig createFromParcel(Parcel in) {
            return new MenuConfig(in);
        }

        @Override
        public MenuConfig[] newArray(int size) {
            return new MenuConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (loginState ? 1 : 0));
        // Parcel.writeString accepts null, so the null defaults survive the round trip.
        dest.writeString(analyticsPreviousPage);
        dest.writeString(channel);
        dest.writeString(locationSearchData);
        dest.writeInt(primaryCTAColor);
        dest.writeInt(primaryTextColor);
        dest.writeByte((byte) (isUMA ? 1 : 0));
    }

}
