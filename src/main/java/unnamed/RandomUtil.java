package unnamed;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** A whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }
}
