package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads by this name: the modules' mappers,
 * each with the mappers it depends on. Modules whose mapper is not built yet are added as they
 * join.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galbedex.weather.DataBinderMapperImpl());
  }
}
