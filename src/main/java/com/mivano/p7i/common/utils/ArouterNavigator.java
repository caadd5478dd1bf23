/*
 * Collects one-call shortcuts that open screens by ARouter route path: each one builds a postcard,
 * attaches extras under fixed keys and starts it. Methods that take an Activity and a request code
 * start the screen for a result, so the result comes back to that activity's onActivityResult
 * under that code; the others start it plainly. The methods share no state. The extra keys and
 * route strings are the only link to the receiving screens, which read the values under exactly
 * these names.
 */
package com.mivano.p7i.common.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

public class ArouterNavigator {
    /**
     * Sends the same extras as openPublishQuestionWithPos, but starts the screen for a result
     * under the caller's requestCode. requestCode and questionPosType are unboxed for navigation
     * and withInt, so neither may be null.
     */
    public static void openPublishQuestionWithPosForResult(Activity activity, Integer requestCode, String posInfo, double lat, double lng, String areaCode, Integer questionPosType) {
        ARouter.getInstance()
                .build("/module_publish/PublishQuestionActivity")
                .withString("posInfo", posInfo)
                .withString("areaCode", areaCode)
                .withDouble("lat", lat)
                .withDouble("lng", lng)
                .withInt("questionPosType", questionPosType)
                .navigation(activity, requestCode);
    }

    public static void openQuestionList() {
        ARouter.getInstance().build("/module_order/QuestionActivity").navigation();
    }

    /**
     * withLong unboxes qid, so a null id throws NullPointerException before any navigation
     * happens.
     */
    public static void openQuestionDetail(Long qid) {
        ARouter.getInstance()
                .build("/module_detail/QuestionDetailActivity")
                .withLong("qid", qid)
                .navigation();
    }

    /**
     * Opens the same detail screen as openQuestionDetail, adding the notification id and the list
     * position pos under notifyId and itemPos.
     */
    public static void openQuestionDetailWithNotify(Long qid, Long notifyId, int pos) {
        ARouter.getInstance()
                .build("/module_detail/QuestionDetailActivity")
                .withLong("qid", qid)
                .withLong("notifyId", notifyId)
                .withInt("itemPos", pos)
                .navigation();
    }

    public static void openQuestionDesc(String content, String title) {
        ARouter.getInstance()
                .build("/module_detail/QuestionDescActivity")
                .withString("content", content)
                .withString("title", title)
                .navigation();
    }

    /**
     * qaId is sent under the key postId, so the receiving screen reads it by that name.
     */
    public static void openReport(int qaType, long qaId) {
        ARouter.getInstance()
                .build("/module_order/ReportActivity")
                .withInt("qaType", qaType)
                .withLong("postId", qaId)
                .navigation();
    }

    /**
     * Shares the scanner route and the fixed request code 29 with openSimpleScannerForAnswer. This
     * variant carries the post id and its location fields (coordinates, city, position text, area
     * code) instead of question and answer ids.
     */
    public static void openSimpleScannerForPost(Activity activity, Long postId, Integer postType, double latitude, double longitude, String cityName, String posInfo, String areacode) {
        ARouter.getInstance().build("/publish/SimpleScannerActivity")
                .withLong("postId", postId)
                .withInt("type", postType)
                .withDouble("lat", latitude)
                .withDouble("lng", longitude)
                .withString("cityName", cityName)
                .withString("posInfo", posInfo)
                .withString("areaCode", areacode)
                .navigation(activity, 29);
    }

    /**
     * Only qid, aid and type are sent, so the scanner gets no location extras on this path. The
     * result returns under request code 29 in both variants, so the caller cannot tell them apart
     * by code alone.
     */
    public static void openSimpleScannerForAnswer(Activity activity, Long qid, Long aid, Integer postType) {
        ARouter.getInstance().build("/publish/SimpleScannerActivity")
                .withLong("qid", qid)
                .withLong("aid", aid)
                .withInt("type", postType)
                .navigation(activity, 29);
    }

    public static void openSearch() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
    }

    /**
     * The question id is sent under questionId.
     */
    public static void openSearchUserToInvite(Long qid) {
        ARouter.getInstance().build("/app/SearchUser2InviteActivity").withLong("questionId", qid).navigation();
    }

    public static void openSettings() {
        ARouter.getInstance().build("/app/SettingActivity").navigation();
    }

    public static void openSingleAnswerDetail(Long answerId) {
        ARouter.getInstance()
                .build("/module_detail/SingleAnswerDetailActivity")
                .withLong("aid", answerId)
                .navigation();
    }

    /**
     * Adds sortType to the plain answer-detail extras and starts the screen for a result under
     * request code 11010. sortMode must not be null because withInt takes an int.
     */
    public static void openSingleAnswerDetailSorted(Activity activity, Integer sortMode, Long answerId) {
        ARouter.getInstance()
                .build("/module_detail/SingleAnswerDetailActivity")
                .withLong("aid", answerId)
                .withInt("sortType", sortMode)
                .navigation(activity, 11010);
    }

    public static void openTask() {
        ARouter.getInstance().build("/module_order/TaskActivity").navigation();
    }

    public static void openCommonWebView(Integer type) {
        ARouter.getInstance().build("/app/CommonWebViewActivity").withInt("type", type).navigation();
    }

    public static void openUrlWebView(String url) {
        ARouter.getInstance().build("/app/UrlWebViewActivity").withString("url", url).navigation();
    }

    public static void openAchievement(long userId) {
        ARouter.getInstance().build("/module_mine/AchievementActivity").withLong("userId", userId).navigation();
    }

    /**
     * Request code 0 still starts the screen for a result, since ARouter starts for a result
     * whenever the code is zero or more. The answer id goes under answerId, while openNoAdopt uses
     * aid.
     */
    public static void openAdopt(Activity activity, Long aid) {
        ARouter.getInstance().build("/module_order/AdoptActivity").withLong("answerId", aid).navigation(activity, 0);
    }

    public static void openAliPay() {
        ARouter.getInstance().build("/module_mine/AliPayActivity").navigation();
    }

    /**
     * The caller picks the request code, so its onActivityResult must check for the same reqId.
     */
    public static void openCancelPublish(Activity activity, Long qid, int reqId) {
        ARouter.getInstance().build("/module_order/CancelPublishActivity").withLong("questionId", qid).navigation(activity, reqId);
    }

    public static void openCancelTask(Activity activity, Long orderId, int reqId) {
        ARouter.getInstance().build("/module_order/CancelTaskActivity").withLong("orderId", orderId).navigation(activity, reqId);
    }

    public static void openCollectAnswer() {
        ARouter.getInstance().build("/app/CollectAnswerActivity").navigation();
    }

    public static void openCollectGeo() {
        ARouter.getInstance().build("/app/CollectGeoActivity").navigation();
    }

    public static void openDraft() {
        ARouter.getInstance().build("/publish/DraftActivity").navigation();
    }

    public static void openEditUserInfo(Activity activity) {
        ARouter.getInstance().build("/app/EditUserInfoActivity").navigation(activity, 11003);
    }

    public static void openFeedBack() {
        ARouter.getInstance().build("/app/FeedBackActivity").navigation();
    }

    public static void openFollowQuestion() {
        ARouter.getInstance().build("/app/FollowQuestionActivity").navigation();
    }

    public static void openMine(Long userId) {
        ARouter.getInstance().build("/module_mine/MineActivity").withLong("userId", userId).navigation();
    }

    /**
     * The answer text is passed under the key title, and the result returns under request code
     * 11007.
     */
    public static void openModifyAnswer(Activity activity, Long aid, String answerContent) {
        ARouter.getInstance().build("/publish/ModifyAnswerActivity")
                .withLong("aid", aid)
                .withString("title", answerContent)
                .navigation(activity, 11007);
    }

    /**
     * Opens the same publish screen as the position variants but sends only questionId, so none of
     * the position extras are set.
     */
    public static void openPublishQuestionById(Activity activity, Long qid, Integer requestCode) {
        ARouter.getInstance()
                .build("/module_publish/PublishQuestionActivity")
                .withLong("questionId", qid)
                .navigation(activity, requestCode);
    }

    public static void openMoney() {
        ARouter.getInstance().build("/module_mine/MoneyActivity").navigation();
    }

    public static void openFolloweePeople() {
        ARouter.getInstance().build("/app/MyFolloweePeopleActivity").navigation();
    }

    /**
     * Opens the same screen as openFolloweePeople; the userId and nickName extras are what set
     * this call apart from the no-argument one.
     */
    public static void openFolloweePeopleOf(Long userId, String nickName) {
        ARouter.getInstance().build("/app/MyFolloweePeopleActivity").withLong("userId", userId).withString("nickName", nickName).navigation();
    }

    public static void openNoAdopt(Activity activity, Long aid) {
        ARouter.getInstance().build("/module_order/NoAdoptActivity").withLong("aid", aid).navigation(activity, 0);
    }

    /**
     * Here the order detail screen is opened by question id under questionId, while
     * openOrderDetail opens it by order id under orderId. This call also starts it for a result
     * with code 0.
     */
    public static void openOrderDetailByQuestion(Activity activity, Long qid) {
        ARouter.getInstance().build("/module_order/OrderDetailActivity").withLong("questionId", qid).navigation(activity, 0);
    }

    public static void openOrderDetail(Long orderId) {
        ARouter.getInstance().build("/module_order/OrderDetailActivity").withLong("orderId", orderId).navigation();
    }

    public static void openOrderDoubt(Long orderId) {
        ARouter.getInstance().build("/module_order/OrderDoubtActivity").withLong("orderId", orderId).navigation();
    }

    public static void openPlate(String areaCode) {
        ARouter.getInstance().build("/module_plate/PlateActivity").withString("areaCode", areaCode).navigation();
    }

    /**
     * Differs from openPlate only by the isNews boolean; openPlate sends no isNews extra at all.
     */
    public static void openPlateNews(String areaCode, boolean newsType) {
        ARouter.getInstance()
                .build("/module_plate/PlateActivity")
                .withString("areaCode", areaCode)
                .withBoolean("isNews", newsType)
                .navigation();
    }

    /**
     * Starts the screen for a result under request code 11001, so the outcome returns to activity
     * under that code.
     */
    public static void openPoiSearch(Activity activity) {
        ARouter.getInstance().build("/app/PoiSearchActivity").navigation(activity, 11001);
    }


    /**
     * posInfo and areaCode come from SPStaticUtils.getString with the CURRENT_POS_INFO and CURRENT_ADCODE key
     * names, not from the caller. qid is sent under "postId".
     */
    public static void openPublishAnswer(Activity activity, Long qid) {
        // The result comes back under request code 11008.
        ARouter.getInstance().build("/module_publish/PublishAnswerActivity")
                .withLong("postId", qid)
                .withString("posInfo", SPStaticUtils.getString(SharedPrefKey.CURRENT_POS_INFO.name()))
                .withString("areaCode", SPStaticUtils.getString(SharedPrefKey.CURRENT_ADCODE.name()))
                .navigation(activity, 11008);
    }


    /**
     * Sends the same extras as the for-result variant but has no requesting activity, so nothing
     * is returned to a caller.
     */
    public static void openPublishQuestionWithPos(String posInfo, double lat, double lng, String areaCode, Integer questionPosType) {
        ARouter.getInstance()
                .build("/module_publish/PublishQuestionActivity")
                .withString("posInfo", posInfo)
                .withString("areaCode", areaCode)
                .withDouble("lat", lat)
                .withDouble("lng", lng)
                .withInt("questionPosType", questionPosType)
                .navigation();
    }
}
