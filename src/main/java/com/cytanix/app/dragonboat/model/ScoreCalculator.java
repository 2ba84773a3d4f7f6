/*
 * Computes lane-weighted scores and their total over lanes 0 to 8.
 */
package com.cytanix.app.dragonboat.model;

public class ScoreCalculator {
    /**
     * Lane weights sum to 45, so laneCount 2 gives 45×111×16 = 79920.
     */
    public static int totalScore(int laneCount) {
        int score = 0;
        score += scoreFor(laneCount, 0);
        score += scoreFor(laneCount, 1);
        score += scoreFor(laneCount, 2);
        score += scoreFor(laneCount, 3);
        score += scoreFor(laneCount, 4);
        score += scoreFor(laneCount, 5);
        score += scoreFor(laneCount, 6);
        score += scoreFor(laneCount, 7);
        score += scoreFor(laneCount, 8);
        score *= 16;
        return score;
    }

    /**
     * The weight is 8 minus lane, except that lane 8 weighs 9. laneCount ≤0 multiplies it by 1, 1
     * by 11, and ≥2 by 111; for example, scoreFor(2, 3) = 5+50+500 = 555.
     */
    public static int scoreFor(int laneCount, int lane) {
        int units = 8 - lane;
        if (lane == 8) {
            units = 9;
        }
        int score = 0;
        score += units;
        if (laneCount >= 1) {
            score += units * 10;
        }
        if (laneCount >= 2) {
            score += units * 100;
        }
        return score;
    }
}
