package com.obrozo.active.base.draw;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇奖表: the prizes in the order they are drawn (indexed by the number of draws so far) and the
 * phone-part bookkeeping kept in LuckyDrawCounter.
 */
public class RewardPool {
    private static final double PART_LIMIT = 9.9;

    public static final List<RewardItem> items = new ArrayList<>();

    static {
        int[] sequence = {2001, 2002, 2002, 2002, 2002, 0, 2002, 2002, 0, 2003,
                2003, 0, 2003, 2004, 0, 2004, 0, 2004, 0, 2004};
        for (int partType : sequence) {
            items.add(new RewardItem(partType == 0 ? 102 : 104, partType, -1, "", 2));
        }
    }

    public static double partValue(int partType) {
        switch (partType) {
            case 2001:
                return 2;
            case 2002:
                return 1;
            case 2003:
                return 0.5;
            case 2004:
                return 0.1;
            default:
                return 0;
        }
    }

    /**
     * 碎片校验: true when adding the part would pass the 9.9 limit.
     */
    public static boolean tryConsume(double addPart, String from) {
        return LuckyDrawCounter.INSTANCE.getPhonePartCount() + addPart > PART_LIMIT;
    }

    /**
     * 增加碎片: adds the part of the given type and counts the part draw.
     */
    public static void grantFragment(int partType) {
        double addPart = partValue(partType);
        if (tryConsume(addPart, "grant")) {
            return;
        }
        LuckyDrawCounter.INSTANCE.addRewardCount();
        LuckyDrawCounter.INSTANCE.addPhonePartCount(addPart);
    }
}
