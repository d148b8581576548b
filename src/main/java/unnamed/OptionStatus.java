package unnamed;

/** State of an answer option. */
public enum OptionStatus {
    Normal, Right, Wrong, Disabled, Alpha, Hide
}
