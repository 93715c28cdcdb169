package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (what the data-binding compiler generates in each app): it hands
 * every layout on to the app's mapper, com.velmeren.DataBinderMapperImpl, and through it to the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velmeren.DataBinderMapperImpl());
    }
}
