package unnamed;

/** Told when an action finished (a payment made, a page done). */
public interface ActionCallback {
    void onAction();
}
