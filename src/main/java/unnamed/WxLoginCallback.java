package unnamed;

import com.lz.localgamesgqm.bean.UserAccountBean;

/** Told when a WeChat login (in the app or by QR code) has succeeded, with the server's account. */
public interface WxLoginCallback {
    void onLoginSuccess(UserAccountBean account);
}
