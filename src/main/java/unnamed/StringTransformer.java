/*
 * Single-method contract that maps one string to another, so it can be a lambda.
 */
package unnamed;

public interface StringTransformer {
    String transform(String string);
}
