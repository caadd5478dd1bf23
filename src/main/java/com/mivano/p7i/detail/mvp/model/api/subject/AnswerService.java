package com.mivano.p7i.detail.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.t_2;
import s3.u_2;

/**
 * Every method returns its payload inside BaseResponse. The deprecated answer/one and
 * answer/single return the same AnswerOneSubject. answer/one4Update takes only aid and returns the
 * bare AnswerEntity. All write calls take a String-to-F_2 map and return CommonSubject.
 */
public interface AnswerService {
    /**
     * Paging and sort options go in the String map, so every value must already be a String.
     */
    @f_2("answer/list")
    I_2<BaseResponse<CommonListSubject<AnswerEntity>>> getList(@u_2 Map<String, String> paramMap);

    /**
     * 获取回答详情
     */
    @Deprecated
    @f_2("answer/one")
    I_2<BaseResponse<AnswerOneSubject>> getAnswerOne(@u_2 Map<String, String> paramMap);

    /**
     * 获取一个回答的详情(只用于修改时)
     */
    @f_2("answer/one4Update")
    I_2<BaseResponse<AnswerEntity>> getAnswerOne4Update(@t_2("aid") Long aid);

    /**
     * 获取回答详情
     */
    @f_2("answer/single")
    I_2<BaseResponse<AnswerOneSubject>> getAnswerSingle(@u_2 Map<String, String> paramMap);

    /**
     * 新增回答
     */
    @o_2("answer/publish")
    @l_2
    I_2<BaseResponse<CommonSubject>> publish(@r_2 Map<String, F_2> paramMap);

    /**
     * 修改回答
     */
    @o_2("answer/modify")
    @l_2
    I_2<BaseResponse<CommonSubject>> modify(@r_2 Map<String, F_2> paramMap);

    /**
     * 删除回答
     */
    @o_2("answer/delete")
    @l_2
    I_2<BaseResponse<CommonSubject>> delete(@r_2 Map<String, F_2> paramMap);

    /**
     * 赞同回答
     */
    @o_2("answer/approval")
    @l_2
    I_2<BaseResponse<CommonSubject>> agree(@r_2 Map<String, F_2> paramMap);

    /**
     * 反对回答
     */
    @o_2("answer/disapproval")
    @l_2
    I_2<BaseResponse<CommonSubject>> disAgree(@r_2 Map<String, F_2> paramMap);

    /**
     * 有用回答
     */
    @o_2("answer/useful")
    @l_2
    I_2<BaseResponse<CommonSubject>> useful(@r_2 Map<String, F_2> paramMap);

    /**
     * 回答答谢
     */
    @o_2("answer/gratuity")
    @l_2
    I_2<BaseResponse<CommonSubject>> gratuity(@r_2 Map<String, F_2> paramMap);
}
