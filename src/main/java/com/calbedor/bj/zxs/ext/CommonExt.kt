/*
 * Helpers that bridge an RxJava Observable of BaseEntity into a suspend call, run suspend blocks
 * tied to a Fragment or Activity lifecycle, build do-nothing interface proxies, and open the live
 * screens. A no-op proxy is built by createNoOpProxy around the shared noOpHandler, which falls
 * back to noOpDefaultValue for ordinary calls. The two starters choose a target screen and pass
 * the entity or the arguments as Intent extras.
 */
package com.calbedor.bj.zxs.ext

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.api.ResultFilter
import com.api.entity.BaseEntity
import com.api.entity.LiveListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.calbedor.bj.zxs.activity.LiveActivity
import com.calbedor.bj.zxs.activity.live.VerticalLiveActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * 一个空Handler，不处理任何函数调用
 */
private val noOpHandler = InvocationHandler { proxy, method, args ->
    when {
        // Object methods answer by identity, so a proxy still works as a map key and logs
        // readably; equals is true only for the same proxy instance.
        method.name == "toString" && method.parameterTypes.isEmpty() -> "NoOpProxy@" + Integer.toHexString(System.identityHashCode(proxy))
        method.name == "hashCode" && method.parameterTypes.isEmpty() -> System.identityHashCode(proxy)
        method.name == "equals" && method.parameterTypes.size == 1 -> proxy === args?.get(0)
        else -> noOpDefaultValue(method.returnType)
    }
}

/**
 * Primitive return types get their zero value because a null returned for a primitive would fail
 * when the proxy unboxes it; every other type, including void, gets null.
 */
private fun noOpDefaultValue(type: Class<*>): Any? = when (type) {
    Boolean::class.javaPrimitiveType -> false
    Int::class.javaPrimitiveType -> 0
    Long::class.javaPrimitiveType -> 0L
    Float::class.javaPrimitiveType -> 0f
    Double::class.javaPrimitiveType -> 0.0
    Short::class.javaPrimitiveType -> 0.toShort()
    Byte::class.javaPrimitiveType -> 0.toByte()
    Char::class.javaPrimitiveType -> '\u0000'
    else -> null
}

/**
 * 一个空Handler，不处理任何函数调用
 */
fun getNoOpHandler(): InvocationHandler {
    return noOpHandler
}

/**
 * 用于挂起协程等待接口请求的方式获取结果
 * @param T 接口返回实体
 * @throws ApiException
 */
suspend fun <T> Observable<BaseEntity<T>>.awaitResult(): T {
    // firstElement takes only the first emission, so the continuation is resumed at most once even
    // if the source emits more.
    return suspendCoroutine { continuation ->
        this.firstElement().subscribeOn(Schedulers.io()).map(ResultFilter<T>()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            continuation.resume(it)
        }, {
            // Any other error is wrapped by FactoryException, so callers only need to catch
            // ApiException.
            if (it is ApiException) {
                //接口请求异常的情况
                continuation.resumeWithException(it)
            } else {
                //其他异常转换为ApiException
                continuation.resumeWithException(FactoryException.toApiException(it))
            }
        })
    }
}

/**
 * 根据后缀名判断是否是图片文件
 * @return 是否是图片
 */
fun String.isImageFile(): Boolean {
    // The match is case-sensitive, so "photo.JPG" returns false.
    return endsWith(".jpg")
            || endsWith(".png")
            || endsWith(".jpeg")
            || endsWith(".bmp")
            || endsWith(".webp")
            || endsWith(".gif")
            || endsWith(".svg")
}

fun Fragment.launchWhenCreatedFragment(block: suspend () -> Unit) {
    lifecycleScope.launch {
        // repeatOnLifecycle restarts block each time the lifecycle reaches CREATED and cancels it
        // when the lifecycle drops below that state.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}


fun FragmentActivity.launchWhenCreatedActivity(block: suspend () -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}

fun Fragment.launchWhenResumedFragment(block: suspend () -> Unit) {
    lifecycleScope.launch {
        // Because of this, the block is cancelled on every pause and started afresh on every
        // resume, so it can run many times.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}

fun FragmentActivity.launchWhenResumedActivity(block: suspend () -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}

/**
 * T must be an interface, because Proxy.newProxyInstance accepts only interfaces; reified makes
 * T's class available at runtime.
 */
inline fun <reified T> createNoOpProxy(): T {
    return Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java),
        getNoOpHandler()
    ) as T
}


/**
 * 跳转到直播页面
 * @param liveListEntity 直播数据实体
 */
fun Context.startLiveActivity(liveListEntity: LiveListEntity) {
    // Only the exact string "yes" opens the vertical screen; null, "YES" or any other value goes
    // to LiveActivity.
    if ("yes" == liveListEntity.isVerticalLive) {
        VerticalLiveActivity.start3(this, liveListEntity.id)
    } else {
        val intent = Intent(this, LiveActivity::class.java)
        intent.putExtra("id", liveListEntity.id)
        intent.putExtra("pubtime", liveListEntity.pubtime)
        intent.putExtra("title", liveListEntity.title)
        startActivity(intent)
    }
}

/**
 * 启动 LiveActivity 并传入新闻相关参数
 * @param id 新闻 id
 * @param pubtime 发布时间
 * @param title 新闻标题
 * @param newstitle 新闻的副标题
 * @param source 新闻来源
 * @param indexnum 新闻序号
 * @param from 新闻从哪里来的
 * @param isInHistory 是否计入历史记录
 */
@JvmOverloads
fun Context.startNewsActivity(
    id: String,
    pubtime: String = "",
    title: String = "",
    newstitle: String = "",
    source: String = "",
    indexnum: String = "",
    from: String = "",
    isInHistory: Boolean = true
) {
    // JvmOverloads lets Java callers omit trailing arguments, which then arrive as empty strings
    // and isInHistory true.
    val intent = Intent(this, LiveActivity::class.java)
    intent.putExtra("id", id)
    intent.putExtra("pubtime", pubtime)
    intent.putExtra("title", title)
    intent.putExtra("newstitle", newstitle)
    intent.putExtra("source", source)
    intent.putExtra("indexnum", indexnum)
    intent.putExtra("from", from)
    intent.putExtra("isInHistory", isInHistory)
    startActivity(intent)
}
