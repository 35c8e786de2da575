/*
 * Builds a Transition for R from the data source and a from-cache flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceLoader<R> {

  Transition<R> createResource(DataSource dataSource, boolean isFromCache);
}
