/*
 * Adapts TokenResolver.encodeEntry to the access$100 function type, so callers can pass the single
 * shared INSTANCE wherever that type is expected.
 */
package app.tango.network;

import app.tango.o.Payload;

import com.welrorel.protection.functional.access$100;

/**
 * Encodes one record with {@link TokenResolver#encodeEntry}.
 */
final class EntryEncoder implements access$100<com.welrorel.protection.model.access$000, Payload> {
    public static final EntryEncoder INSTANCE = new EntryEncoder();

    /**
     * Private, so INSTANCE is the only instance; it holds no state.
     */
    private EntryEncoder() {
    }

    @Override
    public final Payload protection(com.welrorel.protection.model.access$000 entry) {
        return TokenResolver.encodeEntry(entry);
    }
}
