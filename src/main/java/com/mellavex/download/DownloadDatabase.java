/*
 * A Database on a given folder and file, opened in the constructor so it can be used at once.
 */
package com.mellavex.download;

import com.mellavex.tools.Database;

/**
 * The app's database file in the given folder, opened at once, for recording finished downloads.
 */
class DownloadDatabase extends Database {
    DownloadDatabase(String dir, String name) {
        super(dir, name);
        open();
    }
}
