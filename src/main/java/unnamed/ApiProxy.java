/*
 * Final subclass of ProxyBase that adds no members or behaviour.
 */
package unnamed;

public final class ApiProxy extends ProxyBase {
}
