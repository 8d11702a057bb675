/*
 * Holds one response as an immutable value: status code, success flag, header map, a Maybe of
 * pinned certificates, and message text. It is built only through create, because the constructor
 * is private. equals and hashCode cover all five fields. create, equals and hashCode each also
 * update two static indexes that are shared by every instance and kept in 0..127.
 */
package app.tango.internal;

import app.tango.o.PinnedCertificates;

import com.welrorel.protection.functional.Maybe;

import java.util.List;
import java.util.Map;

public final class ResponseData {
	private static int currentIndex = 1;
	private static int lastIndex = 0;
	/**
	 * Stored as given without copying, so later changes to the caller's map show through.
	 */
	public final Map<String, List<String>> headers;
	public final String message;
	public final boolean successful;
	public final int code;
	public final Maybe<PinnedCertificates> payload;

	public static ResponseData create(int code, boolean successful, Map<String, List<String>> headers, Maybe<PinnedCertificates> payload, String message) {
		ResponseData data = new ResponseData(code, successful, headers, payload, message);
		int current = currentIndex;
		// (current ^ 7) + ((current & 7) << 1) equals current + 7, because xor plus twice the
		// shared bits is the sum. From currentIndex 1 this gives 8.
		int next = (current ^ 7) + ((current & 7) << 1);
		lastIndex = next % 128;
		int parity = next % 2;
		return data;
	}

	private ResponseData(int code, boolean successful, Map<String, List<String>> headers, Maybe<PinnedCertificates> payload, String message) {
		this.code = code;
		this.successful = successful;
		this.headers = headers;
		this.payload = payload;
		this.message = message;
	}

	/**
	 * Fields are compared in the order code, successful, headers, payload, message, and the first
	 * mismatch returns. headers, payload and message are compared with their own equals, so they
	 * must be non-null on this instance.
	 */
	@Override
	public final boolean equals(Object obj) {
		int last = lastIndex;
		int step = last + 43;
		int current = step % 128;
		currentIndex = current;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		boolean same = true;
		if (this == obj) {
			int masked = current & 0xb;
			int mixed = masked - ~-(-(current ^ 0xb | masked)) - 1;
			int updated = lastIndex = mixed % 128;
			int parity = mixed % 2;
			int after = updated + 35;
			currentIndex = after % 128;
			if (after % 2 == 0) {
				throw null;
			}
			return true;
		}
		boolean result = false;
		if (obj != null) {
			int mixed = (last ^ 0x6f) + ((last & 0x6f) << 1);
			currentIndex = mixed % 128;
			int parity = mixed % 2;
			// Requires the exact class; since ResponseData is final, this agrees with instanceof.
			if (getClass() == obj.getClass()) {
				ResponseData t = (ResponseData) obj;
				if (this.code != t.code) {
					int cur = currentIndex;
					int masked = cur & 0x15;
					int combined = -(-(cur ^ 0x15 | masked));
					int sum = (masked ^ combined) + ((combined & masked) << 1);
					int updated = sum % 128;
					lastIndex = updated;
					if (sum % 2 != 0) {
						result = true;
					}
					int after = ((updated | 0x79) << 1) - (updated ^ 0x79);
					currentIndex = after % 128;
					if (after % 2 == 0) {
						throw null;
					}
					return result;
				}
				if (this.successful != t.successful) {
					int cur = currentIndex;
					int sum = ((cur | 0x17) << 1) - (cur ^ 0x17);
					lastIndex = sum % 128;
					boolean differs = sum % 2 != 0 ? true : result;
					int after = (cur ^ 0x18) + ((cur & 0x18) << 1) - 1;
					lastIndex = after % 128;
					int afterParity = after % 2;
					return differs;
				}
				if (!this.headers.equals(t.headers)) {
					int lastCur = lastIndex;
					int xored = lastCur ^ 0x5f;
					int sum = ((lastCur & 0x5f | xored) << 1) - ~-xored - 1;
					currentIndex = sum % 128;
					if (sum % 2 == 0) {
						result = true;
					}
					int after = (lastCur ^ 0x7d) + ((lastCur & 0x7d) << 1);
					currentIndex = after % 128;
					if (after % 2 == 0) {
						((Object) null).hashCode();
						throw null;
					}
					return result;
				}
				if (!this.payload.equals(t.payload)) {
					int cur = currentIndex;
					int sum = (cur ^ 0x29) + ((cur & 0x29) << 1);
					int updated = sum % 128;
					lastIndex = updated;
					if (sum % 2 == 0) {
						same = false;
					}
					updated += 37;
					currentIndex = updated % 128;
					if (updated % 2 == 0) {
						((Object) null).hashCode();
						throw null;
					}
					return same;
				}
				// When every earlier field matches, the message comparison decides the result.
				boolean z3 = this.message.equals(t.message);
				int cur = currentIndex;
				int masked = cur & 0x51;
				int combined = cur ^ 0x51 | masked;
				int sum = ((masked | combined) << 1) - (combined ^ masked);
				lastIndex = sum % 128;
				int sumParity = sum % 2;
				return z3;
			}
		}
		int cur = currentIndex;
		int sum = ((cur | 0x3d) << 1) - (cur ^ 0x3d);
		lastIndex = sum % 128;
		if (sum % 2 != 0) {
			int crash = 80 / 0;
		}
		// A null argument or an object of another class reaches this return.
		return false;
	}

	/**
	 * The bit steps reduce to plain sums, because ((a | b) << 1) - (a ^ b) and (a ^ b) + ((a & b)
	 * << 1) both equal a + b. For example, with a 5 and b 3: 2 * 7 - 6 = 8. The result is (((code
	 * * 31 + flag) * 31 + headers) * 31 + payload) * 31 + message hash.
	 */
	@Override
	public final int hashCode() {
		int current = currentIndex;
		int shifted = (current ^ 0x56) + ((current & 0x56) << 1);
		int mixed = ~shifted + (shifted << 1);
		int slot = mixed % 128;
		lastIndex = slot;
		int parity = mixed % 2;
		int codeHash = this.code * 31;
		boolean flag = this.successful;
		int flagHash = 0;
		if (flag) {
			int masked = slot & 0x43;
			int sum = ((slot | 0x43) & ~masked) + (masked << 1);
			int updated = sum % 128;
			currentIndex = updated;
			if (sum % 2 != 0) {
				flagHash = 1;
			}
			slot = ((updated | 0x21) << 1) - (updated ^ 0x21);
			lastIndex = slot % 128;
		} else {
			slot += 63;
			currentIndex = slot % 128;
		}
		int slotParity = slot % 2;
		int negated = -(-flagHash);
		int either = codeHash | negated;
		int doubled = either << 1;
		int diff = -(~(codeHash & negated) & either);
		int withFlag = ((doubled & diff) + (diff | doubled)) * 31;
		// headers, payload and message must be non-null, because each one's hashCode is called.
		int headersHash = this.headers.hashCode();
		int common = withFlag & headersHash;
		int union = -(-(headersHash ^ withFlag | common));
		int withHeaders = (((common | union) << 1) - (union ^ common)) * 31;
		int payloadHash = this.payload.hashCode();
		int unionShift = (withHeaders | payloadHash) << 1;
		int negXor = -(payloadHash & ~withHeaders | ~payloadHash & withHeaders);
		// Subtracting ~m adds m + 1; the next step, ~x + (x << 1), equals x - 1 and cancels the
		// extra 1.
		int withPayload = ((unionShift ^ negXor) + ((negXor & unionShift) << 1)) * 31 - ~this.message.hashCode();
		int hashCode2 = ~withPayload + (withPayload << 1);
		int cur = currentIndex;
		int low = cur & 0xb;
		int high = (cur | 0xb) & ~low;
		int lowShifted = -(-(low << 1));
		int end = ((high | lowShifted) << 1) - (high ^ lowShifted);
		lastIndex = end % 128;
		if (end % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return hashCode2;
	}
}
