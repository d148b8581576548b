package unnamed;

/**
 * How a game view treats a wrong pick: in Normal the options open again for another try, in Exam
 * they stay closed and the caller moves on.
 */
public enum GameScene {
    Normal,
    Exam
}
