package unnamed;

import com.lz.localgamesgqm.bean.SwtzTmBean;

/** Told by DwbmView and SzbhView whether a pick matched the level's answer. */
public interface AnswerStatusListener {
    void onAnswerCorrect(SwtzTmBean bean);

    void onAnswerWrong(SwtzTmBean bean);
}
