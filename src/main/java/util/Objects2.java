/*
 * Provides an equality check that tolerates null and a builder that renders an object as
 * SimpleName{key=value, ...}. ToStringHelper keeps entries in the order addField receives them,
 * and toString then joins them with commas.
 */
package util;

import java.util.ArrayList;
import java.util.List;

public final class Objects2 {

    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self);
    }

    /**
     * True when both are the same reference, including both null; otherwise it uses a.equals(b),
     * and a null a gives false.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static final class ToStringHelper {
        private Object target;
        private List<String> values;

        public ToStringHelper(Object target) {
            if (target == null) {
                throw new NullPointerException("null reference");
            }

            this.target = target;
            values = new ArrayList<String>();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(target.getClass().getSimpleName()).append('{');
            int size = values.size();
            // Example: on an object of class Point, fields x=1 and y=null give Point{x=1, y=null},
            // and with no fields it gives Point{}.
            for (int i = 0; i < size; ++i) {
                sb.append(values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }

        public final ToStringHelper addField(String key, Object value) {
            values.add(Preconditions.checkNotEmpty(key + "=" + value));
            return this;
        }
    }
}
