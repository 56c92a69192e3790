package androidx.databinding;

/**
 * Written by the Android Gradle plugin in a normal build. Every binding adapter here is static, so it is empty.
 */
public interface DataBindingComponent {
}
