// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class CollectionUtil {
    private CollectionUtil() {}

    public static boolean isEmpty(Iterable<?> c) { return c == null || !c.iterator().hasNext(); }

    public static boolean isEmpty(Map<?, ?> m) { return m == null || m.isEmpty(); }

    /** Capacity for a hash collection that holds expected entries without rehashing. */
    public static int getHashInitialCapacity(int expected) { return Math.max(16, (int) (expected / 0.75f) + 1); }

    public static <K, V> Map.Entry<K, V> newEntry(K key, V value) { return new AbstractMap.SimpleImmutableEntry<>(key, value); }

    /** Replaces the contents of target with those of source (null leaves target empty). */
    public static <T> void copy(Collection<T> target, Collection<? extends T> source) {
        List<T> copy = source == null ? Collections.<T>emptyList() : new ArrayList<T>(source);
        target.clear();
        target.addAll(copy);
    }

    /** Same elements with the same counts, in any order; null counts as empty. */
    public static boolean equalsIgnoreOrder(Collection<?> a, Collection<?> b) {
        if (isEmpty(a) || isEmpty(b)) return isEmpty(a) && isEmpty(b);
        if (a.size() != b.size()) return false;
        Map<Object, Integer> counts = new HashMap<>(getHashInitialCapacity(a.size()));
        for (Object o : a) counts.merge(o, 1, Integer::sum);
        for (Object o : b)
            if (counts.merge(o, -1, Integer::sum) < 0) return false;
        return true;
    }

    /** Same entries; null counts as empty. */
    public static boolean equalsIgnoreOrder(Map<?, ?> a, Map<?, ?> b) { return isEmpty(a) ? isEmpty(b) : a.equals(b); }

    /** True when any candidate is in set (by set.contains, so a sorted set's comparator applies). */
    public static boolean isAnyObjectIn(Collection<?> candidates, Collection<?> set) {
        if (candidates != null && set != null)
            for (Object o : candidates)
                if (set.contains(o)) return true;
        return false;
    }

    public static <T> T getFirst(Iterable<? extends T> items) {
        Iterator<? extends T> it = items == null ? null : items.iterator();
        return it != null && it.hasNext() ? it.next() : null;
    }

    public static <T> T getLast(Iterable<? extends T> items) {
        if (items instanceof List) {
            List<? extends T> l = (List<? extends T>) items;
            return l.isEmpty() ? null : l.get(l.size() - 1);
        }
        T last = null;
        if (items != null)
            for (T t : items) last = t;
        return last;
    }

    public static <T> Collection<T> unmodifiableCollection(Collection<? extends T> c) { return Collections.unmodifiableCollection(c); }

    @SafeVarargs
    public static <T> Collection<T> finalCollection(T... items) { return Collections.unmodifiableList(Arrays.asList(items.clone())); }

    @SafeVarargs
    public static <T> Set<T> finalHashSet(T... items) { return finalHashSet(Arrays.asList(items)); }

    public static <T> Set<T> finalHashSet(Collection<? extends T> items) { return Collections.unmodifiableSet(new HashSet<T>(items)); }

    @SafeVarargs
    public static <T> SortedSet<T> finalSortedSet(Comparator<? super T> comparator, T... items) {
        SortedSet<T> set = new TreeSet<>(comparator);
        Collections.addAll(set, items);
        return Collections.unmodifiableSortedSet(set);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> finalHashMap(Map.Entry<? extends K, ? extends V>... entries) { return finalHashMap(Arrays.asList(entries)); }

    public static <K, V> Map<K, V> finalHashMap(Collection<? extends Map.Entry<? extends K, ? extends V>> entries) {
        Map<K, V> map = new HashMap<>(getHashInitialCapacity(entries.size()));
        for (Map.Entry<? extends K, ? extends V> e : entries) map.put(e.getKey(), e.getValue());
        return Collections.unmodifiableMap(map);
    }

    /** Unmodifiable value-to-key map; where values repeat, the last entry iterated wins. */
    public static <K, V> Map<V, K> finalReverseMap(Map<? extends K, ? extends V> map) {
        Map<V, K> reverse = new HashMap<>(getHashInitialCapacity(map.size()));
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) reverse.put(e.getValue(), e.getKey());
        return Collections.unmodifiableMap(reverse);
    }
}
