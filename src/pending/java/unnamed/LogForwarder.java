/*
 * Forwards each log line to the session log's executor as a LogLineTask, tagged with the
 * milliseconds elapsed since the session's startTime.
 */
package unnamed;

public final class LogForwarder implements LogEvent {
    public final LogSession session;

    public LogForwarder(LogSession session) {
        this.session = session;
    }

    @Override
    public final void forward(java.lang.String line) {
        long elapsedTime = System.currentTimeMillis() - this.session.startTime;
        Log log = this.session.log;
        log.executor.execute(new LogLineTask(log, elapsedTime, line));
    }
}
