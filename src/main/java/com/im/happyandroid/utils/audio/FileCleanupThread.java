/*
 * Background thread that deletes each direct entry of one directory and logs every result with its
 * path. Subdirectories that still have contents stay, because File.delete fails on them.
 */
package com.im.happyandroid.utils.audio;

import android.util.Log;

import java.io.File;

class FileCleanupThread extends Thread {

    public final File directory;

    public FileCleanupThread(File fileName) {
        this.directory = fileName;
    }

    @Override
    public void run() {
        super.run();
        File[] listFiles = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (listFiles == null) {
            return;
        }
        for (int i = 0, len = listFiles.length; i < len; i++) {
            Log.v("HAPPY_TAG", "DEL:" + listFiles[i].delete() + listFiles[i].getAbsolutePath());
        }
    }
}
