package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil uses: the app's own and the modules' mappers with theirs
 * behind them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galbedex.calendar.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.me.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.test.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.fortune.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.calendar.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.sms.DataBinderMapperImpl());
    addMapper(new com.galbedex.weather.DataBinderMapperImpl());
    addMapper(new com.jaldalin.lib.oceanengine.DataBinderMapperImpl());
  }
}
