package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Bugly keeps the context of its first start for as long as its classes live, and Robolectric
 * keeps classes per sandbox. A configuration of its own gives this class its own sandbox, so Bugly
 * is started here and writes into this test's data folder.
 */
@Config(instrumentedPackages = "com.tencent.bugly")
public class BuglyReportTest extends AppActivityTestBase {

    @Test
    public void sendErrorMsgIsRecordedByBugly() throws Exception {
        AppActivity.sendErrorMsg("boom");
        File databases = new File(activity.getDataDir(), "databases");
        // Bugly writes on its own threads. The loop polls up to 200 times at 50 ms, about 10 s,
        // before the final check.
        for (int i = 0; i < 200 && !buglyDatabaseHolds(databases, "boom"); i++) {
            Thread.sleep(50);
        }
        assertTrue(buglyDatabaseHolds(databases, "boom"));
    }

    private static boolean buglyDatabaseHolds(File databases, String text) throws Exception {
        // listFiles gives null while the folder does not exist yet.
        File[] files = databases.listFiles((dir, name) -> name.startsWith("bugly_db_"));
        for (File file : files == null ? new File[0] : files) {
            // ISO-8859-1 maps every byte to one char, so the text can be found inside a binary
            // database file.
            if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains(text)) {
                return true;
            }
        }
        return false;
    }

}
