/*
 * Holds a mutable String-to-Integer map, created empty for each instance and exposed directly.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ExtraParams {

    public Map<String, Integer> values = new HashMap<>();

}
