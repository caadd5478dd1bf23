/*
 * Generic wrapper pairing an integer type code with a list of items, with accessors from @Data.
 */
package com.mivano.p7i.common.dataobject.net;

import java.util.List;

import lombok.Data;

@Data
public class Model<T> {
  private Integer type = 0;
  private List<T> list;

  public Model(Integer type, List<T> list) {
    this.type = type;
    this.list = list;
  }

  /**
   * The type keeps its field default of 0.
   */
  public Model(List<T> list) {
    this.list = list;
  }

  /**
   * The list is left null.
   */
  public Model(Integer type) {
    this.type = type;
  }
}
