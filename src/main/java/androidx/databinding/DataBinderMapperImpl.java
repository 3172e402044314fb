/*
 * Its only work is registering the app's mapper with the merged mapper at construction.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.ohmywall.DataBinderMapperImpl());
  }
}
