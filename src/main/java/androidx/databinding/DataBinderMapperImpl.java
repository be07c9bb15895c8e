package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil uses: the app's own and the modules' mappers with theirs
 * behind them. A module whose layouts are not in the build yet is named by package and joins once
 * its DataBinderMapperImpl class is there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsatec.calfun.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.me.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.test.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.fortune.DataBinderMapperImpl());
    addMapper(new com.galbedex.calendar.DataBinderMapperImpl());
    addMapper(new com.galbedex.module.calendar.DataBinderMapperImpl());
    addMapper("com.galbedex.module.sms");
    addMapper("com.galbedex.weather");
    addMapper("com.jaldalin.lib.oceanengine");
  }
}
