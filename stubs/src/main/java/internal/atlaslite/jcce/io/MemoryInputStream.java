// Stand-in for the outside library internal.atlaslite.jcce.io: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io;

import java.io.ByteArrayInputStream;

/** An input stream over bytes held in memory. */
public class MemoryInputStream extends ByteArrayInputStream {
    public MemoryInputStream(byte[] data) { super(data != null ? data : new byte[0]); }
}
