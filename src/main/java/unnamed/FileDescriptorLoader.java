/*
 * Deprecated loader for ParcelFileDescriptor resources. The Context constructor takes the bitmap
 * pool from ImageLoaderComponent, and both constructors pass BaseResourceLoader a
 * FileDescriptorEncoder.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class FileDescriptorLoader extends BaseResourceLoader<ParcelFileDescriptor> {

    public FileDescriptorLoader(Context context) {
        this(ImageLoaderComponent.get(context).getBitmapPool());
    }

    public FileDescriptorLoader(BitmapPool bitmapPool) {
        super(bitmapPool, new BaseResourceLoader.FileDescriptorEncoder());
    }
}
