package unnamed;

/** What a game view tells its activity: a question shown (title and its sound), a right or wrong answer. */
public interface GameCallback {
    default void onQuestion(String title, int rawId) {
    }

    default void onAnswerRight() {
    }

    default void onAnswerWrong() {
    }
}
