/*
 * Declares the Retrofit endpoints of the user center: login and registration, profile edits,
 * third-party binding, check codes, credits and account cancellation. Every method but
 * getAutoLoginUrl is a form-encoded POST whose annotated fields become the request body. Each
 * returns an RxJava Observable, so the call is made when something subscribes. Paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.api.usercenter;

import com.api.entity.AutoLoginUrlEntity;
import com.api.entity.BaseUserEntity;
import com.api.entity.CancellationInfoEntity;
import com.api.entity.CheckBeforeBindEntity;
import com.api.entity.CheckThirdCodeEntity;
import com.api.entity.CreditsStatisticsEntity;
import com.api.entity.CreditsTaskEntity;
import com.api.entity.IntegralCenterHeadEntity;
import com.api.entity.IntegralCenterListEntity;
import com.api.entity.IntegralDetailsListEntity;
import com.api.entity.LoginEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Package-private, so only classes in com.api.usercenter can name it. Several parameter names
 * differ from the wire names: unbindAccount, bindAccount and logout take a phoneAccount argument
 * that is sent as the token field. requestCheckCode is overloaded; both forms post to the same
 * checkcode path, and the longer one adds captchaKey, encryptData and code fields.
 */
interface UsercCenterService {
    /**
     * Sends the credentials as the userName and password form fields. The reply is parsed as
     * LoginEntity, the type also used by getUserInfo, thirdLogin, register and the other session
     * calls.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginEntity> login(@Field("userName") String userName, @Field("password") String password);

    /**
     * Only the token field is posted; the reply is the same LoginEntity shape as login.
     */
    @FormUrlEncoded
    @POST("getuser")
    Observable<LoginEntity> getUserInfo(@Field("token") String token);

    /**
     * Reads the credits header data. getCreditsDetails below sends pageIndex as a String but
     * pageSize as an int, which Retrofit turns into text in the form body.
     */
    @FormUrlEncoded
    @POST("getCredits")
    Observable<IntegralCenterHeadEntity> getCredits(@Field("token") String token);

    /**
     * 获取积分任务列表
     */
    @FormUrlEncoded
    @POST("getCreditsTaskList")
    Observable<IntegralCenterListEntity> getCreditsTaskList(@Field("token") String token);

    /**
     * 获取积分详情
     */
    @FormUrlEncoded
    @POST("getCreditsDetail")
    Observable<IntegralDetailsListEntity> getCreditsDetails(@Field("token") String token, @Field("pageIndex") String page,
            @Field("pageSize") int pageSize, @Field("startday") String startDay, @Field("endday") String endDay);

    /**
     * 获取积分统计结果
     */
    @FormUrlEncoded
    @POST("getCreditsStatistics")
    Observable<CreditsStatisticsEntity> getCreditsStatistics(@Field("token") String token,
            @Field("type") String type, @Field("startday") String startday, @Field("endday") String endday);
    /**
     * 完成积分任务
     */
    @FormUrlEncoded
    @POST("creditsTask")
    Observable<CreditsTaskEntity> completeCreditsTask(@Field("token") String token, @Field("task") String creditsTaskName);

    //第三方登录
    @FormUrlEncoded
    @POST("thirdlogin")
    Observable<LoginEntity> thirdLogin(@Field("thirdLoginType") String type, @Field("thirdLoginCode") String id,
            @Field("nickName") String nickId, @Field("headImg") String headUrl);

    //解除第三方绑定
    @FormUrlEncoded
    @POST("userUnbind")
    Observable<LoginEntity> unbindAccount(@Field("token") String phoneAccount, @Field("account") String account,
            @Field("accountType") String accountType);

    //用户绑定
    @FormUrlEncoded
    @POST("userbinding")
    Observable<LoginEntity> bindAccount(@Field("token") String phoneAccount, @Field("account") String account,
            @Field("accountType") String accountType, @Field("accountName") String nickName,
            @Field("isReverse") String isReverse);

    //更新头像
    @FormUrlEncoded
    @POST("changeheadimg")
    Observable<LoginEntity> changeHeadImage(@Field("token") String token,
            @Field("headImg") String headImage, @Field("fileName") String fileName);

    //修改个人资料,修改昵称、性别、生日
    @FormUrlEncoded
    @POST("changenick")
    Observable<LoginEntity> changeProfile(@Field("token") String token, @Field("nickName") String nickName,
            @Field("sex") String sex, @Field("birthday") String birthday);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<LoginEntity> register(@Field("userName") String userName, @Field("password") String password,
            @Field("source") String appSource, @Field("checkCode") String checkCode);

    //修改密码
    @FormUrlEncoded
    @POST("changepwd")
    Observable<BaseUserEntity> changePassword(@Field("token") String token, @Field("password") String oldPassword,
            @Field("password2") String newPassword);

    //退出
    @FormUrlEncoded
    @POST("logout")
    Observable<BaseUserEntity> logout(@Field("token") String phoneAccount);

    //获取验证码
    @FormUrlEncoded
    @POST("checkcode")
    Observable<CreditsTaskEntity> requestCheckCode(@Field("userName") String userName);

    //获取验证码，附图形验证码的key、加密串和输入
    @FormUrlEncoded
    @POST("checkcode")
    Observable<CreditsTaskEntity> requestCheckCode(@Field("userName") String userName, @Field("captchaKey") String captchaKey,
                                                   @Field("encryptData") String encryptData, @Field("code") String code);

    /**
     * 验证验证码
     *
     * @param isLogOff  是否为注销账号时的验证码
     */
    @FormUrlEncoded
    @POST("verifycheckcode")
    Observable<BaseUserEntity> verifyCheckCode(@Field("userName") String userName, @Field("checkCode") String checkCode, @Field("isLogOff") String isLogOff);

    //忘记密码
    @FormUrlEncoded
    @POST("forgetpwd")
    Observable<LoginEntity> resetPassword(@Field("userName") String userName, @Field("checkCode") String checkCode,
            @Field("password") String newPassword, @Field("password2") String reEnterPassword);

    //验证验证码登录
    @FormUrlEncoded
    @POST("checkcodelogin")
    Observable<LoginEntity> loginWithCheckCode(@Field("userName") String userName, @Field("checkCode") String checkCode);

    /**
     * Posts only the user name, with no token, and gets back the minimal BaseUserEntity.
     */
    @FormUrlEncoded
    @POST("checkuser")
    Observable<BaseUserEntity> checkUser(@Field("userName") String userName);

    /**
     * Takes both the user name and the token. In UserSettingApi, a checkBind call is followed by
     * requestCheckCode for the same user name once this reply comes through.
     */
    @FormUrlEncoded
    @POST("checkbind")
    Observable<BaseUserEntity> checkBind(@Field("userName") String userName, @Field("token") String token);

    //生成自动登录URL
    @GET("getAutoLoginUrl")
    Observable<AutoLoginUrlEntity> getAutoLoginUrl(@Query("token") String token, @Query(value = "dbredirect", encoded = true) String dbredirect);


    //验证该第三方是否可以绑定
    @FormUrlEncoded
    @POST("checkBeforeBinding")
    Observable<CheckBeforeBindEntity> checkBeforeBinding(@Field("token") String token, @Field("account") String account, @Field("accountType") String accountType);

    /**
     * 验证第三方登录账号是否允许登录
     */
    @FormUrlEncoded
    @POST("checkThirdAccount")
    Observable<CheckThirdCodeEntity> checkThirdAccount(@Field("token") String token, @Field("thirdAccountType") String type, @Field("thirdAccountCode") String thirdAccountCode);

    /**
     * Exchanges a loginToken alone for a LoginEntity. In getAutoLoginUrl above, the dbredirect
     * query is marked encoded, so Retrofit inserts that value as given without percent-encoding it
     * again.
     */
    @FormUrlEncoded
    @POST("jpushlogin")
    Observable<LoginEntity> loginWithJpush(@Field("loginToken") String loginToken);
    //查询注销订单信息
    @FormUrlEncoded
    @POST("hasUndoneOrder")
    Observable<CancellationInfoEntity> hasUndoneOrder(@Field("token") String token);
    /**
     * 移动认证登录前验证登录号码是否被第三方绑定
     */
    @FormUrlEncoded
    @POST("jpushCheckBinding")
    Observable<CheckBeforeBindEntity> checkJpushBinding(@Field("token") String token, @Field("loginToken") String loginToken);
    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("accountCancellation")
    Observable<CancellationInfoEntity> cancelAccount(@Field("token") String token);
}
