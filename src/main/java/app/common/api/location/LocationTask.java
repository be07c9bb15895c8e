package app.common.api.location;

/** One location lookup under way. */
public interface LocationTask {
    void stop();
}
