/*
 * Holds a path split into a root file and a list of segment files, and can rebuild any contiguous
 * run of segments into a File joined with the platform separator. Equality, hashing and toString
 * cover both parts, and component1, component2 and copy give destructuring and copying. The
 * segment list is kept by reference through the cast, so the instance sees later changes the
 * caller makes to that list.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class FilePathComponents {
  @bx0
  public final File root;

  public FilePathComponents(@bx0 File root, @bx0 List<? extends File> segments) {
    ih0.f(root, "root");
    ih0.f(segments, "segments");
    this.root = root;
    this.segments = (List<File>) segments;
  }

  @bx0
  public final File getRoot() {
    return this.root;
  }

  @bx0
  public final String getRootPath() {
    String str = this.root.getPath();
    ih0.a((Object) str, "root.path");
    return str;
  }

  @bx0
  public final List<File> segments;

  @bx0
  public final List<File> getSegments() {
    return this.segments;
  }

  public final int getSegmentCount() {
    return this.segments.size();
  }

  @bx0
  public final File subPath(int startIndex, int endIndex) {
    // Valid ranges satisfy 0 <= startIndex <= endIndex <= count, with the end exclusive. For
    // example, with three segments, subPath(1, 3) joins segments 1 and 2, while subPath(3, 4)
    // throws.
    if (startIndex < 0 || startIndex > endIndex || endIndex > getSegmentCount())
      throw new IllegalArgumentException();
    List<File> list = this.segments.subList(startIndex, endIndex);
    String str = File.separator;
    ih0.a((Object)str, "File.separator");
    // The root is left out, so the result is relative to it. For example, segments a, b, c with
    // (0, 2) give a/b where the separator is a slash.
    String str1 = CollectionsKt___CollectionsKt.a(list, str, null, null, 0, null, null, 62,
        null);
    return new File(str1);
  }

  public final boolean hasRootPath() {
    CharSequence charSequence = this.root.getPath();
    ih0.a(charSequence, "root.path");
    // A root whose path string has length 0 counts as having no root path.
    return (charSequence.length() > 0);
  }

  @bx0
  public final File component1() {
    return this.root;
  }

  @bx0
  public final List<File> component2() {
    return this.segments;
  }

  @bx0
  public final FilePathComponents copy(@bx0 File root,
      @bx0 List<? extends File> segments) {
    ih0.f(root, "root");
    ih0.f(segments, "segments");
    return new FilePathComponents(root, segments);
  }

  @Override
  public boolean equals(@cx0 Object o) {
    if (this != o) {
      if (o instanceof FilePathComponents) {
        FilePathComponents other = (FilePathComponents) o;
        if (ih0.a(this.root, other.root) && ih0.a(this.segments, other.segments)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    File root = this.root;
    // Root hash times 31 plus the list hash, with 0 used for a null part.
    int result = (root != null ? root.hashCode() : 0) * 31;
    List<File> segments = this.segments;
    return result + (segments != null ? segments.hashCode() : 0);
  }

  @Override
  @bx0
  public String toString() {
    return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
  }
}
