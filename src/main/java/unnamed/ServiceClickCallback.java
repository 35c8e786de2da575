/*
 * Serves as the response callback for the service-click report that JumpUtils.doServiceClick
 * sends; both outcomes are ignored.
 */
package unnamed;

public final class ServiceClickCallback implements TextCallback {
    
    @java.lang.Override()
    public void onSuccess(@org.jetbrains.annotations.Nullable()
    java.lang.String response) {
    }
    
    @java.lang.Override()
    public void onFailure(@org.jetbrains.annotations.Nullable()
    java.lang.String response) {
    }
    
    public ServiceClickCallback() {
        super();
    }
}
