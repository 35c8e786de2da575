/*
 * Callback that receives a loaded resource with its DataSource, or a GlideException when loading
 * fails.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface FetcherCallback {

  void onDataReady(Resource<?> resource, DataSource dataSource);

  void onLoadFailed(GlideException e);

  Object getData();
}
