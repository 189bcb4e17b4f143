// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding processor writes
// for each app (not served): it gathers the app's instance binding adapters. The project declares
// none, so it has no members; DataBinderMapperImpl only passes it on to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
