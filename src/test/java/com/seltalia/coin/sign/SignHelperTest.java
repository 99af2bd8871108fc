/*
 * Robolectric test that signs in eight times in a row, checking the reward and the running balance
 * after each, then checks that a doubled payout pays today's reward again.
 */
package com.seltalia.coin.sign;

import android.app.Application;

import com.taldera.earn.app.model.IssueMoneyInfo;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.EarnStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignHelperTest {

    @Test
    public void sevenDayCycleWrapsAndTheDoublePaysTodayAgain() throws Exception {
        Application app = EarnStart.start();
        // Seven daily rewards in cents, then 50 again: the eighth sign-in wraps back to day one.
        int[] cycle = {50, 60, 80, 100, 120, 150, 200, 50};
        int paid = 0;
        for (int reward : cycle) {
            // Each call in the loop is expected to advance one day of the cycle and add its reward
            // to the balance.
            SignHelper.INSTANCE.signIn(app);
            paid += reward;
            assertEquals(reward, SignHelper.INSTANCE.getTodayReward(app));
            assertEquals(paid, EarnStart.balance());
        }

        // the double, as CoinRewardHelper pays it after the reward ad
        SignHelper.INSTANCE.enableDoubleReward();
        assertTrue(SignHelper.INSTANCE.isDoubleRewardEnabled());
        // Today's reward is 50 after the wrap, so reporting it directly raises the balance by
        // exactly 50.
        EarnSdk.reportIssueMoney(new IssueMoneyInfo("10001", SignHelper.INSTANCE.getTodayReward(app), "sign",
                System.currentTimeMillis()));
        assertEquals(paid + 50, EarnStart.balance());
    }
}
