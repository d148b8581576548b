package unnamed;

/** Told when a request the server confirmed has finished. */
public interface SuccessCallback {
    void onSuccess();
}
