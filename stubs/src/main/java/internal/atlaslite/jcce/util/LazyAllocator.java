// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

/** Thread-safe holder that builds its value on the first get() and returns it afterwards. */
public class LazyAllocator<T> {
    public interface HasAllocate<T> {
        T allocate();
    }

    private final HasAllocate<? extends T> m_allocator;
    private volatile T m_value;

    public LazyAllocator(HasAllocate<? extends T> allocator) { m_allocator = allocator; }

    public T get() {
        T v = m_value;
        if (v == null)
            synchronized (this) {
                if ((v = m_value) == null) m_value = v = m_allocator.allocate();
            }
        return v;
    }
}
