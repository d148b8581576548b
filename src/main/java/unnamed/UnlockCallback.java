package unnamed;

/** Result of a lock or stamina check; the code tells how the scene was let through. */
public interface UnlockCallback {
    void onSuccess(int lockScene);
}
