/*
 * Appends timestamped entries to a text file on external storage, reads the whole file back with a
 * line count, and truncates it on request. The constructor creates the directory and file up
 * front, so logPush, getLog and clearLog can open logFile directly. Each of those calls opens its
 * own stream and closes it in finally, so no handle stays open between calls.
 */
package com.zenlevik.meow.develop.pushtest;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class PushLogger {

    private String pushLogDir;
    private String pushLogFile;

    @Inject
    Context context;

    private File logFile;

    @Inject
    public PushLogger() {
        init();
    }

    private void init() {
        //初始化文件存储路径
        pushLogDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "meow-test";
        pushLogFile = pushLogDir + File.separator + "push-log.txt";

        //创建日志文件
        File dir = new File(pushLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        logFile = new File(pushLogFile);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void logPush(String pushContent) {

        BufferedWriter writer = null;
        try {
            // Append mode adds to the end of the file, so each call writes one entry: the local
            // time in brackets, then the content, then CRLF.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true)));
            writer.write("[" + LocalDateTime.now() + "]" + pushContent);
            writer.write("\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void clearLog() {
        BufferedWriter writer = null;
        try {
            // Opening with append set to false truncates the file to zero length.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, false)));
            writer.write("");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public LogBean getLog() {
        LogBean logBean = null;
        BufferedReader fileReader = null;
        try {
            fileReader = new BufferedReader(new FileReader(logFile));
            String line;
            StringBuilder sbLog = new StringBuilder();
            int count = 0;
            // readLine strips the CR and LF, and each line is rejoined with '\n', so count matches
            // the number of logPush calls only when no content holds a line break; for example,
            // two single-line pushes give a count of 2.
            while ((line = fileReader.readLine()) != null) {
                sbLog.append(line);
                sbLog.append('\n');
                count++;
            }
            // If an IOException is thrown, logBean stays null, and PushTestPresenter checks for
            // that before showing anything.
            logBean = new LogBean(sbLog.toString(), count);
        } catch (IOException e) {
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logBean;
    }
}
