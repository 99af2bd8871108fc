/*
 * Robolectric tests of the wallet screen TXAct and the coin detail screen CDA, both fed by
 * payments reported through EarnSdk.reportIssueMoney under the repeatable task. Amounts are in
 * cents and are shown in yuan with two decimals. Each test restarts the SDK, which zeroes the
 * balance, so every test starts from an empty wallet.
 */
package com.seltalia.coin.wallet;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.coin.R;
import com.taldera.earn.app.model.IssueMoneyInfo;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.EarnStart;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        EarnStart.start();
    }

    /**
     * money is in cents; the record is stamped with the current time.
     */
    private static void pay(int money, String name) {
        EarnSdk.reportIssueMoney(new IssueMoneyInfo(EarnStart.REPEATABLE, money, name, System.currentTimeMillis()));
    }

    @Test
    public void walletShowsTheBalanceFollowsItAndRefusesWithdraw() {
        pay(1234, "sign");
        TXAct wallet = Robolectric.buildActivity(TXAct.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // 1234 cents are shown as 12.34 followed by the yuan sign.
        assertEquals("12.34元", balance.getText().toString());

        // Claiming the repeatable task pays a random amount, and the open wallet's text is
        // expected to follow the new balance without being reopened.
        EarnSdk.setTaskStateCallback(EarnStart.REPEATABLE, new TaskListener() {
            @Override public void onTaskProgress(int progress, String message) { }
            @Override public void onTaskResult(TaskResult result) { }
        });
        // Locale.US keeps the decimal point a dot whatever the default locale is.
        assertEquals(String.format(Locale.US, "%.2f元", EarnStart.balance() / 100.0), balance.getText().toString());

        // Below 100 yuan, withdrawal is refused with a toast.
        wallet.findViewById(R.id.btn_crash).performClick();
        assertEquals("再接再厉,满100元才可以提现哦", ShadowToast.getTextOfLatestToast());

        wallet.findViewById(R.id.tv_detail).performClick();
        // getNextStartedActivity returns the intent that the click started, without launching it.
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CDA.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void coinDetailListsTheRecordsNewestFirst() {
        pay(20, "first");
        pay(35, "second");
        CDA detail = Robolectric.buildActivity(CDA.class).setup().get();
        // Idling the main looper lets the list get its data and lay out its children before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = detail.findViewById(R.id.earn_activity_coin_detail_rl);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 must be the newest record: the later payment of 35 cents, shown as 0.35.
        TextView name = list.getChildAt(0).findViewById(R.id.item_earn_detail_name);
        TextView coin = list.getChildAt(0).findViewById(R.id.item_earn_detail_coin);
        assertEquals("second", name.getText().toString());
        assertEquals("0.35", coin.getText().toString());
    }
}
