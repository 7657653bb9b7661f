/*
 * Orders File objects by lastModified ascending, so a sort puts the oldest file first; equal
 * timestamps compare as 0.
 */
package com.im.happyandroid.bug;

import java.io.File;
import java.util.Comparator;

/**
 * 按最后修改时间比较文件
 */
class FileModifiedComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;

        if (file1.lastModified() > file2.lastModified()) {
            return 1;
        } else if (file1.lastModified() < file2.lastModified()) {
            return -1;
        } else {
            return 0;
        }
    }

}
