/*
 * Tunes one ad key's slot level from recent request results. Each call for the level the slot
 * currently expects pushes the result into a rolling bit history and counts the set bits. Once ten
 * requests are recorded, the success percentage moves the slot's width down or up and clears the
 * history. The changed slot is saved back to the shared retry cache, so calls must go through one
 * manager per key in order.
 */
package core.andrutil.nnad.smart;

import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdRetryCache;
import com.android.ad.slot.AdSlotInfo;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.core.SlotMasks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdSmartManager {

    public final String adKey;

    public int minRate;

    public int maxRate;

    public final int slotCount;

    public AdSmartManager(String adKey, int type, int minRate, int maxRate) {
        this.adKey = adKey;
        this.slotCount = type;
        this.minRate = minRate;
        this.maxRate = maxRate;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdRequestStatus {
    }

    /**
     * update request info to control the smart ad
     *
     * @param softType       the slot level the request was made for
     * @param curRequestType the result bit of the request
     * @param requestInfo    the info body of ad
     */
    public void onAdRequest(int softType, @AdRequestStatus int curRequestType, AdRequestInfo requestInfo) {
        // With no cached slot for this key, the request is only reported and no state changes.
        AdSlotInfo currentSlot = AdRetryCache.getInstance().get(adKey);

        if (currentSlot == null) {
            FogStrings.decode("");
            EventReporter.sendWithBody(adKey, requestInfo);
            return;
        }

        // Higher widths map to lower expected levels; with slotCount 3 and width 0 the target is
        // 2, and results for any other level are reported but not counted.
        final int target = slotCount - currentSlot.width - 1;
        if (softType != target) {
            String adId = currentSlot.adId;
            FogStrings.decode("");
            EventReporter.sendWithBody(adId, requestInfo);
            return;
        }

        // Zero or negative thresholds fall back to 30 and 60 percent and are written back to the
        // fields.
        if (maxRate <= 0) maxRate = 60;
        if (minRate <= 0) minRate = 30;

        // Height counts recorded requests and is kept within 0 to 10.
        if (currentSlot.height < 0) currentSlot.height = 0;
        if (currentSlot.height >= 10) {
            currentSlot.height = 10;
        } else {
            currentSlot.height += 1;
        }

        // update num

        // Brian Kernighan’s Algorithm
        currentSlot.weight = (currentSlot.weight << 1) + curRequestType;
        // The new result becomes the lowest bit, and the mask trims older bits.
        currentSlot.weight &= SlotMasks.masks[10];

        int n = currentSlot.weight;
        n &= SlotMasks.masks[10];

        int output = 0;
        // Each pass clears the lowest set bit, so the loop runs once per set bit.
        while (n != 0) {
            n = n & (n - 1);// 进行于运算时，左边自动位补0，右边逐位按照真值表结果运算，直到先到0终止。
            output++;// 位数+1
        }

        currentSlot.count = output;

        boolean needUpdate = false;

        // With height 10 and count 2 the ratio is 20; below a minRate of 30, width drops by one
        // unless already 0.
        if (currentSlot.height >= 10) {
            int ratio = (currentSlot.count * 100) / currentSlot.height;
            if (ratio < minRate) {
                if (currentSlot.width != 0) {
                    currentSlot.width--;
                    currentSlot.height = 0;
                    currentSlot.count = 0;
                    currentSlot.weight = 0;
                    needUpdate = true;
                }

            } else if (ratio > maxRate) {
                // Width is capped at the slot's type minus one.
                if (currentSlot.width != currentSlot.type - 1) {
                    currentSlot.width++;
                    currentSlot.height = 0;
                    currentSlot.count = 0;
                    currentSlot.weight = 0;
                    needUpdate = true;
                }
            }
        }

        AdLog.debug(String.format(FogStrings.decode(""), currentSlot.adId,
                currentSlot.width, currentSlot.height, currentSlot.count, Integer.toBinaryString(currentSlot.weight))
        );

        // Reports only when the width changed, after the counters were reset.
        if (needUpdate) {
            EventReporter.sendPairWithBody(String.valueOf(target), currentSlot.count + FogStrings.decode("") + currentSlot.height, requestInfo);

        }

        // Saved even when nothing changed, so the updated history persists.
        AdRetryCache.Holder.INSTANCE.saveNow(adKey, currentSlot);
    }
}
