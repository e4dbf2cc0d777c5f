/*
 * Installs a recording handler as the default before CrashHelper.create() runs, then passes a
 * crash straight to the helper's uncaughtException. The test expects that exception handed to the
 * recording handler exactly once, and a log line under the tag CrashHelper containing its type and
 * message. The finally block restores the original default handler so later tests are not
 * affected.
 */
package com.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHelperTest {

    @Test
    public void crashIsLoggedWithItsTraceAndHandedToThePreviousHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.add(e));
        try {
            RuntimeException crash = new RuntimeException("boom");
            CrashHelper.create().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handed);
            assertTrue(ShadowLog.getLogsForTag("CrashHelper").stream()
                    .anyMatch(log -> log.msg.contains("RuntimeException: boom")));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
