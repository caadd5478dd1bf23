package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (places): answers the AMap web services the AMap stand-ins ask for
 * ({@code amap/regeo}, {@code amap/walk}, {@code amap/poi}), computed from its data. An address is
 * that of the nearest provincial centre of the app's area table (its capital and that city's first
 * district), with the places of posted questions within the radius as its POIs; a walk goes
 * straight; a POI search finds posted places by name.
 */
final class Places {

    /** Province code, name, centre (lat, lng), capital city code and name, its first district's code and name, shorthand, colour. */
    private static final String[] PROVINCES = {
            "11,北京,39.9042,116.4074,110100,北京市,110101,东城区,京,#FF5B8FF9",
            "12,天津,39.0842,117.2009,120100,天津市,120101,和平区,津,#FF5AD8A6",
            "13,河北,38.0428,114.5149,130100,石家庄市,130102,长安区,冀,#FF5D7092",
            "14,山西,37.8706,112.5489,140100,太原市,140105,小店区,晋,#FFF6BD16",
            "15,内蒙古,40.8424,111.749,150100,呼和浩特市,150102,新城区,蒙,#FFE8684A",
            "21,辽宁,41.8057,123.4315,210100,沈阳市,210102,和平区,辽,#FF6DC8EC",
            "22,吉林,43.8171,125.3235,220100,长春市,220102,南关区,吉,#FF9270CA",
            "23,黑龙江,45.8038,126.535,230100,哈尔滨市,230102,道里区,黑,#FFFF9D4D",
            "31,上海,31.2304,121.4737,310100,上海市,310101,黄浦区,沪,#FF269A99",
            "32,江苏,32.0603,118.7969,320100,南京市,320102,玄武区,苏,#FFFF99C3",
            "33,浙江,30.2741,120.1551,330100,杭州市,330102,上城区,浙,#FF3BA272",
            "34,安徽,31.8206,117.2272,340100,合肥市,340102,瑶海区,皖,#FFFC8452",
            "35,福建,26.0745,119.2965,350100,福州市,350102,鼓楼区,闽,#FF9A60B4",
            "36,江西,28.682,115.8579,360100,南昌市,360102,东湖区,赣,#FFEA7CCC",
            "37,山东,36.6512,117.1201,370100,济南市,370102,历下区,鲁,#FF73C0DE",
            "41,河南,34.7466,113.6254,410100,郑州市,410102,中原区,豫,#FFEE6666",
            "42,湖北,30.5928,114.3055,420100,武汉市,420102,江岸区,鄂,#FF91CC75",
            "43,湖南,28.2282,112.9388,430100,长沙市,430102,芙蓉区,湘,#FFFAC858",
            "44,广东,23.1291,113.2644,440100,广州市,440103,荔湾区,粤,#FF5470C6",
            "45,广西,22.817,108.3665,450100,南宁市,450102,兴宁区,桂,#FF3E9F85",
            "46,海南,20.044,110.1999,460100,海口市,460105,秀英区,琼,#FF1E90FF",
            "50,重庆,29.563,106.5516,500100,重庆市,500101,万州区,渝,#FFD4380D",
            "51,四川,30.5728,104.0668,510100,成都市,510104,锦江区,川,#FF08979C",
            "52,贵州,26.647,106.6302,520100,贵阳市,520102,南明区,黔,#FF7CB305",
            "53,云南,25.0389,102.7183,530100,昆明市,530102,五华区,滇,#FFD48806",
            "54,西藏,29.65,91.1,540100,拉萨市,540102,城关区,藏,#FF531DAB",
            "61,陕西,34.3416,108.9398,610100,西安市,610102,新城区,陕,#FFC41D7F",
            "62,甘肃,36.0611,103.8343,620100,兰州市,620102,城关区,甘,#FFAD6800",
            "63,青海,36.6171,101.7782,630100,西宁市,630102,城东区,青,#FF1D39C4",
            "64,宁夏,38.4872,106.2309,640100,银川市,640104,兴庆区,宁,#FF389E0D",
            "65,新疆,43.8256,87.6168,650100,乌鲁木齐市,650102,天山区,新,#FFCF1322",
            "71,台湾,25.033,121.5654,710000,台湾省,710000,台北市,台,#FF13C2C2",
            "81,香港,22.3193,114.1694,810000,香港特别行政区,810001,中西区,港,#FFEB2F96",
            "82,澳门,22.1987,113.5439,820000,澳门特别行政区,820001,花地玛堂区,澳,#FF722ED1",
    };

    /** Farther than this from every provincial centre, a point is outside the country. */
    private static final double COUNTRY_REACH_M = 1_500_000;

    private final Store s;

    Places(Store s) {
        this.s = s;
        for (String row : PROVINCES) {
            String[] f = row.split(",");
            s.areaNames.putIfAbsent(f[0] + "0000", provinceName(f));
            s.areaNames.putIfAbsent(f[4], f[5]);
            s.areaNames.putIfAbsent(f[6], f[7]);
        }
    }

    /** The province's shorthand and colour (the app's area table), or null. */
    static String[] provinceLook(String code) {
        for (String row : PROVINCES) {
            String[] f = row.split(",");
            if (code.equals(f[0] + "0000")) {
                return new String[]{f[8], f[9]};
            }
        }
        return null;
    }

    /** A municipality's province takes its city's name (上海市), others keep theirs (江苏). */
    private static String provinceName(String[] f) {
        return f[5].equals(f[1] + "市") ? f[5] : f[1];
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("amap/regeo", this::regeo);
        r.put("amap/walk", this::walk);
        r.put("amap/poi", this::poi);
    }

    private static Double[] point(Http.Req r, String lat, String lng) {
        Double a = r.dbl(lat);
        Double b = r.dbl(lng);
        if (!Store.known(a, b)) {
            throw Http.error(Http.BAD_PARAM, "位置不能为空");
        }
        return new Double[]{a, b};
    }

    /** amap/regeo (lat, lng, radius in metres, 1000 if none). */
    private JsonElement regeo(Http.Req r) {
        Double[] p = point(r, "lat", "lng");
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String row : PROVINCES) {
            String[] f = row.split(",");
            double d = Store.distance(p[0], p[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]));
            if (d < best) {
                best = d;
                nearest = f;
            }
        }
        Double radius = r.dbl("radius");
        JsonArray pois = new JsonArray();
        for (Model.Question q : s.questions.values()) {
            if (!q.deleted && Store.known(q.lat, q.lng) && q.posInfo != null
                    && Store.distance(p[0], p[1], q.lat, q.lng) <= (radius == null ? 1000 : radius)) {
                pois.add(Views.obj("title", q.posInfo, "snippet", q.posInfo, "cityName", q.cityName, "lat", q.lat, "lng", q.lng));
            }
        }
        if (best > COUNTRY_REACH_M) {
            return Views.obj("country", "", "province", "", "city", "", "district", "", "adCode", "", "cityCode", "",
                    "formatAddress", "", "pois", pois);
        }
        String province = provinceName(nearest);
        String city = nearest[5];
        String district = nearest[7];
        String formatAddress = province.equals(city) ? city + district : province + city + district;
        return Views.obj("country", "中国", "province", province, "city", city, "district", district,
                "adCode", nearest[6], "cityCode", nearest[4], "formatAddress", formatAddress, "pois", pois);
    }

    /** amap/walk (fromLat, fromLng, toLat, toLng): a straight walk at 1.2 m/s in one step. */
    private JsonElement walk(Http.Req r) {
        Double[] from = point(r, "fromLat", "fromLng");
        Double[] to = point(r, "toLat", "toLng");
        double metres = Store.distance(from[0], from[1], to[0], to[1]);
        long seconds = Math.round(metres / 1.2);
        JsonArray line = new JsonArray();
        for (Double[] p : new Double[][]{from, to}) {
            JsonArray xy = new JsonArray();
            xy.add(p[0]);
            xy.add(p[1]);
            line.add(xy);
        }
        JsonArray steps = new JsonArray();
        steps.add(Views.obj("instruction", "步行" + Math.round(metres) + "米到达终点", "road", "", "action", "直行",
                "distance", metres, "duration", seconds, "polyline", line));
        return Views.obj("distance", metres, "duration", seconds, "steps", steps);
    }

    /** amap/poi (keyword, city, page from 0, rows): the posted places whose name holds the keyword. */
    private JsonElement poi(Http.Req r) {
        String keyword = r.str("keyword");
        String city = r.str("city");
        List<JsonObject> found = new ArrayList<>();
        for (Model.Question q : s.questions.values()) {
            if (!q.deleted && q.posInfo != null && keyword != null && q.posInfo.contains(keyword)
                    && (city == null || city.isEmpty() || city.equals(q.cityName)) && Store.known(q.lat, q.lng)) {
                found.add(Views.obj("title", q.posInfo, "snippet", q.posInfo, "cityName", q.cityName, "lat", q.lat, "lng", q.lng));
            }
        }
        int rows = r.integer(20, "rows");
        int page = r.integer(0, "page");
        JsonArray pois = new JsonArray();
        for (int i = page * rows; i < Math.min(found.size(), (page + 1) * rows); i++) {
            pois.add(found.get(i));
        }
        return Views.obj("pois", pois);
    }
}
