/*
 * Data-binding mapper for a module that binds none of its own layouts. It returns three other
 * mappers as its dependencies, and its binder lookups return null once the tag check passes. Its
 * id-to-name and name-to-id tables sit in holder classes, so each table is built only when first
 * read.
 */
package com.mivano.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() returns 0 for every layout id and neither tag check below can throw.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    // Builds a new list and new mapper instances on every call, sized for exactly three entries.
    ArrayList<DataBinderMapper> newHashSet = new ArrayList<DataBinderMapper>(3);
    newHashSet.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    newHashSet.add(new com.chad.library.DataBinderMapperImpl());
    newHashSet.add(new com.mivano.p7i.player.DataBinderMapperImpl());
    return newHashSet;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null.
    return IdToNameHolder.nameById.get(localizedLayoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout id maps to a binding class here, so every lookup ends with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequired.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NameToIdHolder.idByName.get(tag);
    // idByName is empty, so every tag, like a null tag, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class NameToIdHolder {
    static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
    }
  private static class IdToNameHolder {
    static final SparseArray<String> nameById = new SparseArray<String>(1);
    static {
      nameById.put(0, "_all");
    }
    }
}
