/*
 * Interface with one method yielding a String-to-String map, plus two shared constants created
 * when the interface initializes.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface w9 {
  Map<String, String> a();

  /** Always returns an empty map. */
  @Deprecated
  w9 a =
      new w9() {
        @Override
        public Map<String, String> a() {
          return Collections.emptyMap();
        }
      };

  w9 b = new id.a().a();
}
