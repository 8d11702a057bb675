/*
 * Holds a rewards summary: an as-of date and club id as strings and three int counts, all set and
 * read back through plain accessors with no validation.
 */
package com.dornerel.mcommerce.android.model;

public class RewardsObject {
    /**
     * Kept as text; nothing here parses or checks the date format.
     */
    private String asOfDate;
    private String clubId;
    /**
     * The int counts read 0 until a setter stores a value.
     */
    private int rewardPoints;
    private int rewardsAvailable;
    private int rewardsExpire;

    public String getAsOfDate() {
        return this.asOfDate;
    }

    public String getClubId() {
        return this.clubId;
    }

    public int getRewardPoints() {
        return this.rewardPoints;
    }

    public int getRewardsAvailable() {
        return this.rewardsAvailable;
    }

    public int getRewardsExpire() {
        return this.rewardsExpire;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setRewardsAvailable(int rewardsAvailable) {
        this.rewardsAvailable = rewardsAvailable;
    }

    public void setRewardsExpire(int rewardsExpire) {
        this.rewardsExpire = rewardsExpire;
    }
}
