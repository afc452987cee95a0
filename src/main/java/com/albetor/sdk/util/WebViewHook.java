/*
 * Intercepts calls on the process-wide WebView provider so that a listener hears each time a
 * WebView is created. install stores the listener on the single shared instance and runs
 * installHook, which gets the real provider through WebViewFactory's hidden getProvider, wraps it
 * in a dynamic proxy that implements the provider's interfaces, and writes the proxy into
 * WebViewFactory's static sProviderInstance field. After that every provider call goes to invoke,
 * which forwards it to the saved provider and then notifies the listener for any method whose name
 * contains createWebView.
 */
package com.albetor.sdk.util;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public final class WebViewHook implements InvocationHandler {
    private boolean installed = false;
    private Object hookedProvider;
    private WebViewHook.OnWebViewCreatedListener listener;
    /**
     * One shared instance, so calling install again only swaps the listener once the hook is in
     * place.
     */
    private static WebViewHook instance = new WebViewHook();
    private static final String LOG_TAG = DeviceInfo.getTagFor("");

    public static boolean install(WebViewHook.OnWebViewCreatedListener listener) {
        // Below API 19 the hook is not attempted and false is returned.
        if (Build.VERSION.SDK_INT < 19) {
            DeviceInfo.warn(LOG_TAG, "Install webview provider hook need kitkat");
            return false;
        } else {
            try {
                instance.setListener(listener);
                instance.installHook();
                return true;
            } catch (Throwable e) {
                DeviceInfo.error(LOG_TAG, "Install webview provider hook error", e);
                return false;
            }
        }
    }

    private WebViewHook setListener(WebViewHook.OnWebViewCreatedListener listener) {
        this.listener = listener;
        return this;
    }

    // Replaces WebViewFactory's cached provider with a proxy that forwards to the real one.
    private void installHook() throws Throwable {
        // The installed flag makes the hook a one-time step, so the proxy is never wrapped around
        // itself.
        if (!this.installed) {
            DeviceInfo.info(LOG_TAG, "Install webview provider hook");
            this.hookedProvider = WebViewHook.WebViewFactoryAccess.invokeGetProvider();
            Class<?> interfaceClass = this.hookedProvider.getClass();
            List<Class<?>> interfaces = AppPaths.getInterfaces(interfaceClass);
            // Stays empty when AppPaths.getInterfaces returns null or an empty list.
            Class<?>[] classes = new Class[0];
            if (interfaces != null && interfaces.size() > 0) {
                classes = (Class[])interfaces.toArray(new Class[interfaces.size()]);
            }

            // The provider's own class loader is used so the interface classes it implements
            // resolve.
            Object obj = Proxy.newProxyInstance(interfaceClass.getClassLoader(), classes, this);
            ReflectUtils.setStaticField(WebViewHook.WebViewFactoryAccess.getWebViewFactory(), "sProviderInstance", obj);
            this.installed = true;
        }
    }

    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
            result = method.invoke(this.hookedProvider, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets callers see the provider's own exception instead of the
            // reflection wrapper.
            throw e.getCause();
        }
        // The listener fires only after the real call has returned normally, and matches any
        // method name containing createWebView.
        if (method.getName().contains("createWebView")) {
            DeviceInfo.info(LOG_TAG, "found createWebView");
            if (this.listener != null) {
                this.listener.onCreateWebView();
            }
        }

        return result;
    }

    public interface OnWebViewCreatedListener {
        void onCreateWebView();
    }

    static final class WebViewFactoryAccess {
        private static Class<?> webViewFactoryClass;

        private WebViewFactoryAccess() {
        }

        static Class<?> getWebViewFactory() throws ClassNotFoundException {
            // The class is looked up once and cached for later calls.
            if (webViewFactoryClass == null) {
                webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
            }

            return webViewFactoryClass;
        }

        static Object invokeGetProvider() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
            Method getProviderMethod = getWebViewFactory().getDeclaredMethod("getProvider");
            // The method is not public, so access must be opened before invoking; the null target
            // works because getProvider is static.
            if (!getProviderMethod.isAccessible()) {
                getProviderMethod.setAccessible(true);
            }

            return getProviderMethod.invoke((Object)null);
        }
    }
}
