/*
 * View callback extending BaseView with a single success notification that takes no arguments.
 */
package unnamed;

public interface SuccessListener extends unnamed.BaseView{

    void success();

}
