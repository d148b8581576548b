package unnamed;

/** The player is VIP now. */
public interface VipCallback {
    void onSuccess();
}
