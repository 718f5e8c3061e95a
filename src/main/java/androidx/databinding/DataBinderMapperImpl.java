package androidx.databinding;

/**
 * DataBindingUtil instantiates this class; the data binding compiler normally generates it.
 * It joins the app's own module mapper to the runtime.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dranolix.loftmanager.DataBinderMapperImpl());
    }
}
