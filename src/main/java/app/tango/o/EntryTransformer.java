/*
 * Stateless function object that casts its argument to a Map.Entry and converts it with
 * EntryMapping.fromEntry, offered as INSTANCE.
 */
package app.tango.o;

import com.welrorel.protection.functional.access$100;
import java.util.Map;

final class EntryTransformer implements access$100 {
    public static final EntryTransformer INSTANCE = new EntryTransformer();

    public EntryTransformer() {
    }

    @Override
    public final Object protection(Object obj) {
        return EntryMapping.fromEntry((Map.Entry) obj);
    }
}
