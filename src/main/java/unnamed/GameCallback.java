package unnamed;

/**
 * What a game view tells its activity: the question shown (its title and sound), a right answer
 * (the activity moves on to the next question) and a wrong one (the activity counts a question's
 * first miss).
 */
public interface GameCallback {
    void onQuestion(String title, int rawId);

    void onAnswerRight();

    void onAnswerWrong();
}
