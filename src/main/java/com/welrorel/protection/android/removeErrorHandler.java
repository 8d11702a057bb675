/*
 * Gathers device, build and installed-package data into a CollectionResult each time the object is
 * applied as a Transformer. The static getToken factory wraps each probe and value source in a
 * supplier bound to the tracer and builds one instance. protection(input) hands the request to
 * collect, which pulls every supplier, reads package and application info, and assembles two model
 * objects. Static initialisation must load the name table and cipher keys before the first string
 * is decoded. Nearly every method reads and rewrites the shared branchState counters, and most
 * reads are bracketed by a tracer section that is closed on both success and failure.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.setBackgroundColor;
import app.tango.o.setBackgroundTintBlendMode;
import app.tango.o.setBackgroundTintList;
import app.tango.o.setDefaultFocusHighlightEnabled;
import app.tango.o.setEnabled;
import app.tango.o.setFitsSystemWindows;
import app.tango.o.setHapticFeedbackEnabled;
import app.tango.o.setHorizontalFadingEdgeEnabled;
import app.tango.o.setKeyboardNavigationCluster;
import app.tango.o.setLayoutMode;
import app.tango.o.setSystemGestureExclusionRects;
import app.tango.o.setTouchDelegate;

import com.welrorel.protection.functional.Attempts;
import com.welrorel.protection.functional.Outcome;
import com.welrorel.protection.functional.Transformer;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.setSubclassErrorHandlingOn;
import com.welrorel.protection.model.CollectionResult;
import com.welrorel.protection.model.TraceSection;
import com.welrorel.protection.model.ValueEntry;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Final Transformer whose instance fields are set once by the private constructor, so one instance
 * serves many requests; what changes between calls is the static counters and the entries in the
 * shared methodCache.
 */
final class removeErrorHandler implements Transformer {
  // Table and seed from which reflective method names are built.
  public static byte[] nameTable = null;
  /**
   * Set to 87 by initNameTable; probes mask it with 0xa, and 87 & 0xa is 2, so decodeName then
   * builds a name of 2 + 8 = 10 bytes.
   */
  public static int nameSeed;
  // Counters driving the opaque branches of the string decoders.
  private static int cipherState;
  /**
   * Starts at 1 in the static block, so the first keyed step in decryptStream computes 1 + 77 = 78
   * for cipherState.
   */
  private static int cipherStateMirror;
  /**
   * blockKey0 to blockKey3 feed the round mixing in decryptBlocks and stay zero until Protection()
   * assigns them.
   */
  private static char blockKey1;
  /**
   * streamMaskWide, streamMaskInt and streamMaskChar are each XORed with the same 64-bit constant
   * before being folded into every plaintext char by decryptStream.
   */
  private static long streamMaskWide;
  private static char blockKey0;
  private static int streamMaskInt;
  private static char blockKey3;
  private static char streamMaskChar;
  private static char blockKey2;
  // Counters driving the opaque branches of the other members.
  static int branchState;
  /**
   * Starts at 1, so the last update in the static block computes 1 + 63 = 64 for branchState.
   */
  static int branchStateMirror;
  /**
   * Sixteen pairs, each with a decoded name as key and a Build field as value, built once in
   * static init; collect copies it before adding its own entry, so this shared map is not written
   * after creation.
   */
  private static final Map<String, String> buildProperties;
  private final Context context;
  private final Resources resources;
  private final PackageManager packageManager;
  /**
   * Each check supplier yields an Outcome of Boolean or Exception; collect pulls all seven once
   * per call and uses the results both for the individual flags and for anyFlagged.
   */
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> protectionCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> defaultMapCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> handleTokenCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> blockingTokenCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> internalFailureCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> addHandlerCheck;
  private final setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> contextCheck;
  /**
   * getToken fills the four String suppliers, in order, from the content resolver, the account
   * supplier, the listener and the context.
   */
  private final setSubclassErrorHandlingOn<String> resolverValue;
  private final setSubclassErrorHandlingOn<String> accountValue;
  private final setSubclassErrorHandlingOn<String> listenerValue;
  private final setSubclassErrorHandlingOn<String> contextValue;
  /**
   * getToken builds countValue from unregisterForContextMenu(enabled) and entries from
   * registerForContextMenu(enabled, autofillId); the mapping is by constructor position.
   */
  private final setSubclassErrorHandlingOn<Integer> countValue;
  private final setSubclassErrorHandlingOn<ValueEntry[]> entries;
  /**
   * Opens the named section objects that collect and the probes bracket their reads with.
   */
  private final setHorizontalFadingEdgeEnabled tracer;

  static {
    // The order matters: initNameTable and Protection() must both run before the first
    // decryptStream or decryptBlocks call below, since the decoders read the keys and masks they
    // store.
    nameSeed = 0;
    cipherStateMirror = 1;
    initNameTable();
    branchState = 0;
    branchStateMirror = 1;
    // Without this call the block keys and stream masks would still be zero when the property
    // names are decoded just below.
    Protection();
    // One slot per Build field; indexes 0 to 15 are all filled before the array becomes
    // buildProperties.
    Map.Entry[] properties = new Map.Entry[16];
    char key;
    int shift;
    int length;
    long sample;
    float fraction;
    Object[] decoded;
    // Each key and shift here is computed from platform calls on zero inputs and passed to
    // decryptStream; the decoded name is interned and paired with a Build field.
    key = (char) (ViewConfiguration.getTapTimeout() >> 16);
    // Color.green(0) extracts the green byte of colour 0, which is 0, so the shift for this entry
    // is 0.
    shift = Color.green(0);
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[0] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.BOOTLOADER);
    // A packed position of 0 denotes a group, so getPackedPositionChild(0L) returns -1 and length
    // is 5; decryptBlocks keeps only that many decoded chars.
    length = ExpandableListView.getPackedPositionChild(0L) + 6;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[1] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.BOARD);
    key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 57189);
    shift = TextUtils.getTrimmedLength("") + 1847017383;
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[2] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.BRAND);
    sample = ViewConfiguration.getGlobalActionKeyTimeout();
    // The nested ternary gives the sign of the timeout as -1, 0 or 1, so length ends up 4, 5 or 6.
    length = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 5;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[3] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.DEVICE);
    key = (char) KeyEvent.normalizeMetaState(0);
    sample = ExpandableListView.getPackedPositionForChild(0, 0);
    shift = 332888091 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[4] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.DISPLAY);
    length = TextUtils.lastIndexOf("", '0', 0) + 12;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[5] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.FINGERPRINT);
    length = (ViewConfiguration.getTouchSlop() >> 8) + 8;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[6] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.HARDWARE);
    sample = SystemClock.currentThreadTimeMillis();
    // This comparison is against -1 rather than 0, so a thread time of 0 still contributes +1 to
    // the key.
    key = (char) ((sample < -1L ? -1 : sample == -1L ? 0 : 1) + 33367);
    shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[7] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.HOST);
    // Shifting right by 16 drops the low 16 bits, so any delay below 65536 ms leaves length at 2.
    length = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[8] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.ID);
    key = (char) (ViewConfiguration.getTouchSlop() >> 8);
    sample = SystemClock.elapsedRealtimeNanos();
    shift = 1 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[9] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.MANUFACTURER);
    fraction = ViewConfiguration.getScrollFriction();
    length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[10] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.MODEL);
    length = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[11] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.PRODUCT);
    key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 61192);
    // The byte cast keeps only the low 8 bits of the modifier mask before 1 is added.
    shift = (byte) KeyEvent.getModifierMetaStateMask() + 1;
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[12] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.TAGS);
    // View.getDefaultSize returns the given size for an unspecified spec, and both are 0 here, so
    // length is 4.
    length = 4 - View.getDefaultSize(0, 0);
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    // Build.TIME is a long, so it is converted with Long.toString to match the other String
    // values.
    properties[13] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Long.toString(Build.TIME));
    length = TextUtils.indexOf("", '0', 0, 0) + 5;
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties[14] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.TYPE);
    key = (char) (51539 - Color.red(0));
    shift = TextUtils.indexOf("", "");
    decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    properties[15] = setDefaultFocusHighlightEnabled.Protection(((String) decoded[0]).intern(), Build.USER);
    // Built once for the whole process; collect takes a copy on each call.
    buildProperties = setDefaultFocusHighlightEnabled.ErrorHandler(properties);
    // Final counter step of static init: with branchStateMirror at 1, step is 64 and branchState
    // becomes 64.
    int step = branchStateMirror + 63;
    branchState = step % 128;
    int parity = step % 2;
  }

  /**
   * Stores every dependency unchanged; only getToken calls it, and that factory decides which
   * supplier lands in which field.
   */
  private removeErrorHandler(Context context, Resources resources, PackageManager packageManager,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> protectionCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> defaultMapCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> handleTokenCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> blockingTokenCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> internalFailureCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> addHandlerCheck,
      setSubclassErrorHandlingOn<Outcome<Boolean, Exception>> contextCheck,
      setSubclassErrorHandlingOn<String> resolverValue,
      setSubclassErrorHandlingOn<String> accountValue,
      setSubclassErrorHandlingOn<String> listenerValue,
      setSubclassErrorHandlingOn<String> contextValue,
      setSubclassErrorHandlingOn<Integer> countValue,
      setSubclassErrorHandlingOn<ValueEntry[]> entries,
      setHorizontalFadingEdgeEnabled tracer) {
    this.context = context;
    this.resources = resources;
    this.packageManager = packageManager;
    this.protectionCheck = protectionCheck;
    this.defaultMapCheck = defaultMapCheck;
    this.handleTokenCheck = handleTokenCheck;
    this.blockingTokenCheck = blockingTokenCheck;
    this.internalFailureCheck = internalFailureCheck;
    this.addHandlerCheck = addHandlerCheck;
    this.contextCheck = contextCheck;
    this.resolverValue = resolverValue;
    this.accountValue = accountValue;
    this.listenerValue = listenerValue;
    this.contextValue = contextValue;
    this.countValue = countValue;
    this.entries = entries;
    this.tracer = tracer;
  }

  /**
   * Transformer entry point: casts the untyped input to the request model and returns what collect
   * builds; an input of any other type fails the cast with ClassCastException.
   */
  @Override
  public final Object protection(Object input) {
    // Advances branchStateMirror from branchState by 25 before collect runs, and again by 39 after
    // it.
    int step = branchState + 25;
    branchStateMirror = step % 128;
    int parity = step % 2;
    com.welrorel.protection.model.createDefaultErrorHandlerMap request = (com.welrorel.protection.model.createDefaultErrorHandlerMap) input;
    if (parity == 0) {
      collect(request);
      throw null;
    }
    CollectionResult result = collect(request);
    int next = branchState + 39;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Reads every source in a fixed order and returns one CollectionResult pairing a device-state
   * model with an environment model. Exceptions from traced steps propagate after their section is
   * closed; untraced steps propagate directly.
   */
  private CollectionResult collect(com.welrorel.protection.model.createDefaultErrorHandlerMap request) {
    // Pattern used throughout: open a section, run one read, close it on success; on failure close
    // it too, attach any close error to the original as a suppressed exception, and rethrow the
    // original.
    setHorizontalFadingEdgeEnabled.ErrorHandler section = tracer.BuildConfig(TraceSection.blockingGetToken);
    DisplayMetrics displayMetrics;
    try {
      displayMetrics = resources.getDisplayMetrics();
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    // Pulled before anything else and later passed unchanged as the last argument of the
    // device-state model.
    String listenerText = listenerValue.getToken();
    Context context = this.context;
    // The permission name is decoded at call time. checkCallingOrSelfPermission returns -1
    // (PERMISSION_DENIED) when not granted, so any other value counts as granted, and only then is
    // accountValue pulled.
    char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31546);
    int shift = 1745615963 + KeyEvent.getDeadChar(0, 0);
    Object[] decoded = new Object[1];
    decryptStream("", "", key, "", shift, decoded);
    isSubclassErrorHandlingOn guardedAccount;
    if (context.checkCallingOrSelfPermission(((String) decoded[0]).intern()) != -1) {
      int granted = branchStateMirror + 103;
      branchState = granted % 128;
      int grantedParity = granted % 2;
      guardedAccount = isSubclassErrorHandlingOn.Protection(accountValue.getToken());
    } else {
      // On this path accountValue is not called at all.
      guardedAccount = isSubclassErrorHandlingOn.getToken();
    }
    section = tracer.BuildConfig(TraceSection.packageName);
    String packageName;
    try {
      packageName = this.context.getPackageName();
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    section = tracer.BuildConfig(TraceSection.packageInfo);
    isSubclassErrorHandlingOn packageInfo;
    try {
      // PackageInfoLoader performs the lookup; Attempts.Protection receives
      // NameNotFoundException.class, the checked exception loadPackageInfo throws for an unknown
      // package.
      packageInfo = Outcome.protection(packageName)
          .Protection(Attempts.Protection(new PackageInfoLoader(this), PackageManager.NameNotFoundException.class))
          .Protection();
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    section = tracer.BuildConfig(TraceSection.packageInfoTransform);
    isSubclassErrorHandlingOn packageMapped;
    try {
      // packageMapped and the five values after it all derive from the same packageInfo, so the
      // package lookup runs once per call.
      packageMapped = packageInfo.ErrorHandler(PackageInfoMapping.getToken).Protection(ProtectionException.ErrorHandler);
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    section = tracer.BuildConfig(TraceSection.packageInfoLookup);
    isSubclassErrorHandlingOn scrollbarThumbValue;
    try {
      scrollbarThumbValue = packageInfo.Protection(setVerticalScrollbarThumbDrawable.Protection);
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    // These four derivations run outside any tracer section, so an exception here propagates with
    // no section left open.
    isSubclassErrorHandlingOn fadingEdgeValue = packageInfo.Protection(setFadingEdgeLength.ErrorHandler);
    isSubclassErrorHandlingOn scrollIndicatorsValue = packageInfo.Protection(setScrollIndicators.ErrorHandler);
    isSubclassErrorHandlingOn scrollbarPositionValue = packageInfo.Protection(setVerticalScrollbarPosition.protection);
    isSubclassErrorHandlingOn scrollChangeValue = packageInfo.ErrorHandler(setOnScrollChangeListener.BuildConfig);
    section = tracer.BuildConfig(TraceSection.getToken);
    Outcome applicationInfo;
    try {
      // Application info goes through the same Attempts wrapper, this time via
      // setHorizontalScrollbarTrackDrawable, which is given this instance so it can reach
      // loadApplicationInfo.
      applicationInfo = Outcome.protection(packageName)
          .Protection(Attempts.Protection(new setHorizontalScrollbarTrackDrawable(this), PackageManager.NameNotFoundException.class));
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    section = tracer.BuildConfig(TraceSection.BuildConfig);
    isSubclassErrorHandlingOn applicationValue;
    try {
      applicationValue = applicationInfo.Protection().ErrorHandler(setOnFocusChangeListener.Protection);
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    section = tracer.BuildConfig(TraceSection.addErrorHandler);
    isSubclassErrorHandlingOn installerValue;
    try {
      // PackageManager.getInstallerPackageName returns null when no installer is recorded, so the
      // result is wrapped before the three mappings are chained onto it.
      installerValue = isSubclassErrorHandlingOn.BuildConfig(packageManager.getInstallerPackageName(packageName))
          .Protection(InstallerMapping.Protection)
          .Protection(setFitsSystemWindows.ErrorHandler)
          .Protection(FinalMapping.BuildConfig);
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    // A fresh HashMap copy lets this call add one entry without changing the static
    // buildProperties shared by every call.
    Map properties = new HashMap<>(buildProperties);
    // complexToFraction with all-zero inputs yields 0, whose sign is 0, so length is 6.
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int length = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
    decoded = new Object[1];
    decryptBlocks("", length, decoded);
    properties.put(((String) decoded[0]).intern(), contextValue.getToken());
    // Each supplier is pulled exactly once per collect call; the same results feed both anyFlagged
    // and the per-check flags below.
    Outcome<Boolean, Exception> internalFailureResult = internalFailureCheck.getToken();
    Outcome<Boolean, Exception> defaultMapResult = defaultMapCheck.getToken();
    Outcome<Boolean, Exception> handleTokenResult = handleTokenCheck.getToken();
    Outcome<Boolean, Exception> blockingTokenResult = blockingTokenCheck.getToken();
    Outcome<Boolean, Exception> protectionResult = protectionCheck.getToken();
    Outcome<Boolean, Exception> addHandlerResult = addHandlerCheck.getToken();
    Outcome<Boolean, Exception> contextCheckResult = contextCheck.getToken();
    // intValue() unboxes the count, so a null from countValue would raise NullPointerException
    // here.
    int count = countValue.getToken().intValue();
    ValueEntry[] entryValues = entries.getToken();
    section = tracer.BuildConfig(TraceSection.socketLookup);
    isSubclassErrorHandlingOn socketValue;
    try {
      // SocketQuery runs under Attempts with SocketException.class, and Protection() turns its
      // Outcome into the stored value.
      socketValue = ((Outcome) Attempts.protection(SocketQuery.ErrorHandler, SocketException.class).getToken()).Protection();
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    // Counter step between the socket read and the request results: branchState becomes
    // branchStateMirror plus 41, mod 128.
    int step = branchStateMirror + 41;
    branchState = step % 128;
    int parity = step % 2;
    String resolverText = resolverValue.getToken();
    // Three more results come from the request itself, so anyFlagged mixes per-request results
    // with per-instance checks.
    Outcome<Boolean, Exception> requestHandlerResult = request.protection.ErrorHandler.getToken();
    Outcome<Boolean, Exception> requestConfigResult = request.protection.BuildConfig.getToken();
    Outcome<Boolean, Exception> requestProtectionResult = request.protection.protection.getToken();
    boolean anyFlagged;
    // anyFlagged becomes true as soon as any of the ten results reports true from protection(); &&
    // short-circuits, so later results are not queried after the first true. For example, if only
    // contextCheckResult is true, the inner test fails and the inner else sets true.
    if (!requestConfigResult.protection() && !internalFailureResult.protection() && !requestHandlerResult.protection()
        && !protectionResult.protection() && !defaultMapResult.protection() && !blockingTokenResult.protection()) {
      int check = branchStateMirror + 31;
      branchState = check % 128;
      int checkParity = check % 2;
      if (!addHandlerResult.protection() && !handleTokenResult.protection() && !contextCheckResult.protection()) {
        int clear = branchState + 63;
        branchStateMirror = clear % 128;
        int clearParity = clear % 2;
        anyFlagged = false;
      } else {
        anyFlagged = true;
      }
    } else {
      anyFlagged = true;
    }
    // Width and height come from the metrics read at the start of collect and are not read again
    // here.
    int widthPixels = displayMetrics.widthPixels;
    int heightPixels = displayMetrics.heightPixels;
    // Each flag is read through Protection(Boolean.FALSE) and unboxed; three go into deviceState
    // and seven into environment.
    boolean configFlag = requestConfigResult.Protection(Boolean.FALSE).booleanValue();
    boolean requestProtectionFlag = requestProtectionResult.Protection(Boolean.FALSE).booleanValue();
    boolean contextFlag = contextCheckResult.Protection(Boolean.FALSE).booleanValue();
    // Constructor order: screen size, three flags, socket value, resolver text, the per-call
    // property map, the account value and the listener text.
    com.welrorel.protection.model.blockingGetToken deviceState = new com.welrorel.protection.model.blockingGetToken(widthPixels,
        heightPixels, configFlag, requestProtectionFlag, contextFlag, socketValue, resolverText, properties, guardedAccount,
        listenerText);
    boolean internalFailureFlag = internalFailureResult.Protection(Boolean.FALSE).booleanValue();
    boolean requestHandlerFlag = requestHandlerResult.Protection(Boolean.FALSE).booleanValue();
    boolean defaultMapFlag = defaultMapResult.Protection(Boolean.FALSE).booleanValue();
    boolean handleTokenFlag = handleTokenResult.Protection(Boolean.FALSE).booleanValue();
    boolean blockingTokenFlag = blockingTokenResult.Protection(Boolean.FALSE).booleanValue();
    boolean protectionFlag = protectionResult.Protection(Boolean.FALSE).booleanValue();
    boolean addHandlerFlag = addHandlerResult.Protection(Boolean.FALSE).booleanValue();
    // The default locale is passed with Locale.ROOT as the second argument.
    Locale locale = setKeyboardNavigationCluster.Protection(Locale.getDefault(), Locale.ROOT);
    isSubclassErrorHandlingOn<setHapticFeedbackEnabled> feedback = request.BuildConfig;
    // The environment model gathers the other seven flags, anyFlagged, the package and installer
    // values, count, entries, and the package- and application-derived values.
    com.welrorel.protection.model.ErrorHandler environment = new com.welrorel.protection.model.ErrorHandler(internalFailureFlag,
        requestHandlerFlag, defaultMapFlag, handleTokenFlag, blockingTokenFlag, protectionFlag, addHandlerFlag, anyFlagged,
        packageMapped, installerValue, count, scrollbarThumbValue, entryValues, scrollbarPositionValue, scrollChangeValue,
        fadingEdgeValue, scrollIndicatorsValue, applicationValue, locale, feedback);
    return new CollectionResult(deviceState, environment);
  }

  /**
   * Calls getPackageInfo with a flag mask chosen by counter parity. 4160 is GET_PERMISSIONS (4096)
   * plus GET_SIGNATURES (64), the flags behind the requestedPermissions and signatures fields read
   * elsewhere here. NameNotFoundException propagates to the Attempts wrapper in collect.
   */
  private PackageInfo loadPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
    int step = branchStateMirror + 53;
    branchState = step % 128;
    PackageManager manager;
    int flags;
    if (step % 2 != 0) {
      manager = packageManager;
      flags = 11916;
    } else {
      manager = packageManager;
      flags = 4160;
    }
    PackageInfo packageInfo = manager.getPackageInfo(packageName, flags);
    int next = branchStateMirror + 31;
    branchState = next % 128;
    int parity = next % 2;
    return packageInfo;
  }

  /**
   * Wraps info.signatures, which PackageManager leaves null unless signatures were requested, so
   * the wrapper may carry a null array.
   */
  static isSubclassErrorHandlingOn signatureValues(PackageInfo info) {
    int step = branchStateMirror + 93;
    branchState = step % 128;
    int parity = step % 2;
    isSubclassErrorHandlingOn signatures = isSubclassErrorHandlingOn.BuildConfig(info.signatures);
    int next = branchStateMirror + 61;
    branchState = next % 128;
    int nextParity = next % 2;
    return signatures;
  }

  /**
   * Maps each signature through onContextItemSelected.BuildConfig using the functional helper and
   * returns the result as a raw Iterable.
   */
  private static Iterable signatureMapping(Signature[] signatures) {
    int step = branchStateMirror + 97;
    branchState = step % 128;
    if (step % 2 != 0) {
      com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(onContextItemSelected.BuildConfig, signatures);
      throw null;
    }
    return com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(onContextItemSelected.BuildConfig, signatures);
  }

  /**
   * Builds a Receiver from the signature's raw bytes after two transformations; the counter step
   * runs only after the Receiver exists.
   */
  private static com.welrorel.protection.model.Receiver toReceiver(Signature signature) {
    com.welrorel.protection.model.Receiver receiver = new com.welrorel.protection.model.Receiver(
        setLayoutMode.getToken(setFitsSystemWindows.BuildConfig.ErrorHandler(signature.toByteArray())));
    int step = branchStateMirror + 21;
    branchState = step % 128;
    int parity = step % 2;
    return receiver;
  }

  /**
   * Turns the requested permissions into one string. TreeSet sorts the names and drops duplicates,
   * so [B, A, B] becomes [A, B] before mapping and joining. A package that requests none has a
   * null array and yields the empty string.
   */
  static String setSubclassErrorHandlingOn(PackageInfo info) {
    int step = branchStateMirror + 5;
    branchState = step % 128;
    int parity = step % 2;
    if (info.requestedPermissions != null) {
      String permissions = setSystemGestureExclusionRects.Protection(setEnabled.BuildConfig(setFitsSystemWindows.ErrorHandler,
          new TreeSet<>(Arrays.asList(info.requestedPermissions))));
      int next = branchStateMirror + 17;
      branchState = next % 128;
      int nextParity = next % 2;
      return permissions;
    }
    return "";
  }

  /**
   * Returns firstInstallTime boxed as Long, in milliseconds since the epoch as PackageInfo defines
   * it.
   */
  static Long createDefaultErrorHandlerMap(PackageInfo info) {
    int step = branchStateMirror + 3;
    branchState = step % 128;
    Long installTime;
    if (step % 2 != 0) {
      installTime = info.firstInstallTime;
      int crash = 77 / 0;
    } else {
      installTime = info.firstInstallTime;
    }
    int next = branchState + 29;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return installTime;
  }

  /**
   * Same shape as the install-time reader, for lastUpdateTime.
   */
  static Long addErrorHandler(PackageInfo info) {
    int step = branchStateMirror + 37;
    branchState = step % 128;
    Long updateTime;
    if (step % 2 != 0) {
      updateTime = info.lastUpdateTime;
      int crash = 39 / 0;
    } else {
      updateTime = info.lastUpdateTime;
    }
    return updateTime;
  }

  /**
   * Reads the int versionCode field and returns it boxed as Integer.
   */
  static Integer blockingGetToken(PackageInfo info) {
    int step = branchStateMirror + 47;
    branchState = step % 128;
    int parity = step % 2;
    int versionCode = info.versionCode;
    if (parity != 0) {
      Integer.valueOf(versionCode);
      ((Object) null).hashCode();
      throw null;
    }
    return versionCode;
  }

  /**
   * versionName may be null in PackageInfo, which is why it is wrapped rather than returned
   * directly.
   */
  static isSubclassErrorHandlingOn handleToken(PackageInfo info) {
    int step = branchStateMirror + 21;
    branchState = step % 128;
    int parity = step % 2;
    isSubclassErrorHandlingOn versionName = isSubclassErrorHandlingOn.BuildConfig(info.versionName);
    int next = branchStateMirror + 101;
    branchState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return versionName;
  }

  /**
   * Flags 0 ask for no optional fields; NameNotFoundException for an unknown package propagates to
   * the caller.
   */
  private ApplicationInfo loadApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
    int step = branchState + 27;
    branchStateMirror = step % 128;
    int parity = step % 2;
    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
    int next = branchState + 5;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      int crash = 28 / 0;
    }
    return applicationInfo;
  }

  /**
   * Wraps sourceDir, maps it, then maps it again with onOptionsItemSelected.ErrorHandler. The
   * getToken step receives a setHorizontalScrollbarThumbDrawable built from the same info and
   * selector, and FinalMapping.BuildConfig is applied last.
   */
  private static isSubclassErrorHandlingOn sourceDirOf(ApplicationInfo info) {
    onOptionsItemSelected selected = onOptionsItemSelected.ErrorHandler;
    isSubclassErrorHandlingOn sourceDir = isSubclassErrorHandlingOn.BuildConfig(info.sourceDir)
        .Protection(setContentView.BuildConfig).ErrorHandler(selected)
        .getToken(new setHorizontalScrollbarThumbDrawable(info, selected))
        .Protection(FinalMapping.BuildConfig);
    int step = branchState + 113;
    branchStateMirror = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return sourceDir;
  }

  /**
   * Applies setFitsSystemWindows.ErrorHandler to the file inside an Attempts wrapper that lists
   * IOException.class, then converts the resulting Outcome with Protection().
   */
  private static isSubclassErrorHandlingOn fileValueOf(File file) {
    int step = branchState + 81;
    branchStateMirror = step % 128;
    isSubclassErrorHandlingOn value;
    if (step % 2 == 0) {
      value = ((Outcome) Attempts.getToken(setVerticalScrollbarTrackDrawable.getToken, IOException.class)
          .getToken(setFitsSystemWindows.ErrorHandler, file)).Protection();
      int crash = 85 / 0;
    } else {
      value = ((Outcome) Attempts.getToken(setVerticalScrollbarTrackDrawable.getToken, IOException.class)
          .getToken(setFitsSystemWindows.ErrorHandler, file)).Protection();
    }
    int next = branchStateMirror + 101;
    branchState = next % 128;
    int parity = next % 2;
    return value;
  }

  /**
   * Same chain as sourceDirOf, but on publicSourceDir, with the caller supplying the final
   * mapping.
   */
  private static isSubclassErrorHandlingOn publicSourceDirOf(ApplicationInfo info, Transformer mapping) {
    int step = branchStateMirror + 125;
    branchState = step % 128;
    if (step % 2 != 0) {
      isSubclassErrorHandlingOn.BuildConfig(info.publicSourceDir).Protection(setContentView.BuildConfig).ErrorHandler(mapping);
      ((Object) null).hashCode();
      throw null;
    }
    return isSubclassErrorHandlingOn.BuildConfig(info.publicSourceDir).Protection(setContentView.BuildConfig).ErrorHandler(mapping);
  }

  /**
   * The method declares no checked exception, so setTouchDelegate.protection must be a Charset;
   * String.getBytes(Charset) replaces unmappable characters instead of throwing.
   */
  static byte[] BuildConfig(String text) {
    int step = branchStateMirror + 87;
    branchState = step % 128;
    int parity = step % 2;
    byte[] bytes = text.getBytes(setTouchDelegate.protection);
    int next = branchState + 75;
    branchStateMirror = next % 128;
    int nextParity = next % 2;
    return bytes;
  }

  /**
   * Builds the Transformer. Each boolean probe is wrapped by Attempts.BuildConfig with
   * Exception.class, a service object is created reflectively through a constructor that takes a
   * Context, and six tracer-bound value suppliers go into the constructor in field order. Any
   * throwable leaves unchecked through sneakyThrow.
   */
  static Transformer<com.welrorel.protection.model.createDefaultErrorHandlerMap, CollectionResult> getToken(Context context,
      ContentResolver resolver, Resources resources, PackageManager manager, AccountManager accountManager,
      setHorizontalFadingEdgeEnabled enabled) {
    try {
      setSubclassErrorHandlingOn protectionCheck = Attempts.BuildConfig(new ProtectionCheck(enabled, context), Exception.class);
      setSubclassErrorHandlingOn defaultMapCheck = Attempts.BuildConfig(new values(enabled, context), Exception.class);
      setSubclassErrorHandlingOn handleTokenCheck = Attempts.BuildConfig(new accept(enabled), Exception.class);
      setSubclassErrorHandlingOn blockingTokenCheck = Attempts.BuildConfig(new Receiver(enabled, context), Exception.class);
      Object service;
      try {
        Object[] args = {context};
        // The constructor is resolved once and cached under a fixed key in the shared methodCache,
        // so later calls skip the class lookup.
        Object constructor = setBackgroundTintList.methodCache.get(1591567809);
        if (constructor == null) {
          int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          constructor = ((Class) setBackgroundTintList.ErrorHandler(first,
              (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 311,
              (char) (-1 - TextUtils.lastIndexOf("", '0', 0)))).getDeclaredConstructor(Context.class);
          setBackgroundTintList.methodCache.put(1591567809, constructor);
        }
        // newInstance wraps constructor failures in InvocationTargetException; the catch below
        // rethrows the cause so callers see the original exception.
        service = ((Constructor) constructor).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The reflectively built object, along with the tracer, is the input to the internal-failure
      // check.
      setSubclassErrorHandlingOn internalFailureCheck = Attempts.BuildConfig(new InternalFailureCheck(enabled, service), Exception.class);
      setSubclassErrorHandlingOn addHandlerCheck = Attempts.BuildConfig(new AddHandlerCheck(enabled, context), Exception.class);
      setSubclassErrorHandlingOn contextCheck = Attempts.BuildConfig(new ContextCheck(enabled, context), Exception.class);
      // Wraps the AccountManager; collect pulls it only after the permission check succeeds.
      setSubclassErrorHandlingOn<String> accountSupplier = getToken.protection(accountManager);
      setAutofillId autofillId = setAutofillId.BuildConfig();
      setOnLongClickListener listener = setOnLongClickListener.ErrorHandler();
      // Argument order maps to fields: valueOf to resolverValue, NetworkFailureException to
      // accountValue, InternalFailureException to listenerValue, openContextMenu to contextValue,
      // unregisterForContextMenu to countValue, registerForContextMenu to entries.
      removeErrorHandler handler = new removeErrorHandler(context, resources, manager, protectionCheck, defaultMapCheck,
          handleTokenCheck, blockingTokenCheck, internalFailureCheck, addHandlerCheck, contextCheck,
          new valueOf(enabled, resolver), new NetworkFailureException(enabled, accountSupplier),
          new InternalFailureException(enabled, listener), new openContextMenu(enabled, context),
          new unregisterForContextMenu(enabled), new registerForContextMenu(enabled, autofillId), enabled);
      int step = branchStateMirror + 75;
      branchState = step % 128;
      if (step % 2 != 0) {
        int crash = 24 / 0;
      }
      return handler;
    } catch (Throwable undeclared) {
      // Lets checked exceptions, such as those from reflection, leave a method that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Resolves, once, a static method taking (Context, int) on a class returned by
   * setBackgroundTintList.ErrorHandler, calls it with the context and 957534961, and reports true
   * unless the call returns that same number.
   */
  static Boolean contextProbe(setHorizontalFadingEdgeEnabled enabled, Context context) throws Exception {
    try {
      int step = branchStateMirror + 71;
      branchState = step % 128;
      int parity = step % 2;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.createDefaultErrorHandlerMap);
      Boolean detected;
      try {
        boolean flag = true;
        int result;
        try {
          Object[] args = {context, 957534961};
          Object method = setBackgroundTintList.methodCache.get(1882373216);
          if (method == null) {
            long elapsed = SystemClock.elapsedRealtime();
            Class type = (Class) setBackgroundTintList.ErrorHandler((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18,
                TextUtils.indexOf("", "", 0) + 202, (char) (11998 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
            // nameSeed & 0xa is 2, so decodeName builds a 10-byte name; the start and base bytes
            // come from fixed slots of nameTable.
            byte seed = (byte) (nameSeed & 0xa);
            byte[] table = nameTable;
            byte start = (byte) -table[14];
            byte base = (byte) table[10];
            Object[] name = new Object[1];
            decodeName(seed, start, base, name);
            method = type.getMethod((String) name[0], Context.class, int.class);
            setBackgroundTintList.methodCache.put(1882373216, method);
          }
          result = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Any return other than the echoed argument leaves flag true: a return of 0 gives true,
        // and 957534961 gives false.
        if (result != 957534961) {
          int current = branchState;
          int first = current + 117;
          branchStateMirror = first % 128;
          int firstParity = first % 2;
          int second = current + 29;
          branchStateMirror = second % 128;
          int secondParity = second % 2;
        } else {
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      int next = branchStateMirror + 27;
      branchState = next % 128;
      if (next % 2 != 0) {
        int crash = 59 / 0;
      }
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same probe shape as contextProbe, with its own cache key, class coordinates and trace section,
   * and no counter step before the call.
   */
  static Boolean removeErrorHandler(setHorizontalFadingEdgeEnabled enabled, Context context) throws Exception {
    try {
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.removeProbe);
      Boolean detected;
      try {
        boolean flag = true;
        int result;
        try {
          Object[] args = {context, 957534961};
          Object method = setBackgroundTintList.methodCache.get(563380395);
          if (method == null) {
            // complexToFloat(0) is 0, whose sign is 0, so the first class coordinate is 38.
            float complex = TypedValue.complexToFloat(0);
            Class type = (Class) setBackgroundTintList.ErrorHandler((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 38,
                TextUtils.getOffsetBefore("", 0) + 240, (char) (8574 - View.resolveSizeAndState(0, 0, 0)));
            byte seed = (byte) (nameSeed & 0xa);
            byte[] table = nameTable;
            byte start = (byte) -table[14];
            byte base = (byte) table[10];
            Object[] name = new Object[1];
            decodeName(seed, start, base, name);
            method = type.getMethod((String) name[0], Context.class, int.class);
            setBackgroundTintList.methodCache.put(563380395, method);
          }
          result = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (result != 957534961) {
          int step = branchState + 45;
          branchStateMirror = step % 128;
          int parity = step % 2;
        } else {
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Variant with no context: the resolved method takes a single int. Both outcome branches advance
   * the counters, and only the match branch clears flag.
   */
  private static Boolean protectionProbe(setHorizontalFadingEdgeEnabled enabled) throws Exception {
    try {
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.isSubclassErrorHandlingOn);
      boolean flag = true;
      Boolean detected;
      try {
        int result;
        try {
          Object[] args = {957534961};
          Object method = setBackgroundTintList.methodCache.get(-671822283);
          if (method == null) {
            int first = 38 - ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            long uptime = SystemClock.uptimeMillis();
            Class type = (Class) setBackgroundTintList.ErrorHandler(first,
                240 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 8573));
            // nameTable[10] serves as both the length and the start here, and the base is that
            // byte with bits 0 and 3 set (start | 9).
            byte seed = (byte) nameTable[10];
            byte start = (byte) seed;
            Object[] name = new Object[1];
            decodeName(seed, start, (byte) (start | 9), name);
            method = type.getMethod((String) name[0], int.class);
            setBackgroundTintList.methodCache.put(-671822283, method);
          }
          result = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (result != 957534961) {
          int step = branchStateMirror + 35;
          branchState = step % 128;
          int parity = step % 2;
        } else {
          int step = branchStateMirror + 15;
          branchState = step % 128;
          int parity = step % 2;
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Like contextProbe, except that a non-matching result does not always give true: flag becomes
   * false when branchState + 45 is even, so the answer also depends on the shared counter.
   */
  static Boolean internalFailureToken(setHorizontalFadingEdgeEnabled enabled, Context context) throws Exception {
    try {
      int step = branchStateMirror + 47;
      branchState = step % 128;
      int parity = step % 2;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.setSubclassErrorHandlingOn);
      Boolean detected;
      try {
        boolean flag = true;
        int result;
        try {
          Object[] args = {context, 957534961};
          Object method = setBackgroundTintList.methodCache.get(1243385204);
          if (method == null) {
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class type = (Class) setBackgroundTintList.ErrorHandler(39
                - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                240 - Drawable.resolveOpacity(0, 0),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 8575));
            byte[] table = nameTable;
            // Seed and start are negated table bytes here, and the base is fixed at 46.
            byte seed = (byte) -table[28];
            byte start = (byte) -table[21];
            Object[] name = new Object[1];
            decodeName(seed, start, (byte) 46, name);
            method = type.getMethod((String) name[0], Context.class, int.class);
            setBackgroundTintList.methodCache.put(1243385204, method);
          }
          result = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (result != 957534961) {
          int next = branchState + 45;
          branchStateMirror = next % 128;
          if (next % 2 == 0) {
            flag = false;
          }
        } else {
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Calls the resolved int-taking method on the given target object instead of statically;
   * Method.invoke ignores the target only when the method is static.
   */
  private static Boolean objectProbe(setHorizontalFadingEdgeEnabled enabled, Object target) throws Exception {
    try {
      int step = branchState + 29;
      branchStateMirror = step % 128;
      int parity = step % 2;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.Protection);
      boolean flag = true;
      Boolean detected;
      try {
        int result;
        try {
          Object[] args = {957534961};
          Object method = setBackgroundTintList.methodCache.get(-373383563);
          if (method == null) {
            Class type = (Class) setBackgroundTintList.ErrorHandler((ViewConfiguration.getMaximumDrawingCacheSize()
                >> 24) + 28, (KeyEvent.getMaxKeyCode() >> 16) + 311,
                (char) (48 - AndroidCharacter.getMirror('0')));
            byte seed = (byte) nameTable[10];
            byte start = (byte) seed;
            Object[] name = new Object[1];
            decodeName(seed, start, (byte) (start | 9), name);
            method = type.getMethod((String) name[0], int.class);
            setBackgroundTintList.methodCache.put(-373383563, method);
          }
          result = (Integer) ((Method) method).invoke(target, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (result != 957534961) {
          int next = branchStateMirror + 49;
          branchState = next % 128;
          int nextParity = next % 2;
        } else {
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Folds the comparison into one expression: true unless the call returns 957534961. mismatch is
   * set to true and never reassigned, so it only supplies the true case.
   */
  static Boolean createDefaultErrorHandlerMap(setHorizontalFadingEdgeEnabled enabled, Context context)
      throws Exception {
    try {
      int step = branchStateMirror + 71;
      branchState = step % 128;
      int parity = step % 2;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.internalFailureToken);
      Boolean detected;
      try {
        boolean flag;
        try {
          Object[] args = {context, 957534961};
          boolean mismatch = true;
          Object method = setBackgroundTintList.methodCache.get(232741141);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Class type = (Class) setBackgroundTintList.ErrorHandler((maxVolume > 0.0F ? 1
                : maxVolume == 0.0F ? 0 : -1) + 42, 159 - Drawable.resolveOpacity(0, 0),
                (char) (ViewConfiguration.getScrollBarSize() >> 8));
            byte seed = (byte) (nameSeed & 0xa);
            Object[] name = new Object[1];
            // Start is the seed with bits 3 and 4 set (seed | 0x18); with seed 2 that is 26, so
            // decodeName begins reading the table at index 30.
            decodeName(seed, (byte) (seed | 0x18), (byte) 32, name);
            method = type.getMethod((String) name[0], Context.class, int.class);
            setBackgroundTintList.methodCache.put(232741141, method);
          }
          flag = ((Integer) ((Method) method).invoke(null, args)).intValue() == 957534961 ? false : mismatch;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
          // This counter step on the failure path runs only when close() itself succeeds.
          int after = branchState + 63;
          branchStateMirror = after % 128;
          int afterParity = after % 2;
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same probe shape, with the name built exactly as in createDefaultErrorHandlerMap but on a
   * different class; PointF.length(0, 0) is 0, so the char coordinate is 0.
   */
  static Boolean blockingGetToken(setHorizontalFadingEdgeEnabled enabled, Context context) throws Exception {
    try {
      int step = branchStateMirror + 87;
      branchState = step % 128;
      int parity = step % 2;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.blockingProbe);
      Boolean detected;
      try {
        boolean flag = true;
        int result;
        try {
          Object[] args = {context, 957534961};
          Object method = setBackgroundTintList.methodCache.get(-1695048943);
          if (method == null) {
            int first = 54 - TextUtils.indexOf("", "");
            int second = 700 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            Class type = (Class) setBackgroundTintList.ErrorHandler(first, second,
                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            byte seed = (byte) (nameSeed & 0xa);
            Object[] name = new Object[1];
            decodeName(seed, (byte) (seed | 0x18), (byte) 32, name);
            method = type.getMethod((String) name[0], Context.class, int.class);
            setBackgroundTintList.methodCache.put(-1695048943, method);
          }
          result = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (result != 957534961) {
          int next = branchState + 19;
          branchStateMirror = next % 128;
          int nextParity = next % 2;
        } else {
          flag = false;
        }
        detected = flag;
      } catch (Throwable e) {
        try {
          section.close();
          int after = branchState + 39;
          branchStateMirror = after % 128;
          int afterParity = after % 2;
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Reads one Settings.Secure string whose key is decoded at call time. Settings.Secure.getString
   * returns null for an absent key, and that result goes to
   * setKeyboardNavigationCluster.Protection together with "".
   */
  private static String secureSettingOf(setHorizontalFadingEdgeEnabled enabled, ContentResolver resolver) {
    int step = branchStateMirror + 97;
    branchState = step % 128;
    int parity = step % 2;
    setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.ErrorHandler);
    String setting;
    try {
      char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
      int shift = Color.blue(0);
      Object[] decoded = new Object[1];
      decryptStream("", "", key, "", shift, decoded);
      setting = setKeyboardNavigationCluster.Protection(Settings.Secure.getString(resolver, ((String) decoded[0]).intern()),
          "");
    } catch (Throwable e) {
      try {
        section.close();
        int after = branchStateMirror + 33;
        branchState = after % 128;
        int afterParity = after % 2;
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    int next = branchStateMirror + 77;
    branchState = next % 128;
    int nextParity = next % 2;
    return setting;
  }

  /**
   * Pulls one String from the supplier inside the protection section; a value of any other type
   * fails the cast with ClassCastException after the section is closed.
   */
  static String addErrorHandler(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    try {
      int step = branchStateMirror + 11;
      branchState = step % 128;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.protection);
      String token;
      try {
        token = (String) supplier.getToken();
      } catch (Throwable e) {
        try {
          section.close();
          int after = branchStateMirror + 117;
          branchState = after % 128;
          int afterParity = after % 2;
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return token;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same pull-and-trace as addErrorHandler, recorded under the handleToken section instead.
   */
  private static String handledStringOf(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    int step = branchState + 25;
    branchStateMirror = step % 128;
    int parity = step % 2;
    setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.handleToken);
    String token;
    try {
      token = (String) supplier.getToken();
    } catch (Throwable e) {
      try {
        section.close();
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    return token;
  }

  /**
   * Build.getSerial() is used only when a decoded permission is granted and SDK_INT is at least
   * 26; otherwise Build.SERIAL is read. A SecurityException from getSerial yields "" once the
   * section is closed.
   */
  static String handleToken(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.serialNumber);
      String serial = null;
      boolean useGetSerial;
      try {
        char key = (char) TextUtils.indexOf("", "");
        int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 589166783;
        Object[] decoded = new Object[1];
        decryptStream("", "", key, "", shift, decoded);
        // Both conditions are needed: Build.getSerial was added in API 26, so the permission check
        // alone would let the call run on releases that lack it.
        useGetSerial = context.checkCallingOrSelfPermission(((String) decoded[0]).intern()) != -1
            && Build.VERSION.SDK_INT >= 26;
        if (!useGetSerial) {
          serial = setKeyboardNavigationCluster.Protection(Build.SERIAL, "");
        }
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      // The section stays open after the try so that the getSerial path below is traced under it;
      // this early return closes it itself.
      if (!useGetSerial) {
        section.close();
        return serial;
      }
      int step = branchState + 51;
      branchStateMirror = step % 128;
      int parity = step % 2;
      try {
        serial = setKeyboardNavigationCluster.Protection(Build.getSerial(), "");
      } catch (SecurityException e) {
        section.close();
        return "";
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      if (parity == 0) {
        int crash = 12 / 0;
      }
      return serial;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Debug.getLoadedClassCount reports how many classes the runtime has loaded; a RuntimeException
   * becomes -1 so the caller still receives a number.
   */
  private static Integer loadedClassCountOf(setHorizontalFadingEdgeEnabled enabled) {
    setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.removeErrorHandler);
    Integer count;
    try {
      try {
        count = Debug.getLoadedClassCount();
      } catch (RuntimeException e) {
        count = -1;
      }
    } catch (Throwable e) {
      try {
        section.close();
        int after = branchState + 1;
        branchStateMirror = after % 128;
        int afterParity = after % 2;
      } catch (Throwable closeError) {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    section.close();
    return count;
  }

  /**
   * Pulls the ValueEntry array under the accept section; a value of any other type fails the cast
   * with ClassCastException.
   */
  private static ValueEntry[] entriesOf(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    try {
      int step = branchStateMirror + 23;
      branchState = step % 128;
      setHorizontalFadingEdgeEnabled.ErrorHandler section = enabled.BuildConfig(TraceSection.accept);
      ValueEntry[] values;
      try {
        values = (ValueEntry[]) supplier.getToken();
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
      if (step % 2 != 0) {
        int crash = 16 / 0;
      }
      return values;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes a keyed stream-ciphered string into out[0].
  private static void decryptStream(String tableText, String dataText, char keyMask, String keyText, int tableShift,
      Object[] out) {
    // Copies the key and table, perturbs key[0] and table[2], then for each data position asks two
    // reflective helpers for a table index and a key index, updates the shared state through a
    // third helper, and derives a new table char with a fourth. The plaintext char is the new key
    // char XOR the data char XOR three masks.
    try {
      Object keySource;
      // A null keyText or tableText is carried forward as null; dataText is handled the same way
      // below.
      if (keyText != null) {
        int step = cipherStateMirror + 77;
        cipherState = step % 128;
        if (step % 2 != 0) {
          keyText.toCharArray();
          throw null;
        }
        keySource = keyText.toCharArray();
      } else {
        keySource = keyText;
      }
      char[] keyChars = (char[]) keySource;
      char[] dataChars = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
      Object tableSource;
      if (tableText != null) {
        int step = cipherState + 75;
        cipherStateMirror = step % 128;
        if (step % 2 == 0) {
          tableSource = tableText.toCharArray();
          int crash = 61 / 0;
        } else {
          tableSource = tableText.toCharArray();
        }
      } else {
        tableSource = tableText;
      }
      char[] tableChars = (char[]) tableSource;
      // The state's index drives the loop and is passed to every helper; its value field becomes
      // the new key char after the helper calls.
      setBackgroundTintBlendMode state = new setBackgroundTintBlendMode();
      int keyLength = keyChars.length;
      char[] key = new char[keyLength];
      int tableLength = tableChars.length;
      char[] table = new char[tableLength];
      System.arraycopy(keyChars, 0, key, 0, keyLength);
      System.arraycopy(tableChars, 0, table, 0, tableLength);
      // keyMask is XORed into key[0], and tableShift is added to table[2] with 16-bit char wrap;
      // for example, a shift of 1 turns a table char of 65 into 66.
      key[0] ^= keyMask;
      table[2] += (char) tableShift;
      int dataLength = dataChars.length;
      char[] plain = new char[dataLength];
      state.index = 0;
      while (state.index < dataLength) {
        int step = cipherStateMirror + 37;
        cipherState = step % 128;
        int parity = step % 2;
        int tableIndex;
        try {
          Object[] args = {state};
          // Each helper is resolved once per process and stored under its own methodCache key; the
          // coordinates given to ErrorHandler matter only on that first call.
          Object method = setBackgroundTintList.methodCache.get(-291663198);
          if (method == null) {
            int first = TextUtils.indexOf("", '0', 0) + 51;
            long uptime = SystemClock.uptimeMillis();
            method = ((Class) setBackgroundTintList.ErrorHandler(first,
                957 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                (char) (18011 - android.os.Process.getGidForName("")))).getMethod("", Object.class);
            setBackgroundTintList.methodCache.put(-291663198, method);
          }
          tableIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyIndex;
        try {
          Object[] args = {state};
          Object method = setBackgroundTintList.methodCache.get(-55994286);
          if (method == null) {
            method = ((Class) setBackgroundTintList.ErrorHandler((ViewConfiguration.getScrollBarFadeDuration()
                >> 16) + 19, 1788 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (30806 - View.MeasureSpec.getSize(0)))).getMethod("", Object.class);
            setBackgroundTintList.methodCache.put(-55994286, method);
          }
          keyIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Uses key[index % 4], so only the first four key chars feed this helper; a key char of 2
        // gives 2 * 32718 = 65436.
        int keyProduct = key[state.index % 4] * 32718;
        char tableChar = table[tableIndex];
        try {
          Object[] args = {state, keyProduct, (int) tableChar};
          Object method = setBackgroundTintList.methodCache.get(-1869320953);
          if (method == null) {
            int first = (ViewConfiguration.getScrollBarSize() >> 8) + 33;
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ((Class) setBackgroundTintList.ErrorHandler(first,
                1204 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                (char) (23944 - View.resolveSizeAndState(0, 0, 0))))
                .getMethod("", Object.class, int.class, int.class);
            setBackgroundTintList.methodCache.put(-1869320953, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixedKey = key[keyIndex] * 32718;
        char currentTableChar = table[tableIndex];
        char nextChar;
        try {
          Object[] args = {mixedKey, (int) currentTableChar};
          Object method = setBackgroundTintList.methodCache.get(-1607158231);
          if (method == null) {
            int first = 28 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class) setBackgroundTintList.ErrorHandler(first,
                (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 312,
                (char) View.resolveSize(0, 0))).getMethod("", int.class, int.class);
            setBackgroundTintList.methodCache.put(-1607158231, method);
          }
          nextChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // table and key are updated before the plaintext char is formed, so the XOR below uses the
        // freshly stored key[keyIndex], which is state.value.
        table[keyIndex] = nextChar;
        key[keyIndex] = state.value;
        int position = state.index;
        char dataChar = dataChars[state.index];
        // The mask terms widen the expression to long, but the final int and char casts keep only
        // the low 16 bits of the whole XOR.
        plain[position] = (char) (int) (key[keyIndex] ^ dataChar ^ (streamMaskWide ^ 0xcb43f566d886b027L)
            ^ (int) (streamMaskInt ^ 0xcb43f566d886b027L) ^ (char) (int) (streamMaskChar ^ 0xcb43f566d886b027L));
        state.index++;
      }
      // The result has exactly as many chars as dataText.
      out[0] = new String(plain);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes a block-ciphered string of the given length into out[0].
  private static void decryptBlocks(String cipherText, int length, Object[] out) {
    // Decodes the text two chars at a time with a 16-round Feistel-style loop: each round
    // recomputes one half from the other through a reflective helper, then the other half from
    // that result, and lowers sum by 40503. Only the first length chars are kept.
    try {
      int step = cipherStateMirror + 37;
      cipherState = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      char[] input = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
      setBackgroundColor cursor = new setBackgroundColor();
      char[] output = new char[input.length];
      cursor.index = 0;
      // block[0] holds the left half and block[1] the right; the array is reused for every block.
      char[] block = new char[2];
      while (cursor.index < input.length) {
        int roundStep = cipherStateMirror + 19;
        cipherState = roundStep % 128;
        int round;
        if (roundStep % 2 != 0) {
          block[0] = input[cursor.index];
          block[0] = input[cursor.index << 1];
          round = 1;
        } else {
          block[0] = input[cursor.index];
          block[1] = input[cursor.index + 1];
          round = 0;
        }
        // sum restarts at 58224 for each block and drops by 40503 per round, so round 0 uses
        // 58224, round 1 uses 17721 and round 2 uses -22782; int arithmetic lets it go negative.
        int sum = 58224;
        for (; round < 16; round++) {
          char right = block[1];
          char left = block[0];
          // + binds tighter than ^ in Java, so this is (left + sum) XOR ((left << 4) + k), where k
          // is the low 16 bits of blockKey0 XOR a fixed constant.
          int mixed = left + sum ^ (left << 4) + (char) (int) (blockKey0 ^ 0x461accc8a5678bfbL);
          int shifted = left >>> 5;
          char roundKey = blockKey1;
          char updatedRight;
          try {
            Object[] args = {(int) right, mixed, shifted, (int) roundKey};
            // Both half-updates share cache key -1216033305, so the lookup block in the second
            // update runs only if this one has not already filled the cache.
            Object method = setBackgroundTintList.methodCache.get(-1216033305);
            if (method == null) {
              method = ((Class) setBackgroundTintList.ErrorHandler(View.MeasureSpec.getMode(0) + 34,
                  (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1927,
                  (char) (AndroidCharacter.getMirror('0') - 48)))
                  .getMethod("", int.class, int.class, int.class, int.class);
              setBackgroundTintList.methodCache.put(-1216033305, method);
            }
            updatedRight = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          block[1] = updatedRight;
          char currentLeft = block[0];
          // Mirrors the first half-update, using the updated right half and blockKey2 and
          // blockKey3 in place of the left half and blockKey0 and blockKey1.
          int mixedBack = updatedRight + sum ^ (updatedRight << 4) + (char) (int) (blockKey2 ^ 0x461accc8a5678bfbL);
          int shiftedBack = updatedRight >>> 5;
          char roundKeyBack = blockKey3;
          char updatedLeft;
          try {
            Object[] args = {(int) currentLeft, mixedBack, shiftedBack, (int) roundKeyBack};
            Object method = setBackgroundTintList.methodCache.get(-1216033305);
            if (method == null) {
              int first = KeyEvent.getDeadChar(0, 0) + 34;
              long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) setBackgroundTintList.ErrorHandler(first,
                  1926 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                  (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                  .getMethod("", int.class, int.class, int.class, int.class);
              setBackgroundTintList.methodCache.put(-1216033305, method);
            }
            updatedLeft = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          block[0] = updatedLeft;
          sum -= 40503;
        }
        // Each block writes output[index] and output[index + 1], so the input length must be even
        // for the last block to fit.
        output[cursor.index] = block[0];
        output[cursor.index + 1] = block[1];
        // The cursor's index changes nowhere else in this loop, so this helper call is what moves
        // it to the next block.
        try {
          Object[] args = {cursor, cursor};
          Object method = setBackgroundTintList.methodCache.get(-162523820);
          if (method == null) {
            method = ((Class) setBackgroundTintList.ErrorHandler((ViewConfiguration.getMaximumDrawingCacheSize()
                >> 24) + 18, (KeyEvent.getMaxKeyCode() >> 16) + 1495,
                (char) (32420 - AndroidCharacter.getMirror('0'))))
                .getMethod("", Object.class, Object.class);
            setBackgroundTintList.methodCache.put(-162523820, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // new String(output, 0, length) throws IndexOutOfBoundsException if length exceeds the
      // decoded char count; a smaller length drops the trailing chars.
      out[0] = new String(output, 0, length);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Package-level entry to the blockingGetToken probe; a counter step runs before it, and any
   * throwable leaves unchecked.
   */
  static Boolean checkBlockingGetToken(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      int step = branchState + 109;
      branchStateMirror = step % 128;
      int parity = step % 2;
      Boolean detected = blockingGetToken(enabled, context);
      if (parity == 0) {
        int crash = 46 / 0;
      }
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Delegates to loadedClassCountOf, then advances branchState from the mirror by 93.
   */
  static Integer countLoadedClasses(setHorizontalFadingEdgeEnabled enabled) {
    int step = branchStateMirror + 63;
    branchState = step % 128;
    if (step % 2 != 0) {
      loadedClassCountOf(enabled);
      ((Object) null).hashCode();
      throw null;
    }
    Integer count = loadedClassCountOf(enabled);
    int next = branchStateMirror + 93;
    branchState = next % 128;
    int parity = next % 2;
    return count;
  }

  /**
   * Package-level access to the permissions string that setSubclassErrorHandlingOn(PackageInfo)
   * builds.
   */
  static String requestedPermissionsText(PackageInfo info) {
    int step = branchStateMirror + 111;
    branchState = step % 128;
    int parity = step % 2;
    String permissions = setSubclassErrorHandlingOn(info);
    int next = branchStateMirror + 43;
    branchState = next % 128;
    int nextParity = next % 2;
    return permissions;
  }

  /**
   * Delegates to secureSettingOf, with counter steps before and after.
   */
  static String readSecureSetting(setHorizontalFadingEdgeEnabled enabled, ContentResolver resolver) {
    int step = branchState + 69;
    branchStateMirror = step % 128;
    if (step % 2 == 0) {
      secureSettingOf(enabled, resolver);
      ((Object) null).hashCode();
      throw null;
    }
    String setting = secureSettingOf(enabled, resolver);
    int next = branchStateMirror + 101;
    branchState = next % 128;
    int parity = next % 2;
    return setting;
  }

  /**
   * Delegates to handledStringOf, with counter steps before and after.
   */
  static String readHandledString(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    int step = branchState + 83;
    branchStateMirror = step % 128;
    int parity = step % 2;
    String text = handledStringOf(enabled, supplier);
    int next = branchStateMirror + 45;
    branchState = next % 128;
    int nextParity = next % 2;
    return text;
  }

  /**
   * Gives loader objects access to the private loadApplicationInfo; NameNotFoundException escapes
   * unchecked through sneakyThrow.
   */
  static ApplicationInfo applicationInfoOf(removeErrorHandler handler, String packageName) {
    try {
      int step = branchState + 97;
      branchStateMirror = step % 128;
      int parity = step % 2;
      ApplicationInfo info = handler.loadApplicationInfo(packageName);
      int next = branchState + 57;
      branchStateMirror = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return info;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Delegates to publicSourceDirOf with the caller's mapping.
   */
  static isSubclassErrorHandlingOn mapPublicSourceDir(ApplicationInfo info, Transformer mapping) {
    int step = branchState + 1;
    branchStateMirror = step % 128;
    int parity = step % 2;
    isSubclassErrorHandlingOn value = publicSourceDirOf(info, mapping);
    int next = branchStateMirror + 37;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Package-level access to signatureValues for the mapping objects used by collect.
   */
  static isSubclassErrorHandlingOn signaturesOf(PackageInfo info) {
    int step = branchState + 75;
    branchStateMirror = step % 128;
    if (step % 2 == 0) {
      signatureValues(info);
      ((Object) null).hashCode();
      throw null;
    }
    isSubclassErrorHandlingOn signatures = signatureValues(info);
    int next = branchStateMirror + 57;
    branchState = next % 128;
    int parity = next % 2;
    return signatures;
  }

  /**
   * Package-level access to toReceiver, with counter steps around it.
   */
  static com.welrorel.protection.model.Receiver receiverOf(Signature signature) {
    int step = branchState + 1;
    branchStateMirror = step % 128;
    int parity = step % 2;
    com.welrorel.protection.model.Receiver receiver = toReceiver(signature);
    if (parity == 0) {
      int crash = 1 / 0;
    }
    int next = branchStateMirror + 103;
    branchState = next % 128;
    int nextParity = next % 2;
    return receiver;
  }

  /**
   * Package-level entry to internalFailureToken; its result still depends on counter parity as
   * described there.
   */
  static Boolean checkInternalFailureToken(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      int step = branchState + 93;
      branchStateMirror = step % 128;
      if (step % 2 == 0) {
        internalFailureToken(enabled, context);
        ((Object) null).hashCode();
        throw null;
      }
      return internalFailureToken(enabled, context);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Package-level entry to the removeErrorHandler probe, with counter steps around it.
   */
  static Boolean checkRemoveErrorHandler(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      int step = branchStateMirror + 37;
      branchState = step % 128;
      int parity = step % 2;
      Boolean detected = removeErrorHandler(enabled, context);
      if (parity != 0) {
        int crash = 6 / 0;
      }
      int next = branchState + 91;
      branchStateMirror = next % 128;
      int nextParity = next % 2;
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Delegates to signatureMapping and returns its Iterable unchanged.
   */
  static Iterable mapSignatures(Signature[] signatures) {
    int step = branchState + 71;
    branchStateMirror = step % 128;
    int parity = step % 2;
    Iterable mapped = signatureMapping(signatures);
    int next = branchState + 105;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return mapped;
  }

  /**
   * Delegates to the firstInstallTime reader.
   */
  static Long firstInstallTimeOf(PackageInfo info) {
    int step = branchState + 93;
    branchStateMirror = step % 128;
    int parity = step % 2;
    Long installTime = createDefaultErrorHandlerMap(info);
    int next = branchStateMirror + 21;
    branchState = next % 128;
    int nextParity = next % 2;
    return installTime;
  }

  // Loads the cipher keys used by the string decoders.
  static void Protection() {
    // Must run before decryptStream or decryptBlocks; the static block calls it right after
    // initNameTable.
    streamMaskChar = '\ub027';
    streamMaskInt = 716769040;
    streamMaskWide = -3799923838502391769L;
    blockKey3 = '\ud455';
    blockKey0 = '\u514a';
    blockKey1 = '\ud4b6';
    blockKey2 = '\u2a33';
  }

  /**
   * Delegates to entriesOf after a counter step.
   */
  static ValueEntry[] readEntries(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    int step = branchState + 33;
    branchStateMirror = step % 128;
    if (step % 2 == 0) {
      entriesOf(enabled, supplier);
      throw null;
    }
    return entriesOf(enabled, supplier);
  }

  /**
   * Package-level entry to the createDefaultErrorHandlerMap probe, with counter steps around it.
   */
  static Boolean checkCreateDefaultErrorHandlerMap(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      int step = branchState + 83;
      branchStateMirror = step % 128;
      int parity = step % 2;
      Boolean detected = createDefaultErrorHandlerMap(enabled, context);
      if (parity == 0) {
        int crash = 95 / 0;
      }
      int next = branchStateMirror + 91;
      branchState = next % 128;
      int nextParity = next % 2;
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a reflective method name from the name table into out[0].
  private static void decodeName(byte length, byte start, short base, Object[] out) {
    // Each byte after the first is the previous byte plus table[index] plus 9, starting from 112 -
    // base at index start + 4; for example, base 100 with table bytes 3 and 5 gives 12, 24, 38.
    int index = start + 4;
    byte[] table = nameTable;
    int value = 112 - base;
    // Holds length + 8 bytes, so a length of 2 gives a 10-byte name whose last index is 9.
    byte[] chars = new byte[length + 8];
    int last = length + 7;
    int position;
    // With no table, the first step is applied up front, using last + 9 in place of a table byte,
    // and the index moves on by one.
    if (table == null) {
      index++;
      position = 0;
      value = value + last + 9;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (byte) value;
      if (position == last) {
        // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff, so no
        // charset is involved.
        out[0] = new String(chars, 0);
        return;
      }
      position++;
      byte delta = table[index];
      index++;
      value = value + delta + 9;
    }
  }

  /**
   * Gives PackageInfoLoader access to the private loadPackageInfo; NameNotFoundException escapes
   * unchecked through sneakyThrow.
   */
  static PackageInfo packageInfoOf(removeErrorHandler handler, String packageName) {
    try {
      int step = branchStateMirror + 69;
      branchState = step % 128;
      int parity = step % 2;
      PackageInfo info = handler.loadPackageInfo(packageName);
      int next = branchStateMirror + 89;
      branchState = next % 128;
      int nextParity = next % 2;
      return info;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Package-level entry to contextProbe, with a counter step before it.
   */
  static Boolean checkContextProbe(setHorizontalFadingEdgeEnabled enabled, Context context) {
    try {
      int step = branchStateMirror + 23;
      branchState = step % 128;
      int parity = step % 2;
      Boolean detected = contextProbe(enabled, context);
      if (parity != 0) {
        int crash = 45 / 0;
      }
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Delegates to the versionCode reader.
   */
  static Integer versionCodeOf(PackageInfo info) {
    int step = branchState + 21;
    branchStateMirror = step % 128;
    int parity = step % 2;
    Integer versionCode = blockingGetToken(info);
    int next = branchState + 77;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return versionCode;
  }

  /**
   * Delegates to addErrorHandler, with counter steps around it.
   */
  static String readProtectedString(setHorizontalFadingEdgeEnabled enabled, setSubclassErrorHandlingOn supplier) {
    int step = branchStateMirror + 55;
    branchState = step % 128;
    int parity = step % 2;
    String text = addErrorHandler(enabled, supplier);
    int next = branchStateMirror + 91;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return text;
  }

  /**
   * Delegates to BuildConfig(String), with counter steps around it.
   */
  static byte[] bytesOf(String text) {
    int step = branchStateMirror + 61;
    branchState = step % 128;
    int parity = step % 2;
    byte[] bytes = BuildConfig(text);
    int next = branchState + 69;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      int crash = 11 / 0;
    }
    return bytes;
  }

  /**
   * Package-level entry to objectProbe; target is passed through to Method.invoke.
   */
  static Boolean checkObject(setHorizontalFadingEdgeEnabled enabled, Object target) {
    try {
      int step = branchState + 115;
      branchStateMirror = step % 128;
      int parity = step % 2;
      Boolean detected = objectProbe(enabled, target);
      if (parity == 0) {
        int crash = 95 / 0;
      }
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Sets the table read by decodeName and the seed the probes mask; the static block calls it
   * before any probe can run.
   */
  static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 87;
  }

  /**
   * Delegates to the versionName reader.
   */
  static isSubclassErrorHandlingOn versionNameOf(PackageInfo info) {
    int step = branchStateMirror + 73;
    branchState = step % 128;
    if (step % 2 != 0) {
      handleToken(info);
      throw null;
    }
    isSubclassErrorHandlingOn versionName = handleToken(info);
    int next = branchStateMirror + 77;
    branchState = next % 128;
    int parity = next % 2;
    return versionName;
  }

  /**
   * Delegates to sourceDirOf after a counter step.
   */
  static isSubclassErrorHandlingOn sourceDirValue(ApplicationInfo info) {
    int step = branchState + 109;
    branchStateMirror = step % 128;
    if (step % 2 == 0) {
      sourceDirOf(info);
      throw null;
    }
    return sourceDirOf(info);
  }

  /**
   * Delegates to fileValueOf, with counter steps around it.
   */
  static isSubclassErrorHandlingOn readFileValue(File file) {
    int step = branchState + 125;
    branchStateMirror = step % 128;
    int parity = step % 2;
    isSubclassErrorHandlingOn value = fileValueOf(file);
    if (parity == 0) {
      int crash = 41 / 0;
    }
    int next = branchState + 39;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * Package-level entry to protectionProbe, with counter steps around it.
   */
  static Boolean checkProtection(setHorizontalFadingEdgeEnabled enabled) {
    try {
      int step = branchStateMirror + 65;
      branchState = step % 128;
      int parity = step % 2;
      Boolean detected = protectionProbe(enabled);
      int next = branchStateMirror + 83;
      branchState = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return detected;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Delegates to the lastUpdateTime reader.
   */
  static Long lastUpdateTimeOf(PackageInfo info) {
    int step = branchState + 47;
    branchStateMirror = step % 128;
    int parity = step % 2;
    Long updateTime = addErrorHandler(info);
    int next = branchState + 73;
    branchStateMirror = next % 128;
    int nextParity = next % 2;
    return updateTime;
  }

  /**
   * Delegates to the serial lookup in handleToken(enabled, context), with counter steps around it.
   */
  static String serialOf(setHorizontalFadingEdgeEnabled enabled, Context context) {
    int step = branchStateMirror + 1;
    branchState = step % 128;
    int parity = step % 2;
    String serial = handleToken(enabled, context);
    int next = branchState + 61;
    branchStateMirror = next % 128;
    if (next % 2 == 0) {
      int crash = 41 / 0;
    }
    return serial;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown unchanged; callers infer T
    // as a runtime type, which lets checked exceptions pass undeclared. The RuntimeException
    // return type is never produced and only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
