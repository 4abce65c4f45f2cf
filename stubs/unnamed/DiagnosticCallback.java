package unnamed;

/** Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback: told of the profile install's diagnostics and result codes. */
public interface DiagnosticCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
