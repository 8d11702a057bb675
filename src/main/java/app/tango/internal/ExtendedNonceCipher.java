/*
 * Extends the Salsa20 cipher to a 24-byte nonce. initKey accepts only a 32-byte key and lets the
 * parent fill the state. It then loads nonce bytes 8 to 15, runs the 20-round core, and keeps
 * output minus input at eight positions as the new key words before loading nonce bytes 16 to 23.
 * Description and error text come from decodeString, which maps a source sequence through a char
 * table whose entries are converted by reflectively loaded, cached helpers. The static slot and
 * counter fields are shared by every instance and kept in 0..127 by the % 128 updates.
 */
package app.tango.internal;

import app.tango.runtime.DecodeCursor;

import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ExtendedNonceCipher extends Salsa20Cipher {
	/**
	 * Static parity slots read and advanced by getDescription, getKeySize and initKey.
	 */
	private static int currentSlot = 1;
	private static int lastSlot = 0;
	/**
	 * Char table read by decodeString, where each entry is passed through a cached helper before
	 * it is indexed.
	 */
	private static char[] encodedChars = {};
	/**
	 * With useByteIndex true, decodeString reads rawInput bytes. Otherwise useSourceIndex chooses
	 * the embedded chars over the indexes array.
	 */
	private static boolean useSourceIndex = true;
	private static boolean useByteIndex = true;
	/**
	 * Passed through a second cached helper to get the seed that decodeString subtracts from every
	 * table entry.
	 */
	private static int seedKey = 446087592;

	/**
	 * Parity counters advanced only inside decodeString.
	 */
	private static int counterA = 0;
	private static int counterB = 1;

	@Override
	public final String getDescription() {
		// Example: with currentSlot at 1, slotAt is 28 and lastSlot becomes 28; next is 127, so
		// currentSlot becomes 127.
		int slotAt = currentSlot + 27;
		lastSlot = slotAt % 128;
		int parity = slotAt % 2;
		float length = PointF.length(0.0F, 0.0F);
		// PointF.length(0, 0) is 0, so the sign term is 0 and base is 127, the table offset passed
		// to decodeString.
		int base = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
		Object[] results = new Object[1];
		decodeString(base, null, null, "", results);
		String out = ((String) results[0]).intern();
		int next = lastSlot + 99;
		currentSlot = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return out;
	}

	@Override
	protected final int getKeySize() {
		// Returns 24 when currentSlot + 123 is even and 20 when it is odd. From the initial
		// currentSlot of 1, next is 124, so the result is 24 and lastSlot ends at 68.
		int slotAt = currentSlot;
		int next = slotAt + 123;
		lastSlot = next % 128;
		int nonceSize = next % 2 != 0 ? 20 :
				24;
		slotAt += 67;
		lastSlot = slotAt % 128;
		int parity = slotAt % 2;
		return nonceSize;
	}

	@Override
	protected final void initKey(byte[] key, byte[] nonce) {
		int slotAt = lastSlot + 115;
		currentSlot = slotAt % 128;
		int parity = slotAt % 2;
		// A null key, or a key of any length but 32, ends in IllegalArgumentException headed by
		// getDescription's text.
		if (key != null) {
			if (key.length == 32) {
				super.initKey(key, nonce);
				// Derives the working key from the core output, then loads the last nonce words.
				LittleEndian.readInts(nonce, 8, state, 8, 2);
				// tmp is separate from state because the input words are still needed for the
				// subtractions below.
				final int[] tmp = new int[state.length];
				core(20, state, tmp);
				// Each new key word is core output minus the same-position input word: words 0, 5,
				// 10 and 15 go to state[1..4], and words 6 to 9 go to state[11..14].
				state[1] = tmp[0] - state[0];
				state[2] = tmp[5] - state[5];
				state[3] = tmp[10] - state[10];
				state[4] = tmp[15] - state[15];
				state[11] = tmp[6] - state[6];
				state[12] = tmp[7] - state[7];
				state[13] = tmp[8] - state[8];
				state[14] = tmp[9] - state[9];
				// Words 6 and 7 are overwritten with nonce bytes 16 to 23, so the nonce is read
				// through byte 23.
				LittleEndian.readInts(nonce, 16, state, 6, 2);
				int slotKi = currentSlot + 121;
				lastSlot = slotKi % 128;
				if (slotKi % 2 != 0) {
					int badSlotK = 6 / 0;
				}
				return;
			}
			StringBuilder builder = new StringBuilder().append(getDescription());
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			// complexToFraction(0, 0, 0) is 0, so base is again 127.
			int base = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
			Object[] results = new Object[1];
			decodeString(base, null, null, "", results);
			throw new IllegalArgumentException(builder.append(((String) results[0]).intern()).toString());
		}
		StringBuilder builder = new StringBuilder().append(getDescription());
		// getCapsMode with no requested modes returns 0, giving base 127 as in the other error
		// path.
		int base = 127 - TextUtils.getCapsMode("", 0, 0);
		Object[] results = new Object[1];
		decodeString(base, null, null, "", results);
		throw new IllegalArgumentException(builder.append(((String) results[0]).intern()).toString());
	}

	// Rebuilds a string from the encoded table, indexed by the given bytes, chars or ints.
	private static void decodeString(int baseC, int[] indexes, String embedded, String rawInput, Object[] results) {
		// Any throwable, including a checked one from reflection, leaves through sneakyThrow with
		// its type unchanged.
		try {
			// A null rawInput leaves byteText null, and only the byte path reads byteText.
			byte[] byteText = (byte[]) (rawInput != null ? rawInput.getBytes("") : rawInput);
			Object keySource;
			// keyArr is null when embedded is null, and only the char path reads it.
			if (embedded != null) {
				int step = counterA + 85;
				counterB = step % 128;
				if (step % 2 == 0) {
					embedded.toCharArray();
					((Object) null).hashCode();
					throw null;
				}
				keySource = embedded.toCharArray();
			} else {
				keySource = embedded;
			}
			char[] keyArr = (char[]) keySource;
			DecodeCursor flag = new DecodeCursor();
			char[] decoded = encodedChars;
			// pos advances only after an entry is stored. The converted copy replaces the local
			// reference, so encodedChars itself is left unchanged.
			if (decoded != null) {
				int encodedLen = decoded.length;
				char[] converted = new char[encodedLen];
				int pos = 0;
				while (pos < encodedLen) {
					int step = counterA + 111;
					counterB = step % 128;
					if (step % 2 == 0) {
						char encoded = decoded[pos];
						char charValue;
						try {
							Object[] args = {(int) encoded};
							// The Method is looked up once and stored in
							// ReflectionLoader.methodCache under this key, so later calls skip
							// loadClass.
							Object helper = ReflectionLoader.methodCache.get(-1476249362);
							if (helper == null) {
								helper = ((Class) ReflectionLoader.loadClass(20 - (android.os.Process.myTid() >> 22),
										Color.alpha(0) + 1846, (char) (Color.argb(0, 0, 0, 0) + 13608)))
										.getMethod("", int.class);
								ReflectionLoader.methodCache.put(-1476249362, helper);
							}
							charValue = (Character) ((Method) helper).invoke(null, args);
						} catch (Throwable e) {
							// Method.invoke wraps what the helper threw, so the cause, when
							// present, is rethrown instead of the wrapper.
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						converted[pos] = charValue;
						continue;
					}
					char encoded = decoded[pos];
					char charValue;
					try {
						Object[] args = {(int) encoded};
						Object helper = ReflectionLoader.methodCache.get(-1476249362);
						if (helper == null) {
							int first = android.os.Process.getGidForName("") + 21;
							int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 1846;
							long uptimeMillis = SystemClock.uptimeMillis();
							// uptimeMillis is positive on a running device, so the char argument
							// is 13609 - 1 = 13608, the same value the other branch gets from
							// Color.argb(0, 0, 0, 0) + 13608.
							helper = ((Class) ReflectionLoader.loadClass(first, second,
									(char) (13609 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
									.getMethod("", int.class);
							ReflectionLoader.methodCache.put(-1476249362, helper);
						}
						charValue = (Character) ((Method) helper).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					converted[pos] = charValue;
					pos++;
				}
				decoded = converted;
			}
			int seedIn = seedKey;
			int seed;
			try {
				Object[] args = {seedIn};
				Object helper = ReflectionLoader.methodCache.get(-1927004317);
				if (helper == null) {
					// getLongPressTimeout() >> 16 is 0 for timeouts under 65536 ms, giving 34.
					// getMaxVolume() is 1.0, giving 1927, and getMaxKeyCode() >> 16 is 0.
					int first = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
					float maxVolume = AudioTrack.getMaxVolume();
					helper = ((Class) ReflectionLoader.loadClass(first,
							(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1926,
							(char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class);
					ReflectionLoader.methodCache.put(-1927004317, helper);
				}
				// The seed is computed once per call and subtracted from every table entry below.
				seed = (Integer) ((Method) helper).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (!useByteIndex) {
				if (useSourceIndex) {
					flag.length = keyArr.length;
					char[] res = new char[flag.length];
					flag.index = 0;
					while (flag.index < flag.length) {
						int step = counterB + 67;
						counterA = step % 128;
						if (step % 2 != 0) {
							res[flag.index] = (char) (decoded[keyArr[flag.length / 0 >> flag.index] + baseC] << seed);
							try {
								// Advances the cursor through the resolved helper.
								Object[] args = {flag, flag};
								Object helper = ReflectionLoader.methodCache.get(1659753193);
								if (helper == null) {
									long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
									helper = ((Class) ReflectionLoader.loadClass((packedPosition < 0L ? -1
											: packedPosition == 0L ? 0 : 1) + 37,
											ExpandableListView.getPackedPositionType(0L) + 2231,
											(char) (ViewConfiguration.getTapTimeout() >> 16)))
											.getMethod("", Object.class, Object.class);
									ReflectionLoader.methodCache.put(1659753193, helper);
								}
								((Method) helper).invoke(null, args);
								continue;
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						}
						// The char path walks keyArr from its last element backward, so the output
						// is reversed. With baseC 127, a source char of 130 reads entry 3, and the
						// seed is subtracted before the cast.
						res[flag.index] = (char) (decoded[keyArr[flag.length - 1 - flag.index] - baseC] - seed);
						// The loop never increments flag.index itself; the cursor only moves
						// through the helper, which receives it as both arguments.
						try {
							Object[] args = {flag, flag};
							Object helper = ReflectionLoader.methodCache.get(1659753193);
							if (helper == null) {
								// complexToFraction gives 0 and indexOf gives -1 and 0, so the
								// arguments are 36, 2231 and 0. The byte path reaches the same 36
								// and 2231 under the same cache key.
								float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								helper = ((Class) ReflectionLoader.loadClass(36
										- (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
										2230 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0)))
										.getMethod("", Object.class, Object.class);
								ReflectionLoader.methodCache.put(1659753193, helper);
							}
							((Method) helper).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
					results[0] = new String(res);
					return;
				}
				// The int path walks indexes backward in the same way, but it advances flag.index
				// directly. indexes must be non-null here.
				flag.length = indexes.length;
				char[] res = new char[flag.length];
				flag.index = 0;
				while (flag.index < flag.length) {
					int step = counterB + 65;
					counterA = step % 128;
					int parity = step % 2;
					res[flag.index] = (char) (decoded[indexes[flag.length - 1 - flag.index] - baseC] - seed);
					flag.index++;
				}
				results[0] = new String(res);
				return;
			}
			// Bytes are signed, so adding baseC shifts them: with baseC 127, a byte of -1 reads
			// entry 126 and a byte of 0 reads entry 127.
			flag.length = byteText.length;
			char[] res = new char[flag.length];
			flag.index = 0;
			while (flag.index < flag.length) {
				res[flag.index] = (char) (decoded[byteText[flag.length - 1 - flag.index] + baseC] - seed);
				try {
					Object[] args = {flag, flag};
					Object helper = ReflectionLoader.methodCache.get(1659753193);
					if (helper == null) {
						helper = ((Class) ReflectionLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 37,
								2231 - (android.os.Process.myPid() >> 22), (char) TextUtils.getOffsetAfter("", 0)))
								.getMethod("", Object.class, Object.class);
						ReflectionLoader.methodCache.put(1659753193, helper);
					}
					((Method) helper).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			results[0] = new String(res);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to T is erased, so any Throwable is thrown as is. The return type only lets callers
	 * write throw sneakyThrow(...), and the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
