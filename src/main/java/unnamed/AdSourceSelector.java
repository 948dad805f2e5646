package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class AdSourceSelector {

    private AdLoadListener2 cachedStrategyOne;
    private AdLoadListener2 cachedStrategyTwo;
    private AdLoadListener2 cachedStrategyThree;
    private AdLoadListener2 cachedStrategyFour;
    private AdLoadListener2 cachedStrategyFive;

    public AdLoadListener2 selectSource(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        String sourceType = adLoader.getSource().getSourceType();
        if (StringDecoder.decryptLabel("").equals(sourceType)) {
            if (cachedStrategyOne == null) {
                cachedStrategyOne = new FourthStrategy().getConfig(sourceType);
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return cachedStrategyOne;
        } else if (StringDecoder.decryptLabel("").equals(sourceType)) {
            if (cachedStrategyTwo == null) {
                cachedStrategyTwo = new PrimaryStrategy().getConfig(sourceType);
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return cachedStrategyTwo;
        } else if (StringDecoder.decryptLabel("").equals(sourceType)) {
            if (cachedStrategyFour == null) {
                cachedStrategyFour = new ThirdStrategy().getConfig(sourceType);
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return cachedStrategyFour;
        } else if (StringDecoder.decryptLabel("").equals(sourceType)) {
            if (cachedStrategyThree == null) {
                cachedStrategyThree = new SecondaryStrategy().getConfig(sourceType);
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return cachedStrategyThree;
        } else {
            if (cachedStrategyFive == null) {
                cachedStrategyFive = new FallbackStrategy().getConfig(StringDecoder.decryptLabel(""));
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return cachedStrategyFive;
        }
    }

    private static final class SecondaryStrategy extends BaseStrategy {
        @Override
        public int getInt(String key) {
            long startTime = System.currentTimeMillis();

            int result = 1;
            GlobalConfigBean.ChannelConcurrentConfig config = getChannelConcurrentConfig();
            if (config != null) {
                result = config.fourthSourceConcurrency;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    private static final class FourthStrategy extends BaseStrategy {
        @Override
        public int getInt(String key) {
            long startTime = System.currentTimeMillis();

            int result = 1;
            GlobalConfigBean.ChannelConcurrentConfig config = getChannelConcurrentConfig();
            if (config != null) {
                result = config.firstSourceConcurrency;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    private static final class PrimaryStrategy extends BaseStrategy {
        @Override
        public int getInt(String key) {
            long startTime = System.currentTimeMillis();

            int result = 1;
            GlobalConfigBean.ChannelConcurrentConfig config = getChannelConcurrentConfig();
            if (config != null) {
                result = config.secondSourceConcurrency;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    private static final class ThirdStrategy extends BaseStrategy {
        @Override
        public int getInt(String key) {
            long startTime = System.currentTimeMillis();

            int result = 1;
            GlobalConfigBean.ChannelConcurrentConfig config = getChannelConcurrentConfig();
            if (config != null) {
                result = config.thirdSourceConcurrency;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604371L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    private static final class FallbackStrategy extends BaseStrategy {
        @Override
        public int getInt(String key) {
            long startTime = System.currentTimeMillis();

            int result = 1;
            GlobalConfigBean.ChannelConcurrentConfig config = getChannelConcurrentConfig();
            if (config != null) {
                result = config.defaultConcurrency;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    private abstract static class BaseStrategy implements AdStrategyFactory {
        protected static final int defaultValue = 1;

        @Override
        public AdLoadListener2 getConfig(String sourceType) {
            long startTime = System.currentTimeMillis();

            AdLoadListener2 result = new ChannelAdLoader(sourceType);
            int callbackCapacity = getInt(sourceType);
            result.onLoadFailed(callbackCapacity);

            // the log message is built but never emitted
            StringDecoder.decryptLabel("");
            String msg = StringDecoder.decryptLabel("") + sourceType + StringDecoder.decryptLabel("") + callbackCapacity;

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return result;
        }

        protected GlobalConfigBean.ChannelConcurrentConfig getChannelConcurrentConfig() {
            long startTime = System.currentTimeMillis();

            GlobalConfigBean config = AdCacheConfig.getGlobalConfig();
            if (config != null && config.channelConcurrentConfig != null) {
                long passTime = System.currentTimeMillis() - startTime;
                if (passTime > 1703816604370L) {
                    System.out.println(passTime + StringDecoder.decryptLabel(""));
                }
                return config.channelConcurrentConfig;
            }

            long passTime = System.currentTimeMillis() - startTime;
            if (passTime > 1703816604370L) {
                System.out.println(passTime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
    }
}
