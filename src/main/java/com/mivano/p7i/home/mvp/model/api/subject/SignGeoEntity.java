/*
 * Plain data holder for the sign-geo response: five string fields (province, city, distinct,
 * cityCode, areaCode), each with a getter and setter and no validation or defaults.
 * GeoPresenter.loadSignGeo receives an instance from the model and passes it unchanged to the view
 * together with the device location.
 */
package com.mivano.p7i.home.mvp.model.api.subject;

/**
 * <Pre>
 *     实体
 * </Pre>
 */
public class SignGeoEntity {
   private String areaCode;
   private String city;
   private String cityCode;
   private String distinct;
   private String province;

   public String getAreaCode() {
      return areaCode;
   }

   public String getCity() {
      return city;
   }

   public String getCityCode() {
      return cityCode;
   }

   public String getDistinct() {
      return distinct;
   }

   public String getProvince() {
      return province;
   }

   public void setAreaCode(String areaCode) {
      this.areaCode = areaCode;
   }

   public void setCity(String city) {
      this.city = city;
   }

   public void setCityCode(String cityCode) {
      this.cityCode = cityCode;
   }

   public void setDistinct(String distinct) {
      this.distinct = distinct;
   }

   public void setProvince(String province) {
      this.province = province;
   }
}
