package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (what the data-binding compiler generates in each app): it hands
 * every layout on to the app's mapper, com.velmeren.DataBinderMapperImpl, and through it to the
 * libraries' mappers. (addMapper(String) takes a package and appends ".DataBinderMapperImpl", so the
 * app's mapper is added as an instance.)
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velmeren.DataBinderMapperImpl());
    }
}
