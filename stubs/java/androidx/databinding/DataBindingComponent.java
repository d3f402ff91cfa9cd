/* Stand-in for the androidx.databinding runtime (not served by any registry): the component interface the compiler would generate; this app has no instance adapters, so it is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
