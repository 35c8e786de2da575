/*
 * Holds one immutable string, which defaults to the empty string.
 */
package unnamed;

public final class TextHolder {
   public final String text;

   public TextHolder(String text) {
      super();
      this.text = text;
   }

   public TextHolder() {
      this("");
   }
}
