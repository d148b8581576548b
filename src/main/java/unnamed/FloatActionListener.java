package unnamed;

/** A float's action; args[0] is the action code. */
public interface FloatActionListener {
    void onAction(Object... args);
}
