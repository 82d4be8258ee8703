package com.synoza.system;

/**
 * The daily bonus: Get asks for it, CheckBonusTime gives the seconds left, zero or less when
 * ready.
 */
public interface IDailyBonus {
    void Get();
    /**
     * e.g. 3600 means an hour is left.
     */
    long CheckBonusTime();
}
