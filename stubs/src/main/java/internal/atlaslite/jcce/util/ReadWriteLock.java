// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Read/write lock whose lock calls return a state that releases the lock on close (try-with-resources). */
public class ReadWriteLock {
    public static final class LockState implements AutoCloseable {
        private Lock m_lock;

        LockState(Lock lock) {
            lock.lock();
            m_lock = lock;
        }

        @Override
        public void close() {
            if (m_lock != null) {
                m_lock.unlock();
                m_lock = null;
            }
        }
    }

    private final ReentrantReadWriteLock m_lock = new ReentrantReadWriteLock();

    public LockState lockForRead() { return new LockState(m_lock.readLock()); }

    public LockState lockForWrite() { return new LockState(m_lock.writeLock()); }
}
