package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (FollowQuestionApi, CollectService): the questions the caller follows
 * (question/list/follow), the answers they collected (collect/list/answer), their collected places
 * (collect/list/geo) and removing one place (collect/delete); newest first.
 */
final class Stars {

    private final Store s;

    Stars(Store s) {
        this.s = s;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("question/list/follow", this::followedQuestions);
        r.put("collect/list/answer", this::collectedAnswers);
        r.put("collect/list/geo", this::collectedPlaces);
        r.put("collect/delete", this::deletePlace);
    }

    private JsonElement followedQuestions(Http.Req r) {
        long me = r.user();
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : s.questions.values()) {
            if (!q.deleted && q.followers.contains(me)) {
                list.add(q);
            }
        }
        return Store.page(Store.reversed(list), r, q -> Views.obj("qid", q.qid, "title", q.title,
                "followCount", q.followers.size(), "gmtCreate", q.gmtCreate));
    }

    private JsonElement collectedAnswers(Http.Req r) {
        long me = r.user();
        List<Model.Answer> list = new ArrayList<>();
        for (Model.Collect c : Store.reversed(s.collects)) {
            Model.Answer a = s.answers.get(c.aid);
            if (c.userId == me && a != null && !a.deleted) {
                list.add(a);
            }
        }
        return Store.page(list, r, a -> Views.answer(s, a, me));
    }

    private JsonElement collectedPlaces(Http.Req r) {
        long me = r.user();
        List<Model.GeoCollect> list = new ArrayList<>();
        for (Model.GeoCollect c : Store.reversed(s.geoCollects)) {
            if (c.userId == me) {
                list.add(c);
            }
        }
        return Store.page(list, r, c -> Views.obj("id", c.id, "lat", c.lat, "lng", c.lng, "posInfo", c.posInfo,
                "address", c.address, "zoom", (int) c.zoom, "areaLevel", c.areaLevel));
    }

    private JsonElement deletePlace(Http.Req r) {
        long me = r.user();
        long id = r.requiredLong("收藏", "id");
        if (!s.geoCollects.removeIf(c -> c.id == id && c.userId == me)) {
            throw Http.error(Http.NOT_FOUND, "收藏不存在");
        }
        return Views.common("删除成功", id, null, null);
    }
}
