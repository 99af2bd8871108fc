package com.obrozo.active.base.draw;

import com.taldera.earn.common.log.AppLogger;

/**
 * 抽奖机会: a draw uses one chance, a watched reward video gives one.
 */
public class DrawStatistics {

    public static void recordStart(String from) {
        AppLogger.INSTANCE.log("consume draw chance from " + from);
        LuckyDrawCounter.INSTANCE.consumeChance();
    }

    public static void recordReward(String from) {
        AppLogger.INSTANCE.log("grant draw chance from " + from);
        LuckyDrawCounter.INSTANCE.addChanceCount(1);
    }
}
