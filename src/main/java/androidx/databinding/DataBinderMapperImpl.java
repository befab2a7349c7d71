package androidx.databinding;

/**
 * The data binding mapper of the app module, in the form the data binding compiler generates it:
 * it hands every layout to the app's own mapper, lanmevia.mb32.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new lanmevia.mb32.DataBinderMapperImpl());
    }
}
