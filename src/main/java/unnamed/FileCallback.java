/*
 * Single-method callback handed a File, an asset directory string and an int.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void onFile(File files, String assetDirectory, int extract);
}
