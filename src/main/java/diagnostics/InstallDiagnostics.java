package diagnostics;

/** Told the result code (and data) of a profile install, and about diagnostics on the way. */
public interface InstallDiagnostics {
    void onResult(int code, Object data);

    void onDiagnostic();
}
