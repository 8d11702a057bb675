/*
 * Holds a list of provider entries, a focus-drawable enabled provider and a thread provider, all
 * set once at construction and returned by the getters. Each getter also advances the static
 * counters stateA and stateB, which all instances share and which stay between 0 and 127 by modulo
 * 128.
 */
package app.tango.internal;

import java.util.List;

public final class ProviderBundle {
    private static int stateA = 1;
    private static int stateB;
    private final List<ProviderEntry> entries;
    private final EnabledProvider focusDrawableEnabledProvider;
    private final ThreadProvider threadProvider;

    /**
     * Stores all three references as given, with no null check and no copy of the list. Later
     * changes to the caller's list therefore show through getEntries.
     */
    public ProviderBundle(List<ProviderEntry> list, EnabledProvider focusDrawableEnabledProvider, ThreadProvider threadProvider) {
        this.entries = list;
        this.focusDrawableEnabledProvider = focusDrawableEnabledProvider;
        this.threadProvider = threadProvider;
    }

    public final List<ProviderEntry> getEntries() {
        int step = stateA + 7;
        int next = step % 128;
        stateB = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<ProviderEntry> list = this.entries;
        // The XOR-plus-carry form equals next + 91 (0x5b). Starting from stateA 1, step is 8,
        // stateB becomes 8, and stateA then becomes 99.
        int mixed = (next ^ 0x5b) + ((next & 0x5b) << 1);
        stateA = mixed % 128;
        int parity = mixed % 2;
        return list;
    }

    public final EnabledProvider getFocusDrawableEnabledProvider() {
        int counter = stateB;
        int step = (counter ^ 0x35) + ((counter & 0x35) << 1);
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        EnabledProvider provider = this.focusDrawableEnabledProvider;
        counter += 89;
        stateA = counter % 128;
        int parity = counter % 2;
        return provider;
    }

    public final ThreadProvider getThreadProvider() {
        int counter = stateA;
        // The same sum written another way: 2 * (counter | 0x45) - (counter ^ 0x45) equals counter
        // + 69.
        int step = ((counter | 0x45) << 1) - (counter ^ 0x45);
        stateB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.threadProvider;
    }
}
