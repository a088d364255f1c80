package gov.nih.ndar.util;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Util {

    public static int hashCode(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    /**
     * Performs a "null-safe" equality comparison between the two input
     * parameters.
     *
     * @param obj1 object on the left of the comparison
     * @param obj2 object on the right of the intended comparison
     * @return true if the equality comparison is true
     */
    public static boolean equals(Object obj1, Object obj2) {
        // null equals only null; otherwise obj1.equals(obj2) decides.
        if (obj1 != null) {
            return obj1.equals(obj2);
        }
        return obj1 == obj2;
    }

    public static Object[] toArray(Object... objs) {
        return objs;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<T> src, Class<T> c) {

        // Sized exactly, so Collection.toArray fills and returns this typed array.
        T[] dest = (T[]) Array.newInstance(c, src.size());
        return src.toArray(dest);
    }

    public static <T> T first(List<T> src) {
        // Throws IndexOutOfBoundsException on an empty list.
        return src.get(0);
    }

    public static <T> T first(Collection<T> src) {
        // Throws NoSuchElementException on an empty collection.
        return src.iterator().next();
    }

    /**
     * Method that provides a single-line exception handler for closing
     * streams, channels, etc.
     *
     * @param resource resource to close
     * @return true if the resource was closed without an I/O error
     */
    public static boolean close(Closeable resource) {
        try {
            resource.close();
            return true;
        } catch (IOException ex) {
            // Only IOException is swallowed; the result tells whether close succeeded.
            return false;
        }
    }

    /**
     * Returns defaultValue for null, non-numeric or out-of-int-range text.
     */
    public static int parseInt(String str, int defaultValue) {
        int value = defaultValue;
        try {
            value = Integer.parseInt(str);
        } catch (NumberFormatException ex) {
        }
        return value;
    }

    /**
     * Keeps at most size characters, e.g. size 3 and "abcdef" give "abc".
     */
    public static String validateAndTruncate(int size, String value) {
        if (value.length() > size) {
            return value.substring(0, size);
        }
        return value;
    }

    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }

    /**
     * c only fixes the element type; the result is the shared immutable empty list.
     */
    public static <T> List<T> emptyList(Class<T> c) {
        return Collections.emptyList();
    }
}
