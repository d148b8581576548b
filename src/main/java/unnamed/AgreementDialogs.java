/*
 * Shows an agreement overlay on top of the activity's content view. The three public methods
 * differ only in the message and the refuse button's label. On a refusal, the listener gets code 1
 * and decides whether to show the next dialog. The two link texts open bundled HTML pages while
 * the overlay stays in place.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.ClickBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user agreement and privacy policy dialogs of the first start, asked up to three times.
 * Callback codes: 0 agreed (stored, so they are not asked again), 1 refused.
 */
public class AgreementDialogs {
    /**
     * Created eagerly. It keeps no state, so one instance serves every activity.
     */
    private static final AgreementDialogs INSTANCE = new AgreementDialogs();

    public static AgreementDialogs getInstance() {
        return INSTANCE;
    }

    public void showFirstDialog(Activity activity, FloatActionListener listener) {
        show(activity, "请阅读《用户协议》和《隐私政策》，同意后开始使用。", "不同意", listener);
    }

    public void showSecondDialog(Activity activity, FloatActionListener listener) {
        show(activity, "需要同意《用户协议》和《隐私政策》后才能使用本应用。", "仍不同意", listener);
    }

    public void showThirdDialog(Activity activity, FloatActionListener listener) {
        show(activity, "不同意将无法使用本应用，是否同意《用户协议》和《隐私政策》？", "不同意", listener);
    }

    private void show(final Activity activity, String text, String refuse, final FloatActionListener listener) {
        // android.R.id.content is the root the activity's layout sits in, so the overlay covers
        // the whole screen.
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View v = View.inflate(activity, R.layout.view_float_agreement, null);
        content.addView(v);
        ((TextView) v.findViewById(R.id.tv_agree_des)).setText(text);
        ((TextView) v.findViewById(R.id.tv_noagree)).setText(refuse);
        // Opening a document leaves the overlay where it is, so the user comes back to the same
        // choice.
        v.findViewById(R.id.tv_xieyi).setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                openPage(activity, "file:///android_asset/yonghuxieyi.html");
            }
        });
        v.findViewById(R.id.tv_yinsi).setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                openPage(activity, "file:///android_asset/yinsizhengce.html");
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                // The overlay is removed before the listener runs, so a listener that shows the
                // next dialog does not stack it over this one.
                content.removeView(v);
                // The agreement is stored before the callback, so code run from the listener
                // already sees it as agreed.
                GameSpStore.getInstance(activity).setXieyiZhengce(true);
                listener.onAction(0);
            }
        });
        v.findViewById(R.id.tv_noagree).setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                // A refusal stores nothing, and the next start asks again.
                content.removeView(v);
                listener.onAction(1);
            }
        });
    }

    /**
     * Opens a local page through WebJumper as a "WebViewWithoutParams" click, with config set to
     * {"url": url}.
     */
    private static void openPage(Activity activity, String url) {
        try {
            ClickBean bean = new ClickBean();
            bean.setMethod("WebViewWithoutParams");
            bean.setConfig(new JSONObject().put("url", url).toString());
            WebJumper.jump(activity, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
