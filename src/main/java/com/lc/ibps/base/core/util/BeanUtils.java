package com.lc.ibps.base.core.util;

import java.util.Collection;
import java.util.Map;

public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * True for null, an empty string, an empty collection or an empty map.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        // Text of only spaces has a nonzero length, so it is not empty.
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        // Any other type is not empty, including an empty array and zero.
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
