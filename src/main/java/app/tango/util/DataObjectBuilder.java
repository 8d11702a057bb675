/*
 * Collects named values in call order and turns them into one JSON object. create gives an empty
 * builder, the add and addAll overloads append key/value pairs to a list, and build copies that
 * list into a new JSONObject. Every method also updates two static counters shared by all
 * builders. Those counters feed only the parity checks inside these methods and never reach the
 * built object. Nothing is merged before build runs, so the order of calls decides which value
 * wins for a repeated key.
 */
package app.tango.util;

import app.tango.o.Payload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DataObjectBuilder {
    /**
     * Keeps every pair, duplicate keys included, in the order added. build replays the list, so a
     * later pair with the same key replaces an earlier one in the result.
     */
    private final List<Map.Entry<String, Object>> entries;
    // Control-flow obfuscation counters.
    private static int flowSeed = 1;
    private static int flowState = ((0 & 0) + (0 | 0));

    /**
     * Private, so callers must go through create. The list starts empty, so calling build on an
     * untouched builder yields an empty object.
     */
    private DataObjectBuilder() {
        this.entries = new ArrayList();
    }

    /**
     * Returns a fresh builder on each call; builders share no entries, only the static counters.
     */
    public static DataObjectBuilder create() {
        DataObjectBuilder builder = new DataObjectBuilder();
        int i = flowSeed;
        int i2 = (((i | 5) << 1) - (i ^ 5));
        flowState = (i2 % 128);
        if (i2 % 2 != 0) {
            int i4 = 64 / 0;
        }
        return builder;
    }

    /**
     * Stores the Payload reference as given; no conversion happens until build passes it to
     * JSONObject.put.
     */
    public final DataObjectBuilder add(String str, Payload node) {
        int i = flowState;
        int i2 = ((i & 16) + (i | 16));
        int i3 = ((~i2) + (i2 << 1));
        flowSeed = (i3 % 128);
        int i4 = i3 % 2;
        this.entries.add(Entries.of(str, node));
        int i5 = flowSeed;
        int i6 = ((i5 & 53) + (i5 | 53));
        flowState = (i6 % 128);
        int i7 = i6 % 2;
        return this;
    }

    /**
     * Strings go in unchanged, and escaping is left to the JSON library when the object is
     * serialized.
     */
    public final DataObjectBuilder add(String str, String str2) {
        int i = flowState;
        int i2 = (((i | 39) << 1) - (i ^ 39));
        flowSeed = (i2 % 128);
        int i3 = i2 % 2;
        this.entries.add(Entries.of(str, str2));
        int i4 = flowState;
        int i5 = ((i4 & (~11)) | ((~i4) & 11));
        int i6 = ((i4 & 11) << 1);
        int i7 = (((i5 | i6) << 1) - (i6 ^ i5));
        flowSeed = (i7 % 128);
        int i8 = i7 % 2;
        return this;
    }

    public final DataObjectBuilder add(String str, Boolean bool) {
        int i = flowState;
        int i2 = (((i | 79) << 1) - (i ^ 79));
        flowSeed = (i2 % 128);
        int i3 = i2 % 2;
        this.entries.add(Entries.of(str, bool));
        int i4 = flowState;
        int i5 = (((i4 ^ 119) | (i4 & 119)) << 1);
        int i6 = -(((~i4) & 119) | (i4 & (~119)));
        int i7 = ((i5 & i6) + (i6 | i5));
        flowSeed = (i7 % 128);
        int i8 = i7 % 2;
        return this;
    }

    public final DataObjectBuilder add(String str, Integer num) {
        int i = flowState + 3;
        flowSeed = (i % 128);
        int i2 = i % 2;
        this.entries.add(Entries.of(str, num));
        int i3 = flowSeed;
        int i4 = (((i3 ^ 119) | (i3 & 119)) << 1);
        int i5 = -(((~i3) & 119) | (i3 & (~119)));
        int i6 = ((i4 ^ i5) + ((i5 & i4) << 1));
        flowState = (i6 % 128);
        int i7 = i6 % 2;
        return this;
    }

    /**
     * Private path used by addAll for each Long entry. It returns this, which keeps it in the same
     * chaining form as the public overloads.
     */
    private DataObjectBuilder addLong(String str, Long l) {
        int i = flowState;
        int i2 = (i | 29);
        int i3 = (i2 << 1);
        int i4 = -((~(i & 29)) & i2);
        int i5 = (((i3 | i4) << 1) - (i4 ^ i3));
        flowSeed = (i5 % 128);
        if (i5 % 2 == 0) {
            this.entries.add(Entries.of(str, l));
            int i6 = 34 / 0;
        } else {
            this.entries.add(Entries.of(str, l));
        }
        return this;
    }

    /**
     * Rejects values JSON has no form for: a NaN or infinite Float throws InvalidValueException
     * before anything is stored. For example 1.5f is appended, while Float.POSITIVE_INFINITY
     * throws.
     */
    public final DataObjectBuilder add(String str, Float f) throws InvalidValueException {
        int i = flowSeed;
        int i2 = (((i | 97) << 1) - (i ^ 97));
        flowState = (i2 % 128);
        if (i2 % 2 != 0) {
            f.isNaN();
            ((Object) null).hashCode();
            throw null;
        }
        // Both checks must pass. Failing either one skips the append and falls through to the
        // throw at the end.
        if (!f.isNaN()) {
            int i3 = flowSeed + 119;
            flowState = (i3 % 128);
            int i4 = i3 % 2;
            if (!f.isInfinite()) {
                this.entries.add(Entries.of(str, f));
                int i5 = flowState;
                int i6 = (i5 & 67);
                int i7 = (((i5 ^ 67) | i6) << 1);
                int i8 = -((i5 | 67) & (~i6));
                int i9 = (((i7 | i8) << 1) - (i8 ^ i7));
                flowSeed = (i9 % 128);
                if (i9 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return this;
            }
        }
        throw InvalidValueException.create();
    }

    /**
     * Appends each Long pair in iteration order through addLong, and an empty iterable adds
     * nothing. Pairs added before a failure in next() or getKey stay in the list, since nothing is
     * rolled back.
     */
    public final DataObjectBuilder addAll(Iterable<Map.Entry<String, Long>> iterable) {
        int i = flowState;
        int i2 = (i | 65);
        int i3 = (i2 << 1);
        int i4 = -((~(i & 65)) & i2);
        int i5 = ((i3 & i4) + (i4 | i3));
        flowSeed = (i5 % 128);
        if (i5 % 2 == 0) {
            iterable.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator<Map.Entry<String, Long>> it = iterable.iterator();
        while (it.hasNext()) {
            int i6 = flowState;
            int i7 = ((i6 & (~9)) | ((~i6) & 9));
            int i8 = ((i6 & 9) << 1);
            int i9 = ((i7 ^ i8) + ((i8 & i7) << 1));
            flowSeed = (i9 % 128);
            int i10 = i9 % 2;
            Map.Entry<String, Long> next = it.next();
            addLong(next.getKey(), next.getValue());
            int i11 = flowSeed + 37;
            flowState = (i11 % 128);
            int i12 = i11 % 2;
        }
        int i13 = flowState;
        int i14 = ((((i13 ^ 75) | (i13 & 75)) << 1) - (((~i13) & 75) | (i13 & (~75))));
        flowSeed = (i14 % 128);
        if (i14 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Works like addAll but for String values, routed through add(String, String). Each entry
     * therefore lands exactly as a single add call would place it.
     */
    public final DataObjectBuilder addAllStrings(Iterable<Map.Entry<String, String>> iterable) {
        int i = flowSeed;
        int i2 = ((((i & (~31)) | ((~i) & 31)) - (~((i & 31) << 1))) - 1);
        flowState = (i2 % 128);
        int i3 = i2 % 2;
        Iterator<Map.Entry<String, String>> it = iterable.iterator();
        int i4 = flowState;
        int i5 = (((i4 ^ 1) | (i4 & 1)) << 1);
        int i6 = -(((~i4) & 1) | (i4 & (~1)));
        while (true) {
            int i7 = ((i5 - (~i6)) - 1);
            flowSeed = (i7 % 128);
            int i8 = i7 % 2;
            if (!it.hasNext()) {
                break;
            }
            int i9 = flowSeed;
            int i10 = (i9 & 123);
            int i11 = -(-((i9 ^ 123) | i10));
            int i12 = ((i10 & i11) + (i11 | i10));
            flowState = (i12 % 128);
            int i13 = i12 % 2;
            Map.Entry<String, String> entry = it.next();
            add(entry.getKey(), entry.getValue());
            int i14 = flowState;
            i5 = (i14 & 59);
            i6 = ((i14 ^ 59) | i5);
        }
        int i15 = flowSeed + 85;
        flowState = (i15 % 128);
        if (i15 % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Creates a new JSONObject on each call from the current list without clearing it. build can
     * therefore be repeated, and later adds show up in the next result. For entries ("a",1) then
     * ("a",2) the result holds a=2. In org.json a put with a null value removes the key, so a null
     * added later deletes an earlier value.
     */
    public final JSONObject build() {
        JSONObject dataObject = new JSONObject();
        try {
            Iterator<Map.Entry<String, Object>> it = this.entries.iterator();
            int i = flowSeed;
            int i2 = ((-1 << 1) - (~(((i | 88) << 1) - (i ^ 88))));
            flowState = (i2 % 128);
            while (true) {
                int i3 = i2 % 2;
                if (!it.hasNext()) {
                    int i4 = flowState;
                    int i5 = (i4 & 11);
                    int i6 = (i5 + ((i4 ^ 11) | i5));
                    flowSeed = (i6 % 128);
                    int i7 = i6 % 2;
                    int i8 = i4 + 107;
                    flowSeed = (i8 % 128);
                    if (i8 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return dataObject;
                }
                int i9 = flowSeed;
                int i10 = (i9 & 77);
                int i11 = (i10 + ((i9 ^ 77) | i10));
                flowState = (i11 % 128);
                int i12 = i11 % 2;
                Map.Entry<String, Object> entry = it.next();
                dataObject.put(entry.getKey(), entry.getValue());
                int i13 = flowState;
                int i14 = ((i13 & 66) + (i13 | 66));
                i2 = ((~i14) + (i14 << 1));
                flowSeed = (i2 % 128);
            }
        } catch (JSONException e) {
            // A JSONException from put, for instance on a null key, is rethrown unchecked, so
            // callers of build need no checked handling.
            throw new RuntimeException(e);
        }
    }
}
