package app.tango.internal;

import java.util.Collection;

/**
 * Keeps no state, so INSTANCE can be shared. The input must be a Collection.
 */
final class CollectionFunction implements com.welrorel.protection.functional.access$100 {

    public static final CollectionFunction INSTANCE = new CollectionFunction();

    public CollectionFunction() {
    }

    @Override
    public final Object protection(Object input) {
        return CollectionHandler.access$42500((Collection) input);
    }
}
