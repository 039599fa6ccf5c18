/*
 * Stateless type whose only member is a constructor taking a name and a list of files.
 */
package app.scan;

import java.io.File;
import java.util.List;

public class FileGroup {
    public FileGroup(String name, List<File> files) {
    }
}
