package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it joins the library's adapters mapper with the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
