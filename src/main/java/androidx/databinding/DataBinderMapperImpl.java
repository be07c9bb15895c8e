package androidx.databinding;

/**
 * The merged mapper DataBindingUtil asks: the app's own mapper, then each module's mapper, which
 * is looked up by name the first time a layout is not found and joins once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsatec.calfun.DataBinderMapperImpl());
    addMapper("com.galbedex.calendar.DataBinderMapperImpl");
    addMapper("com.galbedex.module.calendar.DataBinderMapperImpl");
    addMapper("com.galbedex.module.me.DataBinderMapperImpl");
    addMapper("com.galbedex.module.sms.DataBinderMapperImpl");
    addMapper("com.galbedex.weather.DataBinderMapperImpl");
    addMapper("com.jaldalin.lib.oceanengine.DataBinderMapperImpl");
  }
}
