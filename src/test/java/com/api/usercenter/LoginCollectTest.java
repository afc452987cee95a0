package com.api.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.api.CallBack;
import com.api.entity.Collect4Show;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.service.GetCollectionListApi;
import com.api.stringservice.SetCollectApi;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.SharePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The backend replacement through the app's own API classes: SMS-code login, then a favourite added and listed. */
@RunWith(RobolectricTestRunner.class)
public class LoginCollectTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("no answer from the backend", done.getAsBoolean());
    }

    /** Delivers the result, or the error, into one slot. */
    static <T> CallBack<T> into(AtomicReference<Object> slot) {
        return new CallBack<T>() {
            @Override
            public void onSuccess(T t) {
                slot.set(t);
            }

            @Override
            public void onError(ApiException e) {
                slot.set(e);
            }
        };
    }

    @Test
    public void smsLoginThenFavouriteIsListed() throws Exception {
        String phone = "86-13900001111";
        LoginApi login = new LoginApi();
        AtomicReference<Object> result = new AtomicReference<>();

        // a code that was never sent is refused with the user centre's message
        login.loginByAccount(phone, "000000", true, into(result));
        await(() -> result.get() != null);
        assertEquals(9, ((ApiException) result.get()).getCode());
        assertEquals("验证码错误", ((ApiException) result.get()).getDisplayMessage());

        result.set(null);
        login.fetchTaskCode(phone, into(result));
        await(() -> result.get() != null);
        String code = (String) result.get();

        result.set(null);
        login.loginByAccount(phone, code, true, into(result));
        await(() -> result.get() != null);
        LoginEntity.DataBean user = (LoginEntity.DataBean) result.get();
        assertNotNull(user.getToken());
        // the session the app keeps is the one the server issued
        String userId = SharePreferences.getUserId(AppApplication.getInstance(), "");
        assertEquals(user.getId(), userId);

        boolean[] collected = {false, false};
        new SetCollectApi(AppApplication.getApp()).setCollect(userId, "10002", true, "zw", false,
                new SetCollectApi.SetCollectCallback() {
                    @Override
                    public void onCollectSuccess() {
                        collected[0] = collected[1] = true;
                    }

                    @Override
                    public void onCollectFailure() {
                        collected[0] = true;
                    }
                });
        await(() -> collected[0]);
        assertTrue(collected[1]);

        result.set(null);
        new GetCollectionListApi(AppApplication.getApp()).getCollectionList(1, userId, into(result));
        await(() -> result.get() != null);
        @SuppressWarnings("unchecked")
        List<Collect4Show> list = (List<Collect4Show>) result.get();
        assertEquals(1, list.size());
        assertEquals("10002", list.get(0).getId());
        assertEquals("多地迎来今冬首场降雪", list.get(0).getTitle());
    }
}
