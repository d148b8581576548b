package unnamed;

/** A name for a one-line label: whitespace runs become one space, more than 10 characters end in "...". */
public class TextFormatUtil {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        String line = text.trim().replaceAll("\\s+", " ");
        return line.length() > 10 ? line.substring(0, 10) + "..." : line;
    }
}
