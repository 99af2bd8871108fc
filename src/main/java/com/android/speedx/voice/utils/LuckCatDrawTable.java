/*
 * Holds two fixed, index-ordered reward tables and reads them using counters kept in the user's
 * lucky cat info from AppDataManager. getNextDrawItem previews the primary entry at the sum of the
 * other-gift and part counters. rollDrawItem returns the secondary entry at the part counter
 * alone. Piece rewards carry a part type worth 2, 1, 0.5 or 0.1, and the stored part count is
 * capped at 9.9. rollDrawItem and exceedsPartLimit swap in a reward-id-102 item past that cap,
 * while addPartPhoneCount, which advances the part counter and saves the user info, throws
 * instead.
 */
package com.android.speedx.voice.utils;

import android.util.SparseArray;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.analytics.AppDataManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

/**
 * 摇奖表
 */
public class LuckCatDrawTable {

    // 摇奖奖励池，按总抽奖次数取用
    public static SparseArray<LuckCatDrawItemBean> primaryDrawItems = new SparseArray<>();

    // 碎片奖励池，按碎片抽奖次数取用
    public static SparseArray<LuckCatDrawItemBean> secondaryDrawItems = new SparseArray<>();

    //  碎片类型
    private static final int PART_TYPE_2_0 = 2001;
    private static final int PART_TYPE_1_0 = 2002;
    private static final int PART_TYPE_0_5 = 2003;
    private static final int PART_TYPE_0_1 = 2004;

    /**
     * Passed as the last constructor argument: entries in the primary table get 1003 and entries
     * in the secondary table get 1001.
     */
    private static final int DRAW_ITEM_SECONDARY = 1001;
    private static final int DRAW_ITEM_PRIMARY = 1003;

    static {
        // Twenty entries, keyed 0 to 19: one 2.0 piece, six 1.0 pieces, three 0.5, four 0.1, and
        // six reward-id-102 items with part type 0. The pieces alone add up to 9.9.
        LuckCatDrawItemBean pieceBean_2_0 = new LuckCatDrawItemBean(104, PART_TYPE_2_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_A = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_B = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_C = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_D = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanA = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_E = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_1_0_F = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanB = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_5_BeanA = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_5_BeanB = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanC = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_5_BeanC = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_1_a = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanD = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_1_b = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanE = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_1_c = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean otherGiftBeanF = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        LuckCatDrawItemBean pieceBean_0_1_d = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);

        // Callers use size() as the upper bound, so keys must stay contiguous from 0. A gap would
        // make get return null for an in-range counter.
        primaryDrawItems.put(0, pieceBean_2_0);

        primaryDrawItems.put(1, pieceBean_1_0_A);
        primaryDrawItems.put(2, pieceBean_1_0_B);
        primaryDrawItems.put(3, pieceBean_1_0_C);
        primaryDrawItems.put(4, pieceBean_1_0_D);
        primaryDrawItems.put(5, otherGiftBeanA);

        primaryDrawItems.put(6, pieceBean_1_0_E);
        primaryDrawItems.put(7, pieceBean_1_0_F);

        primaryDrawItems.put(8, otherGiftBeanB);

        primaryDrawItems.put(9, pieceBean_0_5_BeanA);
        primaryDrawItems.put(10, pieceBean_0_5_BeanB);

        primaryDrawItems.put(11, otherGiftBeanC);

        primaryDrawItems.put(12, pieceBean_0_5_BeanC);
        primaryDrawItems.put(13, pieceBean_0_1_a);

        primaryDrawItems.put(14, otherGiftBeanD);

        primaryDrawItems.put(15, pieceBean_0_1_b);
        primaryDrawItems.put(16, otherGiftBeanE);
        primaryDrawItems.put(17, pieceBean_0_1_c);
        primaryDrawItems.put(18, otherGiftBeanF);
        primaryDrawItems.put(19, pieceBean_0_1_d);

        // Fills secondaryDrawItems during class initialization, so both tables are ready before
        // any static method runs.
        initSecondaryItems();
    }

    // 二级
    private static void initSecondaryItems() {
        // Fourteen piece entries, keyed 0 to 13, with no reward-id-102 items: one 2.0, six 1.0,
        // three 0.5 and four 0.1, totalling 9.9. Once the part counter reaches 14, rollDrawItem
        // falls back.
        LuckCatDrawItemBean pieceBean_2_0 = new LuckCatDrawItemBean(104, PART_TYPE_2_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_A = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_B = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_C = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_D = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_E = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_1_0_F = new LuckCatDrawItemBean(104, PART_TYPE_1_0, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);

        LuckCatDrawItemBean pieceBean_0_5_BeanA = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_0_5_BeanB = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_0_5_BeanC = new LuckCatDrawItemBean(104, PART_TYPE_0_5, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);

        LuckCatDrawItemBean pieceBean_0_1_a = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_0_1_b = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_0_1_c = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);
        LuckCatDrawItemBean pieceBean_0_1_d = new LuckCatDrawItemBean(104, PART_TYPE_0_1, StringFogHelper.encode(""), DRAW_ITEM_SECONDARY);

        secondaryDrawItems.put(0, pieceBean_2_0);

        secondaryDrawItems.put(1, pieceBean_1_0_A);
        secondaryDrawItems.put(2, pieceBean_1_0_B);
        secondaryDrawItems.put(3, pieceBean_1_0_C);
        secondaryDrawItems.put(4, pieceBean_1_0_D);
        secondaryDrawItems.put(5, pieceBean_1_0_E);
        secondaryDrawItems.put(6, pieceBean_1_0_F);

        secondaryDrawItems.put(7, pieceBean_0_5_BeanA);
        secondaryDrawItems.put(8, pieceBean_0_5_BeanB);
        secondaryDrawItems.put(9, pieceBean_0_5_BeanC);

        secondaryDrawItems.put(10, pieceBean_0_1_a);
        secondaryDrawItems.put(11, pieceBean_0_1_b);
        secondaryDrawItems.put(12, pieceBean_0_1_c);

        secondaryDrawItems.put(13, pieceBean_0_1_d);
    }

    /**
     * 获取下一道具
     */
    public static LuckCatDrawItemBean getNextDrawItem() {
        // This is a preview that changes no state. The index is the combined count of other-gift
        // and part draws, so 3 other gifts plus 4 parts reads index 7, a 1.0 piece. A null user
        // info or lucky cat info would throw NullPointerException.
        UserInfo.LuckyCatInfo luckyCat = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo();
        double partCount = luckyCat.getPartPhoneCount();
        int idx = luckyCat.getRewardOtherGiftChance() + luckyCat.getRewardPartChance();
        LuckCatDrawItemBean rs;
        // Uses >= 9.9 here, unlike the strict > in exceedsPartLimit. At index 20 or beyond, a
        // fresh reward-id-102 item replaces the table entry.
        if (idx >= primaryDrawItems.size() || partCount >= 9.9) {
            //大于最大次数
            rs = new LuckCatDrawItemBean(102, 0, StringFogHelper.encode(""), DRAW_ITEM_PRIMARY);
        } else {
            rs = primaryDrawItems.get(idx);
        }
        return rs;
    }

    /**
     * 摇奖
     */
    public static LuckCatDrawItemBean rollDrawItem() {
        // Only the part counter indexes the secondary table, so other-gift draws don't advance it.
        // Counter 7 returns the first 0.5 piece. The counter itself moves only when
        // addPartPhoneCount credits the piece.
        UserInfo.LuckyCatInfo luckyCat = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo();
        double partCount = luckyCat.getPartPhoneCount();
        int idx = luckyCat.getRewardPartChance();

        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + idx);
        LuckCatDrawItemBean rs;
        // A counter of 14 or more, or a count of at least 9.9, yields a fallback item built with
        // the five-argument constructor.
        if (idx >= secondaryDrawItems.size() || partCount >= 9.9) {
            //大于最大次数
            rs = new LuckCatDrawItemBean(102, 0, -1, StringFogHelper.encode(""), 1);
        } else {
            rs = secondaryDrawItems.get(idx);
        }
        if (rs.getRewardId() == 104) {
            //如果为碎片则需要对碎片数量进行校验
            double addPart = 0;
            // Same value mapping as addPartPhoneCount. An unknown type leaves 0, which trips the
            // limit only if the count already exceeds 9.9.
            switch (rs.getDrawPartType()) {
                case PART_TYPE_2_0:
                    addPart = 2D;
                    break;
                case PART_TYPE_1_0:
                    addPart = 1D;
                    break;
                case PART_TYPE_0_5:
                    addPart = 0.5D;
                    break;
                case PART_TYPE_0_1:
                    addPart = 0.1D;
                    break;
            }
            // A piece that would push the total past 9.9 is swapped for a fallback. If the count
            // is unchanged in between, addPartPhoneCount's identical check then accepts the
            // returned piece without throwing.
            if (exceedsPartLimit(addPart, StringFogHelper.encode(""))) {
                rs = new LuckCatDrawItemBean(102, 0, -1, StringFogHelper.encode(""), 1);
            }
        }
        return rs;
    }

    /**
     * 碎片校验
     */
    public static boolean exceedsPartLimit(double addPart, String from) {
        // Reads the stored count and writes nothing. From 9.5, adding 0.5 gives 10.0, which is
        // strictly above 9.9, so it reports an event with the amount and the caller's from tag and
        // returns true. From 9.0, adding 0.1 gives 9.1 and returns false.
        double partCount = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getPartPhoneCount();
        double total = partCount + addPart;
        if (total > 9.9) {
            EventReporter.reportEventWithValue(StringFogHelper.encode(""), addPart + StringFogHelper.encode("") + from);
            return true;
        }
        return false;
    }

    /**
     * 增加碎片
     */
    public static void addPartPhoneCount(int drawPartType) {
        // Callers should credit only pieces that passed exceedsPartLimit. Past 9.9 it logs and
        // throws a RuntimeException, leaving the counter and the count untouched.
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        UserInfo.LuckyCatInfo luckyCat = userInfo.getLuckyCatInfo();
        double unitPhone = luckyCat.getPartPhoneCount();
        double addPart = 0;
        // An unknown part type adds 0 but still advances the part counter below.
        switch (drawPartType) {
            case PART_TYPE_2_0:
                addPart = 2D;
                break;
            case PART_TYPE_1_0:
                addPart = 1D;
                break;
            case PART_TYPE_0_5:
                addPart = 0.5D;
                break;
            case PART_TYPE_0_1:
                addPart = 0.1D;
                break;
        }

        unitPhone = unitPhone + addPart;

        if (unitPhone > 9.9) {
            LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + unitPhone);
            throw new RuntimeException(StringFogHelper.encode(""));
        } else {
            // Advancing rewardPartChance moves rollDrawItem to the next secondary entry.
            // saveUserInfo then persists both updated fields together.
            luckyCat.setRewardPartChance(luckyCat.getRewardPartChance() + 1);
            luckyCat.setPartPhoneCount(unitPhone);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }
    }

    /**
     * Gives a piece's value as a float, with 0.0 for anything outside the four part constants,
     * such as the 0 held by reward-id-102 items.
     */
    public static float getPartValue(int drawPartType) {
        switch (drawPartType) {
            case PART_TYPE_2_0:
                return 2.0f;
            case PART_TYPE_1_0:
                return 1.0f;
            case PART_TYPE_0_5:
                return 0.5f;
            case PART_TYPE_0_1:
                return 0.1f;
        }
        return 0.0f;
    }
}
