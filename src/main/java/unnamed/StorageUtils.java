/*
 * Works out where audio wave files live and deletes directory trees. The paths and the storage
 * state are read once when the class loads, so getAudioWaveDir follows the mount state at that
 * moment, not a later change.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public static final String dataPath = Environment.getDataDirectory().getPath();
    public static final String storageState = Environment.getExternalStorageState();

    public static final String AUDIO_WAVE_DIR_NAME = "audioWave";

    /**
     * Uses external storage if it was mounted, else the data directory; e.g. root /r yields
     * "/r/audioWave/" with a trailing separator.
     */
    public static String getAudioWaveDir() {
        StringBuilder sb = new StringBuilder();
        if (storageState.equals(Environment.MEDIA_MOUNTED))
            sb.append(externalStoragePath);
        else sb.append(dataPath);
        sb.append(File.separator);
        sb.append(AUDIO_WAVE_DIR_NAME);
        sb.append(File.separator);
        return sb.toString();
    }

    /**
     * Depth-first: children go before their folder, since a non-empty folder cannot be deleted;
     * failed deletes are not reported.
     */
    public static void deleteRecursively(String dir){
        File file = new File(dir);
        if (!file.exists())
            return;
        if (file.isFile()){
            file.delete();
            return;
        }
        // list() gives null when the folder cannot be read; the folder itself is still tried.
        String[] children = file.list();
        if (children != null)
            for (String child : children)
                deleteRecursively(dir + File.separator + child);
        file.delete();
    }
}
