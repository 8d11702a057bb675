/*
 * Declares no methods; generated bindings take an instance of it, which may be null, as their
 * binding component.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
