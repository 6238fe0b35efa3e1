// Stand-in for libpag (org.libpag.PAGComposition): a composition a PAGView plays; here only its
// length, as nothing is rendered.
package org.libpag;

public class PAGComposition {
    /** Length of one play in microseconds. */
    public long duration() {
        return 1_000_000L;
    }
}
