/* Stand-in for androidx.databinding (not served): the per-app component marker interface. */
package androidx.databinding;

public interface DataBindingComponent {
}
