package com.ixvonix.praiser.utils;

import java.util.Random;

/**
 * Singleton that draws random whole numbers within a range.
 */
public class RandomGenerator {

    private static RandomGenerator instance = null;
    private Random random = new Random();

    private RandomGenerator() {
    }

    public static RandomGenerator getInstance() {
        if (instance == null) {
            instance = new RandomGenerator();
        }
        return instance;
    }

    /**
     * Returns a random number from min to max, both included.
     */
    public int generate(int max, int min) {
        return min + random.nextInt(max - min + 1);
    }
}
