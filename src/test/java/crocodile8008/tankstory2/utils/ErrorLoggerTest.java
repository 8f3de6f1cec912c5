/*
 * Installs an ErrorLogger as the sink of Log2, logs three errors, and polls the app's
 * error_log.txt until the last of them appears. It then checks that the three messages read back
 * newest first. The sink is reset to null after each test, so later tests log without it.
 */
package crocodile8008.tankstory2.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import crocodile8008.tankstory2.utils.log.Log2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {

    @After
    public void dropSink() {
        Log2.setSink(null);
    }

    @Test
    public void errorsGoToTheLogFileNewestFirstOneALine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getExternalFilesDir(null), "error_log.txt");
        Log2.setSink(new ErrorLogger(context));

        Log2.error("first");
        Log2.error("second");
        Log2.error("third");

        String text = "";
        // Polls every 10 ms, at most 500 times (about five seconds), because the file may be
        // written after error returns; an absent file reads as empty.
        for (int i = 0; i < 500 && !text.contains("third"); i++) {
            Thread.sleep(10);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        // Each entry is "date: message" on a line of its own; other threads may log too.
        List<String> entries = new ArrayList<>();
        for (String line : text.split("\n")) {
            // The greedy pattern strips everything up to the last colon and space, so "date:
            // third" becomes "third".
            String message = line.replaceAll(".*: ", "");
            // Lines from other logging threads are skipped; only the three messages count, in file
            // order.
            if (message.matches("first|second|third")) {
                entries.add(message);
            }
        }
        assertEquals(Arrays.asList("third", "second", "first"), entries);
    }
}
