package unnamed;

import java.io.OutputStream;
import java.util.StringJoiner;

/** Writes messages to the server on an executor. */
public final class RtspWriter {
    public final WriteTarget target;
    public final java.util.concurrent.Executor executor;
    public final RtspSessionListener errorHandler;
    public boolean closed;

    public RtspWriter(OutputStream output, java.util.concurrent.Executor executor, RtspSessionListener errorHandler) {
        this.target = new WriteTarget(this, output);
        this.executor = executor;
        this.errorHandler = errorHandler;
    }

    /** Joins the lines with CRLF and hands their bytes to the executor. */
    public void write(RtspRtpInfo message) {
        StringJoiner text = new StringJoiner("\r\n");
        for (Object line : message) {
            text.add(String.valueOf(line));
        }
        executor.execute(new RunnableTask(target, text.toString().getBytes(RtspMessageUtil.CHARSET), message));
    }

    /** The stream a writer writes to. */
    public static final class WriteTarget {
        public final RtspWriter writer;
        public final OutputStream output;

        public WriteTarget(RtspWriter writer, OutputStream output) {
            this.writer = writer;
            this.output = output;
        }
    }
}
