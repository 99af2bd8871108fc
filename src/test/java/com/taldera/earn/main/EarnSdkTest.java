/*
 * Robolectric tests of the earn SDK's task rules. Claiming through setTaskStateCallback pays a
 * random amount, setTaskCompletionListener pays the same amount again once, setTaskCallback
 * finishes the task, and reportIssueMoney adds to the balance. Reply keeps the last result and the
 * last code from whichever callback the SDK calls. The tests expect the code 500 for a refused
 * double or a claim past the money cap, 301 for a reached claim limit and 404 for an unknown task.
 */
package com.taldera.earn.main;

import android.app.Application;

import com.taldera.earn.app.model.IssueMoneyInfo;
import com.taldera.earn.app.model.TaskInfo;
import com.taldera.earn.app.task.TaskManager;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskCallback;
import com.taldera.earn.main.callback.TaskCompletionListener;
import com.taldera.earn.main.callback.TaskListener;
import com.free.common.utils.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.taldera.earn.main.EarnStart.DAILY;
import static com.taldera.earn.main.EarnStart.REPEATABLE;
import static com.taldera.earn.main.EarnStart.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EarnSdkTest {

    /** What the SDK answers a claim, a finish or a double. */
    static class Reply implements TaskListener, TaskCallback, TaskCompletionListener {
        /**
         * Stays null until the SDK answers with a result.
         */
        TaskResult result;
        /**
         * Integer, so a code that was never reported stays null rather than 0.
         */
        Integer code;

        @Override public void onTaskResult(TaskResult r) { result = r; }
        @Override public void onTaskProgress(int c, String message) { code = c; }
        @Override public void onResult(TaskResult r) { result = r; }
        @Override public void onError(int c, String message) { code = c; }
        @Override public void onComplete(TaskResult r) { result = r; }
        @Override public void onProgress(int c, String message) { code = c; }
    }

    /**
     * The answer arrives synchronously here, so the Reply that is returned is already filled in.
     */
    static Reply claim(String task) {
        Reply reply = new Reply();
        EarnSdk.setTaskStateCallback(task, reply);
        return reply;
    }

    @Before
    public void setUp() throws Exception {
        EarnStart.start();
    }

    @Test
    public void claimDoubleAndFinishMoveTheBalance() {
        TaskInfo task = EarnSdk.getTask(REPEATABLE);
        // The claim pays an amount between the task's min and max, and it is added to the balance
        // at once.
        int money = claim(REPEATABLE).result.getMoney();
        assertTrue(money >= task.getMinMoney() && money <= task.getMaxMoney());
        assertEquals(money, balance());

        Reply doubled = new Reply();
        // The double pays the claimed amount again; a second double is refused with 500 and pays
        // nothing.
        EarnSdk.setTaskCompletionListener(REPEATABLE, doubled);
        assertEquals(money, doubled.result.getMoney());
        assertEquals(2 * money, balance());
        Reply again = new Reply();
        EarnSdk.setTaskCompletionListener(REPEATABLE, again);
        assertEquals(Integer.valueOf(500), again.code);
        assertEquals(2 * money, balance());

        Reply finished = new Reply();
        // Finishing reports the task's max money and status 201 but leaves the balance alone; the
        // record list then holds the two payments, the claim and the double.
        EarnSdk.setTaskCallback(REPEATABLE, finished);
        assertEquals(task.getMaxMoney(), finished.result.getMoney());
        assertEquals(201, EarnSdk.getTaskProgress(REPEATABLE).getStatus());
        assertEquals(2 * money, balance());
        assertEquals(2, EarnSdk.getIssueRecordList().getData().size());
    }

    @Test
    public void coinLimitRefusesPastIt() {
        // The limit caps the balance in cents: with limit - 50 paid, 49 more stays under it and 50
        // more reaches it.
        int limit = TaskManager.Companion.getInstance().getConfig().getLimitMoney();
        EarnSdk.reportIssueMoney(new IssueMoneyInfo(REPEATABLE, limit - 50, "test", System.currentTimeMillis()));
        assertEquals(limit - 50, balance());
        assertFalse(EarnSdk.reachesMoneyLimit(49));
        assertTrue(EarnSdk.reachesMoneyLimit(50));

        // At the cap, a claim is refused with 500 and no result, and a direct report of 50 is not
        // added either.
        Reply refused = claim(REPEATABLE);
        assertEquals(Integer.valueOf(500), refused.code);
        assertNull(refused.result);
        EarnSdk.reportIssueMoney(new IssueMoneyInfo(REPEATABLE, 50, "test", System.currentTimeMillis()));
        assertEquals(limit - 50, balance());
    }

    @Test
    public void claimsStopAtTheirLimitsAndUnknownTasksAreRefused() {
        // The daily task allows one claim; the next one gets 301.
        assertNotNull(claim(DAILY).result);
        assertEquals(Integer.valueOf(301), claim(DAILY).code);

        int dailyLimit = EarnSdk.getTask(REPEATABLE).getDailyLimit();
        // The repeatable task takes exactly getDailyLimit claims, and the claim after them gets
        // 301.
        for (int i = 0; i < dailyLimit; i++) {
            assertNotNull(claim(REPEATABLE).result);
        }
        assertEquals(Integer.valueOf(301), claim(REPEATABLE).code);

        assertEquals(Integer.valueOf(404), claim("no-such-task").code);
    }

    @Test
    public void aLifetimeLimitCountsTheDaysBefore() {
        // The task is put into the map by hand, so this test sets its limits itself.
        TaskManager.Companion.getInstance().getTaskMap().put("lifetime",
                new TaskInfo("lifetime", 5, 2, 10, 10, 1, "test", "", ""));
        // claimed once on an earlier day: today's count starts at 0, the total at 1
        PrefsManager.getInstance().put(RuntimeEnvironment.getApplication(), "sp_n_e_a_l_l_c_m_o_e_t_c_u_t", "lifetime", 1);
        // The count stored for earlier days is added to today's, so a second claim today is
        // refused with 301 although only one claim was made today.
        assertNotNull(claim("lifetime").result);
        assertEquals(Integer.valueOf(301), claim("lifetime").code);
    }
}
