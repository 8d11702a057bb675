package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app module's mapper, which brings in the mappers of
 * the modules it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dornerel.mcommerce.android.DataBinderMapperImpl());
  }
}
