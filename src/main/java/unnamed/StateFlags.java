/*
 * Integer state codes: -1 for undefined, then 1 and 2.
 */
package unnamed;

public class StateFlags {

    public static final int UNDEFINED = -1;
    public static final int FIRST = 1;
    public static final int SECOND = 2;

}
