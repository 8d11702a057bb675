/*
 * Holds one snapshot of SDK settings (quiet period, timestamp, options text and retry count) in
 * plain mutable fields; a caller can pass candidate values to isChanged to test them against the
 * stored ones before writing them through the setters.
 */
package com.dalsalio.TrustDefender.support;

import javax.annotation.Nonnull;

/**
 * Trust Defender SDK configuration settings
 */
public class SdkSettings {
  public static final String KEY_DISABLE_OPTIONS = "disableOptions";
  public static final String KEY_ENABLE_OPTIONS = "enableOptions";
  public static final String KEY_SDK_VERSION = "sdkVersion";
  public static final String KEY_QUIET_PERIOD = "quietPeriod";


  private long quietPeriod = 0;
  private long timestamp = 0;
  private String options = "";
  private int retryCount = 0;

  public long getQuietPeriod() {
    return quietPeriod;
  }

  public void setQuietPeriod(long quietPeriod) {
    this.quietPeriod = quietPeriod;
  }

  public void setOptions(String options) {
    this.options = options;
  }

  public String getOptions() {
    return options;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Returns true when any one of the four values differs; for example, a fresh instance checked
   * against (0, 0, "", 1) reports a change only because retryCount differs.
   */
  public boolean isChanged(long quietPeriod, long timestamp, @Nonnull String options, int retryCount) {
    return (quietPeriod != this.quietPeriod) ||
           (timestamp != this.timestamp) ||
           (!options.equals(this.options)) ||
           (retryCount != this.retryCount);
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

  public int getRetryCount() { return this.retryCount; }

}
