package app.assets;

/** Pages of the remote debugger, kept in the app's assets. */
public enum LogFile {
    LOGGING("debugger/logging.html");

    private final String path;

    LogFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
