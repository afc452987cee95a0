package com.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.api.entity.BaseEntity;
import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.ReLoginException;
import com.api.usercenter.UserCenterResultFilter;

import org.junit.Test;

/** The envelope rules every request goes through, and the codes the screens read from them. */
public class ResultFilterTest {

    private static ApiException failureOf(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return FactoryException.toApiException(e);
        }
        fail("the filter let a failed envelope through");
        return null;
    }

    @Test
    public void mainApiEnvelope() {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.data = "news";
        assertEquals("news", new ResultFilter<String>().extractData(entity));

        entity.msgcode = 1;
        assertEquals(6, failureOf(() -> new ResultFilter<String>().extractData(entity)).getCode());
        entity.msgcode = 500;
        assertEquals(9, failureOf(() -> new ResultFilter<String>().extractData(entity)).getCode());
    }

    @Test
    public void userCentreEnvelope() {
        BaseUserEntity result = new BaseUserEntity();
        result.setSuccess(true);
        assertSame(result, new UserCenterResultFilter<BaseUserEntity>().apply(result));

        result.setSuccess(false);
        result.setMessage("密码错误");
        ApiException wrongPassword = failureOf(() -> new UserCenterResultFilter<BaseUserEntity>().apply(result));
        assertEquals(9, wrongPassword.getCode());
        assertEquals("密码错误", wrongPassword.getDisplayMessage());

        result.setIsRelogin(true);
        try {
            new UserCenterResultFilter<BaseUserEntity>().apply(result);
            fail("a taken-over session must ask for a new login");
        } catch (ReLoginException e) {
            assertEquals(8, FactoryException.toApiException(e).getCode());
        }
    }
}
