package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (news, MapNewsService): news/list/map, the map's entries (articles and the
 * questions posted with a place, newest first; international=1 those outside the country's area
 * codes), and news/list, an area's articles (by area code prefix: province XX0000, city XXXX00).
 */
final class News {

    private final Store s;

    News(Store s) {
        this.s = s;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("news/list/map", this::map);
        r.put("news/list", this::area);
    }

    private static boolean domestic(String areaCode) {
        return areaCode != null && areaCode.matches("\\d{6}");
    }

    /**
     * Level (LocationScope 1 province, 2 city, 0 a place in a district) and the area of an entry by
     * its code; the area is shown at the entry's own position, with the province's shorthand and colour.
     */
    private JsonObject placed(JsonObject o, String areaCode, Double lat, Double lng) {
        if (!domestic(areaCode)) {
            return Views.put(o, "level", 5);
        }
        String[] look = Places.provinceLook(areaCode.substring(0, 2) + "0000");
        if (areaCode.endsWith("0000")) {
            Views.put(o, "level", 1);
            return Views.put(o, "provinceInfo", Views.obj("code", areaCode, "name", s.areaNames.get(areaCode), "lat", lat, "lng", lng,
                    "shorthand", look == null ? null : look[0], "bgColor", look == null ? null : look[1]));
        }
        String city = areaCode.substring(0, 4) + "00";
        Views.put(o, "level", areaCode.equals(city) ? 2 : 0);
        return Views.put(o, "cityInfo", Views.obj("areaCode", city, "cityCode", city, "name", s.areaNames.get(city), "lat", lat, "lng", lng,
                "provinceShortHand", look == null ? null : look[0]));
    }

    private static JsonObject article(Model.News n) {
        return Views.obj("id", n.id, "title", n.title, "source", n.source, "articleTime", n.gmtCreate, "url", n.url);
    }

    private JsonElement map(Http.Req r) {
        boolean international = r.integer(0, "international") == 1;
        List<Object[]> entries = new ArrayList<>();
        for (Model.News n : s.news) {
            if (domestic(n.areaCode) != international) {
                JsonObject o = Views.obj("id", n.id, "type", 2, "lat", n.lat, "lng", n.lng, "gmtCreate", n.gmtCreate, "news", article(n));
                entries.add(new Object[]{n.gmtCreate, placed(o, n.areaCode, n.lat, n.lng)});
            }
        }
        for (Model.Question q : s.questions.values()) {
            if (!q.deleted && q.enable == 1 && Store.known(q.lat, q.lng) && domestic(q.areaCode) != international) {
                JsonObject o = Views.obj("id", q.qid, "type", 1, "lat", q.lat, "lng", q.lng, "gmtCreate", q.gmtCreate,
                        "question", Views.question(s, q, r.userId));
                entries.add(new Object[]{q.gmtCreate, placed(o, q.areaCode, q.lat, q.lng)});
            }
        }
        entries.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        return Store.page(entries, r, e -> (JsonObject) e[1]);
    }

    private JsonElement area(Http.Req r) {
        String code = r.str("areaCode");
        String prefix = code == null ? "" : code.endsWith("0000") ? code.substring(0, 2) : code.endsWith("00") ? code.substring(0, 4) : code;
        List<Model.News> list = new ArrayList<>();
        for (Model.News n : Store.reversed(s.news)) {
            if (n.areaCode != null && n.areaCode.startsWith(prefix)) {
                list.add(n);
            }
        }
        return Store.page(list, r, News::article);
    }
}
