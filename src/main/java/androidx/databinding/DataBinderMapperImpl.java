// Hand-written stand-in for the merged binder mapper that data binding generates for the app.
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.app.mydukan.DataBinderMapperImpl());
  }
}
