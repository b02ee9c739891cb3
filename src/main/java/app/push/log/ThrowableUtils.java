/*
 * Formats a throwable and its cause chain as one string. toChainString collects the chain through
 * getCause, then works from the deepest cause outward. getStackTraceLines gives each throwable's
 * own frames, and removeCommonFrames drops the frames it shares at the bottom with the throwable
 * that wraps it. Each description and its remaining frames are appended, one line each.
 */
package app.push.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ThrowableUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static String toChainString(Throwable throwable) {
        // The contains check ends the walk on a cause loop. A null throwable leaves the list
        // empty, and get(size - 1) below then throws.
        List<Throwable> throwableList = new ArrayList<>();
        // 将异常链全部添加到列表中
        while (throwable != null && !throwableList.contains(throwable)) {
            throwableList.add(throwable);
            throwable = throwable.getCause();
        }

        int size = throwableList.size();
        List<String> frames = new ArrayList<>();
        // 异常链的最底层的异常的堆栈(包含完整堆栈信息)
        List<String> nextTrace = getStackTraceLines(throwableList.get(size - 1));
        for (int i = size - 1; i >= 0; i--) {
            List<String> trace = nextTrace;

            // Only the outermost throwable, index 0, keeps all its frames. Each inner one is
            // trimmed against its wrapper's trace.
            if (i != 0) {
                // 取出包装此异常的外层异常的堆栈
                nextTrace = getStackTraceLines(throwableList.get(i - 1));
                // 从此异常的堆栈中移除与外层异常相同的帧
                removeCommonFrames(trace, nextTrace);
            }

            // The deepest cause prints first with no prefix, so the output reads from innermost to
            // outermost.
            if(i == size - 1) {
                //异常链最底层的异常，描述为：异常类名: 异常message
                frames.add(throwableList.get(i).toString());
            } else {
                //非最底层的异常，加上 Caused by 前缀
                frames.add(" Caused by: " + throwableList.get(i).toString());
            }

            //有了异常描述后需要将异常堆栈信息加入到集合中
            frames.addAll(trace);
        }

        StringBuilder builder = new StringBuilder();
        for (String frame : frames) {
            builder.append(frame).append(LINE_SEPARATOR);
        }

        return builder.toString();
    }

    public static List<String> getStackTraceLines(Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String stackTraceText = sw.getBuffer().toString();
        StringTokenizer st = new StringTokenizer(stackTraceText, LINE_SEPARATOR);
        List<String> list = new ArrayList<>();
        boolean salvedAStackLine = false;
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            // A line counts as a frame when its text before the first "at" is only whitespace; the
            // description line fails this test. The first non-frame line after a frame, such as a
            // Caused by line, ends the loop, so only this throwable's own frames are kept.
            int at = line.indexOf("at");
            if (at != -1 && line.substring(0, at).trim().isEmpty()) {
                // 当 at 之前的字符串都为空白时，这个才是一行代码
                list.add(line);
                if (!salvedAStackLine) {
                    salvedAStackLine = true;
                }

            } else if (salvedAStackLine) {
                // 已保存过堆栈行，遇到非堆栈行说明这一块堆栈已结束，停止循环
                break;
            }

        }
        return list;
    }

    public static void removeCommonFrames(List<String> causeFrames, List<String> wrapperFrames) {
        // Compares pairs at equal distance from the end and removes each equal cause frame; a
        // mismatch does not stop the walk. For example, cause [a,b,c,d] and wrapper [x,c,d] leave
        // [a,b]. Removing at the current index keeps earlier indices valid.
        int causeFrameIndex = causeFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;

        //从后往前比较，相同的帧从causeFrames中移除
        while (causeFrameIndex >= 0 && wrapperFrameIndex >= 0) {
            String causeFrame = causeFrames.get(causeFrameIndex);
            String wrapperFrame = wrapperFrames.get(wrapperFrameIndex);

            if (causeFrame.equals(wrapperFrame)) {
                causeFrames.remove(causeFrameIndex);
            }

            --causeFrameIndex;
            --wrapperFrameIndex;
        }
    }
}
