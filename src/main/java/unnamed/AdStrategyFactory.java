package unnamed;

/**
 * 按广告源类型给出渠道的并发控制
 */
interface AdStrategyFactory {

    AdLoadListener2 getConfig(String sourceType);
}
