/*
 * Provides two static helpers for view trees: a recursive search by class, and a detach that
 * tolerates views without a parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ChildFinder {
    /** Every view of that class under parent, depth first in child order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> findChildren(ViewGroup parent, Class<? extends View> cls) {
        List<T> found = new ArrayList<>();
        // A null parent yields an empty list rather than an exception.
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A match is not searched further, so a matching view nested inside another match is
            // not returned.
            if (cls.isInstance(child)) {
                found.add((T) child);
            } else if (child instanceof ViewGroup) {
                found.addAll(ChildFinder.<T>findChildren((ViewGroup) child, cls));
            }
        }
        return found;
    }

    public static void removeFromParent(View view) {
        // A view that is detached, or whose parent is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
