/*
 * Concatenates the given strings in order with no separator; a null part appends the text null.
 */
package measurement;

/** Joins strings without a separator. */
public final class StringConcat {
    public static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
