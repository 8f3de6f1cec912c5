/*
 * Log sink that passes each message to GameUtils.logError and, for non-null text, queues a LogTask
 * on its SerialExecutor. The file write therefore happens on one background thread, one entry at a
 * time. writeEntry prepends each new entry, with a date stamp, to error_log.txt.
 */
package crocodile8008.tankstory2.utils;

import android.content.Context;

import crocodile8008.tankstory2.data.objects.GameUtils;
import crocodile8008.tankstory2.utils.log.LogSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;

public final class ErrorLogger implements LogSink {

    private final Context context;
    private final SerialExecutor writer;

    public ErrorLogger(Context context) {
        writer = new SerialExecutor();
        this.context = context;
    }

    private File getLogFile() {
        // If creating the file fails, the error is printed and the File is still returned.
        File logFile = new File(context.getExternalFilesDir(null) + "/error_log.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    synchronized final void writeEntry(String entry) {
        final File logFile = getLogFile();
        String text = GameUtils.readFileText(logFile);
        // New entries are prepended, so keeping the first 15000 characters keeps the newest
        // entries and drops the oldest tail.
        if (text.length() > 15000) {
            text = text.substring(0, 15000);
        }
        String newText = new Date().toString() + ": " + entry + "\n" + text;

        // The stream opens without append, so the file is rewritten as the new entry followed by
        // the kept text.
        try (OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(logFile))) {
            os.write(newText);
        } catch (IOException e) {
            GameUtils.logError("File write failed: " + logFile + " " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public final void write(String text) {
        GameUtils.logError(text);
        if (text == null)
            return;

        writer.execute(new LogTask(this, text), null);
    }
}
