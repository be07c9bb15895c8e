package androidx.databinding;

/**
 * The app's data binding component, as the data binding compiler makes it: one getter per class
 * that holds instance binding adapters. The app has none, so it has no members.
 */
public interface DataBindingComponent {
}
