/*
 * Builds Payload objects with RequestBuilder. encodeEntries maps a whole array of entries through
 * EntryEncoder.INSTANCE and adds the results as certificates. encodeEntry packs the four fields of
 * a single entry. Both methods also update the static counters opaqueState and opaqueSeed.
 */
package app.tango.network;

import app.tango.o.Payload;
import app.tango.o.RequestBuilder;

final class TokenResolver {
    private static int opaqueState;
    private static int opaqueSeed = 1;

    static Payload encodeEntries(com.welrorel.protection.model.access$000[] entries) {
        int state = TokenResolver.opaqueState;
        int mixed = state ^ 0x19;
        // The expression simplifies to state + 0x19.
        int flow = ((state & 0x19 | mixed) << 1) - ~-mixed - 1;
        TokenResolver.opaqueSeed = flow % 128;
        int parity = flow % 2;
        // The array is mapped through createDefaultErrorHandlerMap.Protection before build, so the
        // payload holds whatever EntryEncoder produces for each entry.
        Payload list = RequestBuilder.create()
                .addCertificates(com.welrorel.protection.functional.createDefaultErrorHandlerMap.Protection(EntryEncoder.INSTANCE,
                entries)).build();
        int seed = TokenResolver.opaqueSeed;
        int common = seed & 0x67;
        // The seed expression adds 0x67 to the seed.
        int next = ((seed ^ 0x67 | common) << 1) - ~-((seed | 0x67) & ~common) - 1;
        TokenResolver.opaqueState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    static Payload encodeEntry(com.welrorel.protection.model.access$000 entry) {
        int state = TokenResolver.opaqueState;
        int common = state & 0x35;
        int mixed = -(-(state ^ 0x35 | common));
        // common plus mixed equals state + 0x35.
        int flow = (common ^ mixed) + ((mixed & common) << 1);
        opaqueSeed = flow % 128;
        if (flow % 2 == 0) {
            RequestBuilder.create().add(entry.BuildConfig).add(entry.protection)
                    .add(Integer.valueOf(entry.Protection)).add(entry.ErrorHandler).build();
            ((Object) null).hashCode();
            throw null;
        }
        // Fields are added in a fixed order: BuildConfig, protection, Protection boxed as Integer,
        // then ErrorHandler. Reordering these calls changes the layout of the payload.
        Payload list = RequestBuilder.create().add(entry.BuildConfig).add(entry.protection)
                .add(Integer.valueOf(entry.Protection)).add(entry.ErrorHandler).build();
        int current = TokenResolver.opaqueState;
        // The expression equals current + 0x3c - 1.
        int next = (current ^ 0x3c) + ((current & 0x3c) << 1) - 1;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            int unreachable = 95 / 0;
        }
        return list;
    }
}
