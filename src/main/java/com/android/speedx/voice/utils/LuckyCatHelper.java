/*
 * Tracks a user's collection of seven lucky-cat parts, with ids 1001 to 1007, and chooses which
 * part a lucky draw awards. A static block builds the seven part descriptions and a matching list
 * of draw items, each with reward id 104. The draw entry points pass that list and the current
 * user's LuckyCatInfo to an index picker and return the item at the chosen index. Count helpers
 * read per-part counters from LuckyCatInfo. The mutators load UserInfo from AppDataManager, change
 * a counter and save it again under a caller-supplied source label.
 */
package com.android.speedx.voice.utils;

import android.util.SparseArray;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.LuckyCatPartInfo;
import com.android.speedx.voice.bean.UserInfo;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LuckyCatHelper {
    /**
     * Tag for the debug logs written while drawing.
     */
    public static final String logTag = StringFogHelper.encode("");

    /**
     * Maps positions 0 to 6 to the part descriptions, in the same order as itemList.
     */
    private static SparseArray<LuckyCatPartInfo> partInfoMap = new SparseArray<>();

    /**
     * Shared, fixed-order list that both draw methods index into; the index they return refers to
     * this list.
     */
    private static List<BaseItemBean> itemList = new ArrayList<>();

    static {
        LuckyCatPartInfo xuanniu = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_xuanniu, R.drawable.voice_luck_cat_part_xuan_niu, StringFogHelper.encode(""), 1001);
        LuckyCatPartInfo zhishideng = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_zhishideng, R.drawable.voice_lucky_cat_zhi_shi_deng, StringFogHelper.encode(""), 1002);
        LuckyCatPartInfo anniu = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_anniu, R.drawable.voice_lucky_cat_part_an_niu, StringFogHelper.encode(""), 1003);
        LuckyCatPartInfo guasheng = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_guasheng, R.drawable.voice_lucky_cat_part_gua_sheng, StringFogHelper.encode(""), 1004);
        LuckyCatPartInfo laba = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_laba, R.drawable.voice_lucky_cat_part_la_ba, StringFogHelper.encode(""), 1005);
        LuckyCatPartInfo luowen = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_luowen, R.drawable.voice_lucky_cat_part_luo_wen, StringFogHelper.encode(""), 1006);
        LuckyCatPartInfo budai = LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_budai, R.drawable.voice_lucky_cat_draw_part_budai, StringFogHelper.encode(""), 1007);

        partInfoMap.put(0, xuanniu);
        partInfoMap.put(1, zhishideng);
        partInfoMap.put(2, anniu);
        partInfoMap.put(3, guasheng);
        partInfoMap.put(4, laba);
        partInfoMap.put(5, luowen);
        partInfoMap.put(6, budai);

        // Reward id 104 is the only id the pickers keep, so all seven entries are eligible in
        // every draw.
        itemList.add(new LuckCatDrawItemBean(104, xuanniu.getPartTypeId(), xuanniu.getImageId(), xuanniu.getSmallImageId(), xuanniu.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, zhishideng.getPartTypeId(), zhishideng.getImageId(), zhishideng.getSmallImageId(), zhishideng.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, anniu.getPartTypeId(), anniu.getImageId(), anniu.getSmallImageId(), anniu.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, guasheng.getPartTypeId(), guasheng.getImageId(), guasheng.getSmallImageId(), guasheng.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, laba.getPartTypeId(), laba.getImageId(), laba.getSmallImageId(), laba.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, luowen.getPartTypeId(), luowen.getImageId(), luowen.getSmallImageId(), luowen.getDesc(), 2));
        itemList.add(new LuckCatDrawItemBean(104, budai.getPartTypeId(), budai.getImageId(), budai.getSmallImageId(), budai.getDesc(), 2));

    }

    /**
     * The stage is the number of owned part types plus one. For example, six owned types give
     * stage 7, so matchesStage(info, 7) means exactly one part is still missing, and owning all
     * seven gives stage 8.
     */
    public static boolean matchesStage(UserInfo.LuckyCatInfo luckyCatInfo, int targetLuckyCatStage) {

        int ownedPartTypeCount = countOwnedPartTypes(luckyCatInfo);
        int currentStage = ownedPartTypeCount + 1;
        return currentStage == targetLuckyCatStage;
    }

    /**
     * Checks the parts in the fixed order 1001, 1004, 1002, 1003, 1005, 1006, 1007, not numeric
     * order, and falls back to 1001 when nothing is missing.
     */
    public static int getFirstMissingPartId(UserInfo.LuckyCatInfo luckyCatInfo) {
        if (luckyCatInfo.getPartXuanNiuCount() == 0) {
            return 1001;
        }
        if (luckyCatInfo.getPartGuaShengCount() == 0) {
            return 1004;
        }
        if (luckyCatInfo.getPartZhiShiDengCount() == 0) {
            return 1002;
        }
        if (luckyCatInfo.getPartAnNiuCount() == 0) {
            return 1003;
        }
        if (luckyCatInfo.getPartLaBaCount() == 0) {
            return 1005;
        }
        if (luckyCatInfo.getPartLuoWenCount() == 0) {
            return 1006;
        }
        if (luckyCatInfo.getPartBuDaiCount() == 0) {
            return 1007;
        }
        return 1001;
    }

    /**
     * True only when all seven counters are zero.
     */
    public static boolean hasNoParts(UserInfo.LuckyCatInfo luckyCatInfo) {
        return luckyCatInfo.getPartAnNiuCount() == 0 &&
                luckyCatInfo.getPartBuDaiCount() == 0 &&
                luckyCatInfo.getPartGuaShengCount() == 0 &&
                luckyCatInfo.getPartLaBaCount() == 0 &&
                luckyCatInfo.getPartLuoWenCount() == 0 &&
                luckyCatInfo.getPartXuanNiuCount() == 0 &&
                luckyCatInfo.getPartZhiShiDengCount() == 0;
    }

    /**
     * 获得对应的部件数量。
     * 根据部件 id 。
     */
    public static int getPartCount(UserInfo.LuckyCatInfo luckyCatInfo, int partId) {
        // Any id outside 1001 to 1007 throws, so a draw item with an unmapped part type aborts the
        // whole draw.
        if (partId == 1001) {
            return luckyCatInfo.getPartXuanNiuCount();
        } else if (partId == 1004) {
            return luckyCatInfo.getPartGuaShengCount();
        } else if (partId == 1002) {
            return luckyCatInfo.getPartZhiShiDengCount();
        } else if (partId == 1003) {
            return luckyCatInfo.getPartAnNiuCount();
        } else if (partId == 1005) {
            return luckyCatInfo.getPartLaBaCount();
        } else if (partId == 1006) {
            return luckyCatInfo.getPartLuoWenCount();
        } else if (partId == 1007) {
            return luckyCatInfo.getPartBuDaiCount();
        }

        throw new IllegalStateException(StringFogHelper.encode("") + partId);
    }

    /**
     * 返回判断拥有的部件种类总量
     */
    public static int countOwnedPartTypes(UserInfo.LuckyCatInfo luckyCatInfo) {
        // Counts distinct part types, not units; for example, two of 1001 plus one of 1007 gives
        // 2.
        int count = 0;
        if (luckyCatInfo.getPartXuanNiuCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartGuaShengCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartZhiShiDengCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartAnNiuCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartLaBaCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartLuoWenCount() > 0) {
            count++;
        }
        if (luckyCatInfo.getPartBuDaiCount() > 0) {
            count++;
        }

        return count;
    }

    /**
     * 加一个对应的部件数量。
     */
    public static void addPartCount(int partId) {

        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        UserInfo.LuckyCatInfo luckyCatInfo = userInfo.getLuckyCatInfo();

        // An unknown id changes no counter, but the event and the save below still run.
        if (partId == 1001) {
            luckyCatInfo.setPartXuanNiuCount(luckyCatInfo.getPartXuanNiuCount() + 1);
        } else if (partId == 1004) {
            luckyCatInfo.setPartGuasheng_Count(luckyCatInfo.getPartGuaShengCount() + 1);
        } else if (partId == 1002) {
            luckyCatInfo.setPartZhiShiDengCount(luckyCatInfo.getPartZhiShiDengCount() + 1);
        } else if (partId == 1003) {
            luckyCatInfo.setPartAnNiuCount(luckyCatInfo.getPartAnNiuCount() + 1);
        } else if (partId == 1005) {
            luckyCatInfo.setPartLaBaCount(luckyCatInfo.getPartLaBaCount() + 1);
        } else if (partId == 1006) {
            luckyCatInfo.setPartLuoWenCount(luckyCatInfo.getPartLuoWenCount() + 1);
        } else if (partId == 1007) {
            luckyCatInfo.setPartBuDaiCount(luckyCatInfo.getPartBuDaiCount() + 1);
        }

        // The event name carries the new number of owned types.
        EventReporter.onEvent(StringFogHelper.encode("") + countOwnedPartTypes(luckyCatInfo));
        AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
    }

    public static void grantLuckChance(String from) {

        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), from);

        // Each grant adds exactly one chance, after the event is reported.
        addLuckChance(1, from);
    }

    /**
     * count is not checked, so a negative value lowers the stored chances.
     */
    public static void addLuckChance(int count, String resource) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        int currentChass = userInfo.getLuckyCatInfo().getActiveCatLuckChance();
        currentChass += count;
        userInfo.getLuckyCatInfo().setActiveCatLuckChance(currentChass);

        AppDataManager.getInstance().saveUserInfo(userInfo, resource);
    }

    public static void consumeLuckChance(String resource) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        int currentChass = userInfo.getLuckyCatInfo().getActiveCatLuckChance();
        // At zero or below, the method returns without saving, so this path never drives the
        // counter negative.
        if (currentChass <= 0) {
            return;
        }
        currentChass--;
        userInfo.getLuckyCatInfo().setActiveCatLuckChance(currentChass);

        AppDataManager.getInstance().saveUserInfo(userInfo, resource);

    }


    /**
     * 抽奖逻辑实现，返回过滤好的列表抽中的 奖品索引
     *
     * @param items    这个列表保证每次位置都一样
     */
    public static int drawRewardIndex(List<BaseItemBean> items, UserInfo.LuckyCatInfo luckyCatInfo) {

        // indexList and partIdList grow in step, so a part id's position in partIdList is also the
        // position of its item in indexList.
        LinkedList<Integer> indexList = new LinkedList<>();
        LinkedList<Integer> partIdList = new LinkedList<>();
        LinkedList<Integer> notCompeletedParts = new LinkedList<>();

        LinkedList<Integer> compeletedParts = new LinkedList<>();

        // 收集有效数据，不需要权重
        for (int i = 0; i < items.size(); i++) {
            LuckCatDrawItemBean itemBean = (LuckCatDrawItemBean) items.get(i);

            // 过滤。
            if (itemBean.getRewardId() != 104) {
                continue;
            }

            // Splits the eligible items into parts already owned and parts still missing; the
            // branches below pick from these lists.
            if (getPartCount(luckyCatInfo, itemBean.getDrawPartType()) > 0) {
                compeletedParts.add(i);
            } else {
                notCompeletedParts.add(i);
            }

            indexList.add(i);
            partIdList.add(itemBean.getDrawPartType());
        }

        // 只差一个部件时，排除缺少的部件，从其余物品中随机返回索引。
        boolean luckyCatWillCompelet = matchesStage(luckyCatInfo, 7);
        LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + luckyCatWillCompelet);
        if (luckyCatWillCompelet) {
            int id = getFirstMissingPartId(luckyCatInfo);
            // partIdList.indexOf returns an int, so this calls LinkedList.remove(int) and removes
            // by position. That drops the missing part's item, so the final draw cannot complete
            // the cat. For example, if only 1007 is missing, one of the other six items is picked
            // uniformly.
            indexList.remove(partIdList.indexOf(id));

            LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + id);

            return indexList.get(new Random().nextInt(indexList.size()));
        } else { // 其他次，根据后台参数，随机获得物品

            // With three or more owned types, the remote win rate for the next part decides
            // whether a missing or an owned part is drawn.
            int count = countOwnedPartTypes(luckyCatInfo);

            // 拥有了三件物品之后，已有的和未获得的，获得的概率随机
            if (count >= 3) {

                ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();


                float fourWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getFourPartWinRate(remoteConfig);
                float fiveWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getFivePartWinRate(remoteConfig);
                float sixWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getSixPartWinRate(remoteConfig);

                // chance is in 0 to 100 inclusive, and a rate wins when it is greater than chance,
                // so rates are read on a 0 to 100 scale. For example, a rate of 30 wins for chance
                // 0 to 29, which is 30 of 101 values.
                int chance = new Random().nextInt(101);

                LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + fourWinRate + StringFogHelper.encode("") + fiveWinRate + StringFogHelper.encode("") + sixWinRate + StringFogHelper.encode("") + chance);

                // Either 0 or 1, so only the first two entries of the chosen list can be returned.
                // With itemList and 3, 4 or 5 owned types, each list holds at least two entries;
                // for example, 5 owned leaves 2 missing and 5 owned.
                int randomIndex = new Random().nextInt(2);

                // Six owned types were already handled by the stage-7 branch, so only seven owned
                // types, or fewer than three, fall through to the uniform draw.
                if (count == 3) {
                    if (fourWinRate > chance) {
                        return notCompeletedParts.get(randomIndex);
                    } else {
                        return compeletedParts.get(randomIndex);
                    }
                } else if (count == 4) {
                    if (fiveWinRate > chance) {
                        return notCompeletedParts.get(randomIndex);
                    } else {
                        return compeletedParts.get(randomIndex);
                    }
                } else if (count == 5) {
                    if (sixWinRate > chance) {
                        return notCompeletedParts.get(randomIndex);
                    } else {
                        return compeletedParts.get(randomIndex);
                    }
                }
            }

            // 随机
            return indexList.get(new Random().nextInt(indexList.size()));
        }
    }


    /**
     * A simpler picker: with exactly one part missing it returns a random owned item, so the cat
     * is never completed; otherwise it returns a random missing item. Random.nextInt rejects a
     * bound of 0, so the chosen list must be non-empty, which means fewer than seven types owned
     * for the missing-part branch.
     */
    public static int drawRewardIndexByOwnership(List<BaseItemBean> items, UserInfo.LuckyCatInfo luckyCatInfo) {
        LinkedList<Integer> notCompeletedParts = new LinkedList<>();
        LinkedList<Integer> compeletedParts = new LinkedList<>();

        // 收集有效数据，不需要权重
        for (int i = 0; i < items.size(); i++) {
            LuckCatDrawItemBean itemBean = (LuckCatDrawItemBean) items.get(i);

            // 过滤。
            if (itemBean.getRewardId() != 104) {
                continue;
            }

            if (getPartCount(luckyCatInfo, itemBean.getDrawPartType()) > 0) {
                compeletedParts.add(i);
            } else {
                notCompeletedParts.add(i);
            }
        }

        // 只差一个部件时，返回已有物品的索引。
        boolean luckyCatWillCompeletd = matchesStage(luckyCatInfo, 7);
        LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + luckyCatWillCompeletd);
        if (luckyCatWillCompeletd) {
            // The id is only logged here and plays no part in the pick.
            int id = getFirstMissingPartId(luckyCatInfo);

            LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + id);

            return compeletedParts.get(new Random().nextInt(compeletedParts.size()));
        } else { // 其他次，返回未获得的物品索引
            return notCompeletedParts.get(new Random().nextInt(notCompeletedParts.size()));
        }
    }


    public static LuckCatDrawItemBean drawLuckItem() {
        List<BaseItemBean> items = itemList;

        // Reads the live LuckyCatInfo without changing it; awarding the part is left to
        // addPartCount.
        int index = drawRewardIndex(items, AppDataManager.getInstance().getUserInfo().getLuckyCatInfo());

        return (LuckCatDrawItemBean) items.get(index);
    }

    public static LuckCatDrawItemBean drawLuckItemByOwnership() {
        List<BaseItemBean> items = itemList;

        int index = drawRewardIndexByOwnership(items, AppDataManager.getInstance().getUserInfo().getLuckyCatInfo());

        return (LuckCatDrawItemBean) items.get(index);
    }

}
