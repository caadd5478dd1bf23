/*
 * Picks a short, human-readable label for a map location or reverse-geocode result, preferring a
 * point-of-interest name and otherwise falling back to an address string.
 */
package com.mivano.p7i.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

import org.apache.commons.lang3.StringUtils;

public class AddressHelper {

    public static String getDisplayName(AMapLocation aMapLocation) {

        // StringUtils.isNotEmpty is false for both null and "", so either case falls through to
        // the full address.
        if (StringUtils.isNotEmpty(aMapLocation.getPoiName())) {
            return aMapLocation.getPoiName();
        } else {
            return aMapLocation.getAddress();
        }
    }

    public static String getShortAddress(RegeocodeAddress address) {
        // The first POI's title wins whenever the result has any POIs, even if the address fields
        // are filled in.
        if (address.getPois().size() != 0) {
            return ((PoiItem) address.getPois().get(0)).getTitle();
        } else {
            String formatAddress = address.getFormatAddress();
            String province = address.getProvince();
            String city = address.getCity();
            String district = address.getDistrict();

            // isAnyEmpty is true if any of the three parts is null or "", so the trimming below
            // never builds a prefix containing the text "null".
            if (StringUtils.isAnyEmpty(province, city, district)) {
                return address.getFormatAddress();
            } else {

                // Strips the province, city and district prefix when the formatted address starts
                // with exactly that concatenation. For example, with parts "P", "C" and "D", the
                // address "PCDStreet 5" becomes "Street 5", while "PDStreet 5" is returned
                // unchanged.
                String rs = formatAddress.startsWith(province + city + district)
                        ? formatAddress.substring((province.length() + city.length() + district.length())) : address.getFormatAddress();
                return rs;
            }
        }

    }
}
