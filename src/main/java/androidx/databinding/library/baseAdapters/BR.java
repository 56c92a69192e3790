package androidx.databinding.library.baseAdapters;

/**
 * Field ids of the data-binding adapters library; the Android Gradle plugin normally writes it.
 */
public class BR {
  public static final int _all = 0;
}
