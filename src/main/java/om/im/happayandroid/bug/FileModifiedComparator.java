/*
 * Orders File objects by last-modified time, oldest first, returning 1, -1 or 0. Non-File
 * arguments throw ClassCastException.
 */
package om.im.happayandroid.bug;

import java.io.File;
import java.util.Comparator;

/**
 *<p>
 *比较文件的最后修改时间.排序则是时间从早到晚.
 **/
class FileModifiedComparator implements Comparator {

	public int compare(Object o1, Object o2)
	{
		File f1 = (File) o1;
		File f2 = (File) o2;

		int result = 0;

		if (f1.lastModified() > f2.lastModified())
			result = 1;
		else if (f1.lastModified() < f2.lastModified())
			result = -1;

		return result;
	}
}
