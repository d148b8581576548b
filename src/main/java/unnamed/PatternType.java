package unnamed;

/** Repeating patterns of the Zgl (find the rule) rows: A, B and C stand for distinct items. */
public enum PatternType {
    ABABAB, ABCABC, ABBABB, AABAAB
}
