package com.dalsalio.TrustDefender.support;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Performance Analysis Timer
 * <p>
 * Records timings -- useful for knowing how long something takes
 * <p>
 * Note also the facility to describe the timings of the worst performing functions.
 */
public class PerfTimer {
  private static final String TAG = LogUtil.makeTag(PerfTimer.class);

  private static final boolean DEBUG_ENABLED = false;

  private static final Hashtable<String, Long> timings = new Hashtable<String, Long>();
  private static final int MILLIS_PER_UNIT=1000;
  private long startTime;


  /** Threshold in seconds beyond which describeSlowest produces a report. Zero == never. */
  private static volatile int threshold=0;

  /** Constructor */
  public PerfTimer() {
    startTime = Platform.Clock2.nowMillis();
  }


  /**
   * Set the trigger threshold for reporting. Values of zero or less are ignored.
   *
   * @param t integer denoting the number of seconds worse-than which we will
   *          issue a report.
   */
  public static void setThreshold(int t) {
    if (t > 0) {
      threshold = t;
    }
  }

  /**
   * Create a descriptive string containing the entries with the worst timings
   * (where the worst timings are those at the START of a list sorted longest->shortest)
   *
   * @return String describing the worst timings (if over a threshold period) or NULL if not
   */
  public static @Nullable String describeSlowest(long totalTime) {
    long now = Platform.Clock2.nowMillis();
    long difference = now - totalTime;
    String output = null;
    if ((threshold > 0) && (difference > TimeUnit.MILLISECONDS.convert(threshold, TimeUnit.SECONDS))) {
      ArrayList<Map.Entry<String, Long>> all = new ArrayList<Map.Entry<String, Long>>(timings.entrySet());

      /** We want them in largest order first, so sort reversed. */
      class EntryComparator implements Comparator<Map.Entry<String, Long>> {
        @Override
        public int compare(Map.Entry<String, Long> e0, Map.Entry<String, Long> e1) {
          return e1.getValue().compareTo(e0.getValue());
        }
      }
      Collections.sort(all, new EntryComparator());

      /** Pick off the worst performing entries, at most 10 */
      output = String.format("", new DecimalFormat("#.###").format(difference / (double) MILLIS_PER_UNIT));
      int count = 0;
      for (Map.Entry<String, Long> e : all) {
        final DecimalFormat format = new DecimalFormat("#.###");
        String key = e.getKey();
        long value = e.getValue();
        String[] s = key.split(":");
        output += String.format("", s[s.length - 1], format.format(value / (double) MILLIS_PER_UNIT));
        if (++count >= 10) {
          break;
        }
      }
    }

    return output;
  }

  /** Clear all the timings */
  public static void clearTimings() {
    timings.clear();
  }


  /**
   * Record the time elapsed since startTime in the timings, then restart the timer
   *
   * @param sourcefile from where called
   * @param from       column to diagnose from where called
   */
  public void recordTiming(@Nonnull String sourcefile, @Nonnull String from) {
    long now = Platform.Clock2.nowMillis();
    long duration = now - startTime;
    timings.put(
      String.format(Locale.getDefault(), "", timings.size(), sourcefile, from),
      duration);
    startTime = Platform.Clock2.nowMillis();
  }

}
