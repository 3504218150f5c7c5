// Hand-written stand-in for the interface that data binding generates for binding adapters.
package androidx.databinding;

/**
 * Holds the binding adapters of a binding. No layout here uses any, so it is empty.
 */
public interface DataBindingComponent {
}
