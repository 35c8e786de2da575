/* Stand-in for the data-binding runtime: the component type a binding may be given; no binding adapters exist here. */
package androidx.databinding;

public interface DataBindingComponent {
}
