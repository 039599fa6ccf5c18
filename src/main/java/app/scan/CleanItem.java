/*
 * Mutable record of one cleanable entry: display fields, byte totals, category and file list.
 */
package app.scan;

import java.io.File;
import java.util.List;

public class CleanItem {
    public CharSequence title;
    public int status;
    public int iconRes;
    public long size;
    public long cleanedSize;
    public int category;
    public List<File> files;
}
