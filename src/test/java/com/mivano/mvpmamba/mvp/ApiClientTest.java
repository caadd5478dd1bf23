/*
 * Runs repositories and a model against a local BackendServer through the app's API client, which
 * is rebuilt for each test with that server's base URL and a ResponseHandler. setUp clears any
 * stored token, so a test has no session unless it calls logIn. logIn asks for an SMS code, reads
 * back the code the server recorded, logs in and stores the returned token under API_TOKEN for the
 * client to send. Every Observable is driven by await, which pumps the main looper until the
 * observer ends or ten seconds pass.
 */
package com.mivano.mvpmamba.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.mvpmamba.app.ApiClientBuilder;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.form.set.SetCashForm;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.error.ApiException;
import app.repository.CashRepository;
import backend.BackendServer;
import http.ResponseHandler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import network.api.LoginApi;

/**
 * The request path every data screen rests on: a model's call through the app's API client, the
 * session token the client sends, and the backend's error envelope turned into ApiException.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Used for both the SMS request and the login, so the code that lastSmsCode returns belongs to
     * the number that logs in.
     */
    private static final String PHONE = "13800001111";

    private BackendServer server;

    @Before
    public void setUp() {
        // Port 0 lets the server take any free port; baseUrl() reports the port it took, so the
        // client can only be built after start.
        server = BackendServer.start(0);
        // Each test starts signed out, whatever token an earlier test stored.
        SPStaticUtils.remove(SharedPrefKey.API_TOKEN.name());
        ApiClientBuilder.builder(RuntimeEnvironment.getApplication())
                .baseUrl(server.baseUrl())
                .responseHandler(new ResponseHandler())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutASessionTheBackendAsksForALogin() {
        TestObserver<YEEntity> balance = await(new CashRepository().fetchBalance());
        // With no stored token, the balance call must fail with an ApiException carrying code
        // 401000, built from the backend's error envelope.
        balance.assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 401000);
    }

    @Test
    public void theSessionTokenOfTheLoginGoesWithEveryCall() {
        logIn();
        YEEntity balance = await(new CashRepository().fetchBalance()).values().get(0);
        // A fresh account's balance string must parse to exactly 0, since the allowed delta is
        // 0.0.
        assertEquals(0, Double.parseDouble(balance.getCash()), 0.0);

        SetCashForm form = new SetCashForm();
        form.setCash("20");
        // The withdrawal of 20 is expected to fail with an ApiException whose data, serialised to
        // JSON, mentions clientInfo.
        TestObserver<?> cash = await(new CashRepository().submitCashRequest(form));
        cash.assertError(e -> e instanceof ApiException
                && JSON.toJSONString(((ApiException) e).getData()).contains("clientInfo"));
    }

    private void logIn() {
        BaseMvpModel model = new BaseMvpModel();
        LoginApi api = model.createService(LoginApi.class);
        Map<String, String> sms = new HashMap<>();
        sms.put("phoneNum", PHONE);
        sms.put("type", "1");
        await(model.wrapRequest(api.sendSms(BaseMvpModel.toRequestBody(sms)))).assertNoErrors();
        Map<String, String> login = new HashMap<>();
        login.put("phoneNum", PHONE);
        // The server keeps the last code it sent to each phone, so no real SMS is needed.
        login.put("iCode", server.lastSmsCode(PHONE));
        // ResponseDataMapper unwraps the envelope, so the observer's only value is the LoginEntity
        // itself.
        LoginEntity entity = await(model.wrapRequest(api.login(BaseMvpModel.toRequestBody(login)))
                .map(new ResponseDataMapper<>())).values().get(0);
        assertTrue(entity.getToken() != null && !entity.getToken().isEmpty());
        // Stored under the same key that setUp removes, so the token lasts only for this test.
        SPStaticUtils.put(SharedPrefKey.API_TOKEN.name(), entity.getToken());
    }

    /** Lets the request run on its IO thread and its result arrive on the main looper. */
    private static <T> TestObserver<T> await(Observable<T> request) {
        TestObserver<T> observer = request.test();
        try {
            long end = System.currentTimeMillis() + 10_000;
            // Each round waits 10 ms for the observer and then idles the main looper, where
            // results are delivered. After 10 000 ms the loop stops and returns the observer
            // unfinished, so the caller's assertions fail instead of the test hanging.
            while (!observer.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so the test fails instead of going on with a
            // half-run request.
            throw new AssertionError(e);
        }
        return observer;
    }
}
