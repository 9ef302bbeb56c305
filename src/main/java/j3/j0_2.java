package j3;

/** The runtime's flags. */
public final class j0_2 {
    /** Upload interval in ms handed to the upload scheduler. */
    public static final i0_2 C = new i0_2("measurement.upload.interval", 3600000L);
    /** Client-side batch upload. */
    public static final i0_2 S0 = new i0_2("measurement.client.upload_batches", false);
    /** Trigger URIs, and array values in stored bundles. */
    public static final i0_2 X0 = new i0_2("measurement.rb.attribution.enabled", false);
    /** Compare only GMP app ids (the AdMob id is not used). */
    public static final i0_2 q1 = new i0_2("measurement.app_id.gmp_only", false);
    /** Seconds after boot before trigger URIs are fetched. */
    public static final i0_2 x0 = new i0_2("measurement.rb.attribution.boot_delay_seconds", 90);
    /** Reconnect to the service after it dies with code 7777. */
    public static final i0_2 p1 = new i0_2("measurement.service.reconnect", false);
    /** Delay of that reconnect, in ms. */
    public static final i0_2 Z = new i0_2("measurement.service.reconnect_delay", 5000L);
    /** Sort trigger registration failures into retry/drop. */
    public static final i0_2 a1 = new i0_2("measurement.rb.attribution.classify_errors", false);
    /** Max age (either way) of stored trigger URIs in ms; 0 keeps all. */
    public static final i0_2 v0 = new i0_2("measurement.rb.attribution.max_age", 2592000000L);
    /** Cap of the trigger registration back-off, in seconds. */
    public static final i0_2 w0 = new i0_2("measurement.rb.attribution.max_retry_delay_seconds", 16);
    /** Session timeout in ms. */
    public static final i0_2 F = new i0_2("measurement.session.timeout", 1800000L);
}
