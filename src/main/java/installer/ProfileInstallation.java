/*
 * Provides one shared, stateless InstallDiagnostics that only writes debug lines under the
 * "ProfileInstaller" tag.
 */
package installer;

import android.util.Log;

import diagnostics.InstallDiagnostics;

public final class ProfileInstallation {
    /** Writes every result and diagnostic to the "ProfileInstaller" log. */
    public static final InstallDiagnostics LOG_DIAGNOSTICS = new InstallDiagnostics() {
        @Override
        public void onResult(int code, Object data) {
            // With null data the line ends at the code, e.g. code 1 gives "Install result 1";
            // otherwise ": " and the data's text follow.
            Log.d("ProfileInstaller", "Install result " + code + (data == null ? "" : ": " + data));
        }

        @Override
        public void onDiagnostic() {
            Log.d("ProfileInstaller", "Diagnostic received");
        }
    };
}
