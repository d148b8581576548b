package unnamed;

import com.lz.localgamesgqm.bean.RsxsTmBean;

/** Answer results of a Rsxs question view (RsxsTm5View, RsxsTm10View), reported to its game view. */
public interface IOnRsxsAnswerStatus {
    void onAnswerRight(RsxsTmBean bean);

    void onAnswerWrong(RsxsTmBean bean);
}
