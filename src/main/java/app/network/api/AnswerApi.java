package app.network.api;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import s3.f_2;
import s3.u_2;

/**
 * The path asks for the caller's own answers. The result is the shared list wrapper of
 * AnswerEntity.
 */
public interface AnswerApi {
    @f_2("answer/listOneSelf")
    I_2<BaseResponse<CommonListSubject<AnswerEntity>>> fetchOwnAnswers(@u_2 Map<String, String> params);
}
