// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.ListResourceBundle;
import java.util.Map;

/** Builds a list bundle's full table: the parent bundle's rows with the bundle's own rows over them. */
public final class ResourceBundleHelper {
    private ResourceBundleHelper() {
    }

    /**
     * The parent of "pkg.Name_de_CH" is "pkg.Name_de", then "pkg.Name"; the first of them that
     * loads gives the rows under this bundle's own.
     */
    public static Object[][] mergeContentsArrays(final Object[][] contents, final String className,
            final ClassLoader loader) {
        final Map<Object, Object> rows = new LinkedHashMap<>();
        String parent = className;
        int cut;
        while ((cut = parent.lastIndexOf('_')) > parent.lastIndexOf('.')) {
            parent = parent.substring(0, cut);
            try {
                final ListResourceBundle bundle = (ListResourceBundle) Class.forName(parent, true, loader)
                        .getDeclaredConstructor().newInstance();
                for (final String key : Collections.list(bundle.getKeys())) {
                    rows.put(key, bundle.handleGetObject(key));
                }
                break;
            } catch (final ReflectiveOperationException | LinkageError e) {
                // no bundle of that name: try the next shorter one
            }
        }
        for (final Object[] row : contents) {
            rows.put(row[0], row[1]);
        }
        final Object[][] merged = new Object[rows.size()][];
        int i = 0;
        for (final Map.Entry<Object, Object> row : rows.entrySet()) {
            merged[i++] = new Object[] { row.getKey(), row.getValue() };
        }
        return merged;
    }
}
