/*
 * Contract for objects that expose an hf1 key together with a string tag.
 */
package unnamed;

public interface Keyed {
    hf1 getKey();

    String getTag();
}
