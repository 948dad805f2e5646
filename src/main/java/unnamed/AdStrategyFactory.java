package unnamed;

/**
 * 按广告源类型给出渠道的并发控制
 */
interface AdStrategyFactory {

    AdLoadListener2 getConfig(String sourceType);

    /**
     * 该广告源类型同时加载的数量
     */
    int getInt(String sourceType);
}
