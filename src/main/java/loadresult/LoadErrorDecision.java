package loadresult;

public class LoadErrorDecision {

    public final boolean retry;
    public final long retryDelayMs;

    public LoadErrorDecision(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
