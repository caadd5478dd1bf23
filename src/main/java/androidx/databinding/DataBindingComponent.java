package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates into the app. No binding
 * adapter here is an instance method, so it has no members.
 */
public interface DataBindingComponent {
}
