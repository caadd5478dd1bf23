package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import okhttp3.F_2;

import s3.f_2;
import s3.l_2;
import s3.o_2;
import s3.r_2;
import s3.u_2;

public interface MoneyApi {
    /**
     * Takes a map of F_2 values rather than strings. The result is only a CommonSubject status.
     */
    @l_2
    @o_2("money/cash")
    I_2<BaseResponse<CommonSubject>> postCash(@r_2 Map<String, F_2> params);

    /**
     * Takes no parameters. The balance comes back as a YEEntity.
     */
    @f_2("money/ye")
    I_2<BaseResponse<YEEntity>> fetchBalance();

    /**
     * Unlike postCash, the parameters here are a plain string map.
     */
    @f_2("money/record/list")
    I_2<BaseResponse<CommonListSubject<MoneyRecordEntity>>> fetchMoneyRecords(@u_2 Map<String, String> params);
}
