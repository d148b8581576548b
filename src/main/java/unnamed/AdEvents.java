package unnamed;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

/** Events of a shown ad. */
public class AdEvents {
    public interface AdListener {
        void onAdShow(AdShowBean showBean);

        void onAdError(AdErrorBean errorBean);

        void onAdSuccess(AdSuccessBean successBean);
    }
}
