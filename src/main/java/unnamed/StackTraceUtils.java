/*
 * Turns a throwable and its chain of causes into a single string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class StackTraceUtils {

    /**
     * 获取堆栈跟踪信息
     *
     */
    public static String getStackTraceString(Throwable ex) {
        if (ex == null) {
            // A null throwable gives null, and so does any exception thrown while writing.
            return null;
        }
        String stringTraces = null;
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            //noinspection CallToThreadDumpStack
            ex.printStackTrace(printWriter);
            // Print the exception's cause's stack trace, if any
            Throwable cause = ex.getCause();
            while (cause != null) {
                //noinspection CallToThreadDumpStack
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            // Read before the writers close. If an exception is thrown before this point, the
            // result stays null.
            stringTraces = writer.toString();
            printWriter.close();
            writer.close();
        } catch (Exception ignored) {

        }
        return stringTraces;
    }
}
