package com.talnetro.workapps.network;

/**
 * Each instance from ServiceFactoryProviders wraps one Retrofit bound to a single base URL.
 */
public interface ServiceFactory {

    /**
     * 创建目标服务
     *
     * @param targetServiceClass 目标服务接口
     * @param <T> 目标类型
     * @return 目标服务对象
     */
    <T> T create(Class<T> targetServiceClass);
}
