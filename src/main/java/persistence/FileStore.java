package persistence;

import java.io.File;

/** The directory under which cached files (such as the settings cache) are kept. */
public class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
        rootDir.mkdirs();
    }
}
