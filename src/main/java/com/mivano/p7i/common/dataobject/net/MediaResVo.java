/*
 * Groups a media resource's image and video lists, each entry holding access addresses.
 */
package com.mivano.p7i.common.dataobject.net;

import java.util.List;

import lombok.Data;

/**
 * 媒体资源类
 */
@Data
public class MediaResVo {
  private List<Image> image;
  private List<Video> video;

  /**
   * Image and Video are non-static inner classes, so each instance needs an enclosing MediaResVo.
   */
  @Data
  public class Image {
    private String url; //访问地址
  }

  @Data
  public class Video {
    private String url; //访问地址
    private String captureUrl; //缩略图地址
  }
}
