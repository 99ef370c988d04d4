/*
 * Sorts manual bookmark groups by their newest bookmark, newest first. getMaxBookmarkTime parses
 * each bookmark date with the shared format and keeps the largest epoch-millisecond value, and
 * compare swaps its arguments to turn that into descending order.
 */
package org.soldalio.manualslib.di.module.api.model.comparator;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;

public class MyBookmarksComparator implements Comparator<ManualBookmarks> {
  /**
   * Bookmark dates must match this pattern; they are read in the default time zone.
   */
  private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

  private long getMaxBookmarkTime(ManualBookmarks manualBookmarks) {
    long maxBookmarkTime = 0;
    long bookmarkTime;
    // A null group, null list or empty list counts as 0, the same as a group whose dates all fail
    // to parse, so such groups sort last.
    if (manualBookmarks == null || manualBookmarks.getBookmarks() == null || manualBookmarks.getBookmarks().isEmpty()) {
      return 0;
    }
    for (Bookmark b:  manualBookmarks.getBookmarks()) {
      try {
        bookmarkTime = format.parse(b.getDate()).getTime();
      } catch (ParseException e) {
        Log.e(e.getMessage(), e.getMessage(), e);
        bookmarkTime = 0;
      }
      if (bookmarkTime > maxBookmarkTime) {
        maxBookmarkTime = bookmarkTime;
      }
    }
    return maxBookmarkTime;
  }

  @Override
  public int compare(ManualBookmarks o1, ManualBookmarks o2) {
    long bookmarkTime1 = getMaxBookmarkTime(o1);
    long bookmarkTime2 = getMaxBookmarkTime(o2);
    // Arguments are swapped: a group with maximum 200 against one with 100 gives -1, which puts
    // the newer group first.
    return Long.valueOf(bookmarkTime2).compareTo(bookmarkTime1);
  }
}
