package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; the Android Gradle plugin normally writes it. It hands every
 * layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdebex.DataBinderMapperImpl());
  }
}
