/*
 * Wraps a list of positional string arguments and a map of extras, and reads arguments by index,
 * falling back to a default for null or empty ones.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class ArgList {
    public List<String> items;
    public HashMap<String, Object> extras;

    public ArgList(List<String> items, HashMap<String, Object> extras) {
        // A null argument leaves the matching field null; getStringOrDefault checks for a null
        // list before reading.
        if (items != null) {
            this.items = items;
        }
        if (extras != null) {
            this.extras = extras;
        }
    }

    public String getStringOrDefault(int position, String defaultValue) {
        if (this.items == null || position >= this.items.size()) {
            return "";
        } else {
            String item = this.items.get(position);
            // A null or empty item yields defaultValue. A negative position passes the size check
            // and reaches List.get, which throws IndexOutOfBoundsException.
            if (item == null || item.equalsIgnoreCase("")) {
                return defaultValue;
            }
            return item;
        }
    }

    public String getString(int position) {
        // With "" as the default, any missing, null or empty item reads as "".
        return getStringOrDefault(position, "");
    }
}
