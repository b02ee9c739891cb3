/*
 * Writes text logs into a "crash" folder under the app's storage. writeLog first deletes every
 * ".log" file in that folder, then appends the content to a ".txt" file named after the log name
 * and a timestamp to the second. logImage builds the log name from the current user's nick in
 * AppConfig. Because new files end in ".txt", the cleanup step never removes them.
 */
package app.http.util;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import app.http.config.AppConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    public static final String SEPARATOR = System.getProperty("file.separator");

    /**
     * 删除目录下所有.log日志文件
     */
    public static void deleteLogFiles() {
        String logDirPath = getCrashDir();
        File logDir = new File(logDirPath);
        // Only names ending in ".log" match; listFiles returns null when the folder does not
        // exist, and the check below handles that case.
        File[] listFiles = logDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".log");
            }
        });
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
    /**
     * 返回文件输出路径（crash目录）
     */
    public static String getCrashDir() {
        String path;
        // Uses external app storage only when SDCardUtils.isSDCardEnableByEnvironment() holds and the directory exists, otherwise
        // internal files.
        if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
            // The path ends with a separator so callers can append a file name directly.
            path = Utils.getApp().getExternalFilesDir(null) + SEPARATOR + "crash" + SEPARATOR;
        } else {
            path = Utils.getApp().getFilesDir() + SEPARATOR + "crash" + SEPARATOR;
        }
        return path;
    }
    /**
     * 写文件
     *
     * @param filePath 文件路径
     * @param content  写入内容
     * @param append   是否续写
     */
    public static boolean writeFile(String filePath, String content, boolean append) {
        // Returns whether the write succeeded; writeLog ignores this result.
        return FileIOUtils.writeFileFromString(filePath, content, append);
    }

    public static void logImage(String content) {
        writeLog("imglog_"+AppConfig.getCurrUserNick(), content);
    }
    public static void writeLog(String logName, String content) {
        String logDir = getCrashDir();
        deleteLogFiles();
        // Names follow "name_yyyy_MM_dd-HH_mm_ss.txt"; two writes within the same second go to the
        // same file, and append mode keeps both.
        String fileName = logName + "_" + new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(new Date());
        writeFile(logDir + fileName + ".txt", content, true);
    }
}
