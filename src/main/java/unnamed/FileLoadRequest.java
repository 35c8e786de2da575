/*
 * Builder-style contract for a request on a File model: the setters return a FileLoadRequest for
 * chaining, and start runs the request.
 */
package unnamed;

import java.io.File;

public interface FileLoadRequest {

    FileLoadRequest transform(FileMapper<File> mapper);

    FileLoadRequest transformEach(FileMapper<File> transforms);

    void start();

    FileLoadRequest load(File model);


    FileLoadRequest listen(FileCallback requestCallback);
}
